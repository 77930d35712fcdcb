/*
 * React Native module, registered as RNPreventScreenshot, that lets JavaScript turn screen-capture
 * protection on or off for the current activity's window.
 */
package net.ixleria.comic

import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class RNPreventScreenshotModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  override fun getName(): String {
    return "RNPreventScreenshot"
  }

  // Toggles FLAG_SECURE on the current activity's window from the main thread
  @ReactMethod
  fun enabled(
    _enable: Boolean
  ) {
    // Window flags are changed on the main thread, and the bridge method returns before the posted
    // block runs.
    Handler(Looper.getMainLooper()).post {
      // Nothing happens when there is no current activity or window.
      if (_enable) {
        reactContext.currentActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
      } else {
        reactContext.currentActivity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_SECURE)
      }
    }
  }
}
