/*
 * Exposes the sort dialog's two RadioGroups and six RadioButtons as final fields and provides
 * static factories for R.layout.dialog_sort. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and the bind overloads look up a binding for a view that is
 * already inflated. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public abstract class DialogSortBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupValue;

  @NonNull
  public final RadioButton rdDate;

  @NonNull
  public final RadioButton rdLength;

  @NonNull
  public final RadioButton rdName;

  @NonNull
  public final RadioButton rdSize;

  @NonNull
  public final RadioButton valueDecrease;

  @NonNull
  public final RadioButton valueIncrease;

  /**
   * Fields are listed alphabetically, and the subclass must pass views in this exact order. All
   * six buttons share one type, so a misordered caller would still compile yet hand rdName the
   * view for another id.
   */
  protected DialogSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup,
      RadioGroup radioGroupValue,
      RadioButton rdDate,
      RadioButton rdLength,
      RadioButton rdName,
      RadioButton rdSize,
      RadioButton valueDecrease,
      RadioButton valueIncrease) {
    // The base class is built first, and with 0 local fields it tracks no observables for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.radioGroupValue = radioGroupValue;
    this.rdDate = rdDate;
    this.rdLength = rdLength;
    this.rdName = rdName;
    this.rdSize = rdSize;
    this.valueDecrease = valueDecrease;
    this.valueIncrease = valueIncrease;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the dialog's top view, and attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<DialogSortBinding>inflateInternal(inflater, R.layout.dialog_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSortBinding>inflateInternal(inflater, R.layout.dialog_sort, null, false, component);
  }

  public static DialogSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortBinding bind(@NonNull View view, @Nullable Object component) {
    // Reaches the inherited static bind, and the cast assumes the view was inflated from
    // dialog_sort.
    return (DialogSortBinding)bind(component, view, R.layout.dialog_sort);
  }
}
