/*
 * Stand-in for Expo's ReactActivityDelegateWrapper (npm only): Expo's modules add nothing here, so
 * it hands every call to the React Native delegate it wraps.
 */
package expo.modules

import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    private val isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate,
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
    override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
    override fun onResume() = delegate.onResume()
    override fun onPause() = delegate.onPause()
    override fun onDestroy() = delegate.onDestroy()
    override fun onNewIntent(intent: android.content.Intent?) = delegate.onNewIntent(intent)
    override fun onUserLeaveHint() = delegate.onUserLeaveHint()
    override fun onWindowFocusChanged(hasFocus: Boolean) = delegate.onWindowFocusChanged(hasFocus)
    override fun onBackPressed() = delegate.onBackPressed()
}
