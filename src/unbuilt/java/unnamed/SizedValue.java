/*
 * Pairs an int type with a long size, built by parsing decimal digits from a string or by reading
 * an 8-byte header of a 32-bit type and an unsigned 32-bit size. Only the (int, long) constructor
 * rejects negative sizes; the other two store their values unchecked, and the boolean flag is
 * ignored.
 */
package unnamed;

public final class SizedValue {
    public final int type;
    public final long size;

    public SizedValue(int type, long size) {
        Checks.checkArgument(size >= 0);
        this.type = type;
        this.size = size;
    }

    public static SizedValue parseSize(int start, int end, String input) {
        // An empty or inverted range yields null.
        if (start < end) {
            long value = 0;
            int i = start;
            while (i < end) {
                char c = input.charAt(i);
                // Parsing stops at the first char outside '0'–'9' or at end.
                if (c < 0x30 || c > 0x39) break;
                value = value * 10 + (c - 0x30);
                // Going past 2147483647 gives null; "2147483647" parses, "2147483648" does not.
                if (value > 0x7FFFFFFFL) return null;
                i++;
            }
            // Uses the (long, int) constructor: size is the parsed number and type is the index
            // after the last digit, so "a123b" from 1 to 5 gives size 123, type 4; no digit at
            // start gives null.
            return i != start ? new SizedValue(value, i) : null;
        }
        return null;
    }

    public SizedValue(long size, int type) {
        this.size = size;
        this.type = type;
    }

    public static SizedValue readHeader(PeekableInput header, ByteReader buffer) {
        // The 8 bytes are peeked into buffer.data, then read from its start: a signed int type and
        // an unsigned 32-bit size.
        header.peekFully(buffer.data, 0, 8);
        buffer.setPosition(0);
        int type = buffer.readInt();
        long size = buffer.readUnsignedInt();
        return new SizedValue(type, size, false);
    }

    public boolean isSupportedType() {
        // Only types 0 and 1 count as supported.
        return this.type == 0 || this.type == 1;
    }

    public SizedValue(int type, long size, boolean unchecked) {
        this.type = type;
        this.size = size;
    }
}
