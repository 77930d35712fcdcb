/*
 * Message class in protobuf-lite style with a list of strings, a name and a presence bit field.
 * dynamicMethod serves the generic message base class by operation number. The default instance is
 * registered with the base class at class load.
 */
package unnamed;

import java.util.List;

public final class StringListMessage extends ProtoLiteBase {
    /**
     * Volatile so the double-checked creation below publishes one fully built parser.
     */
    private static volatile MessageParser parser;
    private static final StringListMessage defaultInstance = new StringListMessage();
    private int bitField;
    /**
     * Starts as a shared empty list that must never be modified; addEmptyString copies it before
     * writing.
     */
    private ProtoList strings = EmptyProtoList.EMPTY;
    private String name = "";

    static {
        ProtoLiteBase.registerDefaultInstance(StringListMessage.class, defaultInstance);
    }

    public static StringListMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser result;
        // Operation numbers map as follows: 1 is the initialized marker, 3 schema info, 4 a new
        // instance, 5 a wrapper, 6 the default instance and 7 the shared parser; 2 and any other
        // value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(defaultInstance, "", new Object[]{"", "", ""});
            case 3:
                return new StringListMessage();
            case 4:
                return new WrapperAdapter(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                result = parser;
                if (result == null) {
                    // Rechecked under the class lock so concurrent first calls create only one
                    // parser.
                    synchronized (StringListMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new ProtoParserImpl(defaultInstance);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                throw null;
        }
    }

    public final List getStrings() {
        return this.strings;
    }

    public final void addEmptyString(String str) {
        // A shared or immutable list is replaced by a mutable copy before the first add.
        if (!((AbstractProtoList) this.strings).isMutable) {
            this.strings = ProtoListUtil.mutableCopy(this.strings);
        }
        this.strings.add("");
    }

    public final void clearName(String str) {
        // Bit 0 of bitField marks the name field as set.
        this.bitField |= 1;
        this.name = "";
    }
}
