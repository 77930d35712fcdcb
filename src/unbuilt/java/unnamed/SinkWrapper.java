package unnamed;

/**
 * Adds nothing to ProtoLiteWrapper beyond a distinct type.
 */
public final class SinkWrapper extends ProtoLiteWrapper {
    public SinkWrapper(ProtoLiteBase protoLiteBase) {
        super(protoLiteBase);
    }
}
