/*
 * Adds one to a per-name counter inside a persisted map of strings to ints. The stored text is
 * read, decoded with the Int map serializer, incremented for the name, re-encoded with wa3.a and
 * written back, all between store.d.e() and store.d.h(null). Failures while reading, decoding,
 * encoding or writing are logged, not thrown.
 */
package app

import kotlin.reflect.KClass
import unnamed.do1
import unnamed.gl2
import unnamed.h20
import unnamed.is1
import unnamed.kj
import unnamed.kn6
import unnamed.l81
import unnamed.lg3
import unnamed.qn6
import unnamed.r60
import unnamed.rz3
import unnamed.u37
import unnamed.vx7
import unnamed.wa3
import unnamed.wh2
import unnamed.x90
import unnamed.z71

/**
 * Increments the persisted request count stored for [name], holding the store's lock while doing so.
 * Read and write errors are logged; a failed read starts again from an empty map.
 */
internal class PermissionRequestCounter(
    private val store: vx7,
    private val name: String,
) {
    suspend operator fun invoke() {
        val name = name
        val store = store
        store.d.e()
        try {
            val data: MutableMap<String, Int> =
                try {
                    val serialized = store.readData(z71.PERMISSION_REQUEST_COUNTS, "")
                    if (qn6.I0(serialized)) {
                        mutableMapOf()
                    } else {
                        var decoded: Map<String, Int> = emptyMap()
                        // Text whose qn6.e1 result prints as null skips decoding. The map then
                        // starts empty, and the write below keeps only this name's count.
                        if (!qn6.I0(serialized) && qn6.e1(serialized).toString() != "null") {
                            try {
                                // Picks the map serializer matching the stored value type
                                val valueType: KClass<*> = Int::class
                                // With valueType fixed to Int::class, the Int branch with wa3.a is
                                // chosen, the same element serializer the encode step uses.
                                val serializer =
                                    when (valueType) {
                                        String::class -> gl2.a(kn6.a)
                                        Long::class -> gl2.a(rz3.a)
                                        Boolean::class -> gl2.a(h20.a)
                                        Int::class -> gl2.a(wa3.a)
                                        Double::class -> gl2.a(do1.a)
                                        Float::class -> gl2.a(wh2.a)
                                        else -> null
                                    }
                                if (serializer != null) {
                                    // The unchecked cast relies on the serializer having been
                                    // chosen for Int values.
                                    decoded = lg3.d.a(serializer, serialized) as Map<String, Int>
                                } else {
                                    x90.b(is1.f, r60.E) { "Unsupported map value type" }
                                }
                            } catch (e: Exception) {
                                // After a decode failure, decoded stays empty. Every other stored
                                // count is lost on the next write, and this name restarts at 1.
                                x90.b(is1.f, r60.E, e) { "Failed to decode map from: $serialized" }
                            }
                        }
                        u37.d(LinkedHashMap(decoded))
                    }
                } catch (e: Exception) {
                    // A failed read is treated like an empty store, so the write afterwards
                    // replaces all previous counts with {name=1}.
                    x90.c(
                        l81.TAG,
                        r60.E,
                        e,
                    ) {
                        "Failed to read data from (" +
                            z71.PERMISSION_REQUEST_COUNTS +
                            ")"
                    }
                    mutableMapOf<String, Int>()
                }
            // A missing name counts as 0, so the first call stores 1; a stored 4 becomes 5. At
            // Int.MAX_VALUE, Kotlin Int addition wraps to Int.MIN_VALUE.
            data[name] = (data[name] ?: 0) + 1
            try {
                val json =
                    try {
                        lg3.d.b(
                            kj(wa3.a, 1),
                            data,
                        )
                    } catch (e: Exception) {
                        // The fallback {} is written as-is, which erases all counts, including the
                        // one just incremented.
                        x90.b(is1.f, r60.E, e) { "Failed to encode map" }
                        "{}"
                    }
                store.writeData(z71.PERMISSION_REQUEST_COUNTS, json)
            } catch (e: Exception) {
                // Write errors stop here, so the caller cannot tell whether the increment was
                // persisted.
                x90.c(l81.TAG, r60.E, e) {
                    "Failed to write data to (" +
                        z71.PERMISSION_REQUEST_COUNTS +
                        ")"
                }
            }
        } finally {
            // Always executed after the body, matching the store.d.e() call made before it.
            store.d.h(null)
        }
    }
}
