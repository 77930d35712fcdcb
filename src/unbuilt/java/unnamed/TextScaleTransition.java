/*
 * Animates a TextView's scale across a transition. Both capture methods store scaleX under one
 * key, for TextViews only. createAnimator compares the start and end entries and builds a float
 * animator, or returns null when there is nothing to animate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends Event2 {
    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View obj = transitionValues.view;
        if (obj instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", Float.valueOf(obj.getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View obj = transitionValues.view;
        if (obj instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", Float.valueOf(obj.getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        Animator animator = null;
        // A missing side, or a view on either side that is not a TextView, yields null.
        if (!(transitionValues == null || transitionValues2 == null || !(transitionValues.view instanceof TextView) || !(transitionValues2.view instanceof TextView))) {
            TextView textView = (TextView) transitionValues2.view;
            HashMap hashMap = transitionValues.values;
            HashMap hashMap2 = transitionValues2.values;
            float f = 1.0f;
            // A missing entry counts as scale 1.0, so a view captured at 1.5 on one side only
            // animates between 1.0 and 1.5.
            float floatValue = hashMap.get("android:textscale:scale") != null ? ((Float) hashMap.get("android:textscale:scale")).floatValue() : 1.0f;
            if (hashMap2.get("android:textscale:scale") != null) {
                f = ((Float) hashMap2.get("android:textscale:scale")).floatValue();
            }
            // Equal scales yield null, so no animator runs without a change. Update callbacks go
            // to a listener bound to the end-state view.
            if (floatValue != f) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{floatValue, f});
                valueAnimator.addUpdateListener(new ViewUpdateListener(6, textView));
                animator = valueAnimator;
            }
        }
        return animator;
    }
}
