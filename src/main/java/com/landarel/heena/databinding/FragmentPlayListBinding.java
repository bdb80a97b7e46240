/*
 * Gives typed access to the seven views of fragment_play_list: a SwipeRefreshLayout, a
 * RecyclerView, two TextViews, an image button and two views named as buttons. The two views named
 * as buttons are typed as LinearLayout. The static inflate and bind methods go through
 * ViewDataBinding with R.layout.fragment_play_list, and the base class builds the concrete
 * subclass, which hands the found views to the protected constructor. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landarel.heena.R;

public abstract class FragmentPlayListBinding extends ViewDataBinding {
  /**
   * btnCreatePlayList and btnFavorite are LinearLayout containers, not Button widgets, so only
   * View and LinearLayout methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout btnCreatePlayList;

  @NonNull
  public final LinearLayout btnFavorite;

  @NonNull
  public final AppCompatImageButton btnMoreFavorite;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtFavoriteCount;

  @NonNull
  public final TextView txtPlayList;

  /**
   * The parameters come in alphabetical order. The two LinearLayouts share a type, and so do the
   * two TextViews, so swapping either pair at the call site would compile and wire the wrong
   * views.
   */
  protected FragmentPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCreatePlayList,
      LinearLayout btnFavorite,
      AppCompatImageButton btnMoreFavorite,
      RecyclerView rvPlayList,
      SwipeRefreshLayout swipeRefreshLayout,
      TextView txtFavoriteCount,
      TextView txtPlayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreatePlayList = btnCreatePlayList;
    this.btnFavorite = btnFavorite;
    this.btnMoreFavorite = btnMoreFavorite;
    this.rvPlayList = rvPlayList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtFavoriteCount = txtFavoriteCount;
    this.txtPlayList = txtPlayList;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied until the caller adds the
    // view to a parent with its own params.
    return ViewDataBinding.<FragmentPlayListBinding>inflateInternal(inflater, R.layout.fragment_play_list, null, false, component);
  }

  public static FragmentPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks which binding class the base class builds for
    // view.
    return (FragmentPlayListBinding)bind(component, view, R.layout.fragment_play_list);
  }
}
