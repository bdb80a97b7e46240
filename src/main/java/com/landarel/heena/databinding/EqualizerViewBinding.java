/*
 * Gives typed access to the fifteen views of the equalizer_view layout: five VerticalSeekBar
 * fields and ten TextView fields named top and bottom, numbered 1 to 5. The static inflate and
 * bind methods are the only entry points. Each one ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.equalizer_view, and the base class builds the concrete
 * binding, which passes the views it found into the protected constructor. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.VerticalSeekBar;

public abstract class EqualizerViewBinding extends ViewDataBinding {
  /**
   * The numbers appear only in the names; nothing in this class links a seek bar to the top or
   * bottom label with the same number.
   */
  @NonNull
  public final VerticalSeekBar seekbar1;

  @NonNull
  public final VerticalSeekBar seekbar2;

  @NonNull
  public final VerticalSeekBar seekbar3;

  @NonNull
  public final VerticalSeekBar seekbar4;

  @NonNull
  public final VerticalSeekBar seekbar5;

  @NonNull
  public final TextView txtBottom1;

  @NonNull
  public final TextView txtBottom2;

  @NonNull
  public final TextView txtBottom3;

  @NonNull
  public final TextView txtBottom4;

  @NonNull
  public final TextView txtBottom5;

  @NonNull
  public final TextView txtTop1;

  @NonNull
  public final TextView txtTop2;

  @NonNull
  public final TextView txtTop3;

  @NonNull
  public final TextView txtTop4;

  @NonNull
  public final TextView txtTop5;

  /**
   * Protected, so only subclasses or classes in this package can call it. All ten labels share the
   * TextView type, so passing two of them in swapped order would still compile and wire the wrong
   * views to the fields.
   */
  protected EqualizerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalSeekBar seekbar1,
      VerticalSeekBar seekbar2,
      VerticalSeekBar seekbar3,
      VerticalSeekBar seekbar4,
      VerticalSeekBar seekbar5,
      TextView txtBottom1,
      TextView txtBottom2,
      TextView txtBottom3,
      TextView txtBottom4,
      TextView txtBottom5,
      TextView txtTop1,
      TextView txtTop2,
      TextView txtTop3,
      TextView txtTop4,
      TextView txtTop5) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.txtBottom1 = txtBottom1;
    this.txtBottom2 = txtBottom2;
    this.txtBottom3 = txtBottom3;
    this.txtBottom4 = txtBottom4;
    this.txtBottom5 = txtBottom5;
    this.txtTop1 = txtTop1;
    this.txtTop2 = txtTop2;
    this.txtTop3 = txtTop3;
    this.txtTop4 = txtTop4;
    this.txtTop5 = txtTop5;
  }

  @NonNull
  public static EqualizerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqualizerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies the layout params, and the caller must add the view itself.
    return ViewDataBinding.<EqualizerViewBinding>inflateInternal(inflater, R.layout.equalizer_view, root, attachToRoot, component);
  }

  @NonNull
  public static EqualizerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EqualizerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view's layout_ attributes from the XML are not turned into
    // layout params, so whoever adds the view has to set them.
    return ViewDataBinding.<EqualizerViewBinding>inflateInternal(inflater, R.layout.equalizer_view, null, false, component);
  }

  public static EqualizerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EqualizerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks which binding class is built for view.
    return (EqualizerViewBinding)bind(component, view, R.layout.equalizer_view);
  }
}
