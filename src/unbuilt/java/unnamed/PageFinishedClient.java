/*
 * Runs the reader's post-load steps when its web view finishes loading a page. A load is ignored
 * for the blank page, or when the controller's saved page index and paging generation differ. The
 * first handled load only registers RenderingWebView in the static type set on ContentWebView and
 * loads the current page's source. Because that set is shared, this happens once across all
 * instances. Every later load applies the viewport layout, revises images by script, and then
 * either moves to a pending position or restores the scroll offset.
 */
package unnamed;

import android.util.Log;
import android.util.SizeF;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvinor.reader.epub.core.EpubReaderController;

import java.util.Set;

public final class PageFinishedClient extends WebViewClient {

    public final EpubReaderController reader;
    public final ContentWebView webView;

    public PageFinishedClient(EpubReaderController epubReaderController, ContentWebView contentWebView) {
        this.reader = epubReaderController;
        this.webView = contentWebView;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        if (str.equals("about:blank")) {
            return;
        }
        EpubReaderController epubReaderController = this.reader;
        // The two counters must match before any state is touched; a mismatch leaves the page,
        // layout and scroll unchanged.
        if (epubReaderController.savedPageIndex != epubReaderController.pagingGeneration) {
            Log.e(PageFinishedClient.class.getSimpleName(), "[!] invalid paging index");
            return;
        }
        PageContent page = epubReaderController.currentPage;
        if (page == null) {
            CastErrorReporter.reportMissingValue("Required value was null.");
            return;
        }
        // Every read of the controller's webView in this method follows the same pattern, with a
        // throwUninitialized guard in front of it.
        if (epubReaderController.webView == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }
        ContentWebView view = epubReaderController.webView;
        if (view == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }
        LazyHolder lazyHolder = ContentWebView.loadedTypes;
        // The first finished load only registers the view type and loads the page.
        if (!((Set) lazyHolder.getValue()).contains(RenderingWebView.class)) {
            if (this.reader.webView == null) {
                PropertyChecks.throwUninitialized("webView");
                throw null;
            }
            ((Set) lazyHolder.getValue()).add(RenderingWebView.class);
            // The page is loaded into the web view given to this client, not the controller's. The
            // next finished load takes the layout path, because the set now holds the class.
            this.webView.loadPage(page.source);
            return;
        }
        // This value is captured before applyLayout, so the offset later passed to
        // scrollWithinPage is the one from before the new layout.
        final int scrollOffset = this.reader.getScrollOffset();
        ReaderView readerView = this.webView.readerView;
        final SizeF sizeF = readerView.getRenderingContext().getViewportSize();
        if (this.reader.webView == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }

        ContentWebView contentView = this.reader.webView;

        if (contentView == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }
        // Viewport width and height, column gap and both paddings come from the reader view's
        // rendering context; the page supplies its own layout options.
        contentView.applyLayout(sizeF.getWidth(), sizeF.getHeight(), readerView.getRenderingContext().getColumnGap(), readerView.getRenderingContext().getHorizontalPadding(), readerView.getRenderingContext().getVerticalPadding(), page.layoutOptions);
        if (this.reader.webView == null) {
            PropertyChecks.throwUninitialized("webView");
            throw null;
        }
        ContentWebView.evaluateScript(this.reader.webView, "reader.getContent().reviseImages();");
        // A pending position takes priority over restoring the scroll offset, and only one of the
        // two runs per load.
        final FrameMarker frameMarker = this.reader.pendingPosition;
        if (frameMarker != null) {
            PageListener listener = this.reader.pageListener;
            if (listener == null) {
                CastErrorReporter.reportMissingValue("Required value was null.");
                return;
            }
            final PagePosition position = frameMarker.offset;
            VariantHolder variantHolder = this.reader.spine;
            if (variantHolder == null) {
                CastErrorReporter.reportMissingValue("Required value was null.");
                return;
            }
            // The current page is switched to the spine's page for the marker's frame before
            // either moveTo call, so it is already updated when the move starts.
            this.reader.currentPage = variantHolder.findPage(frameMarker.frame);
            // An enabled listener gets an EventCallbackAdapter wrapping the controller and the
            // marker. Otherwise the callback is a DispatchLambda2 that also carries the listener.
            // Either way, the method returns after moveTo.
            if (listener.isEnabled()) {
                final EpubReaderController epubReaderController2 = this.reader;

                if (epubReaderController2.webView == null) {
                    PropertyChecks.throwUninitialized("webView");
                    throw null;
                }
                ContentWebView epubReaderContentWebView = epubReaderController2.webView;
                if (epubReaderContentWebView == null) {
                    PropertyChecks.throwUninitialized("webView");
                    throw null;
                }
                EventCallbackAdapter readerCallback = new EventCallbackAdapter(epubReaderController2, frameMarker, 4);

                epubReaderContentWebView.moveTo(position, readerCallback);
                return;
            }

            final EpubReaderController eersControllerThree = this.reader;

            if (eersControllerThree.webView == null) {
                PropertyChecks.throwUninitialized("webView");
                throw null;
            }
            final int i2 = 3;
            ContentWebView epubReaderContentWebView2 = eersControllerThree.webView;
            if (epubReaderContentWebView2 == null) {
                PropertyChecks.throwUninitialized("webView");
                throw null;
            }
            EpubReaderController epubReaderControllerTwo = this.reader;

            epubReaderContentWebView2.moveTo(position, new DispatchLambda2(i2, epubReaderControllerTwo, listener, frameMarker));

            return;
        }
        // Reached only when there is no pending position; it restores the pre-layout offset within
        // the newly laid-out page.
        this.reader.scrollWithinPage(scrollOffset);
    }
}
