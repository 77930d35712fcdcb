/*
 * Builds a fresh mutable map from an untyped one, keeping only entries whose runtime types match
 * the reified K and V, so no unchecked cast is needed.
 */
package co.ab180.airbridge.internal.network

/**
 * Copies the entries of [map] whose key is a [K] and whose value is a [V].
 */
internal inline fun <reified K, reified V> toEmptyMap(map: Map<*, *>): MutableMap<K, V> {
    return mutableMapOf<K, V>().apply {
        for (entry in map) {
            val key = entry.key
            if (key is K) {
                val value = entry.value
                if (value is V) {
                    this[key] = value
                }
            }
        }
    }
}
