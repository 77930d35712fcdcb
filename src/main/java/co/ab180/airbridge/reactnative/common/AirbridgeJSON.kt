/*
 * Reads the bundled airbridge.json asset into a JSONObject through a lambda kept in a JVM field. A
 * missing asset or any other failure yields null, and only malformed JSON logs a warning.
 */
package co.ab180.airbridge.reactnative.common

import android.content.Context
import android.util.Log
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

internal object AirbridgeJSON {
    @JvmField
    internal val loaderFunc: (Context) -> JSONObject? = {
        try {
            JSONObject(it.assets.open("airbridge.json").reader().use { reader -> reader.readText() })
        } catch (ignored: IOException) {
            null
        } catch (ignored: JSONException) {
            Log.w("AirbridgeReactNative", "File airbridge.json is not in json format")
            null
        } catch (ignored: Throwable) {
            null
        }
    }
}
