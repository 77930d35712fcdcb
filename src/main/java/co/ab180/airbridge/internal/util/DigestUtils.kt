/*
 * Hashes a string's bytes with the given algorithm, SHA-256 by default, and returns the digest as
 * lowercase hex, for example 64 characters for SHA-256; empty input or a digest failure yields an
 * empty string.
 */
package co.ab180.airbridge.internal.util

import co.ab180.airbridge.core.common.log.AbTimber
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal fun digestHex(
    input: String,
    tag: String,
    algorithm: String = "SHA-256",
): String {
    // Empty input returns early, so it never becomes the digest of zero bytes.
    if (input.isEmpty()) {
        return ""
    }
    return try {
        val messageDigest = MessageDigest.getInstance(algorithm)
        messageDigest.update(input.toByteArray())
        messageDigest.digest().toHex()
    } catch (throwable: NoSuchAlgorithmException) {
        // The failure is logged as a warning under the caller's tag instead of being thrown.
        AbTimber.getTree(tag).w(throwable)
        ""
    } catch (throwable: InvalidKeyException) {
        AbTimber.getTree(tag).w(throwable)
        ""
    }
}
