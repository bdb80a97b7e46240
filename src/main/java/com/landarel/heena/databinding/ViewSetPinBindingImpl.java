/*
 * Concrete binding for view_set_pin with no variables and no observed fields. The constructor maps
 * the hierarchy into an eight-slot array, casts slots 1 to 7 into the parent's fields, keeps slot
 * 0 as a ConstraintLayout and calls invalidateAll. The only state is mDirtyFlags, guarded by the
 * binding's lock. It starts all-ones, becomes 0x1 after construction and drops to 0 when
 * executeBindings runs.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewSetPinBindingImpl extends ViewSetPinBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids fill slots 1 to 7, hence the size 8 given to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_enter_password, 4);
        sViewsWithIds.put(R.id.txt_enter_password_again, 5);
        sViewsWithIds.put(R.id.passcode_indicator, 6);
        sViewsWithIds.put(R.id.dialpad, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSetPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSetPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 2 is the back button, slot 7 the
        // dialpad and slot 6 the indicator. Slots 4 and 5 are both AppCompatTextView, so reversing
        // them would not fail.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.nirigo.mobile.view.passcode.PasscodeView) bindings[7]
            , (com.nirigo.mobile.view.passcode.PasscodeIndicator) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view is updated here because the binding has no variables; clearing the flag under the
     * lock is what makes hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
