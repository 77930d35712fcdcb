/*
 * React Native view that shows paged content and forwards its props to a PageTransitionHost
 * controller. setController must run before any method that calls getController, which throws when
 * none is set. Setters build a ValueChange of new and old value and push it through updateConfig
 * before storing the new value. Key presses become page moves, layout requests fold into at most
 * one posted run per frame, size changes emit an onCanvasSize event, and FLAG_SECURE on the
 * activity window is set on request and restored on detach. Subclasses supply how a source is
 * loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;

import kotlin.Pair;

public abstract class PagerView extends ReactViewGroup {
    /**
     * Snapshot taken at construction and written back by onDetachedFromWindow.
     */
    public final boolean wasSecure;
    /**
     * The key handler is built by its initializer on first use, not in the constructor.
     */
    public final LazyHolder pagingKeyEventHandlerLazy;
    public final ThemedReactContext reactContext;
    /**
     * Null until setController; getController throws while it is unset.
     */
    public PageTransitionHost controller;
    public Object source;
    /**
     * Set when setSource runs before the view has a parent; onAttachedToWindow consumes it.
     */
    public boolean pendingSourceLoad;
    public ViewMode viewMode;
    public PageEffect pageEffect;
    public PageEffectDuration pageEffectDuration;
    public boolean useAdjustSafeAreaInsets;
    public SafeAreaInsets overrideSafeAreaInsets;
    public ThemeState theme;
    public boolean usePageMovementByKeys;
    public boolean horizontalReverseByKeys;
    public boolean verticalReverseByKeys;
    /**
     * Starts null; the configuration and size callbacks update it to detect orientation changes.
     */
    public Integer lastOrientation;
    public final TaskRunner layoutRunnable;
    /**
     * True while layoutRunnable is posted, so repeated layout requests post it only once.
     */
    public boolean layoutScheduled;

    private static void getCurrentOrientationAnnotations() {
    }

    public PagerView(ThemedReactContext themedReactContext) {
        super(themedReactContext);
        this.reactContext = themedReactContext;
        this.layoutRunnable = new TaskRunner(13, this);
        this.viewMode = ViewMode.SINGE_PAGE;
        this.pageEffect = PageEffect.DISSOLVE;
        this.pageEffectDuration = PageEffectDuration.DEFAULT;
        this.useAdjustSafeAreaInsets = true;
        this.overrideSafeAreaInsets = SafeAreaInsets.DEFAULT;
        this.usePageMovementByKeys = true;
        ViewInitializer initializer = new ViewInitializer(20, this);
        this.pagingKeyEventHandlerLazy = new LazyHolder(initializer);
        Activity currentActivity = themedReactContext.getCurrentActivity();
        Window window;
        WindowManager.LayoutParams attributes;
        // Remember whether the activity was already secure (FLAG_SECURE) so it can be restored on detach
        this.wasSecure = (currentActivity != null && (window = currentActivity.getWindow()) != null && (attributes = window.getAttributes()) != null) ? (attributes.flags & 8192) != 0 : false;
        // Focus is needed for dispatchKeyEvent to receive hardware keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Each call reads the same lazily created handler.
     */
    private final PagingKeyEventHandler getPagingKeyEventHandler() {
        return (PagingKeyEventHandler) this.pagingKeyEventHandlerLazy.getValue();
    }

    /**
     * Subclasses may return true; this swaps which controller call each horizontal direction
     * makes.
     */
    public boolean isDoublePageEnabled() {
        return false;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Keys that paging does not handle go on to the default dispatch.
        ViewerConfig config = getController().config;
        // A missing config counts as paged, non-scroll mode.
        boolean isScrollMode = config != null ? config.isScrollMode() : false;
        PagingKeyEventHandler pagingKeyEventHandler = getPagingKeyEventHandler();
        PagerView pagerView = (PagerView) pagingKeyEventHandler.viewHolder.view;
        // With key paging off, or when the controller's shouldAnimate(true) returns true, the
        // press timer resets and the key is handled normally.
        if (!pagerView.usePageMovementByKeys || pagerView.getController().shouldAnimate(true)) {
            pagingKeyEventHandler.pressStartTime = 0L;
            return super.dispatchKeyEvent(keyEvent);
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; in scroll mode forward and backward keys map
        // to release and reset, swapped when verticalReverseByKeys is set.
        if (isScrollMode) {
            boolean verticalReverse = pagerView.verticalReverseByKeys;
            int action = keyEvent.getAction();
            int keyCode = keyEvent.getKeyCode();
            if (action == 0 && ((PagingKeyEventHandler.isForwardKey(keyCode) && !verticalReverse) || (PagingKeyEventHandler.isBackwardKey(keyCode) && verticalReverse))) {
                // The key is consumed even when disabled or throttled; only the controller call is
                // skipped.
                if (pagingKeyEventHandler.isEnabled() && pagingKeyEventHandler.isThrottleElapsed()) {
                    pagerView.getController().release();
                }
                return true;
            }
            boolean verticalReverse2 = pagerView.verticalReverseByKeys;
            int action2 = keyEvent.getAction();
            int keyCode2 = keyEvent.getKeyCode();
            if (action2 == 0 && ((PagingKeyEventHandler.isBackwardKey(keyCode2) && !verticalReverse2) || (PagingKeyEventHandler.isForwardKey(keyCode2) && verticalReverse2))) {
                if (pagingKeyEventHandler.isEnabled() && pagingKeyEventHandler.isThrottleElapsed()) {
                    pagerView.getController().reset();
                }
                return true;
            }
            // A key release records its time for the throttle check and then falls through to
            // normal dispatch.
            if (keyEvent.getAction() == 1) {
                pagingKeyEventHandler.releaseTime = SystemClock.elapsedRealtime();
            }
        } else {
            boolean horizontalReverse = pagerView.horizontalReverseByKeys;
            int action3 = keyEvent.getAction();
            int keyCode3 = keyEvent.getKeyCode();
            // A generic forward key always counts as forward here, whatever
            // horizontalReverseByKeys says; only horizontal keys are reversed.
            if (action3 == 0 && ((PagingKeyEventHandler.isHorizontalForwardKey(keyCode3) && !horizontalReverse) || ((PagingKeyEventHandler.isHorizontalBackwardKey(keyCode3) && horizontalReverse) || PagingKeyEventHandler.isForwardKey(keyCode3)))) {
                if (pagingKeyEventHandler.isEnabled() && pagingKeyEventHandler.isThrottleElapsed()) {
                    // Single-page mode moves forward with removeListener(null) and double-page
                    // mode with setListener(null); backward uses the opposite pair.
                    if (pagerView.isDoublePageEnabled()) {
                        pagerView.getController().setListener(null);
                    } else {
                        pagerView.getController().removeListener(null);
                    }
                }
                return true;
            }
            boolean horizontalReverse2 = pagerView.horizontalReverseByKeys;
            int action4 = keyEvent.getAction();
            int keyCode4 = keyEvent.getKeyCode();
            if (action4 == 0 && ((PagingKeyEventHandler.isHorizontalBackwardKey(keyCode4) && !horizontalReverse2) || ((PagingKeyEventHandler.isHorizontalForwardKey(keyCode4) && horizontalReverse2) || PagingKeyEventHandler.isBackwardKey(keyCode4)))) {
                if (pagingKeyEventHandler.isEnabled() && pagingKeyEventHandler.isThrottleElapsed()) {
                    if (pagerView.isDoublePageEnabled()) {
                        pagerView.getController().removeListener(null);
                    } else {
                        pagerView.getController().setListener(null);
                    }
                }
                return true;
            }
            if (keyEvent.getAction() == 1) {
                pagingKeyEventHandler.releaseTime = SystemClock.elapsedRealtime();
            }
        }
        // Any key not consumed above clears the press start time before default dispatch.
        pagingKeyEventHandler.pressStartTime = 0L;
        return super.dispatchKeyEvent(keyEvent);
    }

    public final PageTransitionHost getController() {
        PageTransitionHost pageTransitionHost = this.controller;
        if (pageTransitionHost != null) {
            return pageTransitionHost;
        }
        // The throw null after the helper makes the method end abruptly in every case; it raises
        // NullPointerException if the helper returns.
        ObjectUtils.throwUninitializedProperty("controller");
        throw null;
    }

    public final SafeAreaInsets getOverrideSafeAreaInsets() {
        return this.overrideSafeAreaInsets;
    }

    public final PageEffect getPageEffect() {
        return this.pageEffect;
    }

    public final PageEffectDuration getPageEffectDuration() {
        return this.pageEffectDuration;
    }

    public final Object getSource() {
        return this.source;
    }

    public final ThemeState getTheme() {
        return this.theme;
    }

    /**
     * Derived from the controller's config, not the viewMode field; scroll wins over double page,
     * and a null config gives "single-page".
     */
    public final String getViewMode() {
        ViewerConfig config = getController().config;
        boolean isScrollMode = config != null ? config.isScrollMode() : false;
        boolean isDoublePage = config != null ? config.isDoublePage() : false;
        return isScrollMode ? "scroll" : isDoublePage ? "double-page" : "single-page";
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requesting focus on attach lets key paging work without a tap first.
        if (!hasFocus()) {
            requestFocus();
        }
        // The flag is cleared before loading, so each deferred setSource triggers at most one
        // applyPendingSource.
        if (this.pendingSourceLoad) {
            this.pendingSourceLoad = false;
            applyPendingSource();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        super.onConfigurationChanged(configuration);
        Integer orientation = Integer.valueOf(configuration.orientation);
        // Only an orientation change pushes a config update, which reads the new orientation.
        // lastOrientation starts null, so the first configuration change always does.
        boolean orientationChanged = !ObjectUtils.equal(this.lastOrientation, orientation);
        this.lastOrientation = orientation;
        if (orientationChanged) {
            getController().updateConfig(new EventCallback(this, 0));
        }
        // Every configuration change calls shouldAnimate(true); its result is not used here.
        getController().shouldAnimate(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the posted runnable and the flag lets a later attach schedule layout again.
        removeCallbacks(this.layoutRunnable);
        this.layoutScheduled = false;
        // Restores FLAG_SECURE to how the window had it when the view was built.
        setSecureEnabled(this.wasSecure);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // While a run is posted or the view is detached, nothing more is posted.
        if (this.layoutScheduled || !isAttachedToWindow()) {
            return;
        }
        this.layoutScheduled = true;
        postOnAnimation(this.layoutRunnable);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Arguments are new width, new height, old width, old height; equal sizes send no event.
        if (i != i3 || i2 != i4) {
            int id = getId();
            Pair[] pairs = new Pair[2];
            // Example: 1080x1920 to 1920x1080 sends old {width 1080, height 1920} and new {width
            // 1920, height 1080}.
            pairs[0] = new Pair("old", MapUtils.mapOf(new Pair[]{new Pair("width", Integer.valueOf(i3)), new Pair("height", Integer.valueOf(i4))}));
            pairs[1] = new Pair("new", MapUtils.mapOf(new Pair[]{new Pair("width", Integer.valueOf(i)), new Pair("height", Integer.valueOf(i2))}));
            ResultUtils.dispatchEvent(this.reactContext, id, "onCanvasSize", ReactMapUtils.toWritableMap(pairs));
            // Recording the current orientation here stops the next configuration change with the
            // same orientation from pushing a second update.
            this.lastOrientation = Integer.valueOf(getContext().getResources().getConfiguration().orientation);
            getController().updateConfig(new SizeChangeCallback(this, i, i2, 0));
        }
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        if (this.layoutScheduled || !isAttachedToWindow()) {
            return;
        }
        this.layoutScheduled = true;
        postOnAnimation(this.layoutRunnable);
    }

    public final void setController(PageTransitionHost pageTransitionHost) {
        pageTransitionHost.getClass();
        this.controller = pageTransitionHost;
    }

    public final void setOverrideSafeAreaInsets(SafeAreaInsets insets) {
        insets.getClass();
        // The old value is captured before the field changes, so the update sees both values.
        ValueChange change = new ValueChange(insets, this.overrideSafeAreaInsets);
        getController().updateConfig(new ConfigUpdate(change, 1));
        this.overrideSafeAreaInsets = insets;
    }

    public final void setPageEffect(PageEffect effect) {
        effect.getClass();
        this.pageEffect = effect;
        PageTransitionHost controller = getController();
        PageEffect currentEffect = this.pageEffect;
        currentEffect.getClass();
        // The three PageEffect constants map to PageTransitionEffect constants of the same names;
        // any other value reaches the no-match report and leaves the controller unchanged.
        PageTransitionEffect transitionEffect = currentEffect == PageEffect.NONE ? PageTransitionEffect.NONE : currentEffect == PageEffect.SLIDE ? PageTransitionEffect.SLIDE : currentEffect == PageEffect.DISSOLVE ? PageTransitionEffect.DISSOLVE : null;
        if (transitionEffect == null) {
            CastErrorReporter.noWhenBranchMatched();
        } else {
            controller.pageTransitionEffect = transitionEffect;
        }
    }

    public final void setPageEffectDuration(PageEffectDuration pageEffectDuration) {
        pageEffectDuration.getClass();
        this.pageEffectDuration = pageEffectDuration;
        PageTransitionHost controller = getController();
        // Each duration is multiplied by 1000 and truncated to long; 0.25 becomes 250.
        controller.pageEffectTiming = new PageEffectTiming((long) (this.pageEffectDuration.slideDuration * 1000.0d), (long) (this.pageEffectDuration.dissolveDuration * 1000.0d));
        // The renderer gets the same timing object the controller keeps.
        controller.getRenderer().setPageEffectDuration(controller.pageEffectTiming);
    }

    public final void setPageMovementAsHorizontalReverseByKeys(boolean z) {
        this.horizontalReverseByKeys = z;
    }

    public final void setPageMovementAsVerticalReverseByKeys(boolean z) {
        this.verticalReverseByKeys = z;
    }

    public final void setSecureEnabled(boolean z) {
        Activity currentActivity = this.reactContext.getCurrentActivity();
        Window window;
        // With no current activity or window the call does nothing.
        if (currentActivity == null || (window = currentActivity.getWindow()) == null) {
            return;
        }
        if (z) {
            // 8192 is FLAG_SECURE, which blocks screenshots and non-secure displays of the window.
            window.addFlags(8192);
        } else {
            window.clearFlags(8192);
        }
    }

    public final void setSource(Object obj) {
        // Setting an equal value only reassigns the field, without loading.
        if (!ObjectUtils.equal(obj, this.source)) {
            // With no parent yet the load waits for onAttachedToWindow.
            if (getParent() == null) {
                this.pendingSourceLoad = true;
            } else if (obj != null) {
                // Attributes are applied before loading only when the controller reports itself
                // attached.
                if (getController().attached) {
                    getController().applyAttributes(new EventCallback(this, 1));
                }
                loadSource(obj);
            }
        }
        this.source = obj;
    }

    public final void setTheme(ThemeState themeState) {
        // No null check here, so a null theme is passed on in the change.
        ValueChange change = new ValueChange(themeState, this.theme);
        getController().updateConfig(new EventCallbackAdapter(change, this, 8));
        this.theme = themeState;
    }

    public final void setUseAdjustSafeAreaInsets(boolean z) {
        ValueChange change = new ValueChange(Boolean.valueOf(z), Boolean.valueOf(this.useAdjustSafeAreaInsets));
        getController().updateConfig(new ConfigUpdate(change, 2));
        this.useAdjustSafeAreaInsets = z;
    }

    public final void setUsePageMovementByKeys(boolean z) {
        this.usePageMovementByKeys = z;
    }

    public final void setViewMode(ViewMode mode) {
        mode.getClass();
        ValueChange change = new ValueChange(mode, this.viewMode);
        getController().updateConfig(new ConfigUpdate(change, 0));
        this.viewMode = mode;
    }

    /**
     * Returns the last value given to setViewMode, unlike getViewMode, which derives the mode from
     * the controller config.
     */
    public final ViewMode getViewModeSetting() {
        return this.viewMode;
    }

    /**
     * Called from onAttachedToWindow once for each setSource that was deferred for lack of a
     * parent.
     */
    public abstract void applyPendingSource();

    /**
     * Called from setSource with a non-null value that differs from the current source.
     */
    public abstract void loadSource(Object obj);
}
