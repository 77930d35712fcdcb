/*
 * Runs the positive action from an optional callback JSON: the close URL closes the web bridge,
 * and any other URL is handed to the bridge to perform.
 */
package co.vellezo.offerwall.base

import org.json.JSONObject

class PositiveCallbackAction(val callbackJson: JSONObject?, val handler: WebBridge) : () -> Unit {

    override fun invoke() {
        // With no JSON, or no positive_callback_url key, the action does nothing.
        if (callbackJson != null && callbackJson.has("positive_callback_url")) {
            try {
                val url = callbackJson.optString("positive_callback_url")
                if (url == "vellezo://web/close") {
                    handler.close()
                } else {
                    handler.perform(url)
                }
            } catch (e: Throwable) {
                // Failures of the callback are ignored.
            }
        }
    }
}
