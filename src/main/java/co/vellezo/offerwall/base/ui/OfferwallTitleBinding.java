/*
 * Builds the view binding for the aog_progress_empty_item layout. inflate creates the view, finds
 * its title AOGTextView and wraps the two, and getRoot returns the ConstraintLayout root.
 */
package co.vellezo.offerwall.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.vellezo.g.offerwall.base.ui.view.AOGTextView;

public final class OfferwallTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AOGTextView textView;

  public OfferwallTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AOGTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the in-progress empty row (aog_progress_empty_item); a missing text is reported by its name. */
  @NonNull
  public static OfferwallTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand only when asked; in that case parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.aog_progress_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    AOGTextView textView = ViewBindings.findChildViewById(root, R.id.aog_empty_title);
    if (textView == null) {
      // Fails at once and names the missing view's resource, instead of returning a binding with a
      // null field.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.aog_empty_title));
    }
    // The cast needs the layout's root element to be a ConstraintLayout.
    return new OfferwallTitleBinding((ConstraintLayout) root, textView);
  }
}
