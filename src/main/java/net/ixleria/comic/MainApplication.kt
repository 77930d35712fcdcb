package net.ixleria.comic

import android.app.Application
import androidx.work.Configuration
import co.ab180.airbridge.reactnative.AirbridgeReactNative
import co.vellezo.g.offerwall.base.ui.VellezoGlobal
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.reactbridge.BrazePackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.jalvinor.reader.RNReaderPackage
import com.facebook.soloader.SoLoader
import com.google.firebase.messaging.FirebaseMessaging
import com.jalderix.nitro.iap.NitroIapPackage
import unnamed.BytesCodecHelper
import unnamed.MultiModuleHandler
import unnamed.SwitchingFunction

class MainApplication : Application(), ReactApplication, Configuration.Provider {

  /** The packages whose modules and view managers React hands to JS. */
  val packages: List<ReactPackage>
    get() = listOf(
      MainReactPackage(), MainPackage(), AirbridgeReactNative(), BrazePackage(), RNReaderPackage(),
      NitroIapPackage(),
    )

  /** WorkManager starts on first use with this configuration (the readers' file-clearing work). */
  override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

  override val reactHost: ReactHost by lazy { getDefaultReactHost(applicationContext, packages) }

  override fun onCreate() {
    super.onCreate()
    OkHttpClientProvider.setOkHttpClientFactory(UserAgentClientFactory())
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
    AirbridgeReactNative.initializeSDK(this, getString(R.string.airbridgeAppName), getString(R.string.airbridgeSdkToken))
    VellezoGlobal.initialize(this, getString(R.string.VELLEZO_PUB_ID))
    VellezoGlobal.setLoginListener(BytesCodecHelper.defaultInstance)
    // The engagement SDK opens sessions and shows in-app messages in the app's activities.
    registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    // The engagement SDK sends push through this device's push token; without one, push is off.
    FirebaseMessaging.getInstance().token
      .addOnSuccessListener { token -> SwitchingFunction(14, this).invoke(token) }
      .addOnFailureListener(MultiModuleHandler(0))
  }

  companion object {
    @JvmField var initState: Int = 0
    @JvmField var defaultFlag: Int = 0
  }
}
