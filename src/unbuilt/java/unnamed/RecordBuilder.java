/*
 * Builds one of four repeated-item messages, chosen by kind: 0, 1 and 2 hold plain lists, and
 * every other kind holds a lazy string list. The builder shares a list handed to it until it has
 * to change it. Bit 0 of bitField0 set means items is a private mutable copy; clear means items
 * may be shared with a built or merged message. Merging appends another message's items and
 * unknown fields, and building freezes the list and hands it to the new message. Kinds 0 and 1
 * reject uninitialized results; kinds 2 and 3 do not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordBuilder extends ProtoBuilder implements BuilderContract {
    /**
     * Bit 0 set means items is this builder's own mutable list. The mask -2 used below clears just
     * that bit.
     */
    public int bitField0;
    public List items;
    public final int kind;

    /**
     * This constructor does not assign items, so a list must be set before any merge reads it, as
     * clone does.
     */
    public RecordBuilder(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final ProtoMessageBase build() {
        switch (kind) {
            case 0: {
                RecordListMessage result = this.buildFirst();
                // Only kinds 0 and 1 throw on an uninitialized result. Kinds 2 and 3 call
                // isInitialized and ignore its answer.
                if (!result.isInitialized()) {
                    throw new UninitializedRecordException();
                }
                return result;
            }
            case 1: {
                ValueListMessage result = this.buildSecond();
                if (!result.isInitialized()) {
                    throw new UninitializedRecordException();
                }
                return result;
            }
            case 2: {
                EntryListMessage result = this.buildFourth();
                result.isInitialized();
                return result;
            }
            default: {
                StringListMessage result = this.buildThird();
                result.isInitialized();
                return result;
            }
        }
    }

    @Override
    public final ProtoBuilder mergeFrom(RecordInput input, ExtensionRegistry extensionRegistry) throws InvalidRecordException {
        switch (kind) {
            case 0: {
                RecordListMessage parsed = null;
                try {
                    // On success the parsed message is merged. On failure the catch takes the
                    // partial message from the exception and rethrows, and the finally merges it
                    // first, so the caller gets the exception with the partial data already in the
                    // builder.
                    parsed = new RecordListMessage(input, extensionRegistry);
                } catch (InvalidRecordException e) {
                    parsed = (RecordListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    // Whatever was parsed, even partially, is merged.
                    if (parsed != null) {
                        this.mergeFirst(parsed);
                    }
                }
                return this;
            }
            case 1: {
                ValueListMessage parsed = null;
                try {
                    parsed = new ValueListMessage(input, extensionRegistry);
                } catch (InvalidRecordException e) {
                    parsed = (ValueListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (parsed != null) {
                        this.mergeSecond(parsed);
                    }
                }
                return this;
            }
            case 2: {
                EntryListMessage parsed = null;
                try {
                    parsed = new EntryListMessage(input, extensionRegistry);
                } catch (InvalidRecordException e) {
                    parsed = (EntryListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (parsed != null) {
                        this.mergeFourth(parsed);
                    }
                }
                return this;
            }
            default: {
                StringListMessage parsed = null;
                try {
                    // Kind 3 parses without the extension registry.
                    parsed = new StringListMessage(input);
                } catch (InvalidRecordException e) {
                    parsed = (StringListMessage) e.unfinishedMessage;
                    throw e;
                } finally {
                    if (parsed != null) {
                        this.mergeThird(parsed);
                    }
                }
                return this;
            }
        }
    }

    @Override
    public final Object clone() {
        switch (kind) {
            case 0: {
                RecordBuilder copy = new RecordBuilder(0);
                // The copy gets an empty list before merging, because merge reads items. Kind 3
                // uses the lazy string empty list instead.
                copy.items = Collections.EMPTY_LIST;
                // Building this builder freezes its list and clears its bit. The copy and the
                // original then share the frozen list, and each copies it before its next append.
                copy.mergeFirst(this.buildFirst());
                return copy;
            }
            case 1: {
                RecordBuilder copy = new RecordBuilder(1);
                copy.items = Collections.EMPTY_LIST;
                copy.mergeSecond(this.buildSecond());
                return copy;
            }
            case 2: {
                RecordBuilder copy = new RecordBuilder(2);
                copy.items = Collections.EMPTY_LIST;
                copy.mergeFourth(this.buildFourth());
                return copy;
            }
            default: {
                RecordBuilder copy = new RecordBuilder(3);
                copy.items = LazyStrings.EMPTY;
                copy.mergeThird(this.buildThird());
                return copy;
            }
        }
    }

    @Override
    public final ProtoBuilder mergeFromMessage(ProtoMessage other) {
        switch (kind) {
            case 0:
                // other must be the message type for this kind; a different type fails the cast.
                this.mergeFirst((RecordListMessage) other);
                return this;
            case 1:
                this.mergeSecond((ValueListMessage) other);
                return this;
            case 2:
                this.mergeFourth((EntryListMessage) other);
                return this;
            default:
                this.mergeThird((StringListMessage) other);
                return this;
        }
    }

    public RecordListMessage buildFirst() {
        RecordListMessage result = new RecordListMessage(this);
        // When the builder owns a mutable list, the list is wrapped read-only and the bit is
        // cleared. A later merge then copies it instead of changing the list the message now
        // holds.
        if ((bitField0 & 1) == 1) {
            items = Collections.unmodifiableList(items);
            this.bitField0 = (this.bitField0 & -2);
        }
        result.items = items;
        return result;
    }

    public ValueListMessage buildSecond() {
        ValueListMessage result = new ValueListMessage(this);
        if ((bitField0 & 1) == 1) {
            items = Collections.unmodifiableList(items);
            this.bitField0 = (this.bitField0 & -2);
        }
        result.items = items;
        return result;
    }

    public StringListMessage buildThird() {
        StringListMessage result = new StringListMessage(this);
        if ((this.bitField0 & 1) == 1) {
            // The lazy string list is frozen through its own unmodifiable view rather than through
            // Collections.
            items = ((LazyStringSource) items).unmodifiableView();
            this.bitField0 = (this.bitField0 & -2);
        }

        result.items = (LazyStringSource) items;
        return result;
    }

    public EntryListMessage buildFourth() {
        EntryListMessage result = new EntryListMessage(this);
        if ((bitField0 & 1) == 1) {
            items = Collections.unmodifiableList(items);
            this.bitField0 = (this.bitField0 & -2);
        }
        result.items = items;
        return result;
    }

    public void mergeFirst(RecordListMessage other) {
        // Merging the default instance does nothing, including its unknown fields.
        if (other == RecordListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            // Example: items is empty and [a] is merged, so items becomes other's list with bit 0
            // clear. When [b] is merged, the bit is clear, so items is copied to a new ArrayList
            // [a], the bit is set, and the list becomes [a, b]. A third merge appends in place.
            if (items.isEmpty()) {
                items = other.items;
                this.bitField0 = (this.bitField0 & -2);
            } else {
                if ((this.bitField0 & 1) != 1) {
                    items = new ArrayList<>(items);
                    this.bitField0 |= 1;
                }

                items.addAll(other.items);
            }
        }

        // Unknown fields are appended after this builder's own, even when other has no items.
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    public void mergeSecond(ValueListMessage other) {
        if (other == ValueListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                this.bitField0 = (this.bitField0 & -2);
            } else {
                if ((this.bitField0 & 1) != 1) {
                    items = new ArrayList<>(items);
                    this.bitField0 |= 1;
                }

                items.addAll(other.items);
            }
        }

        unknownFields = unknownFields.concat(other.unknownFields);
    }

    public void mergeThird(StringListMessage other) {
        if (other == StringListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            // Follows the same sharing rules as mergeFirst, with LazyStrings as the private copy
            // type.
            if (((LazyStringSource) items).isEmpty()) {
                items = other.items;
                this.bitField0 = (this.bitField0 & -2);
            } else {
                if ((this.bitField0 & 1) != 1) {
                    items = new LazyStrings((LazyStringSource) items);
                    this.bitField0 |= 1;
                }

                ((LazyStringSource) items).addAll(other.items);
            }
        }

        unknownFields = unknownFields.concat(other.unknownFields);
    }

    public void mergeFourth(EntryListMessage other) {
        if (other == EntryListMessage.DEFAULT_INSTANCE) {
            return;
        }

        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                this.bitField0 = (this.bitField0 & -2);
            } else {
                if ((this.bitField0 & 1) != 1) {
                    items = new ArrayList<>(items);
                    this.bitField0 |= 1;
                }

                items.addAll(other.items);
            }
        }

        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
