// Stand-in for React Native codegen output (generated from the banner view's JS spec on npm, not
// in this repo): the props the "BrazeBannerView" manager takes from JS.
package com.facebook.react.viewmanagers;

import android.view.View;

public interface BrazeBannerViewManagerInterface<T extends View> {
  void setPlacementId(T view, String value);
}
