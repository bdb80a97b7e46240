/*
 * Exposes the six views of the bottom_sheet_video_play_list layout as public final fields: two
 * AppCompatImageButtons, a SlidingPanelLayout, a RecyclerView and two TextViews. It also offers
 * static factories to inflate that layout or bind an inflated view. Overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward it, so all inflate calls end in
 * ViewDataBinding.inflateInternal and all bind calls end in ViewDataBinding.bind for
 * R.layout.bottom_sheet_video_play_list. A concrete subclass sets the fields once through the
 * protected constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.SlidingPanelLayout;

/**
 * Unlike the neighbouring bindings, the views here are of several types, including
 * SlidingPanelLayout from the app's own ui.components package. A subclass therefore has to supply
 * a view of exactly the declared class for each slot.
 */
public abstract class BottomSheetVideoPlayListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnCloseBottomSheetPlayList;

  @NonNull
  public final AppCompatImageButton btnRepeatBottomSheetPlayList;

  /**
   * This field's type is the app's SlidingPanelLayout, so the layout's view must be that class or
   * a subclass of it.
   */
  @NonNull
  public final SlidingPanelLayout layoutPlayList;

  @NonNull
  public final RecyclerView rvVideoPlayList;

  @NonNull
  public final TextView txtRepeatMode;

  @NonNull
  public final TextView txtTitleFolder;

  /**
   * The arguments are stored in alphabetical field order. Because the types differ, passing a view
   * of the wrong kind fails at the subclass cast, while swapping the two image buttons or the two
   * TextViews compiles and miswires them silently.
   */
  protected BottomSheetVideoPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnCloseBottomSheetPlayList,
      AppCompatImageButton btnRepeatBottomSheetPlayList,
      SlidingPanelLayout layoutPlayList,
      RecyclerView rvVideoPlayList,
      TextView txtRepeatMode,
      TextView txtTitleFolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseBottomSheetPlayList = btnCloseBottomSheetPlayList;
    this.btnRepeatBottomSheetPlayList = btnRepeatBottomSheetPlayList;
    this.layoutPlayList = layoutPlayList;
    this.rvVideoPlayList = rvVideoPlayList;
    this.txtRepeatMode = txtRepeatMode;
    this.txtTitleFolder = txtTitleFolder;
  }

  @NonNull
  public static BottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the returned view is left
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic inflateInternal return this binding type
    // directly, without a cast.
    return ViewDataBinding.<BottomSheetVideoPlayListBinding>inflateInternal(inflater, R.layout.bottom_sheet_video_play_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // When no default component has been registered through DataBindingUtil.setDefaultComponent,
    // this passes null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no layout parameters from one until the caller attaches it.
    return ViewDataBinding.<BottomSheetVideoPlayListBinding>inflateInternal(inflater, R.layout.bottom_sheet_video_play_list, null, false, component);
  }

  public static BottomSheetVideoPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVideoPlayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The unqualified bind(component, view, layoutId) resolves to ViewDataBinding's static
    // three-argument bind, since neither of this class's own bind overloads takes an int. The
    // result is then cast to this type.
    return (BottomSheetVideoPlayListBinding)bind(component, view, R.layout.bottom_sheet_video_play_list);
  }
}
