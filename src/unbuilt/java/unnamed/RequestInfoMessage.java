/*
 * Message with three enum-like int fields, type, format and mode. Setters store a shifted value
 * and set a presence bit in bitField0_: 1 for type, 2 for format, 4 for mode. Getters map the
 * stored value back and fall back to 1 when it is unknown. dynamicMethod answers numbered requests
 * for instances, builders, field layout and a shared parser.
 */
package unnamed;

public final class RequestInfoMessage extends ProtoLiteBase {
    private static final RequestInfoMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private int format_;
    private int mode_;
    private int type_;

    public static RequestInfoMessageBuilder newBuilder() {
        return (RequestInfoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RequestInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores one less than the number passed, so setType(3) keeps 2, which getType maps back to 3.
     */
    public final void setType(int i) {
        this.type_ = i - 1;
        this.bitField0_ |= 1;
    }

    public final void setMode(int i) {
        this.mode_ = i - 1;
        this.bitField0_ |= 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Request numbers are shifted down by one. 1 gives byte 1, 3 the field layout, 4 a new
        // empty message, 5 a builder, 6 the default instance and 7 the parser; 2 and any other
        // number throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ObjectFields.TYPE_FIELD, "", ObjectFields.FORMAT_FIELD, "", ObjectFields.MODE_FIELD});
            case 3:
                return new RequestInfoMessage();
            case 4:
                return new RequestInfoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one parser, shared
                // by all callers.
                ProtoParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (RequestInfoMessage.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
        }
    }

    public final int getFormat() {
        int number = ProtoListUtil.toNumber(this.format_);
        if (number == 0) {
            return 1;
        }
        return number;
    }

    public final void setFormat(int i) {
        this.format_ = ProtoListUtil.fromNumber(i);
        this.bitField0_ |= 2;
    }

    public final int getType() {
        // Stored values 0 to 4 map to 1 to 5. Any other stored value, such as 7, gives 0 and is
        // then reported as 1.
        int i = this.type_;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = i != 4 ? 0 : 5;
                    }
                } else {
                    i2 = 3;
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    public final int getMode() {
        // Same scheme as getType, with stored values 0 to 5 mapping to 1 to 6.
        int i = this.mode_;
        int i2;
        if (i != 0) {
            i2 = 2;
            if (i != 1) {
                i2 = 3;
                if (i != 2) {
                    i2 = 4;
                    if (i != 3) {
                        i2 = 5;
                        if (i != 4) {
                            i2 = i != 5 ? 0 : 6;
                        }
                    }
                }
            }
        } else {
            i2 = 1;
        }
        if (i2 == 0) {
            return 1;
        }
        return i2;
    }

    static {
        // newBuilder, getDefaultInstance and dynamicMethod all read DEFAULT_INSTANCE, so it is
        // created and registered at class load.
        RequestInfoMessage requestInfoMessage = new RequestInfoMessage();
        DEFAULT_INSTANCE = requestInfoMessage;
        ProtoLiteBase.registerDefaultInstance(RequestInfoMessage.class, requestInfoMessage);
    }
}
