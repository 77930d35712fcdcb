/*
 * Declares the binding type for the loading_spinner layout and exposes its one CircularProgressBar
 * as a final field. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to a view that is already inflated. The non-deprecated
 * overloads only forward to the deprecated ones, passing DataBindingUtil's default component. The
 * subclass in this package supplies the dirty-flag tracking and the binding logic; this class
 * holds only the view reference and the entry points.
 */
package com.jalvinor.reader.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvinor.reader.comic.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class LoadingSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar loadingSpinner;

  protected LoadingSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; it is the only view reference this binding exposes.
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, DataBindingUtil's default component is used, so this is the usual
    // way to create the binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.loading_spinner, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.loading_spinner into root, attaching it only when
    // attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<LoadingSpinnerBinding>inflateInternal(inflater, R.layout.loading_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.loading_spinner, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view stays detached and no
    // layout params are taken from a parent.
    return ViewDataBinding.<LoadingSpinnerBinding>inflateInternal(inflater, R.layout.loading_spinner, null, false, component);
  }

  public static LoadingSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LoadingSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding registered for the loading_spinner layout id and the view's
    // tag; the cast relies on that binding being this type.
    return (LoadingSpinnerBinding)bind(component, view, R.layout.loading_spinner);
  }
}
