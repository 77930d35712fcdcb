/*
 * Drives an indeterminate arc spinner. On each animator frame it updates one of the drawable's
 * angle or progress fields, chosen by the type given at construction, and then invalidates the
 * drawable's host so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class SpinnerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final IndeterminateArcDrawable owner;

    public SpinnerAnimatorListener(IndeterminateArcDrawable owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        int currentType = type;
        IndeterminateArcDrawable drawable = owner;

        switch (currentType) {
            case 0:
                // full turn over the animation
                drawable.endAngle = animation.getAnimatedFraction() * 360;
                drawable.host.invalidate();
                break;

            case 1:
                // grow the sweep, from zero while running, else from the minimum angle
                final float fraction = animation.getAnimatedFraction();
                final int target = drawable.maxAngle;
                final float sweep;
                // With maxAngle 270 and minAngle 20 at fraction 0.5, a running drawable gets a
                // sweep of 135, and one that is not running gets 0.5 × 250 + 20 = 145.
                if (drawable.running) {
                    sweep = fraction * target;
                } else {
                    sweep = fraction * (target - drawable.minAngle) + drawable.minAngle;
                }
                drawable.sweepAngle = sweep;
                drawable.host.invalidate();
                break;

            case 2:
                // shrink the sweep and blend toward the next color in the last 30%
                float animatedFraction = animation.getAnimatedFraction();
                // The sweep runs from maxAngle down to minAngle; with 270 and 20, fraction 0.5
                // gives 270 − 0.5 × 250 = 145.
                drawable.sweepAngle = drawable.maxAngle - animatedFraction * (drawable.maxAngle - drawable.minAngle);
                drawable.host.invalidate();

                long playTime = animation.getDuration();
                // Color progress uses play time divided by duration rather than the animated
                // fraction, so it ignores the animator's interpolator.
                final float lastPercent = (float) animation.getCurrentPlayTime() / playTime;

                // Blending needs at least two colors. At 85% of the duration the blend fraction is
                // 0.15 / 0.3 = 0.5, halfway from colorIndex to the color after stepIndex.
                if (drawable.colors.length > 1 && lastPercent > 0.7f) {
                    int currentColor = drawable.colorIndex;
                    int nextColor = drawable.colors[(drawable.stepIndex + 1) % drawable.colors.length];
                    float fractionRemaining = 1f - 0.7f;
                    float filledFraction = lastPercent - 0.7f;
                    float colorFraction = filledFraction / fractionRemaining;
                    int interpolatedColor = (int) IndeterminateArcDrawable.argbEvaluator.evaluate(colorFraction, currentColor, nextColor);
                    drawable.host.paint.setColor(interpolatedColor);
                }
                break;

            default:
                // Progress falls from 1 to 0 as the animation plays.
                drawable.sweepProgress = 1.0f - animation.getAnimatedFraction();
                drawable.host.invalidate();
                break;
        }
    }
}
