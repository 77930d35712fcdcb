package app;

import unnamed.ClassMessages;
import unnamed.ValueProducer;

/**
 * Builds the log text that names Long as the unsupported map value type.
 */
public final class MapTypeErrorMessage implements ValueProducer {

    public static final MapTypeErrorMessage INSTANCE = new MapTypeErrorMessage();

    @Override
    public final Object invoke() {
        return ClassMessages.format(Long.class, "Unsupported type for map deserialization: ");
    }
}
