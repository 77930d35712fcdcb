/*
 * Binding for a layout holding one CircularProgressBar, exposed as the non-null field
 * loadingSpinner. LoadingSpinnerBindingImpl passes in the view it finds in the layout.
 */
package com.jalvinor.reader.epub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/** The data binding of the epub reader's layout loading_spinner. */
public abstract class LoadingSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar loadingSpinner;

  /**
   * The bound view is fixed once at construction and never reassigned.
   */
  protected LoadingSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
  }
}
