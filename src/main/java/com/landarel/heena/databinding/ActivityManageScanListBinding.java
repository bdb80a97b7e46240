/*
 * Binds the activity_manage_scan_list layout's TabLayout, Toolbar and ViewPager to typed final
 * fields. It supplies the same factory pattern as the other layouts: inflate through
 * ViewDataBinding.inflateInternal, or bind an existing tree. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landarel.heena.R;

public abstract class ActivityManageScanListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views have distinct types, so an argument mix-up here would not compile.
   */
  protected ActivityManageScanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot adds the inflated tree to root. A null root means no parent layout params are
   * applied.
   */
  @NonNull
  public static ActivityManageScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Performs the inflation of R.layout.activity_manage_scan_list. component may be null.
    return ViewDataBinding.<ActivityManageScanListBinding>inflateInternal(inflater, R.layout.activity_manage_scan_list, root, attachToRoot, component);
  }

  /**
   * Returns a detached root for the caller to place.
   */
  @NonNull
  public static ActivityManageScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageScanListBinding>inflateInternal(inflater, R.layout.activity_manage_scan_list, null, false, component);
  }

  /**
   * Wraps an already-inflated activity_manage_scan_list tree.
   */
  @NonNull
  public static ActivityManageScanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManageScanListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the library's general result, chosen by the layout id.
    return (ActivityManageScanListBinding)bind(component, view, R.layout.activity_manage_scan_list);
  }
}
