/*
 * Keeps just a ConstraintLayout root, given to the constructor, and returns it from getRoot so the
 * layout can be handled like any other ViewBinding.
 */
package co.vellezo.offerwall.base.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AogImageBinding implements ViewBinding {

    public final ConstraintLayout root;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public AogImageBinding(ConstraintLayout rootView, AppCompatImageView image) {
        this.root = rootView;
    }
}
