/*
 * Inflates the list row layout and binds its required child views, failing fast when any of them
 * is absent. inflate looks up each child in a fixed order and tracks the id of the current lookup.
 * Only when every lookup succeeds does it build the binding through the constructor. getRoot then
 * exposes the ConstraintLayout root to ViewBinding callers.
 */
package co.vellezo.offerwall.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.g.offerwall.base.ui.view.AOGBadgeTextView;
import co.vellezo.g.offerwall.base.ui.view.AOGCtaButton;
import co.vellezo.g.offerwall.base.ui.view.AOGProgressStatus;
import co.vellezo.g.offerwall.base.ui.view.AOGTextView;

public final class AogListItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final AOGCtaButton ctaButton;

    public final AOGProgressStatus progressStatus;

    public final AOGTextView subTitle;

    public final AppCompatImageView thumbnail;

    public final AOGBadgeTextView title;

    public static AogListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates the row detached, so the caller decides when it is added; the
        // parent is still used to build the row's layout params.
        View root = inflater.inflate(R.layout.aog_list_item, parent, false);
        // id always holds the id currently being checked, so a failed lookup leaves the exception
        // below naming exactly that view.
        int id = R.id.cta;
        AOGCtaButton ctaButton = (AOGCtaButton) ViewBindings.findChildViewById(root, id);
        if (ctaButton != null) {
            id = R.id.divider;
            // The divider must exist, but it is only checked and never stored in the binding.
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.progress_status;
                AOGProgressStatus progressStatus = (AOGProgressStatus) ViewBindings.findChildViewById(root, id);
                if (progressStatus != null) {
                    id = R.id.sub_title;
                    AOGTextView subTitle = (AOGTextView) ViewBindings.findChildViewById(root, id);
                    if (subTitle != null) {
                        id = R.id.thumbnail;
                        AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                        if (thumbnail != null) {
                            id = R.id.title;
                            AOGBadgeTextView title = (AOGBadgeTextView) ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                // The cast requires the layout's root element to be a
                                // ConstraintLayout.
                                return new AogListItemBinding((ConstraintLayout)root, ctaButton, progressStatus, subTitle, thumbnail, title);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if sub_title is missing, id is
        // still R.id.sub_title and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public AogListItemBinding(ConstraintLayout rootView, AOGCtaButton ctaButton, AOGProgressStatus progressStatus, AOGTextView subTitle, AppCompatImageView thumbnail, AOGBadgeTextView title) {
        this.root = rootView;
        this.ctaButton = ctaButton;
        this.progressStatus = progressStatus;
        this.subTitle = subTitle;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
