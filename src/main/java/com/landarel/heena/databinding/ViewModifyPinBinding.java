/*
 * Holds typed, final references to the eight views of layout R.layout.view_modify_pin: an image
 * button, a PasscodeView, a PasscodeIndicator, a ConstraintLayout and four text views. Every
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass such as ViewModifyPinBindingImpl finds the
 * views and passes them into the protected constructor.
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

public abstract class ViewModifyPinBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final PasscodeView dialpad;

  @NonNull
  public final PasscodeIndicator passcodeIndicator;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtEnterConfirmPassword;

  @NonNull
  public final AppCompatTextView txtEnterNewPassword;

  @NonNull
  public final AppCompatTextView txtEnterPassword;

  @NonNull
  public final TextView txtTitle;

  /**
   * The parameters follow the fields' alphabetical order, not layout order, so a subclass must
   * pass the views in exactly this sequence. Three AppCompatTextView parameters sit side by side,
   * so passing them out of order would still compile and would only swap which prompt text each
   * field points at.
   */
  protected ViewModifyPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, PasscodeView dialpad, PasscodeIndicator passcodeIndicator,
      ConstraintLayout toolbarLayout, AppCompatTextView txtEnterConfirmPassword,
      AppCompatTextView txtEnterNewPassword, AppCompatTextView txtEnterPassword, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.dialpad = dialpad;
    this.passcodeIndicator = passcodeIndicator;
    this.toolbarLayout = toolbarLayout;
    this.txtEnterConfirmPassword = txtEnterConfirmPassword;
    this.txtEnterNewPassword = txtEnterNewPassword;
    this.txtEnterPassword = txtEnterPassword;
    this.txtTitle = txtTitle;
  }

  /**
   * The result has no parent: this goes through the two-argument overload below, which passes root
   * null and attachToRoot false, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static ViewModifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewModifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as below, with the component taken from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation for this layout happens here and in the next overload. With attachToRoot true the
   * inflated view is added to root. With false, root only supplies layout parameters, or nothing
   * when it is null.
   */
  @NonNull
  @Deprecated
  public static ViewModifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModifyPinBinding>inflateInternal(inflater, R.layout.view_modify_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewModifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewModifyPinBinding>inflateInternal(inflater, R.layout.view_modify_pin, null, false, component);
  }

  public static ViewModifyPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from view_modify_pin; a view from another layout would not
   * yield this type.
   */
  @Deprecated
  public static ViewModifyPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewModifyPinBinding)bind(component, view, R.layout.view_modify_pin);
  }
}
