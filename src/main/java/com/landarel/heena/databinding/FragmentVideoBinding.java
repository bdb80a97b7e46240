/*
 * Gives typed access to the two views of fragment_video: a TextView named as an empty-state view
 * and an EmptyRecyclerView. The static inflate and bind methods resolve R.layout.fragment_video
 * through ViewDataBinding, which builds the concrete subclass and passes the found views to the
 * protected constructor. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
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
import com.landarel.heena.ui.components.EmptyRecyclerView;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyVideoView;

  @NonNull
  public final EmptyRecyclerView videoRecyclerView;

  /**
   * Both views are stored exactly as passed; the base constructor has already recorded the root
   * and the component.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyVideoView,
      EmptyRecyclerView videoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyVideoView = emptyVideoView;
    this.videoRecyclerView = videoRecyclerView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. false uses root only for layout params and
    // leaves the adding to the caller.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes stay unapplied until the view gets a
    // parent.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the layout id selects which binding class is built for view.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
