/*
 * Exposes typed references to the search screen layout's views: the toolbar and its search field
 * with a clear button, a result area with a list and an empty label, a history area with a title,
 * a divider and a list, and a mini playing view. The inflate methods build the layout and the bind
 * methods attach to an existing root. In both cases the data binding library creates the concrete
 * subclass, which fills the final fields through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;
import com.landarel.heena.ui.components.MiniMediaPlayingView;

/**
 * Abstract; the library supplies the concrete subclass, which locates the views and runs the
 * rebind cycle.
 */
public abstract class ActivitySearchMusicBinding extends ViewDataBinding {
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
   * Takes the views already cast, in alphabetical order of field name. The two EmptyRecyclerView
   * parameters, rvHistory then rvResult, share a type, so their order matters.
   */
  protected ActivitySearchMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the overload that inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument form with the default component; if attachToRoot is true, the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the search layout by id and returns the binding the library maps to it; with a null
    // root, attachToRoot does nothing.
    return ViewDataBinding.<ActivitySearchMusicBinding>inflateInternal(inflater, R.layout.activity_search_music, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false for attachment, so the returned root still needs adding to a
    // view hierarchy.
    return ViewDataBinding.<ActivitySearchMusicBinding>inflateInternal(inflater, R.layout.activity_search_music, null, false, component);
  }

  public static ActivitySearchMusicBinding bind(@NonNull View view) {
    // The given view must be the root of the search layout for the library to resolve this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base binding type for this layout id, which is cast here.
    return (ActivitySearchMusicBinding)bind(component, view, R.layout.activity_search_music);
  }
}
