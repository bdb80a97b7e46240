/*
 * Gives typed access to the five views with ids in the activity_select_music layout (a toolbar, a
 * search box, a select-all row with its checkbox, and a result list) and builds bindings for that
 * layout. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * the base bind method, both keyed by R.layout.activity_select_music. The overloads without a
 * component fill one in from DataBindingUtil.getDefaultComponent(). A subclass passes the located
 * views to the protected constructor, which stores them once in the final fields.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.SearchBox;

public abstract class ActivitySelectMusicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSelectAll;

  @NonNull
  public final AppCompatCheckBox checkboxSelectAll;

  @NonNull
  public final EmptyRecyclerView rvResult;

  @NonNull
  public final SearchBox searchBox;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * are stored as given.
   */
  protected ActivitySelectMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSelectAll, AppCompatCheckBox checkboxSelectAll, EmptyRecyclerView rvResult,
      SearchBox searchBox, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectAll = btnSelectAll;
    this.checkboxSelectAll = checkboxSelectAll;
    this.rvResult = rvResult;
    this.searchBox = searchBox;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and attachToRoot false, using the component
    // from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only shapes the root's layout params and the view is not
   * added to it.
   */
  @NonNull
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_select_music into the given parent, or with no parent when root
    // is null.
    return ViewDataBinding.<ActivitySelectMusicBinding>inflateInternal(inflater, R.layout.activity_select_music, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root is returned detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivitySelectMusicBinding>inflateInternal(inflater, R.layout.activity_select_music, null, false, component);
  }

  /**
   * Wraps an already inflated activity_select_music root with the default component.
   */
  public static ActivitySelectMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id; the cast narrows the result to this type.
    return (ActivitySelectMusicBinding)bind(component, view, R.layout.activity_select_music);
  }
}
