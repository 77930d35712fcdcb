package app;

import unnamed.MessageText;
import unnamed.Supplier2;

public final class UnsupportedLongTypeMessage implements Supplier2 {
    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final UnsupportedLongTypeMessage INSTANCE = new UnsupportedLongTypeMessage();

    @Override
    public final Object invoke() {
        return MessageText.of(Long.class, "Unsupported type for map deserialization: ");
    }
}
