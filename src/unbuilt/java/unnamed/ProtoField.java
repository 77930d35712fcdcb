/*
 * Abstract base for a serialisable field node with a fixed type and mutable bit flags; subclasses
 * supply sizes and the visitor hooks. The size helpers count 7-bit groups of the serialized size,
 * and writeVarint places those groups in the buffer ahead of the body.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ProtoField {
    public final int type;
    public int flags;

    public ProtoField(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    public ProtoField(int i) {
        this.type = i;
    }

    public static String fourCcToString(int i) {
        // Each of the four bytes becomes one char, top byte first, so the int reads as text in
        // big-endian order.
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public abstract void accept(ProtoWriter visitor);

    public void addFlags(int i) {
        this.flags |= i;
    }

    public abstract void enter(ProtoWriter visitor);

    public abstract void exit(ProtoWriter visitor);

    public boolean hasFlags(int i) {
        // True only when every bit of i is set, so hasFlags(0) is always true.
        return (this.flags & i) == i;
    }

    public abstract int getCapacity();

    public abstract int getItemCount();

    public abstract int getLength();

    public abstract int getOffset();

    public abstract int getSerializedSize();

    public int getTaggedSize() {
        // Adds one byte on top of the length prefix and the body: a 300-byte body gives 2 + 300 +
        // 1 = 303.
        return getVarintSize() + getSerializedSize() + 1;
    }

    public abstract int getWireType();

    public int getVarintSize() {
        // A zero or negative size gives 0, because the loop runs only while the shifted value
        // stays positive.
        int serializedSize = getSerializedSize();
        int i = 0;
        while (serializedSize > 0 || i < 0) {
            serializedSize >>>= 7;
            i++;
        }
        return i;
    }

    public abstract void mergeFrom(ProtoWriter visitor);

    public abstract ProtoNode readNode(ProtoWriter visitor) throws IOException;

    public abstract void read(ProtoWriter visitor) throws IOException;

    @Override
    public String toString() {
        if (this.type != 3) {
            return super.toString();
        }
        return fourCcToString(this.flags);
    }

    public abstract void writeTo(ProtoWriter visitor);

    // Writes the value in 7-bit groups, filling the size field from its end.
    public void writeVarint(ByteBuffer byteBuffer, int i) {
        // Trace with a size of 300 and start position p: 44 goes to p+1, then 2 goes to p, and the
        // position ends at p+2. The slot count comes from getVarintSize, not from i.
        int position = byteBuffer.position();
        int count = 0;
        while (i > 0 || count < 0) {
            count++;
            if (i > 0) {
                byteBuffer.put(getVarintSize() + position - count, (byte) (i & 127));
            } else {
                byteBuffer.put(getVarintSize() + position - count, (byte) -128);
            }
            i >>>= 7;
        }
        byteBuffer.position(getVarintSize() + position);
    }
}
