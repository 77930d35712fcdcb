/*
 * Defines a base set of callbacks for a view inside a CoordinatorLayout, covering touch
 * interception, layout dependencies, measurement, layout, nested scrolling, scrims and saved
 * state. Most hooks do nothing or return false by default, so a subclass overrides only the hooks
 * it needs and leaves the rest in place.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public void onAttachedToLayoutParams(CoordinatorLayout.LayoutParams params) {}

    public void onDetachedFromLayoutParams() {}

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        return false;
    }

    public boolean blocksInteractionBelow(View child) {
        return false;
    }

    public boolean layoutDependsOn(View target, View dependency) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, View dependency) {}

    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int heightUsed) {
        return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int axes, int type) {
        return false;
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {}

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {}

    /**
     * Unlike the other defaults, this reports all leftover scroll as consumed by adding both
     * unconsumed deltas into consumed. For example, consumed {0, 3} with dyUnconsumed 7 becomes
     * {0, 10}. The consumed array must hold at least two entries.
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int type, int dxUnconsumed, int dyUnconsumed, int[] consumed) {
        consumed[0] += dxUnconsumed;
        consumed[1] += dyUnconsumed;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View child, Rect rectangle, boolean immediate) {
        return false;
    }

    public void onRestoreInstanceState(View child, Parcelable state) {}

    /**
     * Returns the shared empty state instead of null when a subclass saves nothing.
     */
    public Parcelable onSaveInstanceState(View child) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean hasScrim(View child) {
        return false;
    }
}
