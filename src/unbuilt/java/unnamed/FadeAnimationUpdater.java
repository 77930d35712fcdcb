/*
 * Animator update listener that serves five kinds of target, chosen by the type code given at
 * construction. On each frame it pushes the current animated value into that target.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.media3.ui.DefaultTimeBar;

import java.util.Objects;

public final class FadeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public FadeAnimationUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                int unusedConstant = DefaultTimeBar.o0;
                // Stores the animated float in the time bar's F field and invalidates only the
                // area held in its field a. A null value throws here, as it also does in cases 1
                // and 2.
                defaultTimeBar.F = ((Float) Objects.requireNonNull((Float) valueAnimator.getAnimatedValue())).floatValue();
                defaultTimeBar.invalidate(defaultTimeBar.a);
                return;
            case 1:
                AlphaFadeController alphaController = (AlphaFadeController) this.target;
                valueAnimator.getClass();
                alphaController.view.setAlpha(((Float) Objects.requireNonNull((Float) valueAnimator.getAnimatedValue())).floatValue());
                return;
            case 2:
                // Cast to FadeHostImpl, then used only through FadeHost.
                FadeHost panel = (FadeHostImpl) this.target;
                float panelAlpha = (Float) Objects.requireNonNull((Float) valueAnimator.getAnimatedValue());
                panel.content.setAlpha(panelAlpha);
                return;
            case 3:
                CompositionDrawable drawable = (CompositionDrawable) this.target;
                AsyncUpdateMode mode = drawable.asyncUpdateMode;
                // A null mode counts as AUTOMATIC. Only ENABLED just invalidates the drawable;
                // otherwise the layer group gets the drawable's own animator value, not this
                // listener's.
                if ((mode == null ? AsyncUpdateMode.AUTOMATIC : mode) == AsyncUpdateMode.ENABLED) {
                    drawable.invalidateSelf();
                    return;
                }
                LayerGroup layerGroup = drawable.layerGroup;
                // With no layer group the frame is skipped.
                if (layerGroup != null) {
                    layerGroup.setProgress(drawable.animator.currentValue());
                    return;
                }
                return;
            // Any type other than 0 to 3 lands here.
            default:
                FadeController fadeController = (FadeController) this.target;
                valueAnimator.getClass();
                Object animatedValue = valueAnimator.getAnimatedValue();
                // A non-Float value, null included, is ignored instead of throwing.
                Float value = animatedValue instanceof Float ? (Float) animatedValue : null;
                if (value != null) {
                    float alpha = value.floatValue();
                    fadeController.view.setAlpha(alpha);
                    return;
                }
                return;
        }
    }
}
