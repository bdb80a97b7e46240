/*
 * Concrete binding for activity_set_enter_pin: mapBindings walks the tree once, fills a six-slot
 * array, and the constructor casts each slot into the parent's fields. The layout binds nothing,
 * so the dirty-flag cycle has one bit that only records a pending first pass. invalidateAll sets
 * that bit and schedules executeBindings, which clears it; hasPendingBindings reports whether it
 * is still set.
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

public class ActivitySetEnterPinBindingImpl extends ActivitySetEnterPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 5; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passcode_view, 1);
        sViewsWithIds.put(R.id.set_pin_view, 2);
        sViewsWithIds.put(R.id.set_email_view, 3);
        sViewsWithIds.put(R.id.enter_pin_view, 4);
        sViewsWithIds.put(R.id.modify_pin_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetEnterPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers the root at slot 0 plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetEnterPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; for example enterPinView reads slot 4 because
        // R.id.enter_pin_view maps to 4. Zero observable fields.
        super(bindingComponent, root, 0
            , (com.landarel.heena.ui.components.EnterPinView) bindings[4]
            , (com.landarel.heena.ui.components.ModifyPinView) bindings[5]
            , (com.nirigo.mobile.view.passcode.PasscodeView) bindings[1]
            , (com.landarel.heena.ui.components.SetEmailView) bindings[3]
            , (com.landarel.heena.ui.components.SetPinView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root for later lookups.
        setRootTag(root);
        // Queues one initial executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit, written under the lock shared with the readers.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing a value.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only consumes the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
