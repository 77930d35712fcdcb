/*
 * Lite protocol-buffer style message holding a payload and a millisecond timestamp, with presence
 * tracked in bitField. The static setters write fields directly, and newBuilder and dynamicMethod
 * hand out builders, fresh records or the shared default.
 */
package unnamed;

public final class EventRecord extends ProtoLiteMessage {
    private static final EventRecord DEFAULT_INSTANCE;
    private int bitField;
    private EventPayload payload;
    private long timestampMillis;

    static {
        EventRecord record_ = new EventRecord();
        DEFAULT_INSTANCE = record_;
        // Registers the shared default instance under EventRecord.class when the class first
        // loads.
        ProtoLiteMessage.registerDefaultInstance(EventRecord.class, record_);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setPayload(EventRecord record, EventPayload myPayload) {
        record.payload = myPayload;
        // Bit 0x1 marks the payload as set; the timestamp setter uses bit 0x2, so each field has
        // its own presence bit.
        record.bitField |= 0x1;
    }

    public static void setTimestampMillis(EventRecord record, long timestampMillis) {
        record.bitField |= 0x2;
        record.timestampMillis = timestampMillis;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Dispatches on methodToInvoke minus one. 1 returns byte 1, 3 the schema, 4 a new record,
        // 5 a builder over the default and 6 the default itself; 2 and any other value reach throw
        // null, which raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[] {
                    "", "", ""
                };
                return new SchemaInfo(EventRecord.DEFAULT_INSTANCE, "", objects);
            }
            case 3: return new EventRecord();
            case 4: return new EventRecordBuilder(EventRecord.DEFAULT_INSTANCE);
            case 5: return EventRecord.DEFAULT_INSTANCE;
            default: throw null;
        }
    }
}
