/*
 * Setters call ensureMutable before writing a flag or a count through MessageImpl's static
 * setters. The wrapped message must be a MessageImpl, or the cast throws.
 */
package unnamed;

public final class MessageBuilder2 extends BaseWrapper {
    public final void setFlag(boolean flag) {
        ensureMutable();
        MessageImpl.setFlagValue(((MessageImpl) this.message), flag);
    }

    public final void setCount(int i) {
        ensureMutable();
        MessageImpl.setCountValue(((MessageImpl) this.message), i);
    }

    public MessageBuilder2(Params params) {
        super(params);
    }
}
