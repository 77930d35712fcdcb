/*
 * Message with an int field 1, a repeated message field 2 and retained leftover data in
 * unknownFields. The parsing constructor reads tags until tag 0 or until m returns false, then
 * freezes items and builds unknownFields even if parsing fails. writeTo emits field 1 when its
 * presence bit is set, each item, the jr7 output and unknownFields. getSerializedSize and
 * isInitialized cache their results in memo fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CollectionMessage extends BaseMessage2 {

    public CollectionMessage() {
        unknownFields = tb0.a;
    }

    public CollectionMessage(e65 builder) {
        super(builder);
        unknownFields = builder.a;
    }

    public final tb0 unknownFields;
    public int bitField0;
    public int value;
    public List items;

    /**
     * Cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;

    public CollectionMessage(yn0 input, i52 extensionRegistry) throws rc3 {
        this.value = 0;
        this.items = Collections.emptyList();

        rb0 unknownFieldsOutput = new rb0();
        // codedOutput writes into unknownFieldsOutput and goes to m for tags the switch doesn't
        // handle; its bytes become unknownFields in the finally block.
        s30 codedOutput = s30.C(unknownFieldsOutput, 1);
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.n();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Tag 0 ends the input; m returning false also stops parsing.
                        if (!m(input, codedOutput, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    case 8:
                        // Bit 0x1 records that field 1 was read; writeTo and getSerializedSize
                        // emit it only when this bit is set.
                        bitField0 |= 0x1;
                        value = input.k();
                        break;
                    case 18:
                        // Bit 2 of mutableBits shows items already holds a fresh ArrayList, so the
                        // first item replaces the shared empty list exactly once.
                        if (!((mutableBits & 2) == 2)) {
                            items = new ArrayList();
                            mutableBits |= 2;
                        }
                        items.add(input.g(r55.h, extensionRegistry));
                        break;
                }
            }
        } catch (rc3 e) {
            // The partly built message is attached before rethrowing, and other IOExceptions are
            // wrapped in rc3 the same way.
            e.a = this;
            throw e;
        } catch (IOException e) {
            rc3 exception = new rc3(e.getMessage());
            exception.a = this;
            throw exception;
        } finally {
            // Runs on success and failure alike, so items ends as an unmodifiable list and
            // unknownFields is set either way.
            if (((mutableBits & 2) == 2)) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // A failure while flushing here is ignored.
                codedOutput.T();
            } catch (IOException e11) {
                // Does nothing.
            } finally {
                unknownFields = unknownFieldsOutput.i();
            }
            l();
        }
    }

    public static final CollectionMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new CollectionMessage();
        DEFAULT_INSTANCE.value = 0;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public static final ri3 PARSER = new ri3(13);

    @Override
    public CollectionMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public nr2 newBuilderForType() {
        e65 builder = new e65();
        // Builders start with an empty f list; toBuilder then copies this message in through g.
        builder.f = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public nr2 toBuilder() {
        e65 builder = new e65();
        builder.f = Collections.EMPTY_LIST;
        builder.g(this);
        return builder;
    }


    @Override
    public void writeTo(s30 output) {
        // Fills memoizedSerializedSize before writing; the returned value itself is unused.
        getSerializedSize();
        jr7 jr7 = new jr7(this);
        if (((bitField0 & 0x1) == 0x1)) {
            output.Z(1, value);
        }
        for (int i = 0; i < items.size(); i++) {
            output.b0(2, (d3) items.get(i));
        }
        jr7.W(200, output);
        output.e0(this.unknownFields);
    }

    public int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        // Once computed, the size is reused, so the fields must not change after the first call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0 & 0x1) == 0x1)) {
            size += s30.m(1, value);
        }
        for (int i = 0; i < items.size(); i++) {
            size += s30.o(2, (d3) items.get(i));
        }
        { int extensionsSize = i(); size += extensionsSize; }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // An uninitialized item, or h() returning false, caches 0 so later calls return false at
        // once.
        for (int i = 0; i < items.size(); i++) {
            if (!((r55) items.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!h()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

}
