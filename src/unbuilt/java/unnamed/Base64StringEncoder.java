/*
 * Encodes bytes as text with a 64-character alphabet and '=' padding. Each three-byte group
 * becomes four characters, and any shorter tail goes to encodeRemainder.
 */
package unnamed;

import java.io.IOException;

public final class Base64StringEncoder extends ChunkedEncoder {
    public Base64StringEncoder(String str, String str2) {
        super(new Alphabet(str, str2.toCharArray()), '=');
        ParcelWriter.checkArgument(this.alphabet.chars.length == 64);
    }

    @Override
    public final void encodeChunk(StringBuilder stringBuilder, byte[] bArr, int i) throws IOException {
        int i2 = 0;
        // i is the number of bytes to encode, starting at offset 0, and must not exceed the array
        // length.
        ParcelWriter.checkPositionIndexes(0, i, bArr.length);
        // Each full group of three bytes becomes four characters
        for (int remaining = i; remaining >= 3; remaining -= 3) {
            // Bytes 0x4D 0x61 0x6E give chunk 0x4D616E, whose 6-bit fields 19, 22, 5 and 46 index
            // the alphabet.
            int chunk = ((bArr[i2] & 255) << 16) | ((bArr[i2 + 1] & 255) << 8) | (bArr[i2 + 2] & 255);
            i2 += 3;
            char[] chars = this.alphabet.chars;
            stringBuilder.append(chars[chunk >>> 18]);
            stringBuilder.append(chars[(chunk >>> 12) & 63]);
            stringBuilder.append(chars[(chunk >>> 6) & 63]);
            stringBuilder.append(chars[chunk & 63]);
        }
        if (i2 < i) {
            encodeRemainder(i2, i - i2, stringBuilder, bArr);
        }
    }
}
