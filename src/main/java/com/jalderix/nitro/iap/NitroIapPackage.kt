/*
 * Makes the RN package's native setup store the application context and register the hybrid
 * object's constructor. It supplies no native modules and no view managers.
 */
package com.jalderix.nitro.iap

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.jalderix.nitro.core.HybridObjectRegistry
import com.jalderix.nitro.core.NitroModules

/** Registers the in-app purchase hybrid object, which JS creates by the name "RnIap". */
class NitroIapPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    // This must come before any HybridRnIap is built, because the constructor throws while the
    // context is unset.
    NitroModules.applicationContext = reactContext
    // The lambda builds a fresh HybridRnIap each time it runs, and each one has its own module and
    // connection flag.
    HybridObjectRegistry.registerHybridObjectConstructor("RnIap") { HybridRnIap() }
    return emptyList()
  }

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    emptyList()
}
