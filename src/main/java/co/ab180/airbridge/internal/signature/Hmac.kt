/*
 * Computes an HMAC of a message with the named JCA algorithm and returns it as lowercase hex.
 */
package co.ab180.airbridge.internal.signature

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Hmac {

    private fun toHex(bs: ByteArray): String {
        val formatter = Formatter()
        // The %02x pattern prints each byte as two unsigned hex digits, so -1 becomes ff and a
        // 32-byte digest yields 64 characters.
        bs.forEach { formatter.format("%02x", it) }
        return formatter.toString()
    }

    @JvmStatic
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun generate(msg: String, key: String, alg: String): String {
        val hmac = Mac.getInstance(alg).apply { init(SecretKeySpec(key.toByteArray(), alg)) }
        val digest = hmac.doFinal(msg.toByteArray())
        return toHex(digest)
    }
}
