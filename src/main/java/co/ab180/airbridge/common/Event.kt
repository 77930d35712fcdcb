/*
 * Holds an event category with optional semantic and custom attribute maps. Both maps pass through
 * property setters, so an empty attribute group is stored as null.
 */
package co.ab180.airbridge.common

class Event @JvmOverloads constructor(
    val category: String,
    semanticAttributes: Map<String, Any?>? = null,
    customAttributes: Map<String, Any?>? = null,
) {
    // Empty maps are stored as null; non-empty ones are copied.
    var semanticAttributes: MutableMap<String, Any?>? = null
        set(value) {
            field = if (value.isNullOrEmpty()) null else HashMap(value)
        }

    var customAttributes: MutableMap<String, Any?>? = null
        set(value) {
            field = if (value.isNullOrEmpty()) null else HashMap(value)
        }

    init {
        // This init block follows the property declarations, so these assignments run after the
        // null initializers and go through the setters. For example, an emptyMap() argument ends
        // up as null, and a one-entry map is stored as a new HashMap.
        this.semanticAttributes = semanticAttributes?.ifEmpty { null }?.toMutableMap()
        this.customAttributes = customAttributes?.ifEmpty { null }?.toMutableMap()
    }
}
