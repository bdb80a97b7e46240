/*
 * Holds typed references to the three LinearLayouts of the view_high_secure_bottom_navigation
 * layout and provides static inflate and bind factories for it. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). The deprecated overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_high_secure_bottom_navigation.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class ViewHighSecureBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnMusic;

  @NonNull
  public final LinearLayout btnPlaylist;

  @NonNull
  public final LinearLayout btnVideo;

  /**
   * Takes music, playlist and video in that order. All three are LinearLayouts, so a caller that
   * swaps two of them compiles but assigns the wrong view to each field.
   */
  protected ViewHighSecureBottomNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnMusic, LinearLayout btnPlaylist,
      LinearLayout btnVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMusic = btnMusic;
    this.btnPlaylist = btnPlaylist;
    this.btnVideo = btnVideo;
  }

  @NonNull
  public static ViewHighSecureBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component for the four-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHighSecureBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHighSecureBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only provides layout parameters and
    // the view stays unattached.
    return ViewDataBinding.<ViewHighSecureBottomNavigationBinding>inflateInternal(inflater, R.layout.view_high_secure_bottom_navigation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHighSecureBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root view detached and without container layout
    // parameters.
    return ViewDataBinding.<ViewHighSecureBottomNavigationBinding>inflateInternal(inflater, R.layout.view_high_secure_bottom_navigation, null, false, component);
  }

  public static ViewHighSecureBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHighSecureBottomNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for a view inflated from R.layout.view_high_secure_bottom_navigation.
    return (ViewHighSecureBottomNavigationBinding)bind(component, view, R.layout.view_high_secure_bottom_navigation);
  }
}
