package co.ab180.airbridge.internal.util

import java.util.LinkedHashMap

/**
 * copyNonNull copies the entries of a Map whose key is a K and whose value is a V
 * into a new map.
 */
internal inline fun <reified K, reified V> copyNonNull(map: Map<*, *>): Map<K, V> = LinkedHashMap<K, V>().apply {
    for (entry in map.entries) {
        val key = entry.key
        if (key is K) {
            val value = entry.value
            if (value is V) {
                put(key, value)
            }
        }
    }
}
