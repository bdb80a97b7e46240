/*
 * Holds typed, final references to the seven views of layout R.layout.view_set_pin: an image
 * button, a PasscodeView, a PasscodeIndicator, a ConstraintLayout, two AppCompatTextViews and a
 * TextView. Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as ViewSetPinBindingImpl finds the views
 * and hands them to the protected constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nirigo.mobile.view.passcode.PasscodeIndicator;
import com.nirigo.mobile.view.passcode.PasscodeView;
import com.landarel.heena.R;

public abstract class ViewSetPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final PasscodeView dialpad;

  @NonNull
  public final PasscodeIndicator passcodeIndicator;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtEnterPassword;

  @NonNull
  public final AppCompatTextView txtEnterPasswordAgain;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters are in the fields' alphabetical order. The two AppCompatTextView parameters are
   * adjacent, so swapping them compiles and only exchanges which text each field refers to.
   */
  protected ViewSetPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, PasscodeView dialpad, PasscodeIndicator passcodeIndicator,
      ConstraintLayout toolbarLayout, AppCompatTextView txtEnterPassword,
      AppCompatTextView txtEnterPasswordAgain, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.dialpad = dialpad;
    this.passcodeIndicator = passcodeIndicator;
    this.toolbarLayout = toolbarLayout;
    this.txtEnterPassword = txtEnterPassword;
    this.txtEnterPasswordAgain = txtEnterPasswordAgain;
    this.txtTitle = txtTitle;
  }

  /**
   * The result is unattached: the two-argument overload passes root null and attachToRoot false,
   * so the caller adds the root view itself.
   */
  @NonNull
  public static ViewSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation for this layout happens here and in the next overload; with attachToRoot true the
   * inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static ViewSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSetPinBinding>inflateInternal(inflater, R.layout.view_set_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSetPinBinding>inflateInternal(inflater, R.layout.view_set_pin, null, false, component);
  }

  public static ViewSetPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSetPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_set_pin.
    return (ViewSetPinBinding)bind(component, view, R.layout.view_set_pin);
  }
}
