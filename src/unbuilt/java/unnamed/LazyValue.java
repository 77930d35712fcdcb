/*
 * Supplier that produces an encoded string from its argument. Variant 0 hashes a string into a
 * 16-byte digest with a Murmur128Hasher and encodes that digest. Any other variant encodes the raw
 * bytes of a ByteContent. Both use the target's encoder, cast to Base64StringEncoder.
 */
package unnamed;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LazyValue implements ThreadSupplier {
    public final int variant;
    public final ContextTarget target;
    public final Serializable argument;

    public LazyValue(ContextTarget contextTarget, Serializable serializable, int i) {
        this.variant = i;
        this.target = contextTarget;
        this.argument = serializable;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        Serializable serializable = this.argument;
        ContextTarget contextTarget = this.target;
        switch (i) {
            case 0:
                // 128-bit Murmur3-style hash of the string, then encoded.
                String str2 = (String) serializable;
                int seed = HashingDefaults.seed;
                int bits = Murmur128Function.bits;
                Murmur128Hasher hasher = new Murmur128Hasher().putBytes(str2.getBytes());
                ByteBuffer byteBuffer = hasher.buffer;
                // One zero byte follows the string's bytes, so "ab" is hashed as three bytes.
                byteBuffer.put((byte) 0);
                // When fewer than eight bytes of room remain, the buffered data is processed
                // early.
                if (byteBuffer.remaining() < 8) {
                    hasher.process();
                }
                Murmur128Hasher tailHasher = hasher.putBytes("".getBytes());
                tailHasher.process();
                ByteBuffer byteBuffer2 = tailHasher.buffer;
                // The flip exposes what is still buffered for reading; that count is added to
                // length before it is mixed.
                byteBuffer2.flip();
                if (byteBuffer2.remaining() > 0) {
                    tailHasher.length += byteBuffer2.remaining();
                    int remaining = byteBuffer2.remaining();
                    long k1 = 0L;
                    long k2 = 0L;
                    // Tail bytes are packed little-endian, with indices 0–7 going into k1 and 8–14
                    // into k2. The cases fall through, so bytes b0, b1, b2 give k1 = b0 | b1<<8 |
                    // b2<<16. Nine to fifteen bytes build k2 first and then read k1 with getLong.
                    // A count of zero cannot reach this switch, and sixteen or more hits the
                    // failure branch.
                    switch (remaining) {
                        case 15:
                            k2 ^= (long) (byteBuffer2.get(14) & 0xff) << 48;
                        case 14:
                            k2 ^= (long) (byteBuffer2.get(13) & 0xff) << 40;
                        case 13:
                            k2 ^= (long) (byteBuffer2.get(12) & 0xff) << 32;
                        case 12:
                            k2 ^= (long) (byteBuffer2.get(11) & 0xff) << 24;
                        case 11:
                            k2 ^= (long) (byteBuffer2.get(10) & 0xff) << 16;
                        case 10:
                            k2 ^= (long) (byteBuffer2.get(9) & 0xff) << 8;
                        case 9:
                            k2 ^= (long) (byteBuffer2.get(8) & 0xff);
                        case 8:
                            k1 = byteBuffer2.getLong();
                            break;
                        case 7:
                            k1 ^= (long) (byteBuffer2.get(6) & 0xff) << 48;
                        case 6:
                            k1 ^= (long) (byteBuffer2.get(5) & 0xff) << 40;
                        case 5:
                            k1 ^= (long) (byteBuffer2.get(4) & 0xff) << 32;
                        case 4:
                            k1 ^= (long) (byteBuffer2.get(3) & 0xff) << 24;
                        case 3:
                            k1 ^= (long) (byteBuffer2.get(2) & 0xff) << 16;
                        case 2:
                            k1 ^= (long) (byteBuffer2.get(1) & 0xff) << 8;
                        case 1:
                            k1 ^= byteBuffer2.get(0) & 0xff;
                            break;
                        default:
                            AssertionHelper.fail("Should never get here.");
                            return null;
                    }
                    long h1 = tailHasher.h1;
                    // k1 is multiplied, rotated left 31 and multiplied again before being xored
                    // into h1. k2 uses rotation 33 with the two constants swapped and is xored
                    // into h2.
                    tailHasher.h1 = Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L ^ h1;
                    tailHasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
                    // Moving the position to the limit marks the tail as consumed.
                    byteBuffer2.position(byteBuffer2.limit());
                }
                // Finalisation xors the byte length into both halves and adds them crosswise. It
                // then runs each half through the same shift-33-and-multiply mix and adds them
                // crosswise again.
                long state1 = tailHasher.h1;
                long length = tailHasher.length;
                long state2 = length ^ tailHasher.h2;
                long sum1 = (state1 ^ length) + state2;
                long sum2 = state2 + sum1;
                long mixA1 = (sum1 ^ (sum1 >>> 33)) * (-49064778989728563L);
                long mixA2 = (mixA1 ^ (mixA1 >>> 33)) * (-4265267296055464877L);
                long mixB1 = (sum2 ^ (sum2 >>> 33)) * (-49064778989728563L);
                long mixB2 = (mixB1 ^ (mixB1 >>> 33)) * (-4265267296055464877L);
                long finalB = mixB2 ^ (mixB2 >>> 33);
                long first = (mixA2 ^ (mixA2 >>> 33)) + finalB;
                tailHasher.h1 = first;
                long second = finalB + first;
                tailHasher.h2 = second;
                // first and then second are written little-endian into one 16-byte array, which is
                // what gets encoded; the clone gives the encoder its own copy.
                byte[] bytes2 = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(first).putLong(second).array();
                return ((Base64StringEncoder) contextTarget.encoder).encode(bytes2.clone());
            default:
                ByteContent content = (ByteContent) serializable;
                // Non-zero variants skip hashing and encode the content's bytes directly.
                return ((Base64StringEncoder) contextTarget.encoder).encode(content.getBytes());
        }
    }
}
