/*
 * One WebViewClient class with two behaviours selected by kind. For kind 0, a finished page in a
 * RenderingWebView drives the reader's JavaScript: setup, layout, image revision, anchor offsets
 * and then the page count. For kind 1, every URL load is intercepted and forwarded as a bridge
 * event carrying targetUrl. Any other kind, and any callback without its own case, defers to
 * WebViewClient.
 */
package unnamed;

import android.util.SizeF;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import org.json.JSONObject;
import unnamed.RenderingWebView;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ReaderWebViewClient extends WebViewClient {
    public final int kind;

    /**
     * A RenderingWebView for kind 0 and a WebView that also implements WebViewBridgeHolder for
     * kind 1; the casts below rely on this pairing.
     */
    public final Object target;

    public ReaderWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // The default branch comes first in the source but applies only when kind is not 0,
        // including kind 1.
        switch (kind) {
            default: {
                super.onPageFinished(view, url);
                break;
            }

            case 0: {
                RenderingWebView webView = (RenderingWebView) this.target;

                List pages = webView.pages;
                ReaderLayout reader = webView.layout;

                // about:blank loads do nothing.
                if (!url.equals("about:blank")) {
                    webView.scripts.getClass();
                    webView.scripts.getClass();
                    // The page-count script is set up only once; later loads reuse it
                    if (!((Set) ReaderScripts.loadedScripts.getValue()).contains(PageCalcScript.class)) {
                        webView.scripts.getClass();
                        ((Set) ReaderScripts.loadedScripts.getValue()).add(PageCalcScript.class);
                        // On the first finished page the script is only initialized with the page
                        // count, and break skips the rest. The layout and page-count steps run on
                        // later loads.
                        webView.scripts.initialize(pages.size());
                        break;
                    }

                    SizeF size = reader.viewportSize();
                    // Pushes the current viewport width and height, page spacing, and the
                    // double-page and scroll flags to the page.
                    webView.scripts.configure(size.getWidth(), size.getHeight(), reader.pageSpacing(), reader.isDoublePageMode(), reader.isScrollMode(), "");

                    ReaderScripts renderer = webView.scripts;
                    renderer.getClass();
                    ReaderScripts.run(renderer, "reader.getContent().reviseImages();");

                    // Navigation is requested for the current number of pages, and each of its nav
                    // points yields one script below.
                    ChapterNavigation pageInfo = webView.book.navigation(pages.size());

                    ReaderScripts renderer2 = webView.scripts;
                    boolean doublePageMode = reader.isDoublePageMode();
                    renderer2.getClass();
                    // The Java boolean is appended as text, giving for example
                    // reader.calcPageForDoublePageMode = true.
                    ReaderScripts.run(renderer2, "reader.calcPageForDoublePageMode = " + doublePageMode);

                    // Scripts are evaluated in nav-point order, so page offsets are reported in
                    // that order.
                    for (int index = 0; index < pageInfo.navPoints.size(); index++) {
                        EpubNavPoint navPoint = (EpubNavPoint) pageInfo.navPoints.get(index);
                        // An anchored nav point asks for the offset of its anchor, with the anchor
                        // quoted as a JSON string. In scroll mode the viewport height, joined with
                        // a division sign, is placed after that offset inside the outer call.
                        if (navPoint.anchor != null) {
                            int pageHeight = (int) reader.viewportSize().getHeight();
                            Locale locale = Locale.US;
                            String script = Concat.join("inApp.pageOffsetOfAnchor(reader.getContent().getOffsetFromAnchor(",
                                    JSONObject.quote(String.valueOf(navPoint.anchor)), ")",
                                    reader.isScrollMode() ? IntText.prefixed(pageHeight, " / ") : "",
                                    ")");
                            webView.scripts.evaluate(script, null);
                        } else {
                            // A nav point without an anchor reports offset 0.
                            webView.scripts.evaluate("inApp.pageOffsetOfAnchor(" + 0 + ")", null);
                        }
                    }
                    // The page count runs when the page is idle, or after 200 ms at the latest, so
                    // it comes after the offset scripts queued above.
                    webView.scripts.evaluate("requestIdleCallback(function() {  inApp.calcPageCount(reader.calcPageCount()) }, { timeout: 200 })", null);
                }

                break;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            default:
                return super.shouldOverrideUrlLoading(view, url);

            case 1: {
                WritableMap mapMessage = Arguments.createMap();
                WebView eventEmitter = (WebView) this.target;
                // The URL is sent with the view's id, so the handler can tell which view asked.
                mapMessage.putString("targetUrl", url);
                ((WebViewBridgeHolder) eventEmitter).dispatch(eventEmitter, new BridgeEvent(ViewIds.idOf(eventEmitter), mapMessage, 9, false));
                // Returning true keeps the WebView from loading the URL itself.
                return true;
            }
        }
    }
}
