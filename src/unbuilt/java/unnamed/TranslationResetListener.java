/*
 * When the animation ends, sets the view's horizontal translation to zero, then asks its
 * TranslationController to apply a zero translation with the stored hide flag and duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the view's translation when the animation ends.
 */
public final class TranslationResetListener extends AnimatorListenerAdapter {
    public final TranslationController target;
    public final boolean hideOnEnd;
    public final int duration;

    public TranslationResetListener(TranslationController target, boolean hideOnEnd, int duration) {
        this.target = target;
        this.hideOnEnd = hideOnEnd;
        this.duration = duration;
    }

    @Override public final void onAnimationEnd(Animator animation) {
        TranslationController controller = target;
        controller.view.setTranslationX(0);
        controller.applyTranslation(0, hideOnEnd, duration);
    }
}
