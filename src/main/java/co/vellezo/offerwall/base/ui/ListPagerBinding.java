/*
 * Holds a ConstraintLayout root together with a RecyclerView, both passed in by the caller, and
 * returns the root from getRoot so it can be handled as any ViewBinding.
 */
package co.vellezo.offerwall.base.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPagerBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView recycler;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ListPagerBinding(ConstraintLayout rootView, RecyclerView recycler) {
        this.root = rootView;
        this.recycler = recycler;
    }
}
