/*
 * WebView used as a ReaderView. It sets up web settings and the default font size from the
 * RenderingContext, and it drops generic motion events while that context is not interactive. On
 * each scroll it updates the EPUB reader controller's position, places the top or bottom scroll
 * spinner and reports page changes. A scroll also posts a deferred task, at most once while
 * scrollScheduled is true. Contexts are swapped through setRenderingContext so the font size
 * follows the new typography.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvinor.reader.epub.core.EpubReaderController;
import com.jalvinor.reader.epub.core.EpubReaderLayout;

/** A {@link ReaderView} based on Android's built-in {@link WebView}. */
public final class RenderingWebView extends WebView implements ReaderView {
  public final ReaderCallback readerCallback;

  public RenderingContext renderingContext;
  /**
   * Posted 100 ms after a scroll; pendingScrollY and scrollScheduled hold the state for that
   * pending run.
   */
  public final DeferredTask scrollRunnable;
  public int pendingScrollY;
  public boolean scrollScheduled;

  public RenderingWebView(Context context, RenderingContext renderingContext, ReaderCallback readerCallback) {
    super(context);
    this.readerCallback = readerCallback;
    this.renderingContext = renderingContext;
    this.scrollRunnable = new DeferredTask(12, this);

    WebSettings webSettings = getSettings();
    // File URLs may be loaded, but scripts running in them cannot read other file URLs.
    webSettings.setAllowFileAccess(true);
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setSupportZoom(false);
    webSettings.setTextZoom(100);
    webSettings.setUseWideViewPort(false);
    webSettings.setLoadWithOverviewMode(false);
    webSettings.setJavaScriptEnabled(true);
    Typography typography = renderingContext.typography;
    double fontScale = typography != null ? typography.fontScale : 1.0;
    // Base size 18, scaled and truncated: fontScale 1.25 gives (int) 22.5 = 22, and a null
    // typography gives 18; setRenderingContext repeats this formula.
    webSettings.setDefaultFontSize((int) (18 * fontScale));
    webSettings.setNeedInitialFocus(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      WebIO.applyDebugFlags(this);
    }

    setWebChromeClient(new ReaderChromeClient());
  }

  @Override
  public RenderingContext getRenderingContext() {
    return renderingContext;
  }

  public Point getScrollOffset() {
    return new Point(computeHorizontalScrollOffset(), computeVerticalScrollOffset());
  }

  @Override
  public long getVersionCode() {
    return WebViewVersions.readVersionCode(getContext());
  }

  @Override
  public final boolean onGenericMotionEvent(MotionEvent event) {
    // Short-circuit: super is not called at all while the context is not interactive, and the
    // event is reported as unhandled.
    return getRenderingContext().isInteractive() && super.onGenericMotionEvent(event);
  }

  @Override
  public final void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    ReaderCallback callback = this.readerCallback;
    if (callback != null) {
      EpubReaderController controller = (EpubReaderController) callback.owner;
      RenderingConfig config = controller.renderingConfig;
      // A missing config is reported and the method returns, which also skips the deferred scroll
      // post at the end.
      if (config == null) {
        CastErrorReporter.reportError("Required value was null.");
        return;
      }
      // Offsets of 0 and -1 on both the new and old position are ignored.
      if (((RenderingContext) config).isInteractive() && (t != 0 && t != -1 || oldt != 0 && oldt != -1)) {
        // Captured before the position update, so a page change caused by that update can be
        // detected below.
        int previousPage = controller.getCurrentPage();
        if (controller.webView.view.getVisibility() == VISIBLE) {
          // The position given to the controller excludes the top inset.
          controller.setScrollPositionAndShowScrollSpinner(t - controller.webView.getTopInset(), false);
          EpubReaderLayout layout = controller.layout;
          // The scroll spinner is repositioned only while neither the top nor the bottom spinner
          // is showing.
          if (!layout.isTopSpinnerShown() && !layout.isBottomSpinnerShown()) {
            // Position the scroll spinner when scrolled past the top or bottom of the content.
            int height = controller.webView.view.getHeight();
            int contentHeight = (int) DisplayUnits.toPixels(controller.webView.view.getContentHeight());
            int topInset = controller.webView.getTopInset();
            int bottomInset = controller.webView.getBottomInset();
            // Largest t treated as inside the content; for example, contentHeight 3000, height
            // 1000 and bottomInset 80 give 1920.
            int maxScrollY = contentHeight - height - bottomInset;
            int spinnerHeight = layout.getScrollSpinnerHeight();
            // Used unchanged whenever spinnerType ends up 0.
            int spinnerOffset = -spinnerHeight;
            int spinnerType;
            if (t < topInset && controller.getPreviousChapter() != null) {
              // Top overscroll with a previous chapter: topInset 100, spinnerHeight 40 and t 20
              // give 80 - (30 + 40) = 10, using integer division.
              spinnerOffset = topInset - t + -((topInset - spinnerHeight) / 2 + spinnerHeight);
              spinnerType = 1;
            } else if (t > maxScrollY) {
              int currentPage = controller.getCurrentPage();
              int pageCount = controller.getPageCount();
              RenderingConfig currentConfig = controller.renderingConfig;
              if (currentConfig == null) {
                CastErrorReporter.reportError("Required value was null.");
                return;
              }
              // A bottom spinner is shown only when another page follows; dual-page layouts need
              // two pages left, so pageCount 10 requires currentPage below 8.
              if (currentPage < pageCount - (((RenderingContext) currentConfig).isDualPage() ? 2 : 1)) {
                // With height 1000, bottomInset 80, spinnerHeight 40, maxScrollY 1920 and t 1950:
                // (int) (60 * 0.9) = 54, so 1000 + 54 - 30 = 1024.
                spinnerOffset = height + (int) ((bottomInset - spinnerHeight / 2) * 0.9) - (t - maxScrollY);
                spinnerType = 2;
              } else {
                spinnerType = 0;
              }
            } else {
              spinnerType = 0;
            }
            layout.showScrollSpinner(spinnerType, spinnerOffset);
          }
        }
        // The listener is told only when the page differs from the one captured before the update.
        if (controller.getCurrentPage() != previousPage) {
          PageChangeListener listener = (PageChangeListener) controller.listener;
          int currentPage = controller.getCurrentPage();
          int pageCount = controller.getPageCount();
          listener.onPageChanged(controller.getCurrentChapter(), currentPage, pageCount);
        }
      }
    }

    // Runs even without a readerCallback; while scrollScheduled stays true, later scrolls post
    // nothing and pendingScrollY keeps the oldt of the first one.
    if (!scrollScheduled
        && getRenderingContext().isInteractive()) {
      scrollScheduled = true;
      pendingScrollY = oldt;
      postDelayed(
          scrollRunnable, 100
          );
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int ow, int oh) {
    try {
      super.onSizeChanged(w, h, ow, oh);
    } catch (NullPointerException e) {
      // Ignores a NullPointerException thrown by WebView while resizing.
    }
  }

  @Override
  public final void onWindowVisibilityChanged(int visibility) {
    // GONE is never forwarded; any other visibility is reported as VISIBLE.
    if (visibility!= GONE) {
      super.onWindowVisibilityChanged(VISIBLE);
    }
  }

  @Override
  public void setRenderingContext(RenderingContext renderingContext) {
    // Settings are refreshed here, so a new typography changes the default font size using the
    // same 18-based formula as the constructor.
    this.renderingContext = renderingContext;

    WebSettings webSettings = getSettings();
    Typography typography = renderingContext.typography;
    double fontScale = typography != null ? typography.fontScale : 1.0;
    webSettings.setDefaultFontSize((int) (18 * fontScale));
  }

  @Override
  public final void stopLoading() {
    // Skipped for WebView builds within this version code range.
    long versionCode = (long) getVersionCode();
    // The lower bound is inclusive and the upper bound exclusive; the version code is read again
    // on every call.
    if (451500000 <= versionCode && versionCode < 451511500) {
      return;
    }
    super.stopLoading();
  }
}
