/*
 * Message in protocol-buffer wire format that holds a repeated list of ListItem messages under
 * field 1, plus any unrecognized fields kept as raw bytes so they survive a round trip. The stream
 * constructor reads tags until end of input, collecting field-1 items and copying every other
 * field into unknownFields. writeTo emits the items and then those raw bytes. The serialized size
 * is cached on first use and never reset, which assumes items and unknownFields are not changed
 * after that first call. The builder methods start from an empty list and merge this message in.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList2 extends LiteMessage {
    public static final MessageParser PARSER = new MessageParser(29);
    public static final ItemList2 DEFAULT_INSTANCE = new ItemList2();
    /**
     * -1 means not yet computed; isInitialized sets it to 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed; getSerializedSize stores the result here.
     */
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public List items;

    static {
        // The no-argument constructor leaves items unset, so the shared default instance gets the
        // empty list here.
        DEFAULT_INSTANCE.items = Collections.EMPTY_LIST;
    }

    public ItemList2(CodedReader input, ExtensionLookup extensionRegistry) {
        try {
            // Starts as the shared immutable empty list; a mutable list is created only when the
            // first item arrives, and itemsMutable records that this has happened.
            this.items = Collections.EMPTY_LIST;
            ByteSequenceOutput unknownOutput = new ByteSequenceOutput();
            CodedWriter unknownWriter = CodedWriter.newInstance(unknownOutput, 1);
            boolean done = false;
            boolean itemsMutable = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 marks the end of input and ends the loop.
                        if (tag != 0) {
                            // field 1, length-delimited: one list item
                            if (tag == 10) {
                                if (!itemsMutable) {
                                    this.items = new ArrayList<>();
                                    itemsMutable = true;
                                }
                                // Each occurrence appends to the list, so repeated field-1 entries
                                // build up in stream order.
                                this.items.add(input.readMessage(ListItem.PARSER, extensionRegistry));
                                continue;
                            }
                            // Other fields are copied to unknownWriter; a false return, as for an
                            // end-group tag, ends parsing.
                            if (input.skipField(tag, unknownWriter)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidMessageException invalid) {
                        // Attaching this message lets callers recover what was parsed before the
                        // failure.
                        invalid.unfinishedMessage = this;
                        throw invalid;
                    } catch (IOException ioException) {
                        // Plain I/O failures are rewrapped so callers see one exception type, with
                        // the partial message attached.
                        InvalidMessageException wrapped = new InvalidMessageException(ioException.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable throwable) {
                    // On failure the list is still frozen and unknownFields assigned before
                    // rethrowing, so the attached partial message is complete as an object.
                    if (itemsMutable) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    try {
                        unknownWriter.flush();
                    } catch (IOException ignored) {
                    } finally {
                        // The finally block makes sure the final field is assigned even when
                        // flushing fails.
                        this.unknownFields = unknownOutput.toByteSequence();
                    }
                    throw throwable;
                }
            }
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownWriter.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownOutput.toByteSequence();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int getSerializedSize() {
        // On a cache miss, adds each item's field-1 size (tag, length prefix and body) to the raw
        // unknown bytes; two 3-byte items cost 5 bytes each, so with no unknown fields the total
        // is 10.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            total += CodedWriter.computeMessageSize(1, (RecordMessage)this.items.get(i));
        }
        return this.memoizedSerializedSize = this.unknownFields.size() + total;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        RecordBuilder builder = new RecordBuilder(2);
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final MessageBuilder toBuilderCopy() {
        RecordBuilder builder = new RecordBuilder(2);
        builder.items = Collections.EMPTY_LIST;
        builder.mergeFourth(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter output) {
        // Fills the size cache before any bytes are written.
        this.getSerializedSize();
        for (int i = 0; i < this.items.size(); ++i) {
            output.writeMessage(1, (RecordMessage)this.items.get(i));
        }
        // Unknown fields are always written after all the items, whatever their position in the
        // input.
        output.writeRawBytes(this.unknownFields);
    }

    public final RecordBuilder toBuilder() {
        RecordBuilder builder = new RecordBuilder(2);
        builder.items = Collections.EMPTY_LIST;
        builder.mergeFourth(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // Both paths return true; the first call only records the answer in memoizedIsInitialized.
        if (this.memoizedIsInitialized == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    public ItemList2() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ItemList2(RecordBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
