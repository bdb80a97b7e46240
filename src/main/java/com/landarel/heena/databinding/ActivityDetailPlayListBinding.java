/*
 * Exposes the views of the activity_detail_play_list layout as typed final fields, so screen code
 * can reach them without looking them up by id. The static inflate and bind methods lead to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The concrete
 * subclass builds the instance and passes the located views into the protected constructor.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.components.RoundImageView;
import com.landarel.heena.ui.components.RoundView;

public abstract class ActivityDetailPlayListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor, so the reference does not
   * change for the life of the binding.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnMenuMore;

  @NonNull
  public final LinearLayout btnSelectAll;

  @NonNull
  public final AppCompatCheckBox checkboxSelectAll;

  @NonNull
  public final TextView emptyMusicView;

  @NonNull
  public final RoundImageView imgThumb;

  @NonNull
  public final AppCompatImageView imgThumbDefault;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final RoundView miniMusicLayout;

  @NonNull
  public final EmptyRecyclerView rvPlayList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView txtNumberOfSongs;

  @NonNull
  public final TextView txtPlaylistTitle;

  /**
   * The views arrive by position. There are two AppCompatImageButtons and three TextViews, so
   * swapping arguments of the same type would still compile but would wire, for example, the title
   * text to the song-count field.
   */
  protected ActivityDetailPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, AppCompatImageButton btnMenuMore, LinearLayout btnSelectAll,
      AppCompatCheckBox checkboxSelectAll, TextView emptyMusicView, RoundImageView imgThumb,
      AppCompatImageView imgThumbDefault, MiniMediaPlayingView miniMediaPlayingView,
      RoundView miniMusicLayout, EmptyRecyclerView rvPlayList, ConstraintLayout toolbarLayout,
      TextView txtNumberOfSongs, TextView txtPlaylistTitle) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMenuMore = btnMenuMore;
    this.btnSelectAll = btnSelectAll;
    this.checkboxSelectAll = checkboxSelectAll;
    this.emptyMusicView = emptyMusicView;
    this.imgThumb = imgThumb;
    this.imgThumbDefault = imgThumbDefault;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.miniMusicLayout = miniMusicLayout;
    this.rvPlayList = rvPlayList;
    this.toolbarLayout = toolbarLayout;
    this.txtNumberOfSongs = txtNumberOfSongs;
    this.txtPlaylistTitle = txtPlaylistTitle;
  }

  /**
   * Delegates to the component overload, which inflates with a null parent and attachToRoot false,
   * so the returned root has no parent yet.
   */
  public static ActivityDetailPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller adds the view later.
   */
  public static ActivityDetailPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail_play_list and builds the binding for it.
    // The cast to this type relies on that layout id.
    return ViewDataBinding.<ActivityDetailPlayListBinding>inflateInternal(inflater, R.layout.activity_detail_play_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDetailPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailPlayListBinding>inflateInternal(inflater, R.layout.activity_detail_play_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view is expected to
   * be the root of activity_detail_play_list.
   */
  public static ActivityDetailPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along with the view, and the result is cast to this type. Passing a
    // view from a different layout therefore does not yield a usable
    // ActivityDetailPlayListBinding.
    return (ActivityDetailPlayListBinding)bind(component, view, R.layout.activity_detail_play_list);
  }
}
