/*
 * Renders bytes as lowercase two-digit hex, so byte -1 becomes "ff".
 */
package co.ab180.airbridge.internal.util

fun ByteArray.toHex(): String = joinToString("") {
    it.toInt().and(0xff).toString(16).padStart(2, '0')
}

fun String?.toHex(): String? = this?.toByteArray()?.toHex()
