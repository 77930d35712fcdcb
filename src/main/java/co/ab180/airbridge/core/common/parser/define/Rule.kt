package co.ab180.airbridge.core.common.parser.define

import org.json.JSONObject

/** Reads a model from JSON and writes it back; a model names its rule with RuleWith. */
abstract class Rule<T> {
    abstract fun toJson(src: T): JSONObject

    abstract fun fromJson(json: JSONObject): T?

    protected fun key(name: String): String = name

    protected fun keyOf(name: String): String = name

    protected fun createJSONObject(): JSONObject = JSONObject()

    protected fun createJsonObject(): JSONObject = JSONObject()

    protected fun newJsonObject(): JSONObject = JSONObject()
}
