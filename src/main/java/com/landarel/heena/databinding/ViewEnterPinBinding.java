/*
 * Holds typed references to six views of the view_enter_pin layout, among them a PasscodeView and
 * a PasscodeIndicator from com.nirigo.mobile.view.passcode. It also provides static inflate and
 * bind factories. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The deprecated overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_enter_pin.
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

public abstract class ViewEnterPinBinding extends ViewDataBinding {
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
  public final TextView txtTitle;

  /**
   * Takes the views by position: back button, dialpad, indicator, toolbar layout, password text,
   * title text. A subclass must pass them in exactly this order.
   */
  protected ViewEnterPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, PasscodeView dialpad, PasscodeIndicator passcodeIndicator,
      ConstraintLayout toolbarLayout, AppCompatTextView txtEnterPassword, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.dialpad = dialpad;
    this.passcodeIndicator = passcodeIndicator;
    this.toolbarLayout = toolbarLayout;
    this.txtEnterPassword = txtEnterPassword;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; the view is not added
    // to root.
    return ViewDataBinding.<ViewEnterPinBinding>inflateInternal(inflater, R.layout.view_enter_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root has no parent and no layout parameters
    // from one.
    return ViewDataBinding.<ViewEnterPinBinding>inflateInternal(inflater, R.layout.view_enter_pin, null, false, component);
  }

  public static ViewEnterPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEnterPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from R.layout.view_enter_pin.
    return (ViewEnterPinBinding)bind(component, view, R.layout.view_enter_pin);
  }
}
