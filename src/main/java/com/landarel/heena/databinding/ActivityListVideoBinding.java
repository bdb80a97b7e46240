/*
 * Exposes the views of the activity_list_video layout as typed final fields and supplies the
 * factories that produce them. Views include a ViewFlipper holding three EmptyRecyclerView lists,
 * an ad FrameLayout, a NativeAdLayout, a mini player and a toolbar. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.activity_list_video, and wrapping an existing tree
 * goes through the library bind. Overloads without a component fetch the default one and delegate
 * to the deprecated overloads that accept it.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.facebook.ads.NativeAdLayout;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

public abstract class ActivityListVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ViewFlipper contentViewFlipper;

  @NonNull
  public final TextView emptyVideoView;

  @NonNull
  public final EmptyRecyclerView fullListRecyclerView;

  @NonNull
  public final EmptyRecyclerView gridRecyclerView;

  @NonNull
  public final EmptyRecyclerView listRecyclerView;

  @NonNull
  public final NativeAdLayout llAds;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three EmptyRecyclerView parameters sit side by side (full list, grid, list). The subclass must
   * pass them in exactly this order, since a swap compiles but would put the wrong list in each
   * field.
   */
  protected ActivityListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ViewFlipper contentViewFlipper, TextView emptyVideoView,
      EmptyRecyclerView fullListRecyclerView, EmptyRecyclerView gridRecyclerView,
      EmptyRecyclerView listRecyclerView, NativeAdLayout llAds,
      MiniMediaPlayingView miniMediaPlayingView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentViewFlipper = contentViewFlipper;
    this.emptyVideoView = emptyVideoView;
    this.fullListRecyclerView = fullListRecyclerView;
    this.gridRecyclerView = gridRecyclerView;
    this.listRecyclerView = listRecyclerView;
    this.llAds = llAds;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true, the inflated tree becomes a child of root. When root is null, no
   * parent layout params are applied.
   */
  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless variant below. component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListVideoBinding>inflateInternal(inflater, R.layout.activity_list_video, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree, as needed when the caller sets the root as content itself.
   */
  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false guarantees the returned root has no parent.
    return ViewDataBinding.<ActivityListVideoBinding>inflateInternal(inflater, R.layout.activity_list_video, null, false, component);
  }

  /**
   * Wraps views already inflated from activity_list_video rather than creating new ones.
   */
  @NonNull
  public static ActivityListVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding that the library returns for this layout id.
    return (ActivityListVideoBinding)bind(component, view, R.layout.activity_list_video);
  }
}
