/*
 * Lets Gson read boolean fields that arrive as JSON booleans, numbers or strings, and writes them
 * back out as JSON booleans.
 */
package co.vellezo.g.offerwall.core.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Responses return boolean fields as either booleans or numbers, and Gson crashes once
 * booleans are requested but numbers were provided.
 *
 * Internal use only.
 */
internal class BooleanTypeAdapter: TypeAdapter<Any?>() {
    override fun read(reader: JsonReader): Any {
        return try {
            reader.nextBoolean()
        } catch (e: Exception) {
            // A non-boolean token makes nextBoolean throw, and the token is then read as text.
            // Only "1" or "true" give true, so 0, 2 or "yes" give false.
            val string = reader.nextString()
            string == "1" || string == "true"
        }
    }
    @Suppress("NAME_SHADOWING")
    override fun write(writer: JsonWriter?, value: Any?) {
        val value = value as Boolean?
        if (writer != null) {
            // A null value is written as JSON null. False is written only when the write itself
            // throws.
            try { writer.value(value) } catch (e: Exception) {
                writer.value(false)
            }
        }
    }
}
