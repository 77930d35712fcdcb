/*
 * Finishes a bottom-sheet slide animation for a SheetController. On start it writes the target
 * state into the behavior's field l. On end it clears the owner's current animator, applies that
 * state to the sheet view and sets the stored translation. It then asks the view's parent to
 * relayout and refreshes the view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSlideListener extends AnimatorListenerAdapter
{
    public final BottomSheetBehavior sheetBehavior;
    public final int targetState;
    public final SheetController owner;
    public final float translationY;
    
    public BottomSheetSlideListener(final BottomSheetBehavior sheetBehavior, final int targetState, final SheetController owner, final float translationY) {
        this.sheetBehavior = sheetBehavior;
        this.targetState = targetState;
        this.owner = owner;
        this.translationY = translationY;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        final SheetController owner = this.owner;
        // Cleared before the state is applied, so the owner no longer holds this finished animator
        // while the view is updated.
        owner.currentAnimator = null;
        SheetController.applyState(owner.getSheetView(), this.targetState);
        owner.getSheetView().setTranslationY(this.translationY);
        final SheetView sheetView = owner.getSheetView();
        // The translation was just changed, so the parent is asked to lay out again before the
        // sheet view refreshes.
        sheetView.getParent().requestLayout();
        sheetView.refresh();
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        this.sheetBehavior.l = this.targetState;
    }
}
