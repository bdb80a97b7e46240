/*
 * Holds typed, final references to the six views of layout R.layout.view_search_box: an image
 * button, two ConstraintLayouts, an EditText, an image view and a text view. Each static inflate
 * or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. Those given no component substitute DataBindingUtil.getDefaultComponent(). A subclass
 * such as ViewSearchBoxBindingImpl passes the found views into the protected constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class ViewSearchBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final ConstraintLayout btnHint;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final AppCompatImageView icSearch;

  @NonNull
  public final ConstraintLayout searchBox;

  @NonNull
  public final TextView txtHint;

  /**
   * The parameters follow the fields' alphabetical order. btnHint and searchBox share the
   * ConstraintLayout type, so passing them swapped compiles and runs but points each field at the
   * other's view.
   */
  protected ViewSearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnClear, ConstraintLayout btnHint, EditText edtSearch,
      AppCompatImageView icSearch, ConstraintLayout searchBox, TextView txtHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnHint = btnHint;
    this.edtSearch = edtSearch;
    this.icSearch = icSearch;
    this.searchBox = searchBox;
    this.txtHint = txtHint;
  }

  /**
   * The returned view has no parent, so the caller must attach its root.
   */
  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation happens only here and in the next overload; with attachToRoot true the view is added
   * to root.
   */
  @NonNull
  @Deprecated
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBoxBinding>inflateInternal(inflater, R.layout.view_search_box, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBoxBinding>inflateInternal(inflater, R.layout.view_search_box, null, false, component);
  }

  public static ViewSearchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_search_box.
    return (ViewSearchBoxBinding)bind(component, view, R.layout.view_search_box);
  }
}
