/*
 * Describes a power-of-two-sized ASCII alphabet for a radix encoding. The constructor builds a
 * reverse lookup table from character to index, then derives how many bits each character carries
 * and how characters and bytes group into whole chunks. Equality and hashing depend only on the
 * character array, never on the name.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;
import com.google.common.base.Strings;
import com.google.common.math.IntMath;

public final class Alphabet {

    public final String name;
    public final char[] chars;
    public final int mask;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final byte[] decodabet;

    public Alphabet(String name, char[] chars) {
        // Indexed by character code; -1 marks a character outside the alphabet, which is also how
        // a duplicate is caught in the loop.
        byte[] decodabet = new byte[128];
        Arrays.fill(decodabet, (byte) -1);
        for (int i = 0, length = chars.length; i < length; i++) {
            char c = chars[i];

            if (c >= 128) {
                throw new IllegalArgumentException(Strings.lenientFormat("Non-ASCII character: %s", c));
            }
            if (decodabet[c] != -1) {
                throw new IllegalArgumentException(Strings.lenientFormat("Duplicate character: %s", c));
            }
            decodabet[c] = (byte) i;
        }
        this.name = name;
        this.chars = chars;
        try {
            RoundingMode mode = RoundingMode.UNNECESSARY;
            // UNNECESSARY makes log2 throw unless the length is an exact power of two: 64 gives 6,
            // while 48 fails.
            bitsPerChar = IntMath.log2(chars.length, mode);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException(
                    "Illegal alphabet length " + chars.length, e);
        }

        // The trailing zeros of bitsPerChar give its power-of-two gcd with 8. For 6 bits that is
        // 1, so a chunk is 4 chars and 3 bytes; for 5 bits it is 0, giving 8 chars and 5 bytes.
        int gcd = Integer.numberOfTrailingZeros(bitsPerChar);

        charsPerChunk = 1 << (3 - gcd);
        bytesPerChunk = bitsPerChar >> gcd;
        // Works as a mask because the length is a power of two: 64 gives 0x3F, which keeps the low
        // six bits.
        mask = chars.length - 1;

        this.decodabet = decodabet;

        boolean[] validPadding = new boolean[charsPerChunk];
        for (int i = 0; i < bytesPerChunk; i++) {
            RoundingMode mode = RoundingMode.CEILING;
            validPadding[IntMath.divide(i * 8, bitsPerChar, mode)] = true;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Alphabet) {
            Alphabet that = (Alphabet) other;
            return Arrays.equals(this.chars, that.chars);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(chars) + 1237;
    }

    @Override
    public String toString() {
        return name;
    }
}
