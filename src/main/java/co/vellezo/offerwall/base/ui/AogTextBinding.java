/*
 * Wraps the single-text empty-state row. inflate creates the view, optionally attaches it to the
 * parent, checks for the title text and returns a binding that exposes the root and the text as
 * fields.
 */
package co.vellezo.offerwall.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /** Inflates the empty-state row (aog_list_empty_item); a missing title is reported by its name. */
    public static AogTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.aog_list_empty_item, parent, false);
        // The row is added only after inflating with attach set to false, and before the title
        // check. If the title is missing, the exception is thrown with the row already in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        AOGTextView text = ViewBindings.findChildViewById(root, R.id.aog_empty_title);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.aog_empty_title));
        }
        return new AogTextBinding((ConstraintLayout) root, text);
    }
}
