/*
 * A Toolbar that pads itself by the window insets of the edges its ToolbarConfig says to consume.
 * onApplyWindowInsets computes the padding and applies it only when it differs from appliedInsets.
 * onAttachedToWindow sets a fallback top padding from the root insets if no inset dispatch has
 * happened yet. Detaching, or consuming no edge, clears the state and zeroes the padding. Each
 * padding change sets paddingDirty, which the next onLayout reports to the config as a change.
 * requestLayout also posts softInputCallback once to the React choreographer under one soft input
 * mode on older API levels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;

import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.uimanager.ThemedReactContext;

import java.util.WeakHashMap;

public final class InsetsToolbar extends Toolbar {
    public final ToolbarConfig config;
    /**
     * Set to resetPaddingEnabled just before every setPadding here; onLayout ORs it into changed
     * and then clears it, so the config sees a change on a layout caused only by padding.
     */
    public boolean paddingDirty;
    public boolean softInputCallbackPosted;
    /**
     * True after an inset dispatch that consumed at least one edge; while false,
     * onAttachedToWindow may apply its fallback top padding.
     */
    public boolean insetsAttached;
    /**
     * Last padding set from insets, used to skip setPadding when nothing changed; starts as NONE
     * and returns to NONE on detach or when no edge is consumed.
     */
    public SystemWindowInsets appliedInsets;
    public final boolean resetPaddingEnabled;
    public final boolean useBottomInset;
    public final PaddingCallback softInputCallback;

    public InsetsToolbar(Context context, ToolbarConfig config) {
        super(context, null);
        this.config = config;
        this.resetPaddingEnabled = true;
        this.useBottomInset = true;
        this.appliedInsets = SystemWindowInsets.NONE;
        // The result is not kept; the androidx Toolbar builds its menu on the first getMenu call,
        // so the menu exists from construction.
        this.getMenu();
        this.softInputCallback = new PaddingCallback(this, 0);
    }

    public final ToolbarConfig getConfig() {
        return this.config;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Set first and cleared below if the config consumes no edge.
        this.insetsAttached = true;
        // Retrieve base toolbar insets
        WindowInsets baseInsets = super.onApplyWindowInsets(insets);
        // Pull the display cutout (128) and the bar and overlay (519) insets from the base insets
        SystemWindowInsets statusInsets = InsetsUtils.insetsOf(this, 128, baseInsets);
        SystemWindowInsets combinedSystemBarInsets = InsetsUtils.insetsOf(this, 519, baseInsets);
        ToolbarConfig config = this.getConfig();
        // In legacy mode the top is always consumed; otherwise the config flag decides.
        boolean hasTopInsets = true;
        boolean hasRightInsets;
        if (!config.getLegacyTopInsetBehavior()) {
            hasTopInsets = config.getConsumeTopInset();
        }
        boolean hasLeftInsets = config.getConsumeLeftInset();
        hasRightInsets = config.getConsumeRightInset();
        boolean hasBottomInsets = config.getConsumeBottomInset();
        // No edge consumed: padding is zeroed and the insets are returned unchanged.
        if (!hasTopInsets && !hasLeftInsets && !hasRightInsets && !hasBottomInsets) {
            this.insetsAttached = false;
            this.appliedInsets = SystemWindowInsets.NONE;
            this.resetPadding();
            return baseInsets;
        }
        // Sides add both inset sets. Example: left consumed, cutout left 0, bar left 24, so left
        // padding is 24.
        SystemWindowInsets horizontals = SystemWindowInsets.of(
                hasLeftInsets ? statusInsets.left + combinedSystemBarInsets.left : 0,
                0,
                hasRightInsets ? statusInsets.right + combinedSystemBarInsets.right : 0,
                0);
        // Top takes the larger value, not the sum: cutout top 0, bar top 63 gives 63 while
        // useBottomInset holds; bottom uses only the cutout set.
        SystemWindowInsets verticals = SystemWindowInsets.of(
                0,
                hasTopInsets ? Math.max(statusInsets.top, this.useBottomInset ? combinedSystemBarInsets.top : 0) : 0,
                        0,
                        hasBottomInsets ? statusInsets.bottom : 0);
        // Horizontals have zero top and bottom and verticals zero left and right, so this sum just
        // merges the two.
        SystemWindowInsets combinedInsets = SystemWindowInsets.of(
                horizontals.left + verticals.left,
                horizontals.top + verticals.top,
                horizontals.right + verticals.right,
                horizontals.bottom + verticals.bottom
        );

        // Equal insets skip setPadding and the paddingDirty mark, so a repeated dispatch with the
        // same values costs no relayout.
        if (!ObjectUtils.areEqual(this.appliedInsets, combinedInsets)) {
            this.appliedInsets = combinedInsets;
            int left = combinedInsets.left;
            int top = combinedInsets.top;
            int right = combinedInsets.right;
            int bottom = combinedInsets.bottom;
            this.paddingDirty = this.resetPaddingEnabled;
            this.setPadding(left, top, right, bottom);
        }

        return baseInsets;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ToolbarConfig config = this.getConfig();
        // Fallback only in non-legacy mode with top consumption and before any inset dispatch has
        // consumed an edge.
        if (!config.getLegacyTopInsetBehavior() && config.getConsumeTopInset() && !this.insetsAttached) {
            Context context = this.getContext();
            ThemedReactContext reactContext;
            if (context instanceof ThemedReactContext) {
                reactContext = (ThemedReactContext) context;

            } else {
                reactContext = null;
            }

            if (reactContext != null) {
                Activity currentActivity = reactContext.getCurrentActivity();
                if (currentActivity != null) {
                    View decorView = currentActivity.getWindow().getDecorView();
                    WeakHashMap viewMap = ViewRegistry.views;
                    RootInsets rootInsets = WindowInsetsHelper.getRootWindowInsets(decorView);
                    int statusInsets;
                    // Without root insets the top stays 0 and the padding is left as is.
                    if (rootInsets == null) {
                        statusInsets = 0;
                    } else {
                        // Top of the bar, overlay and display cutout insets
                        statusInsets = rootInsets.impl.getInsets(647).top;
                    }

                    // Only the top padding is replaced. appliedInsets is not updated, so a later
                    // dispatch still compares against its own last value.
                    if (statusInsets > 0) {
                        int left = this.getPaddingLeft();
                        int right = this.getPaddingRight();
                        int bottom = this.getPaddingBottom();
                        this.paddingDirty = this.resetPaddingEnabled;
                        this.setPadding(left, statusInsets, right, bottom);
                    }
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing here makes the next attach take the fallback path again and the next dispatch
        // apply padding anew.
        this.insetsAttached = false;
        this.appliedInsets = SystemWindowInsets.NONE;
        this.resetPadding();
    }

    @Override
    public final void onLayout(boolean changed, int i1, int i2, int i3, int i4) {
        super.onLayout(changed, i1, i2, i3, i4);
        changed = changed || this.paddingDirty;
        this.getConfig().onToolbarLayout(this, changed);
        this.paddingDirty = false;
    }

    @Override
    public final void requestLayout() {
        super.requestLayout();
        Context reactContext = this.getContext();
        // Requires the context to be a ThemedReactContext; the cast throws otherwise.
        Activity currentActivity = ((ThemedReactContext) reactContext).getCurrentActivity();
        // Stays null if the activity, window or attributes are missing, which blocks the post
        // below.
        Integer softInputMode = null;
        if (currentActivity != null) {
            Window window = currentActivity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    softInputMode = layoutParams.softInputMode;
                }
            }
        }

        // 32 is the adjust-pan soft input mode
        if (Build.VERSION.SDK_INT <= 29 && softInputMode != null && softInputMode == 32 && !this.softInputCallbackPosted) {
            // Reached only on API 29 or lower in that soft input mode with nothing posted yet; the
            // flag set next stops further requestLayout calls from posting again.
            PaddingCallback callback = this.softInputCallback;
            if (callback != null) {
                this.softInputCallbackPosted = true;
                ReactChoreographer.Companion.getInstance()
                        .postFrameCallback(ReactChoreographer.CallbackType.NATIVE_ANIMATED_MODULE, callback);
            }
        }
    }

    /**
     * Does nothing when all padding is already zero, so no setPadding call and no paddingDirty
     * mark.
     */
    public final void resetPadding() {
        if (this.getPaddingTop() != 0 || this.getPaddingBottom() != 0 || this.getPaddingLeft() != 0 || this.getPaddingRight() != 0) {
            this.paddingDirty = this.resetPaddingEnabled;
            this.setPadding(0, 0, 0, 0);
        }
    }
}
