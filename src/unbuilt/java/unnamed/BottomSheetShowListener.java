/*
 * Handles the first showing of the bottom sheet dialog. It places the dimming view in the dialog's
 * coordinator beneath the sheet. With no presented view it completes the presentation at once.
 * Otherwise it starts a 250 ms animation that slides the presented view up while the dimming view
 * fades to alpha 0.3. Any animator set still held on the presenter is detached and cancelled
 * first, and the new set replaces it there.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.ixleria.comic.R;

public final class BottomSheetShowListener
  implements DialogInterface.OnShowListener
{
  public final BottomSheetPresenter presenter;

  public BottomSheetShowListener(BottomSheetPresenter bottomSheetPresenter)
  {
    presenter = bottomSheetPresenter;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface)
  {
    // The listener is removed from the dialog right away, so this setup runs once per
    // registration.
    BottomSheetPresenter localBottomSheetPresenter = presenter;
    ((BottomSheetDialog) localBottomSheetPresenter.dialog).setOnShowListener(null);
    ServiceHolder holder = (ServiceHolder) localBottomSheetPresenter.holder;
    View localScreenView = (ScreenView) holder.secondary;
    AppDialog dialog = (BottomSheetDialog) holder.primary;
    ViewGroup localCoordinatorLayout = (CoordinatorLayout) dialog.findViewById(R.id.coordinator);
    View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
    // Insert the dimming view right below the bottom sheet
    if ((localCoordinatorLayout != null) && (localScreenView.getParent() == null) && (bottomSheet != null))
    {
      // Adding at the sheet's index puts the dimming view just before the sheet in child order, so
      // it is drawn beneath it. The getParent check above avoids a second addView, which Android
      // rejects for a view that already has a parent.
      int index = localCoordinatorLayout.indexOfChild(bottomSheet);
      if (index >= 0)
      {
        localCoordinatorLayout.addView(localScreenView, index);
      }
      else
      {
        // indexOfChild gives -1 when the sheet is not a direct child of the coordinator; index 0
        // still puts the dimming view under every other child.
        Log.e("DimmingViewManager", "[RNScreens] BottomSheetView not found! Falling back to bottom index.");
        localCoordinatorLayout.addView(localScreenView, 0);
      }
    }
    View presentedView = (View) localBottomSheetPresenter.presentedView;
    // With nothing to animate, the presentation completes immediately, but only from the
    // PRESENTING state, so a state already past it is not reported again.
    if (presentedView == null)
    {
      if ((PresentationState) localBottomSheetPresenter.state == PresentationState.PRESENTING)
      {
        localBottomSheetPresenter.state = PresentationState.PRESENTED;
        PresentationCallback callback = (PresentationCallback) localBottomSheetPresenter.callback;
        if (callback != null) {
          callback.onPresented();
        }
        localBottomSheetPresenter.finishPresenting();
      }
      return;
    }
    Animator runningSet = (AnimatorSet) localBottomSheetPresenter.animatorSet;
    // Read before the cancel below, because a cancelled set no longer reports itself as running.
    boolean wasRunning = (runningSet != null) && runningSet.isRunning();
    Animator listenedSet = (AnimatorSet) localBottomSheetPresenter.animatorSet;
    // Listeners are detached first so that cancelling the old set does not run its end or cancel
    // callbacks.
    if (listenedSet != null) {
      listenedSet.removeAllListeners();
    }
    Animator cancelledSet = (AnimatorSet) localBottomSheetPresenter.animatorSet;
    if (cancelledSet != null) {
      cancelledSet.cancel();
    }
    holder.connected = true;
    DimmingManager dimmingManager = (DimmingManager) localBottomSheetPresenter.dimmingManager;
    ServiceHolder dimmingHolder = (ServiceHolder) dimmingManager.holder;
    // Continue from the current position when a previous animation was interrupted
    float translationY = wasRunning ? presentedView.getTranslationY() : presentedView.getHeight();
    float alpha = wasRunning ? ((ScreenView) dimmingHolder.secondary).getAlpha() : 0.0F;
    // For a view 600 pixels high, a fresh show moves from 600 to 0 while the dim goes from 0 to
    // 0.3. An interrupted one, found at translation 200 and alpha 0.1, goes from 200 to 0 and from
    // 0.1 to 0.3, still over 250 ms.
    ValueAnimator translationAnimator = ValueAnimator.ofFloat(translationY, 0.0F);
    translationAnimator.addUpdateListener(new TranslationUpdateListener(0, presentedView));
    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(alpha, 0.3F);
    alphaAnimator.addUpdateListener(new AlphaUpdateListener(dimmingManager, 0));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(translationAnimator, alphaAnimator);
    animatorSet.setDuration(250L);
    animatorSet.addListener(new ViewTranslationListener(presentedView, translationY));
    animatorSet.addListener(new PresentationEndListener(localBottomSheetPresenter, animatorSet, 0));
    animatorSet.start();
    // Kept on the presenter so a later show can find, detach and cancel this set.
    localBottomSheetPresenter.animatorSet = animatorSet;
  }
}
