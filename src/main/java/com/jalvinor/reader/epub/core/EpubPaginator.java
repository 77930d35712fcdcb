/*
 * Paginates a book one spine at a time by loading each spine into a WebView and gathering its page
 * count and nav point offsets through a JavaScript bridge named "inApp". pageIndex holds a running
 * page total per spine, and its size is also the index of the next spine to load. start loads a
 * spine; onPageFinished sets up the script module, queues the anchor offset and page count
 * scripts, and the bridge callbacks run on the main thread, where the count is appended and the
 * next spine is loaded. Once every spine has an entry, the paginator stops itself and reports
 * completion.
 */
package com.jalvinor.reader.epub.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SizeF;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvinor.reader.epub.core.webview.EpubWebViewWrapper;

import java.util.List;
import java.util.Locale;

public class EpubPaginator {
    /**
     * Gives the WebView that spines are laid out in, built from the rendering context.
     */
    interface PaginationWebViewProvider {
        EpubWebViewWrapper providePaginationWebView(EpubRenderingContext renderingContext);
    }

    /**
     * onProgressPagination fires after each laid-out spine's total is appended; blacklisted spines
     * don't trigger it.
     */
    interface Listener {
        void onProgressPagination(EpubSpine spine);
        void onCompletePagination();
    }

    private EpubRenderingContext renderingContext;
    private EpubBookDataSource bookDataSource;
    /**
     * Running totals supplied by the caller and filled in place: spines of 3 and 5 pages give [3,
     * 8].
     */
    private List<Integer> pageIndex;
    /**
     * One entry per nav point, added in the order the bridge callbacks arrive.
     */
    private List<Integer> navPointIndex;
    private EpubWebViewWrapper webView;
    private Listener listener;

    /**
     * delay 기다리고 동작이 수행되는 부분에서, 기다리는 사이에 해당 class instance가 없애진다면
     * webView가 사라진 이후의 상황에서 접근할 수도 있기 때문에 webView 대신 jsInterface에서 반드시 dispose 을 해주도록 유도
     */
    private DisposableJavascriptInterface jsInterface;
    private PaginationWebViewProvider webViewProvider;

    /**
     * Bridge calls come in on a WebView background thread, so each handler posts to the main
     * looper and checks disposed there before touching lists or the WebView.
     */
    private class DisposableJavascriptInterface {
        private Handler handler = new Handler(Looper.getMainLooper());
        private boolean disposed;

        public void dispose() {
            disposed = true;
        }

        @JavascriptInterface
        public void onMessage(String message) {
            Log.d("EpubPaginator", message);
        }

        @JavascriptInterface
        public void pageOffsetOfAnchor(int pageOffset) {
            // A -1 from the script is stored as offset 0, so the list still gets one entry for
            // that nav point.
            int SOMETHING_WRONG_PAGE_OFFSET = -1;
            handler.post(
                    () -> {
                        if (disposed) { return; }
                        if (pageOffset != SOMETHING_WRONG_PAGE_OFFSET) {
                            navPointIndex.add(pageOffset);
                        } else {
                            navPointIndex.add(0);
                        }
                    }
            );
        }

        @JavascriptInterface
        public void calcPageCount(int pageCount) {
            int SOMETHING_WRONG_PAGE_COUNT = -1;
            // Each retry runs the script again, so this path repeats for as long as -1 comes back.
            if (pageCount == SOMETHING_WRONG_PAGE_COUNT) {
                // Page count is not ready yet; relayout and retry after a short delay.
                handler.postDelayed(() -> {
                    if (disposed) { return; }
                    Log.d("EpubPaginator", "request calculating page count again!!");
                    webView.asView().requestLayout();
                    webView.evaluateJavascript("inApp.calcPageCount(reader.calcPageCount())", null);
                }, 300);
            } else {
                handler.post(() -> {
                    if (disposed) { return; }
                    onSpinePageCountCalculated(pageCount);
                });
            }
        }
    };

    /**
     * The WebView is made here, but nothing is loaded until start is called.
     */
    EpubPaginator(EpubBookDataSource bookDataSource,
            EpubRenderingContext renderingContext,
            PaginationWebViewProvider webViewProvider,
            List<Integer> pageIndex,
            List<Integer> navPointIndex,
            Listener listener) {

        this.bookDataSource = bookDataSource;
        this.renderingContext = renderingContext;
        this.webViewProvider = webViewProvider;

        this.pageIndex = pageIndex;
        this.navPointIndex = navPointIndex;

        this.listener = listener;

        setupWebView();
    }

    private void setupWebView() {
        webView = webViewProvider.providePaginationWebView(renderingContext);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading about:blank also fires this callback; it must not start a layout pass.
                if (url.equals("about:blank")) {
                    return; // avoided onSpinePageCountCalculated twice call in clear currentView
                }

                // When the wrapper asks for it, the first finish only reloads the same spine, and
                // the layout work below runs on the second finish.
                if (webView.shouldSkipFirstLoading() && !webView.isFirstLoadingSkipped()) {
                    webView.markFirstLoadingSkipped();
                    // 두번 onPageFinished 될 경우 초기에 한 번만 pass 되어야 함.(reader.js도 reload 됨. 연속 loadSpine 시 reader overwrite)
                    webView.loadSpine(pageIndex.size());
                    return;
                }

                SizeF contentsSize = renderingContext.getContentsSize();

                webView.initJsModule(
                        contentsSize.getWidth(), contentsSize.getHeight(),
                        renderingContext.getContentsGap(),
                        renderingContext.isDoublePageMode(),
                        renderingContext.isScrollMode(),
                        "" /*selectedString*/
                );

                webView.reviseImages();

                // pageIndex.size() still names the spine on screen, because its total hasn't been
                // appended yet.
                EpubSpine spine = bookDataSource.getSpine(pageIndex.size());
                buildNavPointLocations(spine);

                // The count runs when the page is idle, or after at most 200 ms.
                String pageCountScript =
                        "requestIdleCallback(function() {" +
                        "  inApp.calcPageCount(reader.calcPageCount())" +
                        " }, { timeout: 200 })";
                webView.evaluateJavascript( pageCountScript, null);
            }
        });

        jsInterface = new DisposableJavascriptInterface();
        webView.addJavascriptInterface(jsInterface, "inApp");
    }

    EpubRenderingContext getRenderingContext() {
        return renderingContext;
    }

    void start() {
        loadSpine();
    }

    void stop() {
        // Dispose comes first, so callbacks already posted return early instead of using the
        // destroyed WebView.
        jsInterface.dispose();
        webView.destroy();
    }

    private void buildNavPointLocations(EpubSpine spine) {
        webView.setCalcPageForDoublePageMode(renderingContext.isDoublePageMode());
        for (int i = 0; i < spine.getNavPointCount(); i++) {
            EpubNavPoint navPoint = spine.getNavPoint(i);

            if (navPoint.getAnchor() != null) {
                // In scroll mode the offset is divided by the content height in the script, so an
                // offset of 2400 with height 800 reports 3.
                int totalPageHeight = (int)renderingContext.getContentsSize().getHeight();
                // Escape the anchor so it stays inside the single-quoted JS string literal
                String escapedAnchor = navPoint.getAnchor().replace("\\", "\\\\").replace("'", "\\'");
                String command = String.format(Locale.US,
                        "inApp.pageOffsetOfAnchor(reader.getContent().getOffsetFromAnchor('%s')%s)",
                        escapedAnchor,
                        renderingContext.isScrollMode()
                                ? String.format(Locale.US, " / %d", totalPageHeight) : ""
                );
                webView.evaluateJavascript(command, null);
            } else {
                webView.evaluateJavascript("inApp.pageOffsetOfAnchor(0)", null);
            }
        }
    }

    private void onSpinePageCountCalculated(int pageCount) {
        EpubSpine spine = bookDataSource.getSpine(pageIndex.size());
        // With pageIndex [3, 8], spine 2 with 4 pages appends 8 + 4 = 12.
        final int prevPageCount = spine.getIndex() > 0 ? pageIndex.get(spine.getIndex() - 1) : 0;
        pageIndex.add(prevPageCount + pageCount);

        listener.onProgressPagination(spine);

        // The chain continues with the next spine, or ends when none are left.
        loadSpine();


    }

    private void loadSpine() {
        final int currentSpineIndex = pageIndex.size();
        int numSpines = bookDataSource.getNumSpines();

        // Every spine has a total, so the WebView is released before completion is reported.
        if (numSpines == currentSpineIndex) {
            stop();
            listener.onCompletePagination();
            return;
        }

        EpubSpine spine = bookDataSource.getSpine(currentSpineIndex);
        if (bookDataSource.isBlacklistedSpine(spine)) {
            // A blacklisted spine repeats the previous total, so it counts as zero pages and is
            // never loaded; the recursion skips runs of such spines.
            final int prevPageCount = currentSpineIndex == 0 ? 0 : pageIndex.get(currentSpineIndex - 1);
            pageIndex.add(prevPageCount);
            loadSpine();
            return;
        }

        // The result arrives later through onPageFinished and the bridge.
        webView.loadSpine(currentSpineIndex);
    }
}
