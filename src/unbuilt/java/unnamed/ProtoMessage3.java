/*
 * Message class whose default instance is built and registered with ProtoLiteBase when the class
 * loads. dynamicMethod answers numbered requests with that instance, a new instance, a builder, a
 * shared parser created on first use, or the message info. Field presence is tracked as bits in
 * bitField0. The item list is shared until setItem copies it on the first write.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage3 extends ProtoLiteBase {
    /**
     * volatile so that a parser published by one thread is seen fully built by the others in the
     * double-checked creation below.
     */
    private static volatile ProtoParser PARSER;
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        // The default instance exists and is registered during class initialisation, before
        // newBuilder or dynamicMethod can read DEFAULT_INSTANCE.
        ProtoMessage3 defaultMessage = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultMessage;
        ProtoLiteBase.registerDefaultInstance(ProtoMessage3.class, defaultMessage);
    }

    /**
     * Presence bits: 0x1 is read by hasId, 0x2 is set by setName, 0x8 is read by hasField8 and
     * 0x40 is read by hasField12.
     */
    private int bitField0;
    private int version;
    private String name = "";
    /**
     * Starts as the shared EMPTY list, which is why setItem checks isMutable before writing.
     */
    private ProtoList items = ProtoArrayList.EMPTY;
    private ProtoSettings settings;
    private boolean field8;
    private boolean field9;
    private boolean field10;
    private boolean field11;

    public final boolean hasId() {
        return (this.bitField0 & 0x1) != 0;
    }

    public final int getVersion() {
        return version;
    }

    public final String getName() {
        return name;
    }

    public final List getItemList() {
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final boolean hasField8() {
        return (this.bitField0 & 0x8) != 0;
    }

    public final ProtoItem getItem(int index) {
        return (ProtoItem) items.get(index);
    }

    public final ProtoSettings getSettings() {
        ProtoSettings settings = this.settings;
        // An unset settings field reads as the default instance, never as null.
        return settings == null ? ProtoSettings.getDefaultInstance() : settings;
    }

    public final boolean isField8() {
        return this.field8;
    }

    public final boolean isField10() {
        return this.field10;
    }

    public final boolean hasField12() {
        return (this.bitField0 & 0x40) != 0;
    }

    public final boolean isField12() {
        return this.field11;
    }

    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder) (DEFAULT_INSTANCE.newBuilderForType());
    }

    public final void setName(String value) {
        bitField0 |= 0x2;
        name = value;
    }

    public final void setItem(int index, ProtoItem value) {
        ProtoList tmp = items;
        // Copy the list before writing when it is not mutable
        if (!((AbstractProtoList) tmp).isMutable) {
            // items then refers to the copy, so the list it replaced is left unchanged.
            items = ProtoListUtil.mutableCopy(tmp);
        }
        items.set(index, value);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1, and subtracting 1 maps request 1 to case 0. Request 2, or
        // any number past 7, has no case and reaches the default, where throw null raises a
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", ProtoItem.class, "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoMessage3Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The first, unlocked read avoids taking the lock once PARSER is set. The second
                // read inside the lock stops two threads from each creating a parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
