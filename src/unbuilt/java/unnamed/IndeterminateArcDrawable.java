/*
 * Draws an indeterminate progress arc that rotates and repeatedly grows and shrinks its sweep.
 * Four ValueAnimators drive it: an endless 0–360 rotation, a sweep that grows from minAngle to
 * maxAngle, one that shrinks back, and a 1-to-0 fade. Each animator reports through a listener
 * tagged 0 to 3, and the grow and shrink animators also get cycle listeners tagged 0 and 1. draw
 * reads the angle fields and sweepProgress on every call to place the arc within the host's
 * bounds.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class IndeterminateArcDrawable implements ProgressAnimation {
    /**
     * Both helpers are static, so all instances share one evaluator and one interpolator.
     */
    public static final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public final ArcHost host;
    public final int[] colors;
    public final int minAngle;
    public final int maxAngle;
    public final ValueAnimator rotationAnimator;
    public final ValueAnimator sweepGrowAnimator;
    public final ValueAnimator sweepShrinkAnimator;
    public final ValueAnimator fadeOutAnimator;
    public int stepIndex;
    public boolean running;
    public int colorIndex;
    public boolean growing;
    public float startAngle = 0.0f;
    public float endAngle = 0.0f;
    public float sweepAngle;
    public float sweepProgress = 1.0f;

    public IndeterminateArcDrawable(ArcHost arcHost, SpinnerSpec spec) {
        this.host = arcHost;
        Interpolator sweepInterpolator = spec.sweepInterpolator;
        Interpolator rotationInterpolator = spec.rotationInterpolator;
        this.stepIndex = 0;
        this.colors = spec.colors;
        // Despite the name, this holds a color value, colors[0], which start applies to the host
        // paint.
        this.colorIndex = this.colors[0];
        float sweepSpeed = spec.sweepSpeed;
        float rotationSpeed = spec.rotationSpeed;
        this.minAngle = spec.minSweepAngle;
        this.maxAngle = spec.maxSweepAngle;
        this.rotationAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
        this.rotationAnimator.setInterpolator(rotationInterpolator);
        // Duration is 2000 ms divided by speed; a rotationSpeed of 2 gives one full turn every
        // 1000 ms.
        this.rotationAnimator.setDuration((long) (2000.0f / rotationSpeed));
        this.rotationAnimator.addUpdateListener(new SpinnerAnimatorListener(this, 0));
        // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so the rotation loops from 0 each
        // cycle until cancelled.
        this.rotationAnimator.setRepeatCount(-1);
        this.rotationAnimator.setRepeatMode(1);
        this.sweepGrowAnimator = ValueAnimator.ofFloat(this.minAngle, this.maxAngle);
        this.sweepGrowAnimator.setInterpolator(sweepInterpolator);
        // With sweepSpeed 1 each grow or shrink phase lasts 600 ms; with 3 it lasts 200 ms.
        this.sweepGrowAnimator.setDuration((long) (600.0f / sweepSpeed));
        this.sweepGrowAnimator.addUpdateListener(new SpinnerAnimatorListener(this, 1));
        this.sweepGrowAnimator.addListener(new SweepCycleListener(this, 0));
        this.sweepShrinkAnimator = ValueAnimator.ofFloat(this.maxAngle, this.minAngle);
        this.sweepShrinkAnimator.setInterpolator(sweepInterpolator);
        this.sweepShrinkAnimator.setDuration((long) (600.0f / sweepSpeed));
        this.sweepShrinkAnimator.addUpdateListener(new SpinnerAnimatorListener(this, 2));
        this.sweepShrinkAnimator.addListener(new SweepCycleListener(this, 1));
        // The fade runs linearly from 1 to 0 over a fixed 200 ms whatever the speeds.
        this.fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.fadeOutAnimator.setInterpolator(linearInterpolator);
        this.fadeOutAnimator.setDuration(200L);
        this.fadeOutAnimator.addUpdateListener(new SpinnerAnimatorListener(this, 3));
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // Example: endAngle 100, startAngle 30 gives span 70; if not growing and sweepAngle 90,
        // arcStart is (70 + 270) % 360 = 340.
        float arcSpan = this.endAngle - this.startAngle;
        float arcStart = (!this.growing ? arcSpan + (360.0f - this.sweepAngle) : arcSpan) % 360.0f;
        float progress = this.sweepProgress;
        float arcSweep = this.sweepAngle;
        // Below full progress the sweep scales down and the start shifts forward, keeping the
        // arc's end fixed: at 0.5 the sweep is 45 and the start (90 − 45 + 340) % 360 = 25.
        if (progress < 1.0f) {
            arcSweep = progress * this.sweepAngle;
            arcStart = ((this.sweepAngle - arcSweep) + arcStart) % 360.0f;
        }
        // useCenter false draws only the arc stroke, without wedge lines to the center.
        canvas.drawArc(this.host.bounds, arcStart, arcSweep, false, paint);
    }

    @Override
    public final void start() {
        // A running fade is cancelled first, and sweepProgress is restored to 1 so the arc draws
        // at full sweep.
        this.fadeOutAnimator.cancel();
        this.running = true;
        this.sweepProgress = 1.0f;
        // The paint color is set before the animators start, so the first frame uses it.
        this.host.paint.setColor(this.colorIndex);
        this.rotationAnimator.start();
        this.sweepGrowAnimator.start();
    }

    @Override
    public final void stop() {
        // All four animators are cancelled, including whichever sweep phase is active.
        this.rotationAnimator.cancel();
        this.sweepGrowAnimator.cancel();
        this.sweepShrinkAnimator.cancel();
        this.fadeOutAnimator.cancel();
    }
}
