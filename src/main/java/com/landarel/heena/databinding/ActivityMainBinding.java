/*
 * Holds typed references to the views of the activity_main layout and offers static factories for
 * inflating or wrapping that layout. Views include a NativeAdLayout, a FrameLayout container, five
 * LinearLayout entries, a mini player and a toolbar. A concrete subclass finds the views and
 * passes them to the protected constructor. The component-free overloads use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which make the
 * library calls.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.facebook.ads.NativeAdLayout;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdLayout adView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout lilgalary;

  @NonNull
  public final LinearLayout lilgame;

  @NonNull
  public final LinearLayout lilplayer;

  @NonNull
  public final LinearLayout lilroom;

  @NonNull
  public final LinearLayout lilstatus;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Five LinearLayout parameters follow each other. Their order must match the subclass call,
   * because a swap compiles but wires the wrong view to a field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout adView, FrameLayout frameContainer, LinearLayout lilgalary,
      LinearLayout lilgame, LinearLayout lilplayer, LinearLayout lilroom, LinearLayout lilstatus,
      MiniMediaPlayingView miniMediaPlayingView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.frameContainer = frameContainer;
    this.lilgalary = lilgalary;
    this.lilgame = lilgame;
    this.lilplayer = lilplayer;
    this.lilroom = lilroom;
    this.lilstatus = lilstatus;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.toolbar = toolbar;
  }

  /**
   * root may be null. attachToRoot decides whether the result is added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation of R.layout.activity_main with the given component, which may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Gives a root without a parent. The caller is responsible for placing it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false keep the new tree detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this on a view tree already inflated from activity_main.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding selected by the layout id; this narrows it.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
