/*
 * Gives typed references to the views of the private videos screen layout: a toolbar, an ad area,
 * a view flipper holding three recycler views, an empty-state label and a mini playing view.
 * Instances come from the static inflate methods, which inflate the layout, or from bind, which
 * wraps an existing root of that layout. Both paths go through the data binding library, which
 * builds the concrete subclass and passes the views into the constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

/**
 * Abstract; the library's concrete subclass fills in the view lookup and rebinding, so callers
 * should depend on this type.
 */
public abstract class ActivityPrivateVideosBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final ViewFlipper contentViewFlipper;

  @NonNull
  public final EmptyRecyclerView fullListRecyclerView;

  @NonNull
  public final EmptyRecyclerView gridRecyclerView;

  @NonNull
  public final EmptyRecyclerView listRecyclerView;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEmptyView;

  /**
   * Views arrive already cast, in alphabetical order of field name, and each is kept in a final
   * field. Swapping two arguments of the same type, such as the three recycler views, would still
   * compile but bind the wrong view.
   */
  protected ActivityPrivateVideosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer, LinearLayout adView,
      ViewFlipper contentViewFlipper, EmptyRecyclerView fullListRecyclerView,
      EmptyRecyclerView gridRecyclerView, EmptyRecyclerView listRecyclerView,
      MiniMediaPlayingView miniMediaPlayingView, Toolbar toolbar, TextView txtEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adView = adView;
    this.contentViewFlipper = contentViewFlipper;
    this.fullListRecyclerView = fullListRecyclerView;
    this.gridRecyclerView = gridRecyclerView;
    this.listRecyclerView = listRecyclerView;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.toolbar = toolbar;
    this.txtEmptyView = txtEmptyView;
  }

  @NonNull
  public static ActivityPrivateVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form with the default component; when attachToRoot is true,
    // the inflated views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the private videos layout by id, and the library returns the binding class
    // registered for it; a null root makes attachToRoot irrelevant.
    return ViewDataBinding.<ActivityPrivateVideosBinding>inflateInternal(inflater, R.layout.activity_private_videos, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachment false, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActivityPrivateVideosBinding>inflateInternal(inflater, R.layout.activity_private_videos, null, false, component);
  }

  public static ActivityPrivateVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base binding type the library returns for this layout id.
    return (ActivityPrivateVideosBinding)bind(component, view, R.layout.activity_private_videos);
  }
}
