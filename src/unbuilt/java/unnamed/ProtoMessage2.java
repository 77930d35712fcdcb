/*
 * Protobuf-lite message with a single repeated field, zzd, which is empty by default. parseFrom
 * decodes a whole byte array into a fresh mutable instance through the schema registry, makes it
 * immutable, and then checks initialization. dynamicMethod answers the numbered runtime hooks the
 * lite base class relies on.
 */
package unnamed;

import java.io.IOException;

public final class ProtoMessage2 extends LiteMessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    /**
     * Starts as the shared ArrayBackedList.EMPTY, so new instances allocate no list until the
     * field is filled.
     */
    private RepeatedFieldList zzd;

    static {
        // Registers the default instance with LiteMessageBase when the class loads.
        LiteMessageBase.registerDefault(DEFAULT_INSTANCE);
    }
    
    public ProtoMessage2() {
        this.zzd = ArrayBackedList.EMPTY;
    }
    
    public static ProtoMessage2 getDefaultInstance() {
        return ProtoMessage2.DEFAULT_INSTANCE;
    }
    
    /**
     * A null array throws NullPointerException at array.length. Decoding failures all become
     * ProtoParseException: missing fields keep their message, an IOException whose cause is
     * already a ProtoParseException is unwrapped, and an index overrun is reported as truncated
     * input.
     */
    public static ProtoMessage2 parseFrom(final byte[] array) throws ProtoParseException {
        final LiteMessageBase defaultInstance = ProtoMessage2.DEFAULT_INSTANCE;
        final int length = array.length;
        final LiteMessageBase message = defaultInstance.createMutableInstance();
        SchemaRegistry registry;
        try {
            registry = SchemaRegistry.INSTANCE;
            final LiteSchema schema = registry.schemaFor(message.getClass());
            final DecoderRegisters registers = new DecoderRegisters();
            schema.mergeFrom(message, array, 0, length, registers);
            schema.makeImmutable(message);
        }
        catch (ProtoParseException cause) {
            throw cause;
        }
        catch (MissingFieldsException missing) {
            throw new ProtoParseException(missing.getMessage());
        }
        catch (IOException cause2) {
            if (cause2.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException)cause2.getCause();
            }
            throw new ProtoParseException(cause2.getMessage(), cause2);
        }
        catch (IndexOutOfBoundsException ex) {
            throw ProtoParseException.truncated();
        }
        // memoized state: 1 = initialized, 0 = not initialized, otherwise unknown
        final byte initialized = (Byte)message.dynamicMethod(1);
        // For a ProtoMessage2, dynamicMethod(1) returns 1, so the parsed message is returned at
        // once.
        if (initialized != 1) {
            if (initialized != 0) {
                final boolean complete = registry.schemaFor(message.getClass()).isInitialized(message);
                message.dynamicMethod(2);
                if (complete) {
                    return (ProtoMessage2)message;
                }
            }
            final Throwable cause = new MissingFieldsException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
            throw new ProtoParseException(cause.getMessage());
        }
        return (ProtoMessage2)message;
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // The switch works on method minus 1. Calls 1 to 6 give, in order: byte 1 (initialized),
        // null, a MessageInfo naming field zzd, a new message, a new builder and the default
        // instance; any other number gives null. For example, dynamicMethod(4) reaches case 3 and
        // returns a new ProtoMessage2.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfo(ProtoMessage2.DEFAULT_INSTANCE, new Object[] { "zzd" });
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 4: {
                return new ProtoMessage2Builder();
            }
            case 5: {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public final RepeatedFieldList getUnknownFields() {
        return this.zzd;
    }
}
