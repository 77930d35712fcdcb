/*
 * Runs an EPUB reader in which one visible web view shows one spine item at a time while a hidden
 * paginating web view counts pages. The count for each spine item goes into cumulative
 * pageOffsets, and the page of each navigation point goes into navOffsets. The reading position is
 * held as currentPage plus a fractional pageProgress. Absolute page numbers, anchors and progress
 * are all derived from those two fields and the offset lists. Navigation methods first update the
 * position and then call runCommand, which either loads a spine item (deferring any follow-up
 * until the load finishes) or scrolls the loaded item by script. load resets the position and
 * either restores page counts from index files keyed by the settings and web view version, or
 * starts a new paginator whose results saveIndex can persist.
 */
package com.jalvinor.reader.epub.core;

import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

import net.ixleria.comic.R;

import unnamed.AnchorFootnote;
import unnamed.AnchorOffsetCallback;
import unnamed.AnchorScriptCallback;
import unnamed.AppUtils;
import unnamed.CastErrorReporter;
import unnamed.ColorParser;
import unnamed.ColorSetting;
import unnamed.ConfigState;
import unnamed.ControllerCallback;
import unnamed.ControllerLazyInit;
import unnamed.DispatchInvoker;
import unnamed.DisplayUnits;
import unnamed.DisposableView;
import unnamed.EpubConfigState;
import unnamed.EpubNavPoint;
import unnamed.FontSetting;
import unnamed.FootnoteHost;
import unnamed.FrameMarker;
import unnamed.GoToAnchor;
import unnamed.GoToPageOffset;
import unnamed.GoToSpine;
import unnamed.HostLazyInit;
import unnamed.LayoutTouchListener;
import unnamed.LazyHolder;
import unnamed.ListUtils;
import unnamed.LocationCallback;
import unnamed.MatchAll;
import unnamed.MoveCompletion;
import unnamed.NavPosition;
import unnamed.NumberUtils;
import unnamed.ObjectUtils;
import unnamed.PageDirection;
import unnamed.PageEffect;
import unnamed.PageHost;
import unnamed.PageSetting;
import unnamed.PageTransitionHost;
import unnamed.PageTransitionLayout;
import unnamed.PagerView;
import unnamed.PaginatorWebViewClient;
import unnamed.PagingCompletion;
import unnamed.PascalStrings;
import unnamed.PopoverStyle;
import unnamed.PopupController;
import unnamed.PreviewPagerView;
import unnamed.ReaderHost;
import unnamed.ReaderTouchListener;
import unnamed.ReaderWebViewClient;
import unnamed.RenderingConfig;
import unnamed.RenderingWebView;
import unnamed.RestoreCompletion;
import unnamed.ResultUtils;
import unnamed.ScrollToPosition;
import unnamed.SpineItem;
import unnamed.StepScroller;
import unnamed.StringJoin;
import unnamed.SwitchingFunction;
import unnamed.TextUtils2;
import unnamed.ThemeState;
import unnamed.VariantHolder;
import unnamed.WebViewBridge;

public final class EpubReaderController extends PageTransitionHost {
    // Tag of the hidden web view used for pagination
    public static final Object PAGING_VIEW_TAG = new Object();
    /**
     * Incremented on each repagination; runCommand copies it into savedPageIndex whenever a spine
     * item is loaded.
     */
    public int pagingGeneration;
    /**
     * Set true when repagination starts and cleared by restorePagePosition; while true,
     * getPageStartOffset returns -1, and animated spine loads show the loading cover.
     */
    public boolean scrollPending;
    public ArrayList pagingSnapshots;
    public boolean ready;
    public boolean pageRendered;
    public WebViewBridge webView;
    public VariantHolder spine;
    /**
     * Checked by dismissPopup: only a popup that is currently showing counts as dismissed.
     */
    public FootnoteHost dismissController;
    /**
     * When non-null, cancelPreview copies this back into config, re-applies page size and clears
     * it.
     */
    public PopoverStyle previewContext;
    /**
     * Fraction of the current spine item's page count already read; setPageProgress stores 0 in
     * place of NaN or infinity.
     */
    public float pageProgress;
    public SpineItem currentPage;
    public EpubNavPoint currentAnchor;
    /**
     * Marker parsed from saved state by load when it names a spine item.
     */
    public FrameMarker pendingPosition;
    public boolean reverseLayout;
    public EpubPaginator paginator;
    /**
     * Paging generation recorded at the most recent spine load.
     */
    public int savedPageIndex;
    /**
     * Handed unchanged to the callback in unload.
     */
    public String startLocation = null;
    /**
     * One-shot position string: load uses it in preference to the live position and then clears
     * it.
     */
    public String savedState = null;
    /**
     * Lets load take page counts from cached index files instead of running the paginator.
     */
    public boolean restoreFromIndex = true;
    public final EpubReaderLayout readerLayout;
    public boolean useAnimation;
    public boolean interactive;
    /**
     * Lazily built scroller; press and release step it by plus or minus 10 in scroll mode.
     */
    public final LazyHolder zoomController;
    public final LazyHolder swipeHelper;
    public PageDirection pageDirection;
    /**
     * False from the start of repagination until the counts are complete or restored; unload and
     * load only abort and save an index while it is false.
     */
    public boolean pagingIdle;
    /**
     * Cumulative page counts: entry i is the total number of pages through spine item i. For
     * example, [3, 8, 10] means item 1 has 5 pages and the book has 10.
     */
    public ArrayList pageOffsets;
    /**
     * Page of each navigation point within its own spine item, indexed by the book-wide ordinal
     * from getAnchorIndex.
     */
    public ArrayList navOffsets;
    /**
     * Completions waiting for the web view to go idle, keyed by the random key sent to the script
     * in scheduleIdleCallback.
     */
    public final ConcurrentHashMap idleCallbacks;
    public final LazyHolder pageTracker;
    public final LazyHolder scrollTracker;

    /**
     * Inflates the reader layout once, and sets up the lazy helpers and empty offset lists; no web
     * view exists until refresh creates one.
     */
    public EpubReaderController(ReaderHost host) {
        super(host, PageEffect.DISSOLVE);
        Context context = (Context) host.context;
        Object systemService = context.getSystemService("layout_inflater");
        // The inflater is given a null parent, so the view is not attached here; getLayout exposes
        // it to the base class.
        View view = ((LayoutInflater) systemService).inflate(R.layout.epub_reader, null);
        readerLayout = (EpubReaderLayout) view;
        useAnimation = true;
        interactive = true;
        ControllerLazyInit zoomInit = new ControllerLazyInit(this, 0);
        zoomController = new LazyHolder(zoomInit);
        ControllerLazyInit swipeInit = new ControllerLazyInit(this, 1);
        swipeHelper = new LazyHolder(swipeInit);
        pageDirection = PageDirection.NONE;
        pagingIdle = true;
        pageOffsets = new ArrayList<>();
        navOffsets = new ArrayList<>();
        idleCallbacks = new ConcurrentHashMap<>();
        HostLazyInit pageTrackerInit = new HostLazyInit(host, this, 0);
        pageTracker = new LazyHolder(pageTrackerInit);
        HostLazyInit scrollTrackerInit = new HostLazyInit(host, this, 1);
        scrollTracker = new LazyHolder(scrollTrackerInit);
    }

    /**
     * Needs refresh to have run first, because webView must exist; otherwise it throws as
     * uninitialized.
     */
    public final void applyPageSize() {
        WebViewBridge webView = this.webView;
        if (webView == null) {
            ObjectUtils.throwUninitialized("webView");
            throw null;
        }
        RenderingConfig config = this.config;
        PopoverStyle style = (PopoverStyle) config;
        // The style is pushed into the view first so that the page size and gap read back below
        // reflect the current config.
        webView.view.setRenderingContext(style);
        WebViewBridge bridge = this.webView;
        if (bridge == null) {
            ObjectUtils.throwUninitialized("webView");
            throw null;
        }
        RenderingConfig renderingContext = bridge.view.getRenderingContext();
        SizeF pageSize = renderingContext.getPageSize();
        // The script works in dp, so both dimensions and the column gap are converted before being
        // embedded.
        SizeF dpSize = new SizeF(DisplayUnits.toDp(pageSize.getWidth()), DisplayUnits.toDp(pageSize.getHeight()));
        float columnGap = DisplayUnits.toDp(renderingContext.getColumnGap());
        WebViewBridge.runScript(bridge,
                "reader.changePageSizeWithStyle(" + dpSize.getWidth() + ", " + dpSize.getHeight() + ", " + columnGap + ", \""
                + bridge.getStyleJson() + "\");");
        // Reattaches after resizing so that the container picks up the new page geometry.
        attachToContainer();
    }

    /**
     * Returns the spine item after the current one, or null at the last item or when the spine or
     * current page is missing.
     */
    public final SpineItem getNextPage() {
        VariantHolder spine = this.spine;
        if (spine != null) {
            SpineItem currentPage = this.currentPage;
            if (currentPage != null) {
                int lastIndex = ((ArrayList) spine.items).size() - 1;
                // The index is read from the spine's own item, not from the stored object, so the
                // lookup goes through the spine.
                int index = spine.getItem(currentPage.index).index;
                if (index == lastIndex) {
                    return null;
                }
                index++;
                return spine.getItem(index);
            }
            CastErrorReporter.reportNull("Required value was null.");
            return null;
        }
        CastErrorReporter.reportNull("Required value was null.");
        return null;
    }

    /**
     * Derives an item's page count from the cumulative offsets. With [3, 8, 10], item 0 gives 3
     * and item 2 gives 10 - 8 = 2. Items not yet paginated give 0, so callers dividing by it get
     * NaN or infinity, which setPageProgress turns into 0.
     */
    public final int getPageLength(SpineItem page) {
        int index = page.index;
        if (index >= 0 && index < pageOffsets.size()) {
            int spineIndex = page.index;
            List offsets = pageOffsets;
            if (spineIndex > 0) {
                int end = ((Number) offsets.get(spineIndex)).intValue();
                List previousOffsets = pageOffsets;
                spineIndex--;
                return end - ((Number) previousOffsets.get(spineIndex)).intValue();
            }
            return ((Number) offsets.get(spineIndex)).intValue();
        }
        return 0;
    }

    public final SpineItem getPreviousPage() {
        VariantHolder spine = this.spine;
        if (spine != null) {
            SpineItem currentPage = this.currentPage;
            if (currentPage != null) {
                int index = spine.getItem(currentPage.index).index;
                if (index == 0) {
                    return null;
                }
                index--;
                return spine.getItem(index);
            }
            CastErrorReporter.reportNull("Required value was null.");
            return null;
        }
        CastErrorReporter.reportNull("Required value was null.");
        return null;
    }

    /**
     * Looks up the hidden paging view by its tag in the paging container, removes it without
     * requesting a new layout pass, and destroys it.
     */
    public final void removePagingView() {
        PagerView container = (PagerView) ((ReaderHost) host).pagingContainer;
        View view = container.findViewWithTag(PAGING_VIEW_TAG);
        if (view != null) {
            container.removeViewInLayout(view);
            ((DisposableView) view).destroy();
        }
    }

    public final void setPageProgress(float progress) {
        pageProgress = Float.isNaN(progress) || Float.isInfinite(progress) ? 0.0F : progress;
    }

    /**
     * Converts a pixel scroll into progress. y = 1600 with a page height of 800 gives 2 pages, and
     * with a length of 8 pages that gives a progress of 0.25.
     */
    public final void setScrollPosition(int y, boolean updateAnchor) {
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            RenderingConfig config = this.config;
            if (config != null) {
                setPageProgress(y / ((PopoverStyle) config).getPageSize().getHeight() / getPageLength(currentPage));
                if (updateAnchor) {
                    updateCurrentAnchor();
                }
                return;
            }
            CastErrorReporter.reportNull("Required value was null.");
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Switches currentPage to the spine item at index and returns the item it replaced. It returns
     * null and changes nothing when index is not yet paginated or when no current page exists.
     */
    public final SpineItem replaceCurrentPage(int index) {
        if (index >= pageOffsets.size()) {
            return null;
        }
        SpineItem previous = this.currentPage;
        if (previous != null) {
            VariantHolder spine = this.spine;
            if (spine != null) {
                this.currentPage = spine.getItem(index);
                // Progress is reset only when the item actually changes, so re-selecting the same
                // item keeps the reader's place inside it.
                if (index != previous.index) {
                    setPageProgress(0.0F);
                }
                return previous;
            }
            CastErrorReporter.reportNull("Required value was null.");
            return null;
        }
        CastErrorReporter.reportNull("Required value was null.");
        return null;
    }

    /**
     * Loads or scrolls to a fragment in the spine item at index, in one of three ways. Before any
     * page is current, it loads the item directly. When the item changed, it reloads with the
     * anchor as a follow-up. When the item is unchanged, it only scrolls to the anchor.
     */
    public final void navigateToPage(int index, String fragment, Function1 completion) {
        VariantHolder spine = this.spine;
        if (spine != null) {
            SpineItem previous = replaceCurrentPage(index);
            // First-time case: both the current and previous pages are null, so the item is taken
            // straight from the spine even though it has no page offsets yet.
            if (currentPage == null && previous == null && index < ((ArrayList) spine.items).size()) {
                SpineItem target = currentPage = spine.getItem(index);
                // The anchor is a follow-up, so runCommand runs it only after the new item has
                // finished loading.
                runCommand(new GoToSpine(Objects.requireNonNull(target), new GoToAnchor(fragment, 0)), completion);
                return;
            }
            if (!ObjectUtils.areEqual(previous, currentPage)) {
                runCommand(new GoToSpine(Objects.requireNonNull(currentPage), new GoToAnchor(fragment, 0)), completion);
                return;
            }
            runCommand(new GoToAnchor(fragment, getScrollOffset()), completion);
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Same three cases as navigateToPage, but offset is a progress fraction, not a page number,
     * and the anchor is recomputed from it.
     */
    public final void navigateToPageOffset(int index, float offset, Function1 completion) {
        VariantHolder spine = this.spine;
        if (spine != null) {
            SpineItem previous = replaceCurrentPage(index);
            if (currentPage == null && previous == null && index < ((ArrayList) spine.items).size()) {
                currentPage = spine.getItem(index);
                setPageProgress(offset);
                runCommand(new GoToSpine(Objects.requireNonNull(currentPage), null), completion);
                return;
            }
            setPageProgress(offset);
            updateCurrentAnchor();
            if (!ObjectUtils.areEqual(previous, currentPage)) {
                runCommand(new GoToSpine(Objects.requireNonNull(currentPage), null), completion);
                return;
            }
            runCommand(new GoToPageOffset(getScrollOffset()), completion);
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Moves to page y within the current item; it does nothing until that item has been paginated,
     * because its page length would be 0.
     */
    public final void scrollWithinPage(int y) {
        if (this.currentPage != null) {
            int size = pageOffsets.size();
            SpineItem currentPage = this.currentPage;
            if (size > currentPage.index) {
                SpineItem page = this.currentPage;
                setPageProgress((float) y / getPageLength(page));
                updateCurrentAnchor();
                runCommand(new GoToPageOffset(getScrollOffset()), null);
            }
        }
    }

    /**
     * Clears scrollPending first so that page-number queries work again, then snaps progress to a
     * whole page and reloads the current item.
     */
    public final void restorePagePosition() {
        scrollPending = false;
        float scrollOffset = getScrollOffset();
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            // Dividing the rounded scroll offset back by the length aligns progress to a page
            // boundary. For example, 0.45 of 5 pages becomes 2 / 5 = 0.4.
            setPageProgress(scrollOffset / getPageLength(currentPage));
            updateCurrentAnchor();
            runCommand(new GoToSpine(Objects.requireNonNull(this.currentPage), null), new RestoreCompletion(this, 0));
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Carries out a navigation command against the visible web view, branching on its type: spine
     * load, page offset, pixel position or anchor. It needs both config and webView to be set.
     * Completions run when the load or scroll finishes, or through the idle callback.
     */
    public final void runCommand(AppUtils command, Function1 completion) {
        RenderingConfig config = this.config;
        if (config != null) {
            PopoverStyle style = (PopoverStyle) config;
            boolean isSpineCommand = command instanceof GoToSpine;
            EpubReaderLayout readerLayout = this.readerLayout;
            if (isSpineCommand) {
                this.savedPageIndex = pagingGeneration;
                WebViewBridge webView = this.webView;
                if (webView == null) {
                    ObjectUtils.throwUninitialized("webView");
                    throw null;
                }
                webView.view.stopLoading();
                WebViewBridge hiddenBridge = this.webView;
                if (hiddenBridge == null) {
                    ObjectUtils.throwUninitialized("webView");
                    throw null;
                }
                // Visibility 4 is View.INVISIBLE: the old content is hidden while the new item
                // loads.
                hiddenBridge.view.setVisibility(4);
                // The cover is shown when no page is visible yet, or when a repagination is
                // pending and animation is enabled.
                if (!readerLayout.isPageVisible() || scrollPending && this.useAnimation) {
                    readerLayout.showLoadingCover();
                }
                pageDirection = PageDirection.NONE;
                WebViewBridge loadingBridge = this.webView;
                if (loadingBridge == null) {
                    ObjectUtils.throwUninitialized("webView");
                    throw null;
                }
                GoToSpine goToSpine = (GoToSpine) command;
                loadingBridge.loadSpineItem(goToSpine.spineItem.index);
                if (goToSpine.followUp != null) {
                    WebViewBridge pendingBridge = this.webView;
                    if (pendingBridge == null) {
                        ObjectUtils.throwUninitialized("webView");
                        throw null;
                    }
                    DispatchInvoker followUp = new DispatchInvoker(5, this, command, completion);
                    // If the bridge already reports loaded, the follow-up runs at once; otherwise
                    // it is queued.
                    if (pendingBridge.loaded) {
                        followUp.invoke();
                        return;
                    }
                    // Run the follow-up command once the page has loaded
                    pendingBridge.pendingActions.add(followUp);
                    return;
                }
                if (completion != null) {
                    completion.invoke(Boolean.TRUE);
                    return;
                }
            } else {
                if (command instanceof GoToPageOffset) {
                    WebViewBridge webView = this.webView;
                    if (webView == null) {
                        ObjectUtils.throwUninitialized("webView");
                        throw null;
                    }
                    int pageIndex = ((GoToPageOffset) command).pageIndex;
                    float pageFloat = pageIndex;
                    RenderingWebView view = webView.view;
                    float scrollTarget;
                    // Scroll mode moves vertically by whole view heights. For example, a view 800
                    // px high and page 2 give toWebPx(1600), plus the content-top adjustment when
                    // the content is not top-aligned.
                    if (view.getRenderingContext().isScrollMode()) {
                        float contentTop = DisplayUnits.toWebPx(webView.getContentTop());
                        scrollTarget = DisplayUnits.toWebPx(view.getHeight() * pageIndex);
                        if (!webView.topAligned) {
                            scrollTarget += contentTop - DisplayUnits.toDp(view.getRenderingContext().getInsets().top);
                        }
                    } else {
                        float pageWidth;
                        // Paged mode: a spread holds two pages with their gaps. Page width 360 dp
                        // with gap 20 dp gives 380 per page, or 760 per spread, so target 3
                        // scrolls to 1140 single or to spread 1 at 760 dual.
                        if (view.getRenderingContext().isDualPage()) {
                            float width = DisplayUnits.toDp(view.getRenderingContext().getPageSize().getWidth());
                            pageWidth = (DisplayUnits.toDp(view.getRenderingContext().getColumnGap()) + width) * 2.0F;
                            pageFloat = pageIndex / 2;
                        } else {
                            float width = DisplayUnits.toDp(view.getRenderingContext().getPageSize().getWidth());
                            pageWidth = DisplayUnits.toDp(view.getRenderingContext().getColumnGap()) + width;
                        }
                        scrollTarget = pageWidth * pageFloat;
                    }
                    WebViewBridge.runScript(webView, "reader.scrollTo(" + scrollTarget + ", false)");
                    // The completion fires only once the web view reports idle after the scroll,
                    // not when the script call returns.
                    scheduleIdleCallback(completion);
                    return;
                }
                if (command instanceof ScrollToPosition) {
                    // Subtracts a quarter of the layout height so the target ends up a quarter of
                    // the way down the screen. For example, y = 1000 with a height of 800 scrolls
                    // to 800, clamped to at least the content top.
                    int y = ((ScrollToPosition) command).y - readerLayout.getHeight() / 4;
                    WebViewBridge webView = this.webView;
                    if (webView == null) {
                        ObjectUtils.throwUninitialized("webView");
                        throw null;
                    }
                    WebViewBridge.runScript(webView, "reader.scrollTo(" + Math.max(DisplayUnits.toWebPx(y), DisplayUnits.toWebPx(webView.getContentTop())) + ", true)");
                    scheduleIdleCallback(completion);
                    return;
                }
                if (!(command instanceof GoToAnchor)) {
                    CastErrorReporter.reportNoBranch();
                    return;
                }
                WebViewBridge webView = this.webView;
                if (webView == null) {
                    ObjectUtils.throwUninitialized("webView");
                    throw null;
                }
                String anchor = ((GoToAnchor) command).anchor;
                AnchorOffsetCallback offsetCallback = new AnchorOffsetCallback(2, style, this, completion);
                boolean scrollMode = webView.view.getRenderingContext().isScrollMode();
                // A null anchor means the top of the item, so the offset callback runs directly
                // with 0 and no script.
                if (anchor == null) {
                    offsetCallback.invoke(0);
                    return;
                }
                String script = StringJoin.concat("reader.getContent().getOffsetFromAnchor('", anchor, "')");
                AnchorScriptCallback scriptCallback = new AnchorScriptCallback(offsetCallback, webView, scrollMode, 0);
                // The anchor lookup script is evaluated only while the bridge reports loaded; the
                // result goes through scriptCallback to offsetCallback.
                if (webView.loaded) {
                    webView.evaluate(script, scriptCallback);
                }
            }
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Persists both offset lists to the spine's cache directory. The file names come from the
     * style and a hash of the web view version code, the same names load reads, so a different
     * style or version yields different files.
     */
    public final void saveIndex(PopoverStyle style) {
        WebViewBridge webView = this.webView;
        if (webView == null) {
            ObjectUtils.throwUninitialized("webView");
            throw null;
        }
        long versionCode = webView.view.getVersionCode();
        VariantHolder spine = this.spine;
        if (spine != null) {
            String cacheDir = (String) spine.cacheDir;
            File indexFile = new File(cacheDir, style.indexFileName("epub_index", NumberUtils.hash(String.valueOf(versionCode))));
            PascalStrings.write(pageOffsets, indexFile);
            File navIndexFile = new File(cacheDir, style.indexFileName("epub_navindex", NumberUtils.hash(String.valueOf(versionCode))));
            PascalStrings.write(navOffsets, navIndexFile);
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    @Override
    public final void unload(LocationCallback callback) {
        if (!pagingIdle) {
            EpubPaginator paginator = this.paginator;
            if (paginator != null) {
                paginator.jsInterface.disposed = true;
                paginator.webView.destroy();
                PopoverStyle paginatorConfig = paginator.config;
                removePagingView();
                this.paginator = null;
                if (!pagingIdle) {
                    saveIndex(paginatorConfig);
                }
            }
            PagerView pagerView = (PagerView) ((ReaderHost) host).pagerView;
            ResultUtils.dispatchEvent(pagerView.reactContext, pagerView.getId(), "onPagingAbort", null);
        }
        this.spine = null;
        attached = false;
        callback.invoke(startLocation);
    }

    @Override
    public final ConfigState createConfigState(RenderingConfig config) {
        PopoverStyle style = (PopoverStyle) config;
        if (style != null) {
            return new EpubConfigState(style);
        }
        return new EpubConfigState(null, null, null, false, null, false, null, 0, 4095);
    }

    @Override
    public final boolean dismissPopup(boolean animated) {
        PopupController popup = this.dismissController;
        if (popup != null && popup.showing) {
            popup.dismiss(animated);
            return true;
        }
        return false;
    }

    @Override
    public final int getPageCount() {
        Integer lastOffset = (Integer) ListUtils.lastOrNull(pageOffsets);
        if (lastOffset != null) {
            return lastOffset;
        }
        return 0;
    }

    @Override
    public final PageTransitionLayout getLayout() {
        return readerLayout;
    }

    @Override
    public final void refresh() {
        VariantHolder spine = this.spine;
        if (spine != null) {
            RenderingConfig config = this.config;
            if (config != null) {
                PopoverStyle style = (PopoverStyle) config;
                LayoutTouchListener touchListener = new LayoutTouchListener(2, this);
                EpubReaderLayout readerLayout = this.readerLayout;
                readerLayout.setOnTouchListener(touchListener);
                WebViewBridge webView = this.webView;
                if (webView != null && webView.view.getRenderingContext().isScrollMode() == style.isScrollMode()) {
                    WebViewBridge current = this.webView;
                    if (current == null) {
                        ObjectUtils.throwUninitialized("webView");
                        throw null;
                    }
                    current.view.setRenderingContext(style);
                    return;
                }
                WebViewBridge previous = this.webView;
                if (previous != null) {
                    RenderingWebView previousView = previous.view;
                    readerLayout.getPageEffectGroup().removeView(previousView);
                    WebViewBridge toDestroy = this.webView;
                    if (toDestroy == null) {
                        ObjectUtils.throwUninitialized("webView");
                        throw null;
                    }
                    toDestroy.destroy();
                }
                Object companion = WebViewBridge.Companion;
                Context context = (Context) ((ReaderHost) this.host).context;
                ControllerCallback callback = new ControllerCallback(11, this);
                RenderingWebView view = new RenderingWebView(context, style, callback);
                WebViewBridge bridge = new WebViewBridge(view, spine);
                view.setWebViewClient(new ReaderWebViewClient(this, bridge));
                view.addJavascriptInterface(new EpubJavascriptInterface(this), "inApp");
                // Color 0 is fully transparent, so the layout's own background shows through the
                // web view.
                view.setBackgroundColor(0);
                view.setOnTouchListener(new ReaderTouchListener(this, bridge));
                this.webView = bridge;
                // The new view replaces the page view in the layout only after webView points at
                // it, so callbacks during setup see the new bridge.
                readerLayout.setPageView(view);
                return;
            }
            CastErrorReporter.reportNull("Required value was null.");
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    @Override
    public final void press() {
        RenderingConfig config = this.config;
        if (config != null) {
            if (((PopoverStyle) config).isScrollMode()) {
                ((StepScroller) zoomController.getValue()).step(10.0F);
            }
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    @Override
    public final void release() {
        RenderingConfig config = this.config;
        if (config != null) {
            if (((PopoverStyle) config).isScrollMode()) {
                ((StepScroller) zoomController.getValue()).step(-10.0F);
            }
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    @Override
    public final void applySettings(Function1 completion) {
        cancelPreview();
        super.applySettings(completion);
    }

    @Override
    public final void load(boolean repaginate) {
        if (!this.attached) {
            return;
        }
        cancelPreview();
        String state = this.savedState;
        // With no one-shot saved state, the live position is serialized so that the same place is
        // restored after the reload.
        if (state == null) {
            FrameMarker current = createSavedState();
            if (current != null) {
                state = current.toString();
            } else {
                state = null;
            }
        }
        this.savedState = null;
        // A paginator still running from an earlier load is disposed and its partial results saved
        // before any new counting starts.
        if (repaginate) {
            EpubPaginator paginator = this.paginator;
            if (paginator != null) {
                paginator.jsInterface.disposed = true;
                paginator.webView.destroy();
                PopoverStyle paginatorConfig = paginator.config;
                removePagingView();
                this.paginator = null;
                if (!pagingIdle) {
                    saveIndex(paginatorConfig);
                }
            }
        }
        attachToContainer();
        EpubReaderLayout readerLayout = this.readerLayout;
        readerLayout.clearPages();
        readerLayout.showLoadingIndicator();
        VariantHolder spine = this.spine;
        if (spine != null) {
            FrameMarker marker;
            // A state that fails to parse is logged and treated as absent, so the reader falls
            // back to the first spine item.
            if (state != null && state.length() > 0) {
                try {
                    marker = new FrameMarker(state);
                } catch (Exception e) {
                    Log.e(FrameMarker.class.getSimpleName(), "", e);
                    marker = null;
                }
            } else {
                marker = null;
            }
            int spineIndex;
            // A spine index of -1 in the marker also means no position, and leads to the same
            // start-of-book branch.
            if (marker != null && (spineIndex = marker.spineIndex) != -1) {
                this.currentPage = spine.getItem(spineIndex);
                setPageProgress(marker.progress);
                pageDirection = marker.direction;
                pendingPosition = marker;
            } else {
                Iterator iterator = ((ArrayList) spine.items).iterator();
                this.currentPage = iterator.hasNext() ? (SpineItem) iterator.next() : null;
                setPageProgress(0.0F);
                pageDirection = PageDirection.NONE;
            }
            currentAnchor = null;
            if (repaginate) {
                boolean wasIdle = pagingIdle;
                PageHost pageHost = this.host;
                if (!wasIdle) {
                    PagerView pagerView = (PagerView) ((ReaderHost) pageHost).pagerView;
                    ResultUtils.dispatchEvent(pagerView.reactContext, pagerView.getId(), "onPagingAbort", null);
                }
                // Bumping the generation and clearing the page cache and both offset lists makes
                // any earlier page numbers unusable.
                pagingGeneration++;
                pagingSnapshots = null;
                this.pageCache.removeAll(MatchAll.INSTANCE);
                pageOffsets.clear();
                navOffsets.clear();
                scrollPending = true;
                pagingIdle = false;
                ReaderHost readerHost = (ReaderHost) pageHost;
                PagerView pagerView = (PagerView) readerHost.pagerView;
                ResultUtils.dispatchEvent(pagerView.reactContext, pagerView.getId(), "onPagingStart", null);
                VariantHolder pagingSpine = this.spine;
                if (pagingSpine != null) {
                    RenderingConfig config = this.config;
                    if (config != null) {
                        PopoverStyle style = (PopoverStyle) config;
                        Size viewportSize = style.viewportSize;
                        FontSetting fontSetting = style.fontSetting;
                        ThemeState theme = style.theme;
                        boolean justified = style.justified;
                        ColorSetting colorSetting = style.colorSetting;
                        SizeF pageMargin = style.pageMargin;
                        int fontSize = style.fontSize;
                        ColorParser.parse("#1e9eff");
                        PageSetting pageSetting = style.pageSetting;
                        int lineHeight = style.lineHeight;
                        boolean verticalMode = style.verticalMode;
                        boolean rightToLeft = style.rightToLeft;
                        // Same settings as the reader, flagged for the paging web view
                        PopoverStyle pagingConfig = new PopoverStyle(viewportSize, fontSetting, pageSetting, theme, lineHeight, verticalMode, rightToLeft, justified, colorSetting, true, pageMargin, fontSize);
                        // The cached index is used only if both files exist and both reads return
                        // lists.
                        if (this.restoreFromIndex) {
                            WebViewBridge webView = this.webView;
                            if (webView == null) {
                                ObjectUtils.throwUninitialized("webView");
                                throw null;
                            }
                            long versionCode = webView.view.getVersionCode();
                            VariantHolder indexSpine = this.spine;
                            if (indexSpine == null) {
                                CastErrorReporter.reportNull("Required value was null.");
                                return;
                            }
                            String cacheDir = (String) indexSpine.cacheDir;
                            String indexName = pagingConfig.indexFileName("epub_index", NumberUtils.hash(String.valueOf(versionCode)));
                            File indexFile = new File(cacheDir, indexName);
                            if (indexFile.exists()) {
                                String navIndexName = pagingConfig.indexFileName("epub_navindex", NumberUtils.hash(String.valueOf(versionCode)));
                                File navIndexFile = new File(cacheDir, navIndexName);
                                if (navIndexFile.exists()) {
                                    List savedOffsets = (List) PascalStrings.read(indexFile);
                                    ArrayList restoredOffsets;
                                    if (savedOffsets != null) {
                                        restoredOffsets = new ArrayList<>(savedOffsets);
                                    } else {
                                        restoredOffsets = null;
                                    }
                                    List savedNavOffsets = (List) PascalStrings.read(navIndexFile);
                                    ArrayList restoredNavOffsets;
                                    if (savedNavOffsets != null) {
                                        restoredNavOffsets = new ArrayList<>(savedNavOffsets);
                                    } else {
                                        restoredNavOffsets = null;
                                    }
                                    if (restoredOffsets != null && restoredNavOffsets != null) {
                                        pageOffsets = restoredOffsets;
                                        navOffsets = restoredNavOffsets;
                                        // The cached counts are complete only if there is one
                                        // entry per spine item. In that case pagination is marked
                                        // idle, the host gets the page count, and the position is
                                        // restored without a paginator. A partial cache is kept
                                        // and handed to the paginator below.
                                        if (restoredOffsets.size() == ((ArrayList) pagingSpine.items).size()) {
                                            pagingIdle = true;
                                            readerHost.onPageCountChanged(getPageCount());
                                            restorePagePosition();
                                            return;
                                        }
                                    } else {
                                        // If either file cannot be read, both lists start empty
                                        // again, so the offsets and nav offsets stay in step.
                                        pageOffsets = new ArrayList<>();
                                        navOffsets = new ArrayList<>();
                                    }
                                }
                            }
                        }
                        int size = pageOffsets.size();
                        SpineItem currentPage = this.currentPage;
                        if (currentPage != null) {
                            // When the restored partial counts already cover the current item, it
                            // is shown now instead of waiting for pagination to reach it.
                            if (size > currentPage.index) {
                                restorePagePosition();
                            }
                            ArrayList offsets = pageOffsets;
                            ArrayList navigationOffsets = navOffsets;
                            PagingCompletion onComplete = new PagingCompletion(this, pagingSpine, 12);
                            EpubPaginator paginator = new EpubPaginator();
                            paginator.spine = pagingSpine;
                            paginator.config = pagingConfig;
                            paginator.pageOffsets = offsets;
                            paginator.navOffsets = navigationOffsets;
                            paginator.onComplete = onComplete;
                            PagerView container = (PagerView) readerHost.pagingContainer;
                            SizeF pageSize = pagingConfig.getPageSize();
                            Object companion = WebViewBridge.Companion;
                            Context context = container.getContext();
                            RenderingWebView pagingView = new RenderingWebView(context, pagingConfig, null);
                            WebViewBridge pagingBridge = new WebViewBridge(pagingView, pagingSpine);
                            removePagingView();
                            pagingView.setTag(PAGING_VIEW_TAG);
                            pagingView.setVisibility(4);
                            // Added at full size but invisible; the explicit layout call then
                            // sizes it to the configured page size, so pages are counted at the
                            // reader's dimensions.
                            container.addView(pagingView, -1, -1);
                            pagingView.layout(0, 0, NumberUtils.roundToInt(pageSize.getWidth()), NumberUtils.roundToInt(pageSize.getHeight()));
                            paginator.webView = pagingBridge;
                            pagingView.setWebViewClient(new PaginatorWebViewClient(0, paginator));
                            // The paginator keeps this interface, so unload and load can mark it
                            // disposed before destroying the view.
                            EpubPaginator.DisposableJavascriptInterface jsInterface = paginator.jsInterface = new EpubPaginator.DisposableJavascriptInterface(paginator);
                            paginator.webView.view.addJavascriptInterface(jsInterface, "inApp");
                            this.paginator = paginator;
                            paginator.start();
                            return;
                        }
                        CastErrorReporter.reportNull("Required value was null.");
                        return;
                    }
                    CastErrorReporter.reportNull("Required value was null.");
                    return;
                }
                CastErrorReporter.reportNull("Required value was null.");
                return;
            }
            // Without repagination the existing counts stay, and only the position is reapplied.
            restorePagePosition();
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    @Override
    public final void setAccessibilityDelegate(SwitchingFunction result) {
        if (getPageStartOffset() == -1) {
            if (result != null) {
                result.invoke(Boolean.FALSE);
                return;
            }
        } else {
            if (getPageStartOffset() + 1 != getPageCount()) {
                MoveCompletion moveCompletion = new MoveCompletion(this, result, 1);
                PageEffect effect = this.listener;
                readerLayout.animateNext(moveCompletion, effect);
                return;
            }
            PagerView pagerView = (PagerView) ((ReaderHost) host).pagerView;
            ResultUtils.dispatchEvent(pagerView.reactContext, pagerView.getId(), "onReach", null);
            if (result != null) {
                result.invoke(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void assignItem(int index, Function1 completion) {
        if (index >= 0 && index < getPageCount()) {
            VariantHolder spine = this.spine;
            if (spine != null) {
                SpineItem previous = this.currentPage;
                int size = pageOffsets.size();
                int spineIndex = 0;
                int spineStart = 0;
                while (spineIndex < size) {
                    int spineEnd = ((Number) pageOffsets.get(spineIndex)).intValue();
                    if (spineEnd > index) {
                        this.currentPage = spine.getItem(spineIndex);
                        break;
                    }
                    spineIndex++;
                    spineStart = spineEnd;
                }
                float offset = index - spineStart;
                SpineItem currentPage = this.currentPage;
                setPageProgress(offset / getPageLength(currentPage));
                updateCurrentAnchor();
                // A different item needs a full load; the same item only needs a scroll to the
                // recomputed page.
                if (!ObjectUtils.areEqual(previous, this.currentPage)) {
                    runCommand(new GoToSpine(Objects.requireNonNull(this.currentPage), null), completion);
                    return;
                }
                runCommand(new GoToPageOffset(getScrollOffset()), completion);
                return;
            }
            CastErrorReporter.reportNull("Required value was null.");
            return;
        }
        if (completion != null) {
            completion.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void removeAccessibilityDelegate(SwitchingFunction result) {
        if (getPageStartOffset() <= 0) {
            if (result != null) {
                result.invoke(Boolean.FALSE);
            }
            return;
        }
        MoveCompletion moveCompletion = new MoveCompletion(this, result, 0);
        PageEffect effect = this.listener;
        readerLayout.animatePrevious(moveCompletion, effect);
    }

    /**
     * Returns true only when a preview was active. In that case it also restores config, resizes
     * the visible view to it, and tells the preview view that the preview was cancelled.
     */
    public final boolean cancelPreview() {
        PopoverStyle preview = this.previewContext;
        if (preview != null) {
            config = preview;
            this.previewContext = null;
            applyPageSize();
            PreviewPagerView previewView = ((ReaderHost) host).previewView;
            ResultUtils.dispatchEvent(previewView.reactContext, previewView.getId(), "onCancelPreview", null);
            return true;
        }
        return false;
    }

    /**
     * Asks the web view to call inApp.onWebViewIdle with the spine index and a key once the
     * browser is idle, or after 200 ms at most. A completion is stored under a fresh UUID key, and
     * without a completion nothing is added to the map.
     */
    public final void scheduleIdleCallback(Function1 completion) {
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            int spineIndex = currentPage.index;
            String key;
            if (completion != null) {
                key = UUID.randomUUID().toString();
                idleCallbacks.put(key, completion);
            } else {
                key = "";
            }
            WebViewBridge webView = this.webView;
            if (webView == null) {
                ObjectUtils.throwUninitialized("webView");
                throw null;
            }
            webView.evaluate("\n      requestIdleCallback(function() {\n        inApp.onWebViewIdle(" + spineIndex + ", '" + key
                    + "');\n      }, { timeout: 200 });\n      ", null);
            return;
        }
        CastErrorReporter.reportNull("Required value was null.");
    }

    /**
     * Builds a navigation entry whose page is the nav point's in-item page plus the page where its
     * spine item starts. For example, with offsets [3, 8, ...] and an in-item page of 1 in spine
     * item 2, the page is 9. The page is -1 while either list is too short to cover the point.
     */
    public final NavPosition createAnchorPosition(EpubNavPoint anchor) {
        int navIndex = anchor.index;
        int spineIndex = anchor.spineIndex;
        int page;
        if (navIndex < navOffsets.size() && spineIndex < pageOffsets.size()) {
            int spineStart;
            if (spineIndex > 0) {
                List offsets = pageOffsets;
                spineIndex--;
                spineStart = ((Number) offsets.get(spineIndex)).intValue();
            } else {
                spineStart = 0;
            }
            page = ((Number) navOffsets.get(getAnchorIndex(anchor))).intValue() + spineStart;
        } else {
            page = -1;
        }
        String label = anchor.label;
        int depth = anchor.depth;
        int anchorSpineIndex = anchor.spineIndex;
        String anchorId = anchor.anchor;
        return new NavPosition(depth, page, anchorSpineIndex, label, anchorId);
    }

    /**
     * Sets currentAnchor to the last navigation point at or before the current page. It searches
     * the nearest item at or before the current one that has points. Points not yet paginated
     * count as reached. If even the first point is further on, the last point of an earlier item
     * is used. When no item up to index 0 has points, currentAnchor is left as it was.
     */
    public final void updateCurrentAnchor() {
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            VariantHolder spine = this.spine;
            if (spine != null) {
                int spineIndex;
                // Walk back to the nearest spine item that has navigation points
                for (spineIndex = currentPage.index; spineIndex > 0 && spine.getItem(spineIndex).navPoints.size() <= 0; spineIndex--) {}
                SpineItem item = spine.getItem(spineIndex);
                ArrayList navPoints = item.navPoints;
                ArrayList candidates = item.navPoints;
                if (navPoints.size() > 0) {
                    // The in-item scroll offset is compared with in-item nav offsets, so both
                    // values are counted from the start of the same spine item.
                    int scrollOffset = getScrollOffset();
                    int count = candidates.size();
                    EpubNavPoint anchor = null;
                    int i = 0;
                    while (i < count) {
                        EpubNavPoint navPoint = (EpubNavPoint) candidates.get(i);
                        if (navPoint.index >= navOffsets.size() || ((Number) navOffsets.get(getAnchorIndex(navPoint))).intValue() <= scrollOffset) {
                            i++;
                            anchor = navPoint;
                            continue;
                        }
                        if (anchor == null) {
                            // Fall back to the last navigation point of an earlier spine item
                            ArrayList previousNavPoints;
                            ArrayList previousCandidates;
                            do {
                                // Running past index 0 means no earlier point exists, so the
                                // anchor becomes null.
                                if (--spineIndex < 0) {
                                    currentAnchor = anchor;
                                    return;
                                }
                                SpineItem previous = spine.getItem(spineIndex);
                                previousNavPoints = previous.navPoints;
                                previousCandidates = previous.navPoints;
                            } while (previousNavPoints.size() <= 0);
                            anchor = (EpubNavPoint) previousCandidates.get(previousCandidates.size() - 1);
                        }
                        break;
                    }
                    currentAnchor = anchor;
                    return;
                }
            } else {
                CastErrorReporter.reportNull("Required value was null.");
            }
        }
    }

    /**
     * Captures the spine index, progress and direction that load can parse back; it returns null
     * with no current page.
     */
    public final FrameMarker createSavedState() {
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            int spineIndex = currentPage.index;
            float progress = this.pageProgress;
            PageDirection direction = this.pageDirection;
            FrameMarker marker = new FrameMarker();
            marker.spineIndex = spineIndex;
            marker.progress = progress;
            marker.direction = direction;
            return marker;
        }
        return null;
    }

    /**
     * Absolute page = end of the previous item's pages + the page within the current item. With
     * [3, 8] and in-item page 2 in item 1, that gives 5. It returns -1 with no current page or
     * while a repagination position is pending.
     */
    public final int getPageStartOffset() {
        if (this.currentPage != null && !scrollPending) {
            int pageInSpine = getScrollOffset();
            SpineItem currentPage = this.currentPage;
            if (currentPage != null) {
                int spineIndex = currentPage.index;
                if (spineIndex > 0) {
                    List offsets = pageOffsets;
                    spineIndex--;
                    return ((Number) offsets.get(spineIndex)).intValue() + pageInSpine;
                }
            }
            return pageInSpine;
        }
        return -1;
    }

    /**
     * Turns progress into a whole page within the item, rounding to nearest and clamping to the
     * last page. Progress 0.45 of 5 pages gives 2.75, so page 2, and progress 1.0 gives min(5.5,
     * 4) = 4. A length of 0 gives 0, and a missing page gives -1.
     */
    public final int getScrollOffset() {
        SpineItem currentPage = this.currentPage;
        if (currentPage != null) {
            float length = getPageLength(currentPage);
            float page = Math.min(pageProgress * length + 0.5F, Math.max(length - 1.0F, 0.0F));
            if (!Float.isNaN(page) && !Float.isInfinite(page)) {
                return (int) page;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Gives a nav point's book-wide ordinal: the number of points in earlier items plus its
     * position in its own item. With 2, 0 and 3 points, the second point of item 2 is 2 + 0 + 1 =
     * 3. If the point is not found, the count of earlier points is returned.
     */
    public final int getAnchorIndex(EpubNavPoint anchor) {
        int spineIndex = anchor.spineIndex;
        VariantHolder spine = this.spine;
        int i = 0;
        if (spine != null) {
            int preceding = 0;
            for (int index = 0; index < spineIndex; index++) {
                preceding += spine.getItem(index).navPoints.size();
            }
            SpineItem item = spine.getItem(spineIndex);
            ArrayList navPoints = item.navPoints;
            int size = navPoints.size();
            for (; i < size; i++) {
                if (((EpubNavPoint) navPoints.get(i)).index == anchor.index) {
                    return preceding + i;
                }
            }
            return preceding;
        }
        CastErrorReporter.reportNull("Required value was null.");
        return 0;
    }

    /**
     * Fraction of pages reached, counting the current page. In dual-page mode, the spread before
     * the last page counts the last page too. For example, with 10 pages and a start offset of 8,
     * that gives 10 / 10 in dual mode but 9 / 10 in single mode.
     */
    public final float getReadingProgress() {
        int startOffset = getPageStartOffset();
        int nextPage = startOffset + 1;
        RenderingConfig config = this.config;
        if (config != null) {
            return (float) (((PopoverStyle) config).isDualPage() && nextPage == getPageCount() - 1 ? startOffset + 2 : nextPage) / getPageCount();
        }
        CastErrorReporter.reportNull("Required value was null.");
        return 0.0F;
    }

    /**
     * Finds the spine item a link points to by comparing the link path without its fragment
     * against each item's base path plus file name. An unmatched link that has an anchor is
     * treated as pointing into the current item.
     */
    public final SpineItem findPageByHref(AnchorFootnote link) {
        VariantHolder spine = this.spine;
        SpineItem found = null;
        if (spine != null) {
            if (!link.isValid()) {
                return null;
            }
            String anchor = link.getAnchor();
            String href = link.getHref();
            int i = 0;
            String path = TextUtils2.indexOf(href, '#', 0, 6) != -1 ? link.getHref().substring(0, TextUtils2.indexOf(link.getHref(), '#', 0, 6)) : link.getHref();
            SpineItem currentPage = this.currentPage;
            if (currentPage != null) {
                int currentIndex = currentPage.index;
                for (; i < ((ArrayList) spine.items).size(); i++) {
                    SpineItem item = (SpineItem) ((ArrayList) spine.items).get(i);
                    String itemHref = item.href;
                    // The item's name is the part after its last '/', and the link path goes
                    // through File so that both sides use File's normalized form.
                    if ((item.basePath + itemHref.substring(itemHref.lastIndexOf(47) + 1)).equals(new File(path).getPath())) {
                        found = item;
                        break;
                    }
                }
                if (found == null && anchor != null) {
                    return spine.getItem(currentIndex);
                }
                return found;
            }
            CastErrorReporter.reportNull("Required value was null.");
            return null;
        }
        CastErrorReporter.reportNull("Required value was null.");
        return null;
    }
}
