/*
 * Frame layout that animates page changes by drawing the current page as a bitmap onto an effect
 * view, then moving or fading that snapshot while the page group animates in. Subclasses supply
 * the group holding the live page and the view carrying the snapshot. animateIn and animateOut set
 * a busy flag, take the snapshot, and post the effect to the main looper after 5 ms, and calls
 * that arrive while busy are dropped. Durations come from pageEffectDuration, which must be set
 * before any effect runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public abstract class PageTransitionLayout extends FrameLayout {
    /**
     * While true, animateIn and animateOut return at once without running their action.
     */
    public boolean isAnimating;
    public PageEffectDuration pageEffectDuration;
    public boolean reversed;

    public final void animateIn(NoArgFunction action, PageEffect pageEffect) {
        if (isAnimating) {
            return;
        }
        // NONE skips the snapshot and runs the action at once, leaving isAnimating false.
        if (pageEffect == PageEffect.NONE) {
            action.invoke();
            return;
        }
        isAnimating = true;
        // The snapshot is taken synchronously, before the 5 ms delay, so it shows the page as it
        // was at the call.
        capturePageSnapshot();
        PageAnimationRunner runner = new PageAnimationRunner(action, pageEffect, this, 0);
        // Runner mode 0 is the in direction; animateOut differs only in passing 1.
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableWrapper(3, runner), 5L);
    }

    public final void animateOut(NoArgFunction action, PageEffect pageEffect) {
        if (isAnimating) {
            return;
        }
        if (pageEffect == PageEffect.NONE) {
            action.invoke();
            return;
        }
        isAnimating = true;
        capturePageSnapshot();
        PageAnimationRunner runner = new PageAnimationRunner(action, pageEffect, this, 1);
        new Handler(Looper.getMainLooper()).postDelayed(new RunnableWrapper(3, runner), 5L);
    }

    /**
     * Only toColor is applied, to both this layout and the page group, with no transition.
     */
    public void updateBackgroundColor(int fromColor, int toColor) {
        setBackgroundColor(toColor);
        getPageEffectGroup().setBackgroundColor(toColor);
    }

    public final void animateFade() {
        // The snapshot fades to transparent while the page group fades from 0 to 1 over the same
        // fadeDuration, giving a cross-fade. The start and end hooks are PageAnimationAction modes
        // 2 and 3.
        getPageEffectView().animate().alpha(0.0f).setDuration(pageEffectDuration.fadeDuration)
                .setInterpolator(new DecelerateInterpolator())
                .withStartAction(new PageAnimationAction(this, 2)).withEndAction(new PageAnimationAction(this, 3));
        getPageEffectGroup().setAlpha(0.0f);
        getPageEffectGroup().animate().alpha(1f).setDuration(pageEffectDuration.fadeDuration)
                .setInterpolator(new DecelerateInterpolator());
    }

    public final void capturePageSnapshot() {
        View pageEffectView = getPageEffectView();
        // If captureBitmap returns null, the effect view's background is cleared rather than left
        // showing an older snapshot.
        Bitmap snapshot = DimensionUtils.captureBitmap(getPageEffectGroup());
        BitmapDrawable backgroundDrawable;
        if (snapshot != null) {
            Resources resources = getResources();
            backgroundDrawable = new BitmapDrawable(resources, snapshot);
        } else {
            backgroundDrawable = null;
        }
        pageEffectView.setBackground(backgroundDrawable);
    }

    public final void slideInFromRight() {
        // The snapshot slides one width to the left while the group, placed at x = width, slides
        // back to translation 0. On a 1080-px layout, for example, the snapshot ends at −1080. The
        // hooks use modes 0 and 1.
        getPageEffectView().animate().translationX(-getWidth()).setDuration(pageEffectDuration.slideDuration)
                .setInterpolator(new DecelerateInterpolator()).withStartAction(new PageAnimationAction(this, 0))
                .withEndAction(new PageAnimationAction(this, 1));
        getPageEffectGroup().setX(getWidth());
        getPageEffectGroup().animate().translationX(0f).setDuration(pageEffectDuration.slideDuration)
                .setInterpolator(new DecelerateInterpolator());
    }

    public final void slideInFromLeft() {
        // Mirror of slideInFromRight: the snapshot leaves to the right and the group enters from x
        // = −width, with hooks using modes 4 and 5.
        getPageEffectView().animate().translationX(getWidth()).setDuration(pageEffectDuration.slideDuration)
                .setInterpolator(new DecelerateInterpolator()).withStartAction(new PageAnimationAction(this, 4))
                .withEndAction(new PageAnimationAction(this, 5));
        getPageEffectGroup().setX(-getWidth());
        getPageEffectGroup().animate().translationX(0f).setDuration(pageEffectDuration.slideDuration)
                .setInterpolator(new DecelerateInterpolator());
    }

    public final PageEffectDuration getPageEffectDuration() {
        return this.pageEffectDuration;
    }

    public final void setPageEffectDuration(PageEffectDuration pageEffectDuration) {
        this.pageEffectDuration = pageEffectDuration;
    }

    public final void setPageView(View pageView) {
        // Inserted at index 0 with MATCH_PARENT both ways, so it is drawn beneath any children
        // already in the group.
        getPageEffectGroup().addView(pageView, 0, new FrameLayout.LayoutParams(-1, -1));
    }

    public final void setReversed(boolean z) {
        this.reversed = z;
    }

    public abstract FrameLayout getPageEffectGroup();

    public abstract View getPageEffectView();

    public PageTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
