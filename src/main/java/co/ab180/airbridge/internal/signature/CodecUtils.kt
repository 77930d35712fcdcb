/*
 * Small string and byte helpers for signing: a hash-shape check, UTF-8 encoding, zero padding and
 * fixed-size long encoding.
 */
package co.ab180.airbridge.internal.signature

import java.nio.ByteBuffer

internal object CodecUtils {
    @JvmStatic
    fun isValidHash(hash: String): Boolean {
        // Any letter passes, not only hex digits, so 64 'z' characters are accepted.
        if (hash.length != 64) {
            return false
        }

        hash.forEach {
            if (!it.isLetterOrDigit()) {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun String.toBytes(): ByteArray = this.toByteArray(charset = Charsets.UTF_8)

    // Prepends "0" until the string is at least the given length
    @JvmStatic
    fun String.padStart(length: Int): String {
        // For example, "7".padStart(3) gives "007". A string that is already long enough comes
        // back unchanged.
        var padded = this
        while (padded.length < length) {
            padded = "0$padded"
        }
        return padded
    }

    @JvmStatic
    fun Long.toBytes(size: Int): ByteArray {
        val buffer = ByteBuffer.allocate(size)
        // Writes 8 big-endian bytes at index 0, so size 8 turns 1L into 00…01. Extra bytes stay
        // zero, and a size below 8 throws.
        buffer.putLong(0, this)
        return buffer.array()
    }
}
