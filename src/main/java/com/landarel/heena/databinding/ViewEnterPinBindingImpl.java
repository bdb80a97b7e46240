/*
 * Builds the concrete binding for view_enter_pin from the seven-slot array that mapBindings fills.
 * The root ConstraintLayout in slot 0 is kept in a private field, because the parent has no field
 * for it. The six id-bearing views go to the parent constructor. There are no variables or
 * observed fields, so the dirty flag only tracks whether a rebind was requested since
 * executeBindings last ran.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewEnterPinBindingImpl extends ViewEnterPinBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because slot 0 belongs to the root. The six ids therefore fill slots
    // 1 to 6, which is why mapBindings is asked for 7 slots.
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_enter_password, 4);
    sViewsWithIds.put(R.id.passcode_indicator, 5);
    sViewsWithIds.put(R.id.dialpad, 6);
  }

  /**
   * The only reference this binding keeps to the root layout; its tag is cleared in the
   * constructor.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with all bits set, so hasPendingBindings is already true before invalidateAll sets it
   * to 1.
   */
  private long mDirtyFlags = -1L;

  public ViewEnterPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ViewEnterPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes local field count 0, since the layout observes nothing. The slots are reordered to
    // match the parent: for example, slot 6 (dialpad) is the second view argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (com.nirigo.mobile.view.passcode.PasscodeView) bindings[6]
        , (com.nirigo.mobile.view.passcode.PasscodeIndicator) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Raises the dirty flag and requests a rebind, so executeBindings runs once the binding is
    // first laid out.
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
    // Accepts any variable id and value without storing either, and always reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag set by invalidateAll; no view is touched, because the layout has no
      // expressions.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
