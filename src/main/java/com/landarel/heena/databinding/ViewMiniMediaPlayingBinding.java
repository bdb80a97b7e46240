/*
 * Holds typed references to fourteen views of the view_mini_media_playing layout: two parallel
 * sets of controls. One set is named for music; the other mirrors it with a Video suffix. Each set
 * has its own CardView, play-pause, queue and close buttons, and title, position and duration
 * texts. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * deprecated overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_mini_media_playing.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class ViewMiniMediaPlayingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnCloseVideo;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageButton btnPlayPauseVideo;

  @NonNull
  public final AppCompatImageButton btnQueue;

  @NonNull
  public final AppCompatImageButton btnQueueVideo;

  /**
   * Each of the two CardViews pairs with the set of buttons and texts that shares its name.
   */
  @NonNull
  public final CardView miniMusicLayout;

  @NonNull
  public final CardView miniVideoLayout;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationVideo;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtPositionVideo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleVideo;

  /**
   * Parameters are grouped by type and then by name, not by set: six image buttons, two cards,
   * then six text views. Each music view sits directly before its Video counterpart. Neighbours
   * share a type, so a swapped argument compiles but binds, for example, btnClose to the video
   * close button.
   */
  protected ViewMiniMediaPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClose, AppCompatImageButton btnCloseVideo,
      AppCompatImageButton btnPlayPause, AppCompatImageButton btnPlayPauseVideo,
      AppCompatImageButton btnQueue, AppCompatImageButton btnQueueVideo, CardView miniMusicLayout,
      CardView miniVideoLayout, TextView txtDuration, TextView txtDurationVideo,
      TextView txtPosition, TextView txtPositionVideo, TextView txtTitle, TextView txtTitleVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnCloseVideo = btnCloseVideo;
    this.btnPlayPause = btnPlayPause;
    this.btnPlayPauseVideo = btnPlayPauseVideo;
    this.btnQueue = btnQueue;
    this.btnQueueVideo = btnQueueVideo;
    this.miniMusicLayout = miniMusicLayout;
    this.miniVideoLayout = miniVideoLayout;
    this.txtDuration = txtDuration;
    this.txtDurationVideo = txtDurationVideo;
    this.txtPosition = txtPosition;
    this.txtPositionVideo = txtPositionVideo;
    this.txtTitle = txtTitle;
    this.txtTitleVideo = txtTitleVideo;
  }

  @NonNull
  public static ViewMiniMediaPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMiniMediaPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this path inflates exactly as the four-argument overload
    // does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMiniMediaPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; the inflated view
    // is not added to root.
    return ViewDataBinding.<ViewMiniMediaPlayingBinding>inflateInternal(inflater, R.layout.view_mini_media_playing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewMiniMediaPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view has no container layout parameters and stays
    // detached.
    return ViewDataBinding.<ViewMiniMediaPlayingBinding>inflateInternal(inflater, R.layout.view_mini_media_playing, null, false, component);
  }

  public static ViewMiniMediaPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMiniMediaPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from R.layout.view_mini_media_playing.
    return (ViewMiniMediaPlayingBinding)bind(component, view, R.layout.view_mini_media_playing);
  }
}
