/*
 * Finds the Rule for a model class through the class's RuleWith annotation. The rule is created
 * once by reflection and cached per class, then used to turn JSON into models and models into
 * JSON.
 */
package co.ab180.airbridge.core.common.parser

import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.core.common.parser.json.JSONTo
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes models by the [Rule] that their [RuleWith] annotation names. */
object Parser {
    class Context(val rule: Rule<*>)

    /**
     * Caches one Context per class. Classes without RuleWith are never stored, so they are looked
     * up again on every call.
     */
    private val contexts = ConcurrentHashMap<Class<*>, Context>()

    /**
     * The rule class needs a no-argument constructor; setting isAccessible lets a private one work
     * too.
     */
    fun getContext(clazz: Class<*>): Context? = contexts[clazz] ?: clazz.getAnnotation(RuleWith::class.java)
        ?.let { Context(it.value.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()) }
        ?.also { contexts[clazz] = it }

    fun findContext(clazz: Class<*>): Context? = getContext(clazz)

    /**
     * If the rule returns null or a value of another type, the call throws.
     */
    inline fun <reified T> parse(json: JSONObject): T =
        findContext(T::class.java)?.rule?.fromJson(json) as? T
            ?: throw IllegalAccessException("no rule for ${T::class.java.name}")

    /** Parses a JSON text as a map, a list, or a model with a rule. */
    inline fun <reified T> parseAnyAs(text: String): T = when {
        // Map is tested first, and Any's class is assignable from Map, so T = Any also parses the
        // text as a map.
        T::class.java.isAssignableFrom(Map::class.java) -> JSONTo.toMap(JSONObject(text)) as T
        T::class.java.isAssignableFrom(List::class.java) -> JSONTo.toArray(JSONArray(text)) as T
        else -> parse(JSONObject(text))
    }

    @Suppress("UNCHECKED_CAST")
    fun toJsonObject(src: Any): JSONObject =
        (findContext(src.javaClass)?.rule as? Rule<Any>)?.toJson(src)
            ?: throw IllegalAccessException("no rule for ${src.javaClass.name}")
}
