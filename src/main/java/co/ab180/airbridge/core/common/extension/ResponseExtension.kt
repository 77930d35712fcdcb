package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.network.Response
import co.ab180.airbridge.core.common.parser.Parser

inline fun <reified T> Response.transform(): T {
    return Parser.parseAnyAs(responseBody)
}

/**
 * Parses the response body as a map and keeps only the entries whose key and value are strings.
 */
fun Response.transformToMap(): Map<String, String> {
    val parsedValue = Parser.parseAnyAs<Map<*, *>>(responseBody)
    // A numeric value such as 5 is dropped, not turned into "5".
    val result = parsedValue.filter { it.key is String && it.value is String }
        .mapKeys { (it.key as String) }
        .mapValues { (it.value as String) }
    return result
}
