/*
 * Helpers that Totp uses for zero padding, counter bytes and key bytes, plus a format check for
 * secret keys.
 */
package co.ab180.airbridge.internal.signature

import java.nio.ByteBuffer

/**
 * Strings already at or past the length come back unchanged; for example, leftPad("42", 6) gives
 * "000042".
 */
fun leftPad(value: String, length: Int): String {
    var s = value
    while (s.length < length) {
        s = '0'.toString() + s
    }
    return s
}

fun isValidSecretKey(secretKey: String): Boolean {
    // A key is valid only if it has exactly 64 characters and each is a letter or digit.
    if (secretKey.length != 64) {
        return false
    }

    for (i in secretKey.indices) {
        if (!secretKey[i].isLetterOrDigit()) {
            return false
        }
    }
    return true
}

internal fun toBytes(x: Long, n: Int): ByteArray {
    val buffer: ByteBuffer = ByteBuffer.allocate(n)
    // putLong writes 8 big-endian bytes at index 0. An n below 8 therefore throws, and an n above
    // 8 leaves trailing zeros.
    buffer.putLong(0, x)
    return buffer.array()
}

internal fun getUtf8Bytes(message: String) = message.toByteArray()
