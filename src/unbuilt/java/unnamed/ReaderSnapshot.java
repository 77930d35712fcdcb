/*
 * Holds a protocol buffer message with three optional sub-messages (Theme, Layout, Typography), a
 * repeated list of Item messages, extensions and unknown fields. The stream constructor reads
 * tagged fields until tag 0. It merges a repeated singular field into the earlier value and
 * re-encodes unrecognised tags into unknownFields. It then freezes the list and calls
 * makeImmutable. Presence of the three singular fields lives in bitField0, which the size,
 * initialisation and write methods all consult; the first two cache their answers because the
 * message is not changed after construction.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReaderSnapshot extends BaseMessage2 {
    /**
     * Shared empty message returned by getDefaultInstanceForType; its sub-fields are the other
     * types' defaults and items is the immutable empty list, so no field reads as null.
     */
    public static final ReaderSnapshot DEFAULT_INSTANCE;
    public static final MessageParsers PARSER = new MessageParsers(17);
    /**
     * Presence bits for the singular fields: 1 for theme, 2 for layout, 4 for typography. A field
     * whose bit is clear is neither sized nor written, even though it holds a non-null default
     * object.
     */
    public int bitField0;
    public List items;
    public Layout layout;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public Theme theme;
    public Typography typography;
    public final UnknownFieldSet unknownFields;

    static {
        // The fields are filled after construction and bitField0 stays 0, so none of these
        // defaults count as present.
        ReaderSnapshot defaultInstance = new ReaderSnapshot();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.theme = Theme.DEFAULT_INSTANCE;
        defaultInstance.layout = Layout.DEFAULT_INSTANCE;
        defaultInstance.typography = Typography.DEFAULT_INSTANCE;
        defaultInstance.items = Collections.EMPTY_LIST;
    }

    public ReaderSnapshot(ReaderSnapshotBuilder readerSnapshotBuilder) {
        super(readerSnapshotBuilder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = readerSnapshotBuilder.unknownFields;
    }

    public ReaderSnapshot() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    /**
     * Parses one message from the stream. Every failure, checked or not, leaves through
     * sneakyThrow, and a parse error carries this partly filled message as unfinishedMessage.
     */
    public ReaderSnapshot(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            TypographyBuilder typographyBuilderNewBuilder;
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Defaults go in first so fields absent from the input read as default instances
            // rather than null.
            this.theme = Theme.DEFAULT_INSTANCE;
            this.layout = Layout.DEFAULT_INSTANCE;
            this.typography = Typography.DEFAULT_INSTANCE;
            this.items = Collections.EMPTY_LIST;
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Unrecognised fields are re-encoded through this stream into unknownFieldSetBuilder;
            // it must be flushed before build, which both exit paths do.
            CodedOutputStream codedOutputStreamNewInstance = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean done = false;
            // Bit 8 records that items was replaced by a fresh ArrayList during this parse, which
            // decides whether it must be wrapped unmodifiable at the end.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) |
                            // 2). If theme was already read, a RecordBuilder seeded with the old
                            // value merges the new one into it, so a second field 1 combines with
                            // the first instead of replacing it.
                            RecordBuilder recordBuilderNewBuilderForType = null;
                            if ((this.bitField0 & 1) == 1) {
                                Theme theme = this.theme;
                                theme.getClass();
                                RecordBuilder recordBuilder = new RecordBuilder(3);
                                recordBuilder.items = ProtoLists.EMPTY_LIST;
                                recordBuilder.mergeThird(theme);
                                recordBuilderNewBuilderForType = recordBuilder;
                            }
                            Theme theme2 = (Theme) codedInputStream.readMessage(Theme.PARSER, extensionRegistryLite);
                            this.theme = theme2;
                            if (recordBuilderNewBuilderForType != null) {
                                recordBuilderNewBuilderForType.mergeThird(theme2);
                                this.theme = recordBuilderNewBuilderForType.buildThird();
                            }
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            // Tag 18, that is (2 << 3) | 2, is layout, merged the same way through
                            // mergeSecond and buildSecond.
                            RecordBuilder recordBuilderNewBuilderForType2 = null;
                            if ((this.bitField0 & 2) == 2) {
                                Layout layout = this.layout;
                                layout.getClass();
                                RecordBuilder recordBuilder2 = new RecordBuilder(1);
                                recordBuilder2.items = Collections.EMPTY_LIST;
                                recordBuilder2.mergeSecond(layout);
                                recordBuilderNewBuilderForType2 = recordBuilder2;
                            }
                            Layout layout2 = (Layout) codedInputStream.readMessage(Layout.PARSER, extensionRegistryLite);
                            this.layout = layout2;
                            if (recordBuilderNewBuilderForType2 != null) {
                                recordBuilderNewBuilderForType2.mergeSecond(layout2);
                                this.layout = recordBuilderNewBuilderForType2.buildSecond();
                            }
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            // Tag 26, that is (3 << 3) | 2, is typography; a second occurrence is
                            // merged through TypographyBuilder.
                            typographyBuilderNewBuilder = null;
                            if ((this.bitField0 & 4) == 4) {
                                Typography typography = this.typography;
                                typography.getClass();
                                TypographyBuilder typographyBuilderNewBuilder2 = TypographyBuilder.newBuilder();
                                typographyBuilderNewBuilder2.mergeFrom(typography);
                                typographyBuilderNewBuilder = typographyBuilderNewBuilder2;
                            }
                            Typography typography2 = (Typography) codedInputStream.readMessage(Typography.PARSER, extensionRegistryLite);
                            this.typography = typography2;
                            if (typographyBuilderNewBuilder != null) {
                                typographyBuilderNewBuilder.mergeFrom(typography2);
                                this.typography = typographyBuilderNewBuilder.build();
                            }
                            this.bitField0 |= 4;
                        } else if (tag == 34) {
                            // Tag 34, that is (4 << 3) | 2, appends an Item; the first one swaps
                            // the shared empty list, which rejects add, for a new ArrayList.
                            if ((mutableBits & 8) != 8) {
                                this.items = new ArrayList();
                                mutableBits |= 8;
                            }
                            this.items.add(codedInputStream.readMessage(Item.PARSER, extensionRegistryLite));
                        } else if (!parseUnknownField(codedInputStream, codedOutputStreamNewInstance, extensionRegistryLite, tag)) {
                            // parseUnknownField returning false ends the message just like tag 0.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly parsed message so the caller can see what was read
                        // before the error.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable throwable) {
                    // Even on failure, items is frozen, unknown fields are built and makeImmutable
                    // runs before rethrowing, so the attached unfinished message has the same
                    // final shape as a complete one.
                    if ((mutableBits & 8) == 8) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        codedOutputStreamNewInstance.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.build();
                    }
                    makeImmutable();
                    throw throwable;
                }
            }
            if ((mutableBits & 8) == 8) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                codedOutputStreamNewInstance.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
            makeImmutable();
        } catch (Throwable throwable) {
            // Rethrows unchanged, letting checked exceptions escape a constructor that declares
            // none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ReaderSnapshotBuilder.newBuilder();
    }

    @Override
    public final MessageBuilder toBuilder() {
        // Returns a new builder pre-filled with this message, so edits never touch this instance.
        ReaderSnapshotBuilder readerSnapshotBuilderNewBuilder = ReaderSnapshotBuilder.newBuilder();
        readerSnapshotBuilderNewBuilder.mergeFrom(this);
        return readerSnapshotBuilderNewBuilder;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Each present field costs its tag, a length prefix and its body; a 5-byte theme adds 1
        // tag byte, 1 length byte and 5, giving 7.
        int computeMessageSize = (this.bitField0 & 1) == 1 ? CodedOutputStream.computeMessageSize(1, this.theme) : 0;
        if ((this.bitField0 & 2) == 2) {
            computeMessageSize += CodedOutputStream.computeMessageSize(2, this.layout);
        }
        if ((this.bitField0 & 4) == 4) {
            computeMessageSize += CodedOutputStream.computeMessageSize(3, this.typography);
        }
        // Items need no presence bit: each element adds one field-4 entry and an empty list adds
        // nothing.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            computeMessageSize += CodedOutputStream.computeMessageSize(4, (MessageLite) this.items.get(i2));
        }
        // Extension bytes and the already-encoded unknown fields come last, matching the order
        // writeTo emits them.
        int extensionsSerializedSize = getExtensionsSerializedSize() + computeMessageSize;
        int size = this.unknownFields.size() + extensionsSerializedSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Checks layout and typography when present, then every item, then extensions; the first
        // failure caches 0 and returns false, a full pass caches 1.
        if ((this.bitField0 & 2) == 2) {
            if (!this.layout.isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if ((this.bitField0 & 4) == 4 && !this.typography.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!((Item) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Called for its side effect of filling the memoised sizes of this message and its
        // sub-messages, which writeMessage uses for the length prefixes.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeMessage(1, this.theme);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.writeMessage(2, this.layout);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutputStream.writeMessage(3, this.typography);
        }
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(4, (MessageLite) this.items.get(i));
        }
        // Extensions with field numbers below 200 follow the regular fields 1 to 4, then the
        // stored unknown fields are written back as they were read.
        extensionWriter.writeUntil(200, codedOutputStream);
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
