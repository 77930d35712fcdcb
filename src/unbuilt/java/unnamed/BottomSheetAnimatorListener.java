/*
 * Ties a sheet's settle animation to its state. At the start it writes the target state into the
 * behavior and dispatches it to the sheet view. At the end it drops the controller's animator
 * reference, asks the view's parent to lay out again and tells the view it has settled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener extends AnimatorListenerAdapter {
    public final BottomSheetBehavior behavior;
    public final int targetState;
    public final SheetController sheet;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior, int targetState, SheetController sheet) {
        this.behavior = behavior;
        this.targetState = targetState;
        this.sheet = sheet;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Clearing this reference stops the controller from holding the finished animator.
        this.sheet.settleAnimator = null;
        SheetView view = this.sheet.getSheetView();
        view.getParent().requestLayout();
        view.onSettled();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.behavior.l = this.targetState;
        SheetController.dispatchState(this.sheet.getSheetView(), this.targetState);
    }
}
