/*
 * One Animator listener class serves several targets: the kind fixed at construction decides how
 * target is cast and what start, end and cancel do. Kinds 0 to 8 each expect their own target
 * type, and on end any other kind treats target as an Event2. A kind that doesn't match its target
 * throws ClassCastException at the first callback that casts it. Start has its own handling only
 * for kinds 1 and 7, and cancel only for 0 and 7; other kinds use the adapter's defaults there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

/**
 * Animator listener whose behaviour on the target is chosen by {@code kind}.
 */
public final class AnimatorCallback extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public AnimatorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 7:
                // Throws NullPointerException if animator is null; the result is unused.
                animator.getClass();
                za6 state = (za6) target;
                // Kind 7 sets flag c at start, and both end and cancel clear it again.
                state.c = true;
                state.d();
                break;
            case 1:
                fc drawable = (fc) target;
                // Iterates over a copy of e, so changes made to e during the callbacks don't
                // disturb this loop.
                ArrayList fcState = new ArrayList(drawable.e);
                for (int i = 0, size = fcState.size(); i < size; i++) {
                    ((DrawableTinter) fcState.get(i)).a(drawable);
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.w = null;
                layout.j = false;
                break;
            case 1:
                fc drawable1 = (fc) target;
                ArrayList fcState = new ArrayList(drawable1.e);
                int size = fcState.size();
                for (int index = 0; index < size; index++) {
                    // Applies the tint list of each tinter whose config has a non-null o; when
                    // several do, the last one in the list wins.
                    ColorStateList colorStateList = ((DrawableTinter) fcState.get(index)).config.o;
                    if (colorStateList != null) {
                        drawable1.setTintList(colorStateList);
                    }
                }
                break;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                // After passing 5 to Q, the sheet's view is asked to lay out again, but only while
                // W still refers to one; kind 8 does the same through x and p.
                bottomSheetBehavior.Q(5);
                if (bottomSheetBehavior.W != null && bottomSheetBehavior.W.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                }
                break;
            case 3:
                qq1 controller = (qq1) target;
                controller.p();
                controller.r.start();
                break;
            case 4:
                ((HideBottomViewOnScrollBehavior) target).k = null;
                break;
            case 5:
                ((HideViewOnScrollBehavior) target).k = null;
                break;
            case 6:
                u34 translation = (u34) target;
                translation.b.setTranslationY(0.0f);
                translation.b(0.0f);
                break;
            case 7:
                animator.getClass();
                za6 state = (za6) target;
                state.c = false;
                // End clears c and then calls d() on what b() returns, whereas start calls d() on
                // the target itself.
                state.b().d();
                break;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                sideSheetBehavior.x(5);
                if (sideSheetBehavior.p != null && sideSheetBehavior.p.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                }
                break;
            default:
                ((Event2) target).m();
                animator.removeListener(this);
                break;
        }

    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                // Cancel resets the same two layout fields that end does for kind 0.
                ActionBarOverlayLayout action = (ActionBarOverlayLayout) target;
                action.w = null;
                action.j = false;
                break;
            case 7:
                animator.getClass();
                ((za6) target).c = false;
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }
}
