/*
 * Converts between org.json values and Kotlin maps and lists in both directions. toArray and the
 * map functions walk nested JSON through fromJson. convertTo and JSONFrom turn Kotlin values back
 * into JSON, and models with a RuleWith rule are handed to Parser.
 */
package co.ab180.airbridge.core.common.parser.json

import co.ab180.airbridge.core.common.extension.toJSONObject
import co.ab180.airbridge.core.common.parser.Parser
import org.json.JSONArray
import org.json.JSONObject

/** Turns JSON into Kotlin maps and lists, and Kotlin values into JSON values. */
object JSONTo {
    /**
     * Arrays keep nulls: JSONObject.NULL becomes a null element at the same index.
     */
    fun toArray(array: JSONArray): List<Any?> = (0 until array.length()).map { fromJson(array.opt(it)) }

    /**
     * Drops keys whose value is null at every nested object level, because fromJson calls toMap.
     * For example, {a:null,b:1} gives {b=1}.
     */
    @Suppress("UNCHECKED_CAST")
    fun toMap(json: JSONObject): Map<String, Any> =
        toMapNullableValue(json).filterValues { it != null } as Map<String, Any>

    fun toMapNullableValue(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { fromJson(json.opt(it)) }

    private fun fromJson(value: Any?): Any? = when (value) {
        is JSONObject -> toMap(value)
        is JSONArray -> toArray(value)
        JSONObject.NULL -> null
        else -> value
    }

    /**
     * A value of any other type becomes the model's JSON when Parser has a rule for its class, and
     * its toString text otherwise.
     */
    fun convertTo(value: Any): Any = when (value) {
        is Map<*, *> -> JSONFrom.fromMap(value)
        is Collection<*> -> JSONFrom.fromArray(value.toList())
        is Array<*> -> JSONFrom.fromArray(value.toList())
        is String, is Number, is Boolean, is JSONObject, is JSONArray -> value
        else -> Parser.findContext(value.javaClass)?.let { Parser.toJsonObject(value) } ?: value.toString()
    }
}

/** Turns Kotlin maps and lists into JSON. */
object JSONFrom {
    fun fromArray(list: List<*>): JSONArray = JSONArray().apply {
        list.forEach { put(if (it == null) JSONObject.NULL else JSONTo.convertTo(it)) }
    }

    fun fromMap(map: Map<*, *>): JSONObject = map.toJSONObject()
}
