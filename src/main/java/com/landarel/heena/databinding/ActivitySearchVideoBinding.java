/*
 * Holds typed references to the eleven views with ids in the activity_search_video layout, and
 * offers static factories that either inflate that layout or wrap a view tree that is already
 * inflated. Each factory ends in ViewDataBinding.inflateInternal or the base bind method, always
 * with R.layout.activity_search_video. The short overloads supply
 * DataBindingUtil.getDefaultComponent(), so callers need not pass a component. A subclass fills
 * the public fields through the protected constructor, and because the fields are final they keep
 * pointing at the views found when the binding was built.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

public abstract class ActivitySearchVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final TextView emptyViewResult;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final MiniMediaPlayingView miniMediaPlayingView;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final EmptyRecyclerView rvHistory;

  @NonNull
  public final EmptyRecyclerView rvResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitleHistory;

  /**
   * Stores the views a subclass has already located. The first three arguments go to
   * ViewDataBinding, where _localFieldCount is the number of observable fields the binding
   * watches.
   */
  protected ActivitySearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClear, AppCompatEditText edtSearch, TextView emptyViewResult,
      ConstraintLayout historyLayout, View horizontalDivider,
      MiniMediaPlayingView miniMediaPlayingView, FrameLayout resultLayout,
      EmptyRecyclerView rvHistory, EmptyRecyclerView rvResult, Toolbar toolbar,
      TextView txtTitleHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.edtSearch = edtSearch;
    this.emptyViewResult = emptyViewResult;
    this.historyLayout = historyLayout;
    this.horizontalDivider = horizontalDivider;
    this.miniMediaPlayingView = miniMediaPlayingView;
    this.resultLayout = resultLayout;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.toolbar = toolbar;
    this.txtTitleHistory = txtTitleHistory;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must place the returned root view itself, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent(). With attachToRoot false, the parent only shapes the
    // root's layout params and is not given the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_search_video and builds the binding. With root null,
    // LayoutInflater ignores attachToRoot and does not resolve the root's layout params against
    // any parent.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null parent and attachToRoot false. The component may be null.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, R.layout.activity_search_video, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, using the default component.
   */
  public static ActivitySearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_search_video layout. The base bind resolves the
    // binding for that layout id, and the cast narrows it to this type.
    return (ActivitySearchVideoBinding)bind(component, view, R.layout.activity_search_video);
  }
}
