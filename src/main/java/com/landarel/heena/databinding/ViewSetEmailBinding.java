/*
 * Holds typed, final references to the ten views of layout R.layout.view_set_email: an image
 * button, a ClickableDrawableEditText, a TextInputLayout, two ConstraintLayouts, three
 * AppCompatTextViews and two TextViews. All static inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind with it. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A subclass such as ViewSetEmailBindingImpl supplies the
 * views through the protected constructor.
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

import com.google.android.material.textfield.TextInputLayout;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.ClickableDrawableEditText;

public abstract class ViewSetEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ClickableDrawableEditText edtEmail;

  @NonNull
  public final TextInputLayout edtEmailLayout;

  @NonNull
  public final ConstraintLayout layoutRemindEmailText;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView txtEnterEmail;

  @NonNull
  public final AppCompatTextView txtEnterEmailAgain;

  @NonNull
  public final AppCompatTextView txtRemindPin;

  @NonNull
  public final TextView txtTitle;

  /**
   * The ten views arrive in the fields' alphabetical order. The three AppCompatTextView parameters
   * are adjacent and the two ConstraintLayout ones are too, so only their position keeps
   * same-typed views from trading places.
   */
  protected ViewSetEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, TextView btnNext, ClickableDrawableEditText edtEmail,
      TextInputLayout edtEmailLayout, ConstraintLayout layoutRemindEmailText,
      ConstraintLayout toolbarLayout, AppCompatTextView txtEnterEmail,
      AppCompatTextView txtEnterEmailAgain, AppCompatTextView txtRemindPin, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtEmailLayout = edtEmailLayout;
    this.layoutRemindEmailText = layoutRemindEmailText;
    this.toolbarLayout = toolbarLayout;
    this.txtEnterEmail = txtEnterEmail;
    this.txtEnterEmailAgain = txtEnterEmailAgain;
    this.txtRemindPin = txtRemindPin;
    this.txtTitle = txtTitle;
  }

  /**
   * The result has no parent: the two-argument overload passes root null and attachToRoot false,
   * so the caller attaches the returned root itself.
   */
  @NonNull
  public static ViewSetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation for this layout happens here and in the next overload. attachToRoot true adds the
   * view to root, while false with a non-null root only borrows its layout parameters.
   */
  @NonNull
  @Deprecated
  public static ViewSetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSetEmailBinding>inflateInternal(inflater, R.layout.view_set_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSetEmailBinding>inflateInternal(inflater, R.layout.view_set_email, null, false, component);
  }

  public static ViewSetEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSetEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_set_email.
    return (ViewSetEmailBinding)bind(component, view, R.layout.view_set_email);
  }
}
