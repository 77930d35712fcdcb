/*
 * Hosts a single BannerView that fills this frame in both directions, built from the React Native
 * themed context and handed to callers through getBannerView.
 */
package unnamed;

import android.widget.FrameLayout;

import com.braze.ui.banners.BannerView;
import com.facebook.react.uimanager.ThemedReactContext;

public final class BannerFrameLayout extends FrameLayout {
    public final BannerView bannerView;

    public BannerFrameLayout(ThemedReactContext context) {
        super(context);
        context.getClass();
        this.bannerView = new BannerView(context);
        // -1 is MATCH_PARENT for both width and height, so the banner always covers the whole
        // frame.
        this.bannerView.setLayoutParams(new LayoutParams(-1, -1));
        this.addView(this.bannerView);
    }

    public final BannerView getBannerView() {
        return this.bannerView;
    }
}
