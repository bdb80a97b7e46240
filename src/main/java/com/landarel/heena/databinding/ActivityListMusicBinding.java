/*
 * Gives typed access to the views of the activity_list_music layout, along with the static
 * factories that create that access. The inflate overloads build the view tree from the layout
 * resource through ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already
 * exists. Either way, a concrete subclass resolves the views and passes them to the protected
 * constructor, which stores them in the final fields. Overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one, so
 * every path ends in one of two library calls.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

public abstract class ActivityListMusicBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnMenuMore;

  @NonNull
  public final TextView emptyMusicView;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final EmptyRecyclerView listMusicRecyclerView;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView txtNumberOfSongs;

  @NonNull
  public final TextView txtPlaylistTitle;

  /**
   * Receives each view already found and cast by the subclass. The argument order must match the
   * subclass call exactly: three TextView and two AppCompatImageButton parameters share types, so
   * a swap would still compile but would put the wrong view in a field. _localFieldCount goes to
   * ViewDataBinding to size its observable-field tracking.
   */
  protected ActivityListMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, AppCompatImageButton btnBack, AppCompatImageButton btnMenuMore,
      TextView emptyMusicView, AppCompatImageView imgThumb, EmptyRecyclerView listMusicRecyclerView,
      MiniMediaPlayingView miniMediaPlayingView, Toolbar toolbar, ConstraintLayout toolbarLayout,
      TextView txtNumberOfSongs, TextView txtPlaylistTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.btnBack = btnBack;
    this.btnMenuMore = btnMenuMore;
    this.emptyMusicView = emptyMusicView;
    this.imgThumb = imgThumb;
    this.listMusicRecyclerView = listMusicRecyclerView;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.txtNumberOfSongs = txtNumberOfSongs;
    this.txtPlaylistTitle = txtPlaylistTitle;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root. With a null root, the layout
   * params of the top element are not resolved against any parent.
   */
  @NonNull
  public static ActivityListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever DataBindingUtil.getDefaultComponent() returns as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the actual inflation of R.layout.activity_list_music. The component, which may be
   * null, is handed to the binding as its binding component.
   */
  @Deprecated
  @NonNull
  public static ActivityListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListMusicBinding>inflateInternal(inflater, R.layout.activity_list_music, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be placed by the caller,
   * for example as an activity's content view.
   */
  @NonNull
  public static ActivityListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, which is the behaviour the one-argument inflate
    // depends on.
    return ViewDataBinding.<ActivityListMusicBinding>inflateInternal(inflater, R.layout.activity_list_music, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ActivityListMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding chosen by the layout id, and the cast
    // narrows it to this type.
    return (ActivityListMusicBinding)bind(component, view, R.layout.activity_list_music);
  }
}
