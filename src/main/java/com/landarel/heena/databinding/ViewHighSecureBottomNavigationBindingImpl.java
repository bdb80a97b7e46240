/*
 * Builds the concrete binding for view_high_secure_bottom_navigation from a four-slot view array.
 * The root ConstraintLayout in slot 0 is kept privately, and the three LinearLayouts are handed to
 * the parent. With no variables or observed fields, the binding lifecycle reduces to setting and
 * clearing one dirty flag.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewHighSecureBottomNavigationBindingImpl extends ViewHighSecureBottomNavigationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so btn_video, btn_music and btn_playlist take slots 1, 2
    // and 3, and mapBindings is asked for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_video, 1);
    sViewsWithIds.put(R.id.btn_music, 2);
    sViewsWithIds.put(R.id.btn_playlist, 3);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits start set, so pending bindings are reported from construction onward.
   */
  private long mDirtyFlags = -1L;

  public ViewHighSecureBottomNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewHighSecureBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent expects music, playlist, video, so the slots are read as 2, 3, 1 rather than in
    // ascending order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root layout's tag before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Marks the binding clean; the layout has no expressions, so no view changes.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so every id returns false, meaning no field
    // change triggers a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
