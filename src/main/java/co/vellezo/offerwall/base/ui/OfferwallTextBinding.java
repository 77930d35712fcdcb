/*
 * Holds the view references of a text row for view binding: a ConstraintLayout root and one
 * AOGTextView. Both are set once in the constructor, and getRoot returns the root.
 */
package co.vellezo.offerwall.base.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.vellezo.g.offerwall.base.ui.view.AOGTextView;

public final class OfferwallTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AOGTextView textView;

  public OfferwallTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AOGTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
