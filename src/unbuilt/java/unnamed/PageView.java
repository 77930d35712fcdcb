/*
 * A page view that shows a rendered page image, with an optional overlay image drawn on top of it.
 * When content arrives, it cancels any earlier render, sizes the output with ScaleCalculator and
 * starts a RenderTask. When the content is null, it asks the pager's renderer for the first page
 * that is not yet registered, or else swaps the placeholder for the content view. reset() cancels
 * every task and empties both images so the view can be reused. onMeasure falls back to
 * renderSize, and onLayout keeps the overlay only while its stored size matches the layout size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class PageView extends FrameLayout {

  /**
   * Always laid out to fill the whole view; reset() clears its bitmap and hides it.
   */
  public PageImageView mainImageView;
  /**
   * May be null, so every use except the one in onLayout's matching-size branch is guarded.
   */
  public PageImageView overlayImageView;
  public int index;
  /**
   * Base size used for scaling, and the value renderSize returns to on reset().
   */
  public IntSize pageSize;
  public int state;
  public boolean rendering;
  public PageContent pageContent;
  public RenderTask renderTask;
  public PendingContentTask pendingContent;
  /**
   * Size the current content is rendered at, and the fallback size onMeasure uses when a dimension
   * is unspecified.
   */
  public IntSize renderSize;
  public OverlayTask overlayTask;
  public OverlayState overlayState;

  public ScaleCalculator scaleCalculator;

  /**
   * Sentinel written to index by reset() to mark the view as bound to no page.
   */
  private static final int INDEX_NONE = Integer.MIN_VALUE;

  public PageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public static void applyContent(PageView view, PageContent content) {
    view.setPageContent(content);
  }

  /**
   * With content, the method cancels the running render, scales the content size and starts a new
   * RenderTask. For example, content of 1000x1500 with a scale of 0.5 gives a renderSize of
   * 500x750, with fractions dropped by the int casts.
   */
  private void setPageContent(PageContent content) {
    if (content == null) {
      // Without content, request the first page that is neither pending nor ready,
      // otherwise swap the placeholder for the content view.
      Viewpager pager = (Viewpager) this;
      PageSource source = pager.renderer;
      int pagerIndex = pager.index;
      PageRenderer renderer = (PageRenderer) source;
      PageConfig config = renderer.config;
      if (config != null) {
        PageLayout layout = renderer.layout;
        if (layout != null) {
          Iterable indices;
          // A double-page layout checks both indices that tls maps the pager index to, while a
          // single layout checks only the pager index.
          if (((SpreadLayout) layout).isDoublePage()) {
            SpreadIndexer tls = renderer.tls;
            if (tls == null) {
              Errors.illegalState("Required value was null.");
              return;
            }
            indices = Lists.listOf(new Integer[] {tls.getFirstIndex(pagerIndex), tls.getSecondIndex(pagerIndex)});
          } else {
            indices = Lists.singletonList(pagerIndex);
          }
          // Keeps only the indices that fall within config.pages, so an out-of-range second page
          // of a spread is ignored.
          ArrayList pending = new ArrayList<>();
          for (Object element : indices) {
            int pageIndex = ((Number) element).intValue();
            if (pageIndex >= 0 && pageIndex < ((ArrayList) config.pages).size()) pending.add(element);
          }
          if (!pending.isEmpty()) {
            for (Number number : (ArrayList<Number>) pending) {
              int pageIndex = number.intValue();
              PageRegistry registry = (PageRegistry) config.registry;
              boolean known;
              // Both sets are read under the registry lock, so the check sees one consistent
              // state.
              synchronized (registry.lock) {
                known = ((LinkedHashSet) registry.pendingPages).contains(Integer.valueOf(pageIndex))
                    || ((LinkedHashSet) registry.readyPages).contains(Integer.valueOf(pageIndex));
              }
              // The first page that is neither pending nor ready triggers prepareRender and a
              // request for pager.index, then returns. Only one request is made per call.
              if (!known) {
                pager.prepareRender();
                ((PageRenderer) pager.renderer).requestPage(pager.index);
                return;
              }
            }
          }
          // Reached when every in-range page is already pending or ready, or when none is in
          // range. The placeholder becomes INVISIBLE (4) and the content becomes VISIBLE (0).
          pager.placeholderView.setVisibility(4);
          pager.contentView.setVisibility(0);
          return;
        }
        Errors.illegalState("Required value was null.");
        return;
      }
      Errors.illegalState("Required value was null.");
      return;
    }
    // Cancelling first means a stale render cannot finish after the new content has been stored.
    if (renderTask != null) {
      renderTask.cancel();
      renderTask = null;
    }
    pageContent = content;
    var pageSize = content.getSize();
    var scale = scaleCalculator.calculateScale(this.pageSize.x, this.pageSize.y, pageSize);
    renderSize = new IntSize((int) (pageSize.width * scale), (int) (pageSize.height * scale));
    (renderTask = new RenderTask(this)).execute(new Void[0]);
  }

  /**
   * Returns the view to an unbound state. It cancels the pending content, render and overlay
   * tasks, so none can write into the view afterwards.
   */
  public final void reset() {
    var imageView = mainImageView;

    index = INDEX_NONE;

    if (pendingContent != null) {
      pendingContent.cancel();
      pendingContent = null;
    }
    pageContent = null;
    rendering = false;

    if (renderTask != null) {
      renderTask.cancel();
      renderTask = null;
    }
    if (overlayTask != null) {
      overlayTask.cancel();
      overlayTask = null;
    }
    // Without content, onMeasure falls back to the base page size.
    renderSize = pageSize;

    imageView.setImageBitmap(null);
    imageView.setVisibility(View.INVISIBLE);

    if (overlayImageView != null) {
      overlayImageView.setImageBitmap(null);
      overlayImageView.setVisibility(View.INVISIBLE);
    }
  }

  public int getIndex() {
    return index;
  }

  public IntSize getRenderSize() {
    return renderSize;
  }

  public abstract void prepareRender();

  @Override
  public final boolean isOpaque() {
    // Reporting the view as opaque lets the framework skip drawing whatever lies beneath it.
    return true;
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    var contentWidth = right - left;
    var contentHeight = bottom - top;
    mainImageView.layout(0, 0, contentWidth, contentHeight);
    // An overlay computed for another size is dropped; otherwise it is placed at its stored
    // rectangle.
    if (overlayState != null) {
      var overlaySize = overlayState.size;
      if (overlaySize.x != contentWidth || overlaySize.y != contentHeight) {
        overlayState = null;
        if (overlayImageView != null) {
          overlayImageView.setImageBitmap(null);
          overlayImageView.setVisibility(View.INVISIBLE);
        }
      } else {
        var r = overlayState.rect;
        overlayImageView.layout(r.left, r.top, r.right, r.bottom);
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width;
    // Only an UNSPECIFIED mode uses renderSize. EXACTLY and AT_MOST both take the size from the
    // spec as it is.
    if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      width = renderSize.x;
    } else {
      width = MeasureSpec.getSize(widthMeasureSpec);
    }
    int height;
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      height = renderSize.y;
    } else {
      height = MeasureSpec.getSize(heightMeasureSpec);
    }

    setMeasuredDimension(width, height);
  }
}
