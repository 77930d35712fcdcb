/*
 * Runs JavaScript in a WebView from any thread, moving to the main thread first and discarding the
 * script's result.
 */
package co.vellezo.offerwall.base

import android.os.Looper
import android.webkit.WebView

fun WebView.sendJavascript(script : String){
    if(Looper.myLooper() != Looper.getMainLooper()){
        // re-dispatch on the main thread
        post { sendJavascript(script) }
    } else {
        evaluateJavascript(script, null)
    }
}
