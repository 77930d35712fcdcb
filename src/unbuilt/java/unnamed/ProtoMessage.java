/*
 * A protocol-buffer message with one repeated message field, one boolean, nine int32 values and
 * three nested messages of its own type, plus extensions and preserved unknown bytes. The parsing
 * constructor reads tagged fields until tag 0 and records presence in bitField0. getSerializedSize
 * and writeTo then emit only the fields whose presence bit is set, in field-number order, followed
 * by extensions and the unknown bytes. Both the size and the initialization check are memoized, so
 * an instance must not change after construction.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends BaseMessage2 {
    public static final MessageParser PARSER = new MessageParser(22);
    /**
     * DEFAULT_INSTANCE is built by the no-argument constructor before initFields can refer to it.
     * The static block then runs initFields, which leaves its three nested fields pointing at the
     * default instance itself.
     */
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    /**
     * Presence bits, which do not follow field order: 1 enabled, 2 rawFlags, 4 firstNested, 8
     * valueC, 16 valueA, 32 valueB, 64 valueD, 128 valueF, 256 secondNested, 512 valueE, 1024
     * thirdNested, 2048 extraCount, 4096 countValue. items has no bit; it is written when
     * non-empty.
     */
    public int bitField0;
    public int countValue;
    public List items;
    public boolean enabled;
    public int rawFlags;
    public ProtoMessage firstNested;
    public int valueC;
    public int valueA;
    public int valueB;
    public int valueD;
    public int valueF;
    public ProtoMessage secondNested;
    public int valueE;
    public ProtoMessage thirdNested;
    public int extraCount;
    /**
     * -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs.
     */
    public int memoizedSize = -1;
    public final ByteData unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Returns a builder that already holds the prototype's values through mergeFrom. The parser
     * uses it to combine repeated occurrences of a nested field.
     */
    public static ProtoMessageBuilder newBuilder(ProtoMessage prototype) {
        ProtoMessageBuilder builder = ProtoMessageBuilder.create();
        builder.mergeFrom(prototype);
        return builder;
    }

    // Reads the message field by field; fields with unknown tags are kept in unknownFields.
    public ProtoMessage(CodedReader input, ExtensionLookup extensionRegistry) {
        try {
            initFields();
            // The writer buffers into unknownFieldsOutput, which becomes unknownFields in the
            // finally block.
            ByteDataOutput unknownFieldsOutput = new ByteDataOutput();
            CodedWriter unknownFieldsWriter = CodedWriter.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            // items starts as the shared empty list from initFields. The first element swaps in a
            // private ArrayList, and this flag tells the finally block to freeze it.
            boolean itemsMutable = false;
            try {
                while (!done) {
                    // A tag is (field number << 3) | wire type. For example, 8 is field 1 varint,
                    // 18 is field 2 length-delimited, 42 is 5<<3|2 (field 5), and 112 is field 14
                    // varint. 0 means end of input.
                    int tag = input.readTag();
                    ProtoMessageBuilder subBuilder = null;
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            this.bitField0 |= 4096;
                            this.countValue = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (!itemsMutable) {
                                this.items = new ArrayList<>();
                                itemsMutable = true;
                            }
                            // Entries are appended in wire order, so every occurrence of field 2
                            // adds to the list rather than replacing it.
                            this.items.add(input.readMessage(ProtoMessageEntry.PARSER, extensionRegistry));
                            break;
                        }
                        case 24: {
                            this.bitField0 |= 1;
                            // Any non-zero varint counts as true.
                            this.enabled = input.readVarint64() != 0L;
                            break;
                        }
                        case 32: {
                            this.bitField0 |= 2;
                            this.rawFlags = input.readInt32();
                            break;
                        }
                        case 42: {
                            // If field 5 was already read, the new value is merged with the
                            // earlier one through a builder instead of replacing it. Fields 10 and
                            // 13 below do the same.
                            if ((this.bitField0 & 4) == 4) {
                                subBuilder = newBuilder(this.firstNested);
                            }
                            this.firstNested = (ProtoMessage) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.firstNested);
                                this.firstNested = subBuilder.buildPartial();
                            }
                            // The bit is set only after reading, so the check above sees earlier
                            // occurrences only.
                            this.bitField0 |= 4;
                            break;
                        }
                        case 48: {
                            this.bitField0 |= 16;
                            this.valueA = input.readInt32();
                            break;
                        }
                        case 56: {
                            this.bitField0 |= 32;
                            this.valueB = input.readInt32();
                            break;
                        }
                        case 64: {
                            this.bitField0 |= 8;
                            this.valueC = input.readInt32();
                            break;
                        }
                        case 72: {
                            this.bitField0 |= 64;
                            this.valueD = input.readInt32();
                            break;
                        }
                        case 82: {
                            if ((this.bitField0 & 256) == 256) {
                                subBuilder = newBuilder(this.secondNested);
                            }
                            this.secondNested = (ProtoMessage) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.secondNested);
                                this.secondNested = subBuilder.buildPartial();
                            }
                            this.bitField0 |= 256;
                            break;
                        }
                        case 88: {
                            this.bitField0 |= 512;
                            this.valueE = input.readInt32();
                            break;
                        }
                        case 96: {
                            this.bitField0 |= 128;
                            this.valueF = input.readInt32();
                            break;
                        }
                        case 106: {
                            if ((this.bitField0 & 1024) == 1024) {
                                subBuilder = newBuilder(this.thirdNested);
                            }
                            this.thirdNested = (ProtoMessage) input.readMessage(PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.thirdNested);
                                this.thirdNested = subBuilder.buildPartial();
                            }
                            this.bitField0 |= 1024;
                            break;
                        }
                        case 112: {
                            this.bitField0 |= 2048;
                            this.extraCount = input.readInt32();
                            break;
                        }
                        default: {
                            // parseUnknownField receives the unknown-field writer. A false return
                            // ends the loop as tag 0 would.
                            if (!parseUnknownField(input, unknownFieldsWriter, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (ProtoParseException invalidProtocolBufferException) {
                // The partly filled message is attached to the exception before it is rethrown.
                invalidProtocolBufferException.unfinishedMessage = this;
                throw invalidProtocolBufferException;
            } catch (IOException e) {
                // Any other I/O failure becomes a ProtoParseException with the same message, again
                // carrying the partial message.
                ProtoParseException exception = new ProtoParseException(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs whether parsing succeeded or failed, so items is read-only however the loop
                // ends.
                if (itemsMutable) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    unknownFieldsWriter.flush();
                } catch (IOException e2) {
                    // the unknown fields keep what was written so far
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteData();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable thrown) {
            // Lets any throwable, checked or not, leave a constructor that declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ProtoMessageBuilder toBuilder() {
        return ProtoMessage.newBuilder(this);
    }

    public final boolean hasValueA() {
        return (this.bitField0 & 16) == 16;
    }

    /**
     * Resets every field value to its default but leaves bitField0 and unknownFields alone, so
     * presence bits are not cleared.
     */
    public final void initFields() {
        this.items = Collections.emptyList();
        this.enabled = false;
        this.rawFlags = 0;
        this.valueA = 0;
        this.valueB = 0;
        this.valueC = 0;
        this.valueD = 0;
        this.valueE = 0;
        this.valueF = 0;
        this.countValue = 0;
        this.firstNested = DEFAULT_INSTANCE;
        this.secondNested = DEFAULT_INSTANCE;
        this.thirdNested = DEFAULT_INSTANCE;
        this.extraCount = 0;
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ProtoMessageBuilder.create();
    }

    public ProtoMessage(ProtoMessageBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public ProtoMessage() {
        // Used for DEFAULT_INSTANCE; the fields keep Java defaults until the static block runs
        // initFields.
        this.unknownFields = ByteData.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        // A result already cached as 1 or 0 is returned without walking the fields.
        byte isInit = this.memoizedIsInitialized;
        if (isInit == 1) {
            return true;
        }
        if (isInit == 0) {
            return false;
        }
        // Checks every entry in items, then each nested message whose presence bit is set, then
        // extensions. The first failure caches 0; nested fields that are not set are skipped.
        int i = 0;
        while (i < this.items.size()) {
            if (!((ProtoMessageEntry) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                i++;
            }
        }
        if ((this.bitField0 & 4) == 4 && !this.firstNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 256) == 256 && !this.secondNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 1024) == 1024 && !this.thirdNested.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call, so later changes to fields are not reflected in the size.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // countValue is field 1, so it is counted first. Starting from its size or from 0 keeps
        // the -1 sentinel out of the sum.
        if ((bitField0 & 4096) == 4096) {
            size = CodedWriter.computeInt32Size(1, countValue);
        } else {
            size = 0;
        }
        int i = 0;
        while (i < items.size()) {
            size += CodedWriter.computeMessageSize(2, (LiteMessage) items.get(i));
            i++;
        }
        if ((bitField0 & 1) == 1) {
            // A bool is always a one-byte varint, so its size is the size of the field-3 tag plus
            // 1.
            size += CodedWriter.computeTagSize(3) + 1;
        }
        if ((bitField0 & 2) == 2) {
            size += CodedWriter.computeInt32Size(4, rawFlags);
        }
        if ((bitField0 & 4) == 4) {
            size += CodedWriter.computeMessageSize(5, firstNested);
        }
        if ((bitField0 & 16) == 16) {
            size += CodedWriter.computeInt32Size(6, valueA);
        }
        if ((bitField0 & 32) == 32) {
            size += CodedWriter.computeInt32Size(7, valueB);
        }
        if ((bitField0 & 8) == 8) {
            size += CodedWriter.computeInt32Size(8, valueC);
        }
        if ((bitField0 & 64) == 64) {
            size += CodedWriter.computeInt32Size(9, valueD);
        }
        if ((bitField0 & 256) == 256) {
            size += CodedWriter.computeMessageSize(10, secondNested);
        }
        if ((bitField0 & 512) == 512) {
            size += CodedWriter.computeInt32Size(11, valueE);
        }
        if ((bitField0 & 128) == 128) {
            size += CodedWriter.computeInt32Size(12, valueF);
        }
        if ((bitField0 & 1024) == 1024) {
            size += CodedWriter.computeMessageSize(13, thirdNested);
        }
        if ((bitField0 & 2048) == 2048) {
            size += CodedWriter.computeInt32Size(14, extraCount);
        }
        // Extensions and the raw unknown bytes are added last, in the same order writeTo emits
        // them.
        return this.memoizedSize = size + extensionsSerializedSize() + unknownFields.size();
    }

    @Override
    public final void writeTo(CodedWriter output) {
        // Runs first so the memoized size is filled before any bytes are written.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        // Fields are written in field-number order, the same order getSerializedSize counts them.
        // So countValue (field 1, bit 4096) comes before items (field 2).
        if ((bitField0 & 4096) == 4096) {
            output.writeInt32(0x1, countValue);
        }
        int i = 0;
        while (i < items.size()) {
            output.writeMessage(2, (LiteMessage) items.get(i));
            i++;
        }
        if ((bitField0 & 1) == 1) {
            int enabledValue = enabled ? 1 : 0;
            // Writes tag 3 with wire type 0, then a single byte 0 or 1, matching the tag size plus
            // 1 counted above.
            output.writeTag(3, 0);
            output.writeRawVarint32(enabledValue);
        }
        if ((bitField0 & 2) == 2) {
            output.writeInt32(4, rawFlags);
        }
        if ((bitField0 & 4) == 4) {
            output.writeMessage(5, firstNested);
        }
        if ((bitField0 & 16) == 16) {
            output.writeInt32(6, valueA);
        }
        if ((bitField0 & 32) == 32) {
            output.writeInt32(7, valueB);
        }
        if ((bitField0 & 8) == 8) {
            output.writeInt32(8, valueC);
        }
        if ((bitField0 & 64) == 64) {
            output.writeInt32(9, valueD);
        }
        if ((bitField0 & 256) == 256) {
            output.writeMessage(10, secondNested);
        }
        if ((bitField0 & 512) == 512) {
            output.writeInt32(11, valueE);
        }
        if ((bitField0 & 128) == 128) {
            output.writeInt32(12, valueF);
        }
        if ((bitField0 & 1024) == 1024) {
            output.writeMessage(13, thirdNested);
        }
        if ((bitField0 & 2048) == 2048) {
            output.writeInt32(14, extraCount);
        }
        // Extensions are written through writeUntil with a bound of 200. The unknown bytes follow
        // verbatim, so fields this class does not know survive a parse-and-write round trip.
        extensionWriter.writeUntil(200, output);
        output.writeRawBytes(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the compiler accepts this throw; at
        // run time the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
