/*
 * Creates the speed controller binding. mapBindings reads the inflated tree into a four-slot
 * array, with slot 0 the root and slots 1 to 3 the ids in sViewsWithIds, and the private
 * constructor hands the slots to the superclass in its parameter order. The binding tracks no
 * variables, so mDirtyFlags alone records whether a rebind is pending; invalidateAll sets it and
 * schedules one, and executeBindings clears it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.jaygoo.widget.RangeSeekBar;
import com.landarel.heena.R;

public class LayoutSpeedControllerBindingImpl extends LayoutSpeedControllerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_title_speed_controller, 1);
        sViewsWithIds.put(R.id.btn_close_speed_layout_controller, 2);
        // seekbar_speed maps to bindings[3], which the constructor passes third as the
        // RangeSeekBar.
        sViewsWithIds.put(R.id.seekbar_speed, 3);
    }

    public LayoutSpeedControllerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    private LayoutSpeedControllerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass order, so slot 2, the close button, comes first and slot
        // 0, the root, second.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (RangeSeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutControllerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; any nonzero value makes hasPendingBindings return
                // true.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a rebind just clears the flags until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
