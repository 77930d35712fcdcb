/*
 * Describes a comic image by URL and pixel size, and gives a 64-character lowercase SHA-256 hex
 * digest of both, or null if hashing throws.
 */
package com.jalvinor.reader.comic.core

import java.security.MessageDigest

data class Image(
    val url: String,
    private val width: Int,
    private val height: Int
) {
    val size: SizeF get() = SizeF(width.toFloat(), height.toFloat())
    val hash: String? get() {
        // Floats print with a decimal, so an 800x600 image yields "url|800.0|600.0".
        val input = "$url|${size.width}|${size.height}"
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.digest(input.toByteArray())
                .joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
