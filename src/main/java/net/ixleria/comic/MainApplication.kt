package net.ixleria.comic

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.facebook.react.modules.network.OkHttpClientProvider
import com.facebook.react.shell.MainReactPackage
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import com.jalderix.nitro.iap.NitroIapPackage

class MainApplication : Application(), ReactApplication {

  /** The packages whose modules and view managers React hands to JS. */
  val packages: List<ReactPackage>
    get() = listOf(MainReactPackage(), MainPackage(), NitroIapPackage())

  override val reactHost: ReactHost by lazy { getDefaultReactHost(applicationContext, packages) }

  override fun onCreate() {
    super.onCreate()
    OkHttpClientProvider.setOkHttpClientFactory(UserAgentClientFactory())
    SoLoader.init(this, OpenSourceMergedSoMapping)
    DefaultNewArchitectureEntryPoint.load()
  }

  companion object {
    @JvmField var initState: Int = 0
    @JvmField var defaultFlag: Int = 0
  }
}
