/*
 * Exposes the name input dialog's title, edit field and two buttons as final fields, with static
 * factories for R.layout.dialog_input_name. inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.ClickableDrawableEditText;

public abstract class DialogInputNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * This field is typed as the app's ClickableDrawableEditText, so the layout's view under this id
   * must be that class or the subclass's cast fails.
   */
  @NonNull
  public final ClickableDrawableEditText edtName;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass passes views in this order. btnCancel and btnOk share a type, so swapping them in
   * the caller would still compile but bind the wrong views without any error.
   */
  protected DialogInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnOk,
      ClickableDrawableEditText edtName,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtName = edtName;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<DialogInputNameBinding>inflateInternal(inflater, R.layout.dialog_input_name, null, false, component);
  }

  public static DialogInputNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInputNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInputNameBinding)bind(component, view, R.layout.dialog_input_name);
  }
}
