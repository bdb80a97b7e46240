/*
 * Builds the brightness controller binding from an inflated root. mapBindings walks the tree once
 * into a six-slot array, with slot 0 the root and slots 1 to 5 the ids in sViewsWithIds, and the
 * private constructor casts each slot into its superclass field. No variables or observables are
 * bound, so the only state is mDirtyFlags. invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the object's lock.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class LayoutBrightnessControllerBindingImpl extends LayoutBrightnessControllerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1L sets every bit, so the binding counts as pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each value is a slot index in the mapBindings array; for example,
        // txt_title_brightness_controller goes to bindings[1] and becomes
        // txtTitleBrightnessController.
        sViewsWithIds.put(R.id.txt_title_brightness_controller, 1);
        sViewsWithIds.put(R.id.btn_close_brightness_layout_controller, 2);
        sViewsWithIds.put(R.id.ic_brightness_layout_controller, 3);
        sViewsWithIds.put(R.id.txt_brightness_controller, 4);
        sViewsWithIds.put(R.id.seekbar_brightness_layout_controller, 5);
    }

    public LayoutBrightnessControllerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one slot for the root plus five mapped ids; every index above must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private LayoutBrightnessControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutControllerRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because it schedules executeBindings.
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

    /**
     * No variable fields exist here, so nothing is stored and true is returned for any id.
     */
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
            mDirtyFlags = 0;
        }
    }
}
