/*
 * Exposes the views of the activity_equalizer layout as typed final fields: the toolbar, the
 * on/off toggle, the equalizer view and its list, two control buttons and a guideline. The static
 * inflate and bind methods pass R.layout.activity_equalizer to ViewDataBinding, and the concrete
 * subclass supplies the located views through the protected constructor. Overloads without a
 * component argument use the default component from DataBindingUtil.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EqualizerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;
import com.landarel.heena.ui.components.PhysicControlButton;

public abstract class ActivityEqualizerBinding extends ViewDataBinding {
  /**
   * The fields are assigned once in the constructor, so screen code can hold these references for
   * as long as it holds the binding.
   */
  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final PhysicControlButton btnBassBooster;

  @NonNull
  public final AppCompatToggleButton btnOnOffEqualizer;

  @NonNull
  public final PhysicControlButton btnVirtualizer;

  /**
   * A Guideline is included because it carries an id in the layout, even though it is a
   * positioning helper rather than a visible control.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final RecyclerView rvEqualizer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtToolbarTitle;

  /**
   * btnBassBooster and btnVirtualizer share the type PhysicControlButton, so passing them in
   * swapped order would compile but would route bass-booster code to the virtualizer button.
   */
  protected ActivityEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnBack, PhysicControlButton btnBassBooster,
      AppCompatToggleButton btnOnOffEqualizer, PhysicControlButton btnVirtualizer,
      Guideline centerVerticalGuideline, EqualizerView equalizerView,
      MiniMediaPlayingView miniMediaPlayingView, RecyclerView rvEqualizer, NestedScrollView scrollView,
      ConstraintLayout toolbar, TextView txtToolbarTitle) {
    // The subclass passes 0 for _localFieldCount because this binding observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBassBooster = btnBassBooster;
    this.btnOnOffEqualizer = btnOnOffEqualizer;
    this.btnVirtualizer = btnVirtualizer;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.equalizerView = equalizerView;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.rvEqualizer = rvEqualizer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload, using the
   * default component.
   */
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. When attachToRoot is true, the inflated layout is added to root as its
   * child.
   */
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_equalizer and returns the binding built for it. The result type
    // rests on that layout id.
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and no attaching.
    return ViewDataBinding.<ActivityEqualizerBinding>inflateInternal(inflater, R.layout.activity_equalizer, null, false, component);
  }

  /**
   * Builds a binding over a view that is already inflated, which is expected to be the root of
   * activity_equalizer.
   */
  public static ActivityEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for this layout id is cast to ActivityEqualizerBinding. A root from
    // another layout therefore does not yield a working instance.
    return (ActivityEqualizerBinding)bind(component, view, R.layout.activity_equalizer);
  }
}
