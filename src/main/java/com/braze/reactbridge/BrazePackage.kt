/*
 * Hands React Native one native module and one view manager, each made fresh with the given
 * context on every call.
 */
package com.braze.reactbridge

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import unnamed.BrazeReactModule

/** The engagement bridge's module, as MainApplication's package list hands it to React. */
class BrazePackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(BrazeReactModule(reactContext))

  /**
   * BrazeBannerManager resolves from this same package, so it needs no import.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    listOf(BrazeBannerManager(reactContext))
}
