/*
 * Exposes the overlay permission warning dialog's cancel and ok buttons, both TextViews, as final
 * fields, with static factories for R.layout.dialog_warning_overlay_permission. inflate overloads
 * build the view tree through ViewDataBinding.inflateInternal, and bind overloads attach to an
 * inflated view. Overloads with no component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogWarningOverlayPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Both parameters are TextViews, so the subclass must pass the cancel view first and the ok view
   * second; swapped arguments would still compile.
   */
  protected DialogWarningOverlayPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel,
      TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static DialogWarningOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters to the inflated view, and attachToRoot true also adds the view
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWarningOverlayPermissionBinding>inflateInternal(inflater, R.layout.dialog_warning_overlay_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarningOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWarningOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached and its top-level XML layout parameters are
    // dropped.
    return ViewDataBinding.<DialogWarningOverlayPermissionBinding>inflateInternal(inflater, R.layout.dialog_warning_overlay_permission, null, false, component);
  }

  public static DialogWarningOverlayPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWarningOverlayPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWarningOverlayPermissionBinding)bind(component, view, R.layout.dialog_warning_overlay_permission);
  }
}
