package co.vellezo.offerwall.base.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.vellezo.g.offerwall.base.ui.view.AOGTextView;

public final class AogTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AOGTextView text;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public AogTextBinding(ConstraintLayout rootView, AOGTextView text) {
        this.root = rootView;
        this.text = text;
    }
}
