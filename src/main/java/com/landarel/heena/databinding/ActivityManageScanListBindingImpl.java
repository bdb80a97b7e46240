/*
 * Concrete binding for activity_manage_scan_list that uses ViewDataBinding.mapBindings to collect
 * the root and three views into a four-slot array, then forwards them to the parent. Only a single
 * dirty bit is kept: invalidateAll sets it and calls requestRebind, and executeBindings clears it,
 * since the layout has nothing to bind.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ActivityManageScanListBindingImpl extends ActivityManageScanListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Toolbar, tab layout and view pager get slots 1 to 3. Slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag, all bits set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityManageScanListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 equals the root slot plus three ids. A new id needs a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityManageScanListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, tabLayout is slot 2 (R.id.tab_layout), while toolbar, listed second in the
    // parent, is slot 1.
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the inflation tag before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass stays pending until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single flag in use.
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
      // Any id is reported as set and the value is not kept.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting to 0 completes the pass, and hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
