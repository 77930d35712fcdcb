/*
 * Hashes UTF-8 text with a MessageDigest algorithm, SHA-256 unless another name is given, and
 * returns the digest through base64String. Empty input and caught failures, which are logged under
 * the tag, both yield an empty string.
 */
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.core.common.log.AbTimber
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun hashString(input: String, tag: String, algorithm: String = "SHA-256"): String {
    if (input.isEmpty()) {
        return ""
    }

    return try {
        val bytes = MessageDigest
            .getInstance(algorithm)
            .apply { update(input.toByteArray(Charsets.UTF_8)) }
            .digest()
        bytes.base64String()
    } catch (e: NoSuchAlgorithmException) {
        AbTimber.getTree(tag).w(e)
        ""
    } catch (e: InvalidKeyException) {
        AbTimber.getTree(tag).w(e)
        ""
    }
}
