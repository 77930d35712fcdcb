/*
 * Encoder with no per-instance state, shared through INSTANCE, that writes a session event as six
 * named fields: timestamp, type, app, device, log and rollouts.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TYPE_KEY = FieldDescriptor.of("type");
    public static final FieldDescriptor APP_KEY = FieldDescriptor.of("app");
    public static final FieldDescriptor DEVICE_KEY = FieldDescriptor.of("device");
    public static final FieldDescriptor LOG_KEY = FieldDescriptor.of("log");
    public static final FieldDescriptor ROLLOUTS_KEY = FieldDescriptor.of("rollouts");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The input is cast to SessionEvent before any field is written, so any other EventWrapper
        // subtype fails with ClassCastException.
        EventWrapper eventWrapper = (EventWrapper) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Fields are added in declaration order. An IOException from the context stops encoding
        // and propagates, leaving later fields unwritten.
        objectEncoderContext.add(TIMESTAMP_KEY, ((SessionEvent) eventWrapper).timestamp);
        objectEncoderContext.add(TYPE_KEY, ((SessionEvent) eventWrapper).type);
        objectEncoderContext.add(APP_KEY, ((SessionEvent) eventWrapper).app);
        objectEncoderContext.add(DEVICE_KEY, ((SessionEvent) eventWrapper).device);
        objectEncoderContext.add(LOG_KEY, ((SessionEvent) eventWrapper).log);
        objectEncoderContext.add(ROLLOUTS_KEY, ((SessionEvent) eventWrapper).rollouts);
    }
}
