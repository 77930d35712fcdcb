/*
 * Recognizes a long press held by a required number of fingers that stay nearly still.
 * handleMotion counts pointers as touch events arrive, keeps the last centroid of the fingers as a
 * baseline, and starts a delayed activation on a main-thread handler once the count matches. It
 * fails or cancels the gesture when too many fingers land, too few remain, or the centroid drifts
 * past the touch slop. State changes go through the base class's begin, activate, end, fail and
 * cancel, and reset restores the configurable fields to their defaults.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

public final class MultiFingerGestureDetector extends BaseGestureHandler {
    /**
     * Ten density-independent pixels in pixels; for example, a density of 2.75 gives 27.5.
     */
    public final float defaultTouchSlop;
    public long downTime;
    public long lastEventTime;
    /**
     * Running count of fingers down, kept by handleMotion and set to 0 whenever too many or too
     * few fingers cause a failure.
     */
    public int pointerCount;
    public int requiredPointers;
    public float touchSlop;
    /**
     * Milliseconds until activation: 0 activates immediately and a negative value never arms the
     * timer.
     */
    public long longPressTimeout = 500;
    /**
     * Bound to the main looper so the delayed activation runs on the UI thread and
     * removeCallbacksAndMessages(null) can drop it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public float lastCentroidX;
    public float lastCentroidY;

    public MultiFingerGestureDetector(Context context) {
        context.getClass();
        this.cancelOutside = true;
        this.defaultTouchSlop = context.getResources().getDisplayMetrics().density * 10;
        this.touchSlop = this.defaultTouchSlop;
        this.requiredPointers = 1;
    }

    @Override // unnamed.BaseGestureHandler
    public final void cancelLongPress() {
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override // unnamed.BaseGestureHandler
    public final void handleMotion(MotionEvent event, MotionEvent sourceEvent) {
        sourceEvent.getClass();
        if (!isIgnored(sourceEvent)) {
            // While state is 0 the incoming event starts tracking: it records both times, calls
            // begin, stores the starting centroid and counts the first finger.
            if (this.state == 0) {
                this.lastEventTime = SystemClock.uptimeMillis();
                this.downTime = this.lastEventTime;
                begin();
                Pair downCentroid = centroid(sourceEvent, false);
                float downX = ((Number) downCentroid.getFirst()).floatValue();
                float downY = ((Number) downCentroid.getSecond()).floatValue();
                this.lastCentroidX = downX;
                this.lastCentroidY = downY;
                this.pointerCount++;
            }
            // Action 5 is ACTION_POINTER_DOWN. The baseline moves to include the new finger, and
            // exceeding requiredPointers fails at once, for example a third finger when two are
            // required.
            if (sourceEvent.getActionMasked() == 5) {
                this.pointerCount++;
                Pair pointerDownCentroid = centroid(sourceEvent, false);
                float pointerDownX = ((Number) pointerDownCentroid.getFirst()).floatValue();
                float pointerDownY = ((Number) pointerDownCentroid.getSecond()).floatValue();
                this.lastCentroidX = pointerDownX;
                this.lastCentroidY = pointerDownY;
                if (this.pointerCount > this.requiredPointers) {
                    fail();
                    this.pointerCount = 0;
                }
            }
            // Arms the timer only in state 2 with exactly the required count, on a down,
            // pointer-down or button-press (11) event. Earlier callbacks are removed first so only
            // one activation is ever pending.
            if (this.state == 2 && this.pointerCount == this.requiredPointers && (sourceEvent.getActionMasked() == 0 || sourceEvent.getActionMasked() == 5 || sourceEvent.getActionMasked() == 11)) {
                this.handler.removeCallbacksAndMessages(null);
                long timeout = this.longPressTimeout;
                if (timeout > 0) {
                    this.handler.postDelayed(new IndexedRunnable(25, this), timeout);
                } else if (timeout == 0) {
                    activate(false);
                }
            }
            // Action 1 or 12 (up or button release) stops tracking: state 4 ends normally, any
            // other state fails, and the pending timer is dropped either way.
            if (sourceEvent.getActionMasked() == 1 || sourceEvent.getActionMasked() == 12) {
                this.pointerCount--;
                this.handler.removeCallbacksAndMessages(null);
                if (this.state == 4) {
                    end();
                } else {
                    fail();
                }
            } else if (sourceEvent.getActionMasked() == 6) {
                // Action 6 is one finger lifting while others remain. Falling below
                // requiredPointers fails unless the state is already 4; otherwise the baseline
                // becomes the centroid of the remaining fingers.
                this.pointerCount--;
                if (this.pointerCount < this.requiredPointers && this.state != 4) {
                    fail();
                    this.pointerCount = 0;
                } else {
                    // Passes true because the lifting finger is still part of this event and must
                    // not pull the baseline.
                    Pair remainingCentroid = centroid(sourceEvent, true);
                    float remainingX = ((Number) remainingCentroid.getFirst()).floatValue();
                    float remainingY = ((Number) remainingCentroid.getSecond()).floatValue();
                    this.lastCentroidX = remainingX;
                    this.lastCentroidY = remainingY;
                }
            } else {
                // Any other event counts as movement. The squared distance from the baseline is
                // compared with the squared slop to avoid a square root: with a slop of 27.5, a
                // move of (20, 18) gives 400 + 324 = 724, which stays under 756.25.
                Pair currentCentroid = centroid(sourceEvent, false);
                float currentX = ((Number) currentCentroid.getFirst()).floatValue();
                float currentY = ((Number) currentCentroid.getSecond()).floatValue();
                float f = currentX - this.lastCentroidX;
                float f2 = currentY - this.lastCentroidY;
                float f3 = this.touchSlop;
                if ((f2 * f2) + (f * f) > f3 * f3) {
                    // Excess movement in state 4 cancels; in any other state it fails.
                    if (this.state == 4) {
                        cancel();
                    } else {
                        fail();
                    }
                }
            }
        }
    }

    @Override // unnamed.BaseGestureHandler
    public final void onDownEvent(MotionEvent motionEvent) {
        // Timestamps every down event and, in onPointerChange, every pointer change before the
        // base handler processes it.
        this.lastEventTime = SystemClock.uptimeMillis();
        super.onDownEvent(motionEvent);
    }

    @Override // unnamed.BaseGestureHandler
    public final void onPointerChange(int newState, int oldState) {
        this.lastEventTime = SystemClock.uptimeMillis();
        super.onPointerChange(newState, oldState);
    }

    @Override // unnamed.BaseGestureHandler
    public final void reset() {
        // Restores per-gesture settings after the base reset, so a timeout, slop or pointer
        // requirement changed for one use does not carry over to the next.
        super.reset();
        this.longPressTimeout = 500L;
        this.touchSlop = this.defaultTouchSlop;
        this.requiredPointers = 1;
        this.cancelOutside = true;
    }

    @Override // unnamed.BaseGestureHandler
    public final void resetPointerCount() {
        this.pointerCount = 0;
    }

    // Average pointer position; optionally leaves out the pointer of the current action
    public static Pair centroid(MotionEvent motionEvent, boolean excludeActionPointer) {
        // Takes the plain mean of every pointer's x and then y through Joiner.average.
        if (!excludeActionPointer) {
            IntSpan xIndices = ExtractorFactory.range(0, motionEvent.getPointerCount());
            ArrayList xValues = new ArrayList<>(CollectionSizes.sizeOrDefault(xIndices, 10));
            Iterator xIterator = xIndices.iterator();
            while (true) {
                IntSpanIterator indexIterator = (IntSpanIterator) xIterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                xValues.add(Float.valueOf(motionEvent.getX(indexIterator.nextInt())));
            }
            float meanX = (float) Joiner.average(xValues);
            IntSpan yIndices = ExtractorFactory.range(0, motionEvent.getPointerCount());
            ArrayList yValues = new ArrayList<>(CollectionSizes.sizeOrDefault(yIndices, 10));
            Iterator yIterator = yIndices.iterator();
            while (true) {
                IntSpanIterator indexIterator = (IntSpanIterator) yIterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                yValues.add(Float.valueOf(motionEvent.getY(indexIterator.nextInt())));
            }
            float meanY = (float) Joiner.average(yValues);
            return new Pair(Float.valueOf(meanX), Float.valueOf(meanY));
        }
        // Sums every pointer except getActionIndex and divides by count minus one; for example,
        // fingers at x 0, 10 and 20 with the last one lifting give 5.
        int pointerCount = motionEvent.getPointerCount();
        float f = 0.0f;
        float f2 = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (i != motionEvent.getActionIndex()) {
                f += motionEvent.getX(i);
                f2 += motionEvent.getY(i);
            }
        }
        return new Pair(Float.valueOf(f / (motionEvent.getPointerCount() - 1)), Float.valueOf(f2 / (motionEvent.getPointerCount() - 1)));
    }
}
