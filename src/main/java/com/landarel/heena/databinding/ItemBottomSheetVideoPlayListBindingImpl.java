/*
 * The constructor maps three ids plus the root into a four-slot array, stores the ImageView and
 * both TextViews through the superclass, tags the root and marks itself dirty. mUnboundDirtyFlags
 * is the only mutable state. invalidateAll, executeBindings and hasPendingBindings all touch it
 * inside synchronized(this), so a rebind requested from one thread and run on the UI thread sees
 * one consistent value.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Binds item_bottom_sheet_video_play_list with a LinearLayout root.
 * There are no variables, so rebinding only clears the pending flag.
 */
public class ItemBottomSheetVideoPlayListBindingImpl extends ItemBottomSheetVideoPlayListBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_thumb, 1);
        sViewsWithIds.put(R.id.txt_display_name, 2);
        sViewsWithIds.put(R.id.txt_duration, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at 0 by default, is set to -1 in the constructor and becomes 1 in invalidateAll. Any
     * nonzero value reads as pending.
     */
    private long mUnboundDirtyFlags;

    public ItemBottomSheetVideoPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 3 come from sViewsWithIds and slot 0 is the root, so the size is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ItemBottomSheetVideoPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the parameters: img_thumb, txt_display_name, txt_duration. A
        // class mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // initialize mUnboundDirtyFlags
        this.mUnboundDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The -1 written just above is overwritten with 1, and a rebind is scheduled for a later
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mUnboundDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mUnboundDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id reports as set even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mUnboundDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
