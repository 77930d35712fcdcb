package co.ab180.airbridge.core.common.extension

import co.ab180.airbridge.core.common.parser.Parser

import org.json.JSONArray
import org.json.JSONObject

/**
 * Any parse failure is rethrown, so one bad object fails the whole list. An empty array gives an
 * empty list.
 */
inline fun <reified T> JSONArray.getArray(): List<T> =
    runCatching {
        val array = arrayListOf<T>()
        (0 until length()).forEach { index: Int ->
            val item = this.get(index)
            // Only JSON objects are parsed; other elements are skipped
            (item as? JSONObject)?.let { array.add(Parser.parse<T>(it)) }
        }
        array
    }.getOrThrow()

/**
 * Returns the value at `index`, or null if there is none.
 *
 * @param nullCheck It will evaluate JSONObject.NULL as null object if it's true.
 */
fun JSONArray.opt(index: Int, nullCheck: Boolean): Any? {
    // Without nullCheck, JSONObject.NULL is returned as it is rather than as null.
    if (nullCheck && isNull(index)) {
        return null
    }
    return opt(index)
}
