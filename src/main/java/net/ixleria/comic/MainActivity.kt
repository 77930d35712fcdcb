package net.ixleria.comic

import android.content.Intent
import android.os.Bundle
import co.ab180.airbridge.reactnative.AirbridgeReactNative
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {

  private var previousOrientation: Int = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    // saved state is deliberately not restored
    super.onCreate(null)

    // Remember the orientation at creation time
    previousOrientation = resources.configuration.orientation

    // Set navigation bar color
    val navigationBarColor = resources.getColor(R.color.navigation_bar_bg, null)
    window.navigationBarColor = navigationBarColor
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the launch intent, so onResume tracks the newest deep link.
    setIntent(intent)
  }

  override fun onResume() {
    // onNewIntent runs before onResume, so a delivered link is tracked here. Each later resume
    // passes the same intent again.
    super.onResume()
    // Airbridge: Track deep links when activity resumes
    AirbridgeReactNative.trackDeeplink(intent)
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "main"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * wrapped for Expo modules, with Fabric enabled per [DefaultNewArchitectureEntryPoint].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    ReactActivityDelegateWrapper(
      this,
      true,
      DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
      ),
    )
}
