/*
 * String helpers for parsing versions, checking UUID format and splitting query strings.
 */
package co.ab180.airbridge.core.common.extension

import android.net.Uri

import co.ab180.airbridge.core.common.Version

import java.util.regex.Pattern

fun String.getVersion(): Version? {
    // Text after the first hyphen is dropped, so "1.2.3-beta" gives 1.2.3. "1.2" gives null, and a
    // fourth part is ignored.
    val split = this.substringBefore("-").split(".")
    val major = split.getOrNull(0)?.toIntOrNull() ?: return null
    val minor = split.getOrNull(1)?.toIntOrNull() ?: return null
    val patch = split.getOrNull(2)?.toIntOrNull() ?: return null
    return Version(major, minor, patch)
}

fun String.isUUID(): Boolean {
    val pattern = Pattern
        .compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    return pattern.matcher(this).matches()
}

fun String.splitQueryParameter(): Map<String, String> {
    // Each pair is split on its first "=" only, so "a=b=c" maps a to "b=c". Blank keys are
    // dropped, and a repeated key keeps its last value.
    return this.split("&")
        .map { it.split("=", limit = 2) }
        .filter { it.size == 2 && !it[0].isBlank() }
        .associateBy(keySelector = { it[0] }, valueTransform = { it[1] })
}

fun String.toUri(): Uri = Uri.parse(this)
