/*
 * Produces a time-based one-time code. The millisecond timestamp becomes a count of elapsed
 * periods, and that counter is HMAC'd with the UTF-8 key bytes. Four bytes are then picked by
 * dynamic truncation and reduced to a zero-padded decimal string of codeLength digits.
 */
package co.ab180.airbridge.internal.signature

import java.lang.reflect.UndeclaredThrowableException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.JvmStatic
import kotlin.math.pow

object Totp {
    @JvmStatic
    fun generate(
        secretKey: String,
        timestamp: Long,
        codeLength: Int,
        timePeriod: Int,
        algorithm: String
    ): String {
        val k = getUtf8Bytes(secretKey)
        // Example: a timestamp of 95000 ms with a 30-second period gives 95 / 30 = 3, encoded as 8
        // big-endian bytes.
        val c = toBytes((timestamp / 1000) / timePeriod, 8)
        val hs = hmac(k, c, algorithm)
        // The low four bits of the last MAC byte choose an offset from 0 to 15. The MAC therefore
        // needs at least 19 bytes, or truncate reads out of bounds.
        val snum = ByteBuffer.wrap(truncate(hs, hs[hs.size - 1].toInt() and 0xf)).getInt()

        // snum is never negative because its top bit is cleared. For example, snum 1234567 with
        // codeLength 6 gives 234567, and a remainder of 42 is padded to "000042".
        return leftPad((snum % 10.0.pow(codeLength)).toInt().toString(), codeLength)
    }

    // Takes 4 bytes at the given offset and clears the sign bit of the first one
    private fun truncate(bytes: ByteArray, offset: Int): ByteArray {
        val subBytes = ByteArray(4)
        for (i in 0..3) {
            subBytes[i] = bytes[offset + i]
        }
        subBytes[0] = (subBytes[0].toInt() and 0x7f).toByte()
        return subBytes
    }

    private fun hmac(
        key: ByteArray,
        data: ByteArray,
        algorithm: String
    ): ByteArray {
        return try {
            Mac.getInstance(algorithm).run {
                init(SecretKeySpec(key, algorithm))
                doFinal(data)
            }
        } catch (e: GeneralSecurityException) {
            // An unknown algorithm or a rejected key surfaces as an unchecked
            // UndeclaredThrowableException that wraps the original.
            throw UndeclaredThrowableException(e)
        }
    }
}
