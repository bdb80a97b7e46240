/*
 * Exposes the views of the video player screen as typed final fields, including four nested
 * bindings for the included speed, volume, brightness and playlist layouts. Every static factory
 * reaches ViewDataBinding with R.layout.activity_video_player and uses DataBindingUtil's default
 * component when the caller gives none. The concrete subclass finds the views and passes them
 * through the protected constructor. The fields are set once there, so they stay valid for the
 * binding's lifetime and callers need no findViewById.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.R;
import com.landarel.heena.ui.components.GoalProgressBar;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnLockOpen;

  @NonNull
  public final FrameLayout contentMain;

  @NonNull
  public final ImageView imgSaveScreenShot;

  @NonNull
  public final ImageView imgVolume;

  /**
   * Included layouts are held as their own bindings rather than as views, so their children are
   * reached through these objects.
   */
  @NonNull
  public final LayoutBrightnessControllerBinding includeLayoutBrightnessController;

  @NonNull
  public final LayoutSpeedControllerBinding includeLayoutSpeedController;

  @NonNull
  public final LayoutVolumeControllerBinding includeLayoutVolumeController;

  @NonNull
  public final BottomSheetVideoPlayListBinding layoutBottomSheetPlayList;

  @NonNull
  public final LinearLayout layoutBrightness;

  @NonNull
  public final LinearLayout layoutVolume;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final GoalProgressBar progressBrightness;

  @NonNull
  public final GoalProgressBar progressVolume;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView txtBrightness;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final View viewNightMode;

  /**
   * Arguments come in alphabetical field order, and the subclass must pass views in exactly this
   * order. Several share a type, so a swap of the two LinearLayouts or of the three TextViews
   * would still compile. _localFieldCount tells the base class how many observable slots to track.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnLockOpen,
      FrameLayout contentMain,
      ImageView imgSaveScreenShot,
      ImageView imgVolume,
      LayoutBrightnessControllerBinding includeLayoutBrightnessController,
      LayoutSpeedControllerBinding includeLayoutSpeedController,
      LayoutVolumeControllerBinding includeLayoutVolumeController,
      BottomSheetVideoPlayListBinding layoutBottomSheetPlayList,
      LinearLayout layoutBrightness,
      LinearLayout layoutVolume,
      PlayerView playerView,
      GoalProgressBar progressBrightness,
      GoalProgressBar progressVolume,
      TextView textTimer,
      TextView txtBrightness,
      TextView txtVolume,
      View viewNightMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLockOpen = btnLockOpen;
    this.contentMain = contentMain;
    this.imgSaveScreenShot = imgSaveScreenShot;
    this.imgVolume = imgVolume;
    this.includeLayoutBrightnessController = includeLayoutBrightnessController;
    this.includeLayoutSpeedController = includeLayoutSpeedController;
    this.includeLayoutVolumeController = includeLayoutVolumeController;
    this.layoutBottomSheetPlayList = layoutBottomSheetPlayList;
    this.layoutBrightness = layoutBrightness;
    this.layoutVolume = layoutVolume;
    this.playerView = playerView;
    this.progressBrightness = progressBrightness;
    this.progressVolume = progressVolume;
    this.textTimer = textTimer;
    this.txtBrightness = txtBrightness;
    this.txtVolume = txtVolume;
    this.viewNightMode = viewNightMode;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is
   * returned unattached.
   */
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, returning the concrete binding
    // for this layout id.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_video_player; it passes the default
   * component.
   */
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the given view under this layout id.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
