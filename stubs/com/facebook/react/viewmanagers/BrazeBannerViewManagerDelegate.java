// Stand-in for React Native codegen output (generated from the banner view's JS spec on npm, not
// in this repo): routes the "BrazeBannerView" props from JS to the manager's setters.
package com.facebook.react.viewmanagers;

import android.view.View;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class BrazeBannerViewManagerDelegate<T extends View,
    U extends BaseViewManager<T, ? extends LayoutShadowNode> & BrazeBannerViewManagerInterface<T>>
    extends BaseViewManagerDelegate<T, U> {
  public BrazeBannerViewManagerDelegate(U viewManager) {
    super(viewManager);
  }

  @Override
  public void setProperty(T view, String propName, Object value) {
    if (propName.equals("placementId")) {
      mViewManager.setPlacementId(view, value == null ? null : (String) value);
    } else {
      super.setProperty(view, propName, value);
    }
  }
}
