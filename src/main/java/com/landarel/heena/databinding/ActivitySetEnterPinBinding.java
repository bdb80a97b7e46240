/*
 * Exposes the five views with ids in the activity_set_enter_pin layout, a PasscodeView and four
 * PIN and e-mail panels, and creates bindings for that layout. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_set_enter_pin, and wrapping an existing
 * tree goes through the base bind method with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives the views already
 * found by a subclass and stores them in the final fields.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.nirigo.mobile.view.passcode.PasscodeView;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.EnterPinView;
import com.landarel.heena.ui.components.ModifyPinView;
import com.landarel.heena.ui.components.SetEmailView;
import com.landarel.heena.ui.components.SetPinView;

public abstract class ActivitySetEnterPinBinding extends ViewDataBinding {
  @NonNull
  public final EnterPinView enterPinView;

  @NonNull
  public final ModifyPinView modifyPinView;

  @NonNull
  public final PasscodeView passcodeView;

  @NonNull
  public final SetEmailView setEmailView;

  @NonNull
  public final SetPinView setPinView;

  /**
   * Forwards the component, root and observable-field count to ViewDataBinding, then stores each
   * view.
   */
  protected ActivitySetEnterPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnterPinView enterPinView, ModifyPinView modifyPinView, PasscodeView passcodeView,
      SetEmailView setEmailView, SetPinView setPinView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterPinView = enterPinView;
    this.modifyPinView = modifyPinView;
    this.passcodeView = passcodeView;
    this.setEmailView = setEmailView;
    this.setPinView = setPinView;
  }

  @NonNull
  public static ActivitySetEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, using the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fills in the default component. With attachToRoot true the inflated root is added to the given
   * parent.
   */
  @NonNull
  public static ActivitySetEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding from R.layout.activity_set_enter_pin. When root is null, attachToRoot has
    // no effect.
    return ViewDataBinding.<ActivitySetEnterPinBinding>inflateInternal(inflater, R.layout.activity_set_enter_pin, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the root view comes back detached.
    return ViewDataBinding.<ActivitySetEnterPinBinding>inflateInternal(inflater, R.layout.activity_set_enter_pin, null, false, component);
  }

  /**
   * For an activity_set_enter_pin tree inflated elsewhere, using the default component.
   */
  public static ActivitySetEnterPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetEnterPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the cast gives the concrete type.
    return (ActivitySetEnterPinBinding)bind(component, view, R.layout.activity_set_enter_pin);
  }
}
