/*
 * The constructor posts run on the parent, and run keeps reposting itself while frames are still
 * being drawn. When the wrapped animation reports its end, getTransformation schedules run before
 * the next draw; run then calls endViewTransition and sets completed. Until completed is set,
 * getTransformation keeps reporting that more frames are needed, so the final state stays drawn.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

/**
 * An animation set that runs the given animation and ends the view transition of
 * the child in its parent once the animation has finished.
 */
public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {

    public final ViewGroup parent;
    public final View child;

    public boolean ended;
    public boolean completed;
    /**
     * Starts true so the first posted run, which may come before any frame, reposts instead of
     * ending the transition.
     */
    public boolean needsRedraw = true;

    /**
     * @param parent Parent of the transitioning view.
     * @param child  The transitioning view.
     */
    public ViewTransitionAnimationSet(Animation animation, ViewGroup parent, View child) {
        super(false);

        this.parent = parent;
        this.child = child;

        addAnimation(animation);

        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation) {
        needsRedraw = true;

        if (ended) {
            return !completed;
        }

        if (!super.getTransformation(currentTime, outTransformation)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }

        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        needsRedraw = true;

        if (ended) {
            return !completed;
        }

        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            ended = true;
            OneShotPreDrawListener.add(parent, this);
        }

        return true;
    }

    @Override
    public final void run() {
        // If a whole post cycle passes with no frame drawn, needsRedraw is still false, and the
        // transition ends even though the animation has not.
        if (!ended && needsRedraw) {
            needsRedraw = false;
            parent.post(this);
        } else {
            parent.endViewTransition(child);
            completed = true;
        }
    }
}
