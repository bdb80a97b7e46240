/*
 * Holds typed references to six views of the layout_volume_controller layout and offers static
 * factories that produce a binding for it. The three-argument inflate and one-argument bind fill
 * in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those
 * overloads pass R.layout.layout_volume_controller to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The class is abstract, so the subclass constructor supplies the view
 * instances in the order the protected constructor lists them.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class LayoutVolumeControllerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCloseLayoutController;

  @NonNull
  public final AppCompatImageView icVolumeLayoutController;

  @NonNull
  public final ConstraintLayout layoutControllerRoot;

  @NonNull
  public final SeekBar seekbarVolumeLayoutController;

  @NonNull
  public final TextView txtTitleVolumeController;

  @NonNull
  public final TextView txtVolumeController;

  /**
   * Takes the views by position: close button, icon, root layout, seek bar, title text, value
   * text. The two TextViews share a type, so swapping them would compile but would wire each field
   * to the wrong view.
   */
  protected LayoutVolumeControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnCloseLayoutController, AppCompatImageView icVolumeLayoutController,
      ConstraintLayout layoutControllerRoot, SeekBar seekbarVolumeLayoutController,
      TextView txtTitleVolumeController, TextView txtVolumeController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseLayoutController = btnCloseLayoutController;
    this.icVolumeLayoutController = icVolumeLayoutController;
    this.layoutControllerRoot = layoutControllerRoot;
    this.seekbarVolumeLayoutController = seekbarVolumeLayoutController;
    this.txtTitleVolumeController = txtTitleVolumeController;
    this.txtVolumeController = txtVolumeController;
  }

  @NonNull
  public static LayoutVolumeControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVolumeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller without one gets the same result as calling the
    // four-argument form directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVolumeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters and does not add the inflated view to it.
    return ViewDataBinding.<LayoutVolumeControllerBinding>inflateInternal(inflater, R.layout.layout_volume_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutVolumeControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<LayoutVolumeControllerBinding>inflateInternal(inflater, R.layout.layout_volume_controller, null, false, component);
  }

  public static LayoutVolumeControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVolumeControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type only succeeds when the view was inflated from
    // R.layout.layout_volume_controller.
    return (LayoutVolumeControllerBinding)bind(component, view, R.layout.layout_volume_controller);
  }
}
