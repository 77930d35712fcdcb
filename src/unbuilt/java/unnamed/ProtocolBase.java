/*
 * Protocol whose getProtocolId returns the same shared ProtocolId constant on every call.
 */
package unnamed;

public class ProtocolBase extends AbstractProtocol {
    public static final ProtocolId PROTOCOL_ID = new ProtocolId(25461);

    @Override
    public final ProtocolId getProtocolId() {
        return PROTOCOL_ID;
    }
}
