/*
 * Reads the bundled libraryInfo.json asset into a JSONObject and returns null on any failure.
 * Unlike AirbridgeJSON, it logs a warning for every kind of failure and attaches the exception for
 * read errors and unexpected errors.
 */
package co.ab180.airbridge.reactnative.extension

import android.content.Context
import android.util.Log
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

internal object LibraryInfoJSON {
    fun load(context: Context): JSONObject? {
        return try {
            // use closes the buffered reader even when parsing throws.
            context.assets.open("libraryInfo.json").reader().buffered().use { reader ->
                JSONObject(reader.readText())
            }
        } catch (ioException: IOException) {
            Log.w("AirbridgeReactNative", "The file libraryInfo.json could not be read.", ioException)
            null
        } catch (jsonException: JSONException) {
            Log.w("AirbridgeReactNative", "The file libraryInfo.json is not in json format")
            null
        } catch (unknownException: Throwable) {
            Log.w("AirbridgeReactNative", "Unknown error processing libraryInfo.json", unknownException)
            null
        }
    }
}
