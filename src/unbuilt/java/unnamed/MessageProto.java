/*
 * Holds one protocol-buffer style message and moves it to and from the wire format. It has two
 * integers, a boolean, a three-valued Variance, a list of nested messages and a list of integers.
 * The parsing constructor reads tagged fields into these members, records which scalars were
 * present in bitField0, and keeps unrecognised data as raw bytes. getSerializedSize and writeTo
 * then emit the present fields, then extensions, then those raw bytes. writeTo relies on
 * getSerializedSize running first, because that is where the packed length of indices is stored.
 * Size and initialization results are cached after their first computation.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProto extends BaseMessage2
 {
    public static final IndexedParser POOL = new IndexedParser(25);
    /**
     * Shared empty message returned by getDefaultInstanceForType. Its lists are the immutable
     * empty list and no presence bits are set.
     */
    public static final MessageProto DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for code, 2 for flags, 4 for enabled and 8 for direction. Only fields
     * whose bit is set are sized, written and checked.
     */
    public int bitField0;
    public boolean enabled;
    public Variance direction;
    public List entries;
    public List indices;
    /**
     * Byte length of the packed indices payload. getSerializedSize fills it in and writeTo reads
     * it for the length prefix.
     */
    public int packedIntsSize = -1;
    /**
     * -1 means not yet checked, 0 means known incomplete, 1 means known complete.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs. After that the cached total is returned unchanged on
     * every later call.
     */
    public int memoizedSize = -1;
    public final ByteSequence unknownFields;
    public int code;
    public int flags;

    public MessageProto() {
        this.packedIntsSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    static {
        DEFAULT_INSTANCE = new MessageProto();
        DEFAULT_INSTANCE.code = 0;
        DEFAULT_INSTANCE.flags = 0;
        DEFAULT_INSTANCE.enabled = false;
        DEFAULT_INSTANCE.direction = Variance.INV;

        List emptyList = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.entries = emptyList;
        DEFAULT_INSTANCE.indices = emptyList;
    }

    public MessageProto(MessageProtoBuilder builder) {
        super(builder);
        this.packedIntsSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final SerializableMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public MessageProto(CodedInput input, ExtensionLookup extensions) throws InvalidMessageException {
        Variance variance;
        this.packedIntsSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.code = 0;
        this.flags = 0;
        this.enabled = false;
        this.direction = Variance.INV;
        this.entries = Collections.EMPTY_LIST;
        this.indices = Collections.EMPTY_LIST;
        // Unrecognised fields are re-encoded into this buffer. The finally block turns it into
        // unknownFields, so they are written back out unchanged.
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 16 marks that entries, and bit 32 that indices, has been swapped from the immutable
        // empty list to a fresh ArrayList. Adding to the empty list itself would throw.
        int mutableBits = 0;
        try {
            while (!done) {
                // A tag is the field number times 8 plus the wire type. So 8 is field 1 varint, 42
                // is field 5 length-delimited (5*8+2), and 50 is field 6 packed. Tag 0 ends the
                // input.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.bitField0 |= 1;
                    this.code = input.readRawVarint32();
                } else if (tag == 16) {
                    this.bitField0 |= 2;
                    this.flags = input.readRawVarint32();
                } else if (tag == 24) {
                    this.bitField0 |= 4;
                    this.enabled = input.readRawVarint64() != 0;
                } else if (tag == 32) {
                    // Maps 0 to IN, 1 to OUT and 2 to INV. Any other number leaves direction and
                    // its presence bit untouched.
                    int value = input.readRawVarint32();
                    if (value == 0) {
                        variance = Variance.IN;
                    } else if (value != 1) {
                        variance = value != 2 ? null : Variance.INV;
                    } else {
                        variance = Variance.OUT;
                    }
                    if (variance == null) {
                        // Unrecognised values are preserved as unknown fields.
                        unknownFieldsCodedOutput.writeVarint32(tag);
                        unknownFieldsCodedOutput.writeVarint32(value);
                    } else {
                        this.bitField0 |= 8;
                        this.direction = variance;
                    }
                } else if (tag == 42) {
                    if ((mutableBits & 16) != 16) {
                        this.entries = new ArrayList();
                        mutableBits |= 16;
                    }
                    this.entries.add(input.readMessage(ProtoMessage.PARSER, extensions));
                } else if (tag == 48) {
                    if ((mutableBits & 32) != 32) {
                        this.indices = new ArrayList();
                        mutableBits |= 32;
                    }
                    this.indices.add(Integer.valueOf(input.readRawVarint32()));
                } else if (tag == 50) {
                    // In the packed form, the length varint bounds the reads, so the loop stops at
                    // the end of the payload. A zero-length payload leaves indices as it was.
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    if ((mutableBits & 32) != 32 && input.getBytesUntilLimit() > 0) {
                        this.indices = new ArrayList();
                        mutableBits |= 32;
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        this.indices.add(Integer.valueOf(input.readRawVarint32()));
                    }
                    // Restores the outer limit so parsing continues with the rest of the message.
                    input.popLimit(oldLimit);
                } else if (!parseUnknownField(input, unknownFieldsCodedOutput, extensions, tag)) {
                    done = true;
                }
            }
        } catch (InvalidMessageException e) {
            // The partly filled message is attached so a caller can see what was read before the
            // failure.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidMessageException exception = new InvalidMessageException(e.getMessage());
            exception.unfinishedMessage = this;
            throw exception;
        } finally {
            // Runs on success and failure alike, so the lists are read-only even in an unfinished
            // message.
            if ((mutableBits & 16) == 16) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutableBits & 32) == 32) {
                this.indices = Collections.unmodifiableList(this.indices);
            }
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int dataSize;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }

        int index = 0;
        if ((this.bitField0 & 1) == 1) {
            size = CodedOutput.computeInt32Size(1, this.code) + 0;
        } else {
            size = 0;
        }

        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.flags);
        }

        if ((this.bitField0 & 4) == 4) {
            // A boolean always takes one payload byte, so its size is the tag plus 1.
            int tagSize = CodedOutput.computeTagSize(3);
            size += tagSize + 1;
        }

        if ((this.bitField0 & 8) == 8) {
            size += CodedOutput.computeEnumSize(4, this.direction.number);
        }

        for (int i = 0; i < this.entries.size(); i++) {
            size += CodedOutput.computeMessageSize(5, (SerializableMessage) this.entries.get(i));
        }

        dataSize = 0;
        while (true) {
            int count = this.indices.size();
            List list = this.indices;
            if (index >= count) {
                break;
            }
            // Sums only the varint bytes of each index. For example, indices 1 and 300 take 1 and
            // 2 bytes, so dataSize is 3.
            dataSize += CodedOutput.computeInt32SizeNoTag((Integer) list.get(index));
            index++;
        }
        size += dataSize;
        // A non-empty list adds one tag byte plus the length varint. For the example above, 3 plus
        // 1 plus 1 gives 5 bytes.
        if (!this.indices.isEmpty()) {
            size += 1;
            size += CodedOutput.computeInt32SizeNoTag(dataSize);
        }
        this.packedIntsSize = dataSize;
        int withExtensions = extensionsSerializedSize() + size;
        int total = this.unknownFields.size() + withExtensions;
        this.memoizedSize = total;
        return total;

    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return MessageProtoBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        MessageProtoBuilder builder = MessageProtoBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its side effect of setting packedIntsSize, which the length prefix below
        // needs.
        getSerializedSize();
        ExtensionWriter writer = new ExtensionWriter(this);
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.code);
        }

        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.flags);
        }

        if ((this.bitField0 & 4) == 4) {
            boolean value = this.enabled;
            output.writeTag(3, 0);
            output.writeRawByte(value ? 1 : 0);
        }

        if ((this.bitField0 & 8) == 8) {
            output.writeEnum(4, this.direction.number);
        }

        for (int i = 0; i < this.entries.size(); i++) {
            output.writeMessage(5, (SerializableMessage) this.entries.get(i));
        }

        if (this.indices.size() > 0) {
            // Tag 50 is field 6 with the length-delimited wire type. Indices are always written
            // packed, although parsing also accepts tag 48.
            output.writeVarint32(50);
            output.writeVarint32(this.packedIntsSize);
        }

        for (int i = 0; i < this.indices.size(); i++) {
            output.writeInt32NoTag((Integer) this.indices.get(i));
        }

        // Extensions follow the regular fields and come before the raw unknown bytes.
        writer.writeUntil(1000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte state = this.memoizedIsInitialized;
        if (state == 1) {
            return true;
        }
        if (state == 0) {
            return false;
        }
        // code and flags are required, so a message missing either one is incomplete whatever else
        // it holds.
        if (!((this.bitField0 & 1) == 1) || !((this.bitField0 & 2) == 2)) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.entries.size(); i++) {
            if (!((ProtoMessage) this.entries.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

}
