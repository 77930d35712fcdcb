/*
 * Runnable that, when run, hands its web view and payload to one of two static DomWebView helpers.
 * Kind 0 selects the first helper and any other kind selects the second.
 */
package unnamed;

import expo.modules.webview.DomWebView;

public final class DomWebViewTask implements Runnable {
    public final String payload;
    public final DomWebView webView;
    public final int kind;


    public DomWebViewTask(DomWebView webView, String payload, int kind) {
        this.kind = kind;
        this.webView = webView;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DomWebView.c(webView, payload);
                break;
            default:
                DomWebView.d(webView, payload);
                break;
        }
    }
}
