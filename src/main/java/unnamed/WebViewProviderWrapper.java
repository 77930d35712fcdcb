/*
 * Keeps a WebView provider boundary object as its delegate so other code can reach it through this
 * wrapper.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderWrapper {
    public final WebViewProviderBoundaryInterface delegate;

    public WebViewProviderWrapper(WebViewProviderBoundaryInterface delegate) {
        this.delegate = delegate;
    }
}
