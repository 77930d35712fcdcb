package com.braze.reactbridge

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.BrazeBannerViewManagerDelegate
import com.facebook.react.viewmanagers.BrazeBannerViewManagerInterface
import unnamed.BannerFrameLayout
import unnamed.EventCallbackAdapter

@ReactModule(name = BrazeBannerManager.NAME)
class BrazeBannerManager(context: ReactApplicationContext) :
  SimpleViewManager<BannerFrameLayout>(),
  BrazeBannerViewManagerInterface<BannerFrameLayout> {
  /**
   * Props set from JS are routed through this delegate to the setters below.
   */
  private val delegate: ViewManagerDelegate<BannerFrameLayout> = BrazeBannerViewManagerDelegate(this)

  override fun getName(): String {
    return NAME
  }

  override fun getDelegate(): ViewManagerDelegate<BannerFrameLayout>? {
    return delegate
  }

  @ReactProp(name = "placementId")
  override fun setPlacementId(view: BannerFrameLayout, placementId: String?) {
    view.alpha = 1F
    view.bannerView.setPlacementId(placementId)
  }

  public override fun createViewInstance(context: ThemedReactContext): BannerFrameLayout {
    return BannerFrameLayout(context).apply {
      // The last argument is 0 for height changes and 1 for dismissal, so one adapter type serves
      // both callbacks.
      bannerView.setHeightCallback(EventCallbackAdapter(context, this, 0))
      bannerView.setOnDismissCallback(EventCallbackAdapter(context, this, 1))
    }
  }

  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
    // Keys must match the event names sent from the adapters; bubbled and captured share a name so
    // JS receives either phase under one prop.
    return mapOf(
      "onHeightChanged" to mapOf(
        "phasedRegistrationNames" to mapOf(
          "bubbled" to "onHeightChanged",
          "captured" to "onHeightChanged"
        )
      ),
      "onBannerDismiss" to mapOf(
        "phasedRegistrationNames" to mapOf(
          "bubbled" to "onBannerDismiss",
          "captured" to "onBannerDismiss"
        )
      )
    )
  }

  override fun onDropViewInstance(view: BannerFrameLayout) {
    super.onDropViewInstance(view)
    // Destroyed after the base class drops the view, since React will not reuse this instance.
    view.bannerView.destroy()
  }

  companion object {
    /**
     * Used by both the annotation and getName, so the JS component name has one source.
     */
    const val NAME = "BrazeBannerView"
  }
}
