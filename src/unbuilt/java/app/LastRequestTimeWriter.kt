/*
 * Read-modify-write of one entry in a persisted map of strings to longs. The stored text is read,
 * decoded with the Long map serializer, updated with the new timestamp, re-encoded and written
 * back, all between store.d.e() and store.d.h(null). Read, decode, encode and write failures are
 * caught and logged instead of thrown, and the finally block runs on every exit path.
 */
package app

import kotlin.reflect.KClass
import unnamed.do1
import unnamed.gl2
import unnamed.h20
import unnamed.is1
import unnamed.kj
import unnamed.kn6
import unnamed.kw7
import unnamed.l81
import unnamed.lg3
import unnamed.qn6
import unnamed.r60
import unnamed.rz3
import unnamed.u37
import unnamed.wa3
import unnamed.wh2
import unnamed.x90
import unnamed.z71

/**
 * Records [timestamp] for [entryKey] inside the persisted endpoint-to-last-request-time map,
 * holding the store's lock while doing so.
 * Read and write errors are logged; a failed read starts again from an empty map.
 */
internal class LastRequestTimeWriter(
    private val store: kw7,
    private val entryKey: String,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        val entryKey = entryKey
        val timestamp = timestamp
        val store = store
        store.d.e()
        try {
            val data: MutableMap<String, Long> =
                try {
                    val serialized = store.readData(z71.ENDPOINT_LAST_REQUEST_MAP, "")
                    if (qn6.I0(serialized)) {
                        mutableMapOf()
                    } else {
                        var decoded: Map<String, Long> = emptyMap()
                        // If the qn6.e1 result of the stored text renders as the word null,
                        // decoding is skipped. decoded then stays empty, so the write below keeps
                        // only the new entry.
                        if (!qn6.I0(serialized) && qn6.e1(serialized).toString() != "null") {
                            try {
                                // Picks the map serializer matching the stored value type
                                val valueType: KClass<*> = Long::class
                                // valueType is fixed to Long::class, so the Long branch with rz3.a
                                // is the one taken.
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
                                    // The unchecked cast matches the serializer, which was picked
                                    // for Long values.
                                    decoded = lg3.d.a(serializer, serialized) as Map<String, Long>
                                } else {
                                    x90.b(is1.f, r60.E) { "Unsupported map value type" }
                                }
                            } catch (e: Exception) {
                                // A decode failure is swallowed and decoded stays empty. Stored
                                // {a=1} that fails to decode is therefore written back as only
                                // {entryKey=timestamp}.
                                x90.b(is1.f, r60.E, e) { "Failed to decode map from: $serialized" }
                            }
                        }
                        // Copying into a LinkedHashMap gives u37.d a mutable map that keeps the
                        // decoded entry order.
                        u37.d(LinkedHashMap(decoded))
                    }
                } catch (e: Exception) {
                    // Exceptions from readData or the decode path land here. The empty map means
                    // the later write replaces every stored entry with the single new one.
                    x90.c(
                        l81.TAG,
                        r60.E,
                        e,
                    ) {
                        "Failed to read data from (" +
                            z71.ENDPOINT_LAST_REQUEST_MAP +
                            ")"
                    }
                    mutableMapOf<String, Long>()
                }
            // An existing key is overwritten. For example, stored {a=1, b=2} with entryKey b and
            // timestamp 7 becomes {a=1, b=7}, while a new key c is appended after them.
            data[entryKey] = timestamp
            try {
                val json =
                    try {
                        lg3.d.b(
                            kj(rz3.a, 1),
                            data,
                        )
                    } catch (e: Exception) {
                        // On encode failure the literal {} is still written, clearing every stored
                        // entry, including the new one.
                        x90.b(is1.f, r60.E, e) { "Failed to encode map" }
                        "{}"
                    }
                store.writeData(z71.ENDPOINT_LAST_REQUEST_MAP, json)
            } catch (e: Exception) {
                x90.c(l81.TAG, r60.E, e) {
                    "Failed to write data to (" +
                        z71.ENDPOINT_LAST_REQUEST_MAP +
                        ")"
                }
            }
        } finally {
            // Runs whether the body returns or throws, pairing with store.d.e() before the try.
            store.d.h(null)
        }
    }
}
