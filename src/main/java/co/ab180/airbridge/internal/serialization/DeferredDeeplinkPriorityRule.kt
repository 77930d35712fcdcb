/*
 * Parses and writes the deferred-deeplink priority list, whose JSON form is an object holding an
 * apps array. Parsing walks the array and hands each object element to the rule the Parser has
 * registered for DeferredDeeplinkPriorityItem, collecting results in array order. Writing converts
 * the apps list with toJSONArray.
 */
package co.ab180.airbridge.internal.serialization

import co.ab180.airbridge.core.common.extension.toJSONArray
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.define.Rule
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriority
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriorityItem
import org.json.JSONArray
import org.json.JSONObject

internal class DeferredDeeplinkPriorityRule : Rule<DeferredDeeplinkPriority>() {

    // Returns null when any app entry fails to parse.
    override fun fromJson(json: JSONObject): DeferredDeeplinkPriority? {
        // A missing apps key, or a value that is not an array, gives an empty list rather than
        // null.
        val array = json.opt(key("apps")) as? JSONArray
        val deeplinks = if (array != null) {
            val items = ArrayList<DeferredDeeplinkPriorityItem>()
            for (i in 0 until array.length()) {
                // Elements that are not JSON objects are skipped instead of failing the parse; for
                // example, [{...}, 5, {...}] yields two items.
                val element = array.get(i) as? JSONObject ?: continue
                // A missing registered context or rule, or a result of another type, also ends the
                // whole parse with null.
                val item = Parser.getContext(DeferredDeeplinkPriorityItem::class.java)
                    ?.rule
                    ?.fromJson(element) as? DeferredDeeplinkPriorityItem
                    ?: return null
                items.add(item)
            }
            items
        } else {
            emptyList()
        }

        return DeferredDeeplinkPriority(deeplinks)
    }

    override fun toJson(src: DeferredDeeplinkPriority): JSONObject = createJSONObject().apply {
        put(key("apps"), src.apps.toJSONArray())
    }
}
