/*
 * Decodes one query parameter's value and splits it into a map; a missing or badly encoded value
 * gives an empty map.
 */
package co.ab180.airbridge.core.common.extension

import android.net.Uri

import java.net.URLDecoder

fun Uri.splitQueryParameterValue(key: String): Map<String, String> =
    runCatching {
        URLDecoder.decode(getQueryParameter(key), "UTF-8")
            .splitQueryParameter()
    }.getOrDefault(emptyMap())
