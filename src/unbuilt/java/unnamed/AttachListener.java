/*
 * One-shot listener that starts a view's animation when the view is attached to a window, then
 * unregisters itself. A detach before that also unregisters it without playing.
 */
package unnamed;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final boolean startDirectly;
    public final AnimatableView target;

    public AttachListener(AnimatableView target, boolean startDirectly) {
        this.startDirectly = startDirectly;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        View attachedView = view;
        if (this.startDirectly) {
            this.target.playAnimation();
        } else {
            // Otherwise records the play request in userActions and plays the animation on the
            // drawable directly.
            AnimatableView animatableView = this.target;
            animatableView.userActions.add(SetupOption.PLAY_OPTION);
            animatableView.drawable.playAnimation();
        }
        attachedView.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
    }
}
