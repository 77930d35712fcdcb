package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder beyond a distinct type.
 */
public final class SinkWrapper extends GeneratedMessageLite.Builder {
    public SinkWrapper(GeneratedMessageLite protoLiteBase) {
        super(protoLiteBase);
    }
}
