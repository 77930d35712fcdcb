/*
 * Exposes a Braze banner to React Native as BrazeBannerView: each BannerFrameLayout gets its
 * height and close callbacks wired to two event adapters, placementId is passed to the inner
 * banner view, both events are registered as bubbling, and the banner view is destroyed when React
 * drops the instance.
 */
package com.braze.reactbridge

import android.content.Context
import android.os.Bundle
import com.braze.Braze
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener
import com.braze.ui.banners.utils.BannerWebViewClient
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
   * Built with this manager as the interface implementation and returned by getDelegate, so React
   * prop updates reach setPlacementId through it.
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
    view.bannerView.placementId = placementId
  }

  public override fun createViewInstance(context: ThemedReactContext): BannerFrameLayout {
    return BannerFrameLayout(context).apply {
      // Both adapters target this frame and differ only in their last argument; onDismiss fires
      // only from the banner's close action.
      val onHeightChanged = EventCallbackAdapter(context, this, 0)
      val onDismiss = EventCallbackAdapter(context, this, 1)
      bannerView.heightCallback = { height ->
        // The banner reports its height once loaded; the view set its own web view client on
        // loading, so the loaded banner's close action is routed to the dismissal adapter here.
        post {
          // Posting defers the client swap until after this callback returns, while the height
          // event below is emitted at once.
          bannerView.webViewClient = BannerWebViewClient(context, object : DefaultBannerWebViewClientListener() {
            override fun onCloseAction(context: Context, url: String, queryBundle: Bundle) {
              // Emits nothing when placementId is null or getBanner returns null; otherwise the
              // current placement's banner goes to onDismiss.
              bannerView.placementId?.let { Braze.getInstance(context).getBanner(it) }?.let { onDismiss.invoke(it) }
            }
          })
        }
        onHeightChanged.invoke(height)
      }
    }
  }

  /**
   * Each event uses its own name for both the bubbled and the captured phase.
   */
  override fun getExportedCustomBubblingEventTypeConstants(): Map<String, Any> {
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
    view.bannerView.destroy()
  }

  companion object {
    const val NAME = "BrazeBannerView"
  }
}
