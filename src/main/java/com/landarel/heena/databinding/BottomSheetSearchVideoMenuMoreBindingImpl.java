/*
 * Builds the concrete binding for bottom_sheet_search_video_menu_more. mapBindings fills a
 * six-slot array, with the root at slot 0 and the five ids of sViewsWithIds at slots 1 to 5, and
 * the private constructor passes those slots to the typed fields. mUnboundDirtyFlags is the single
 * piece of mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * resets it, each inside the instance lock.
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
 * Binds bottom_sheet_search_video_menu_more with a LinearLayout root.
 * There are no variables, so rebinding only clears the pending flag.
 */
public class BottomSheetSearchVideoMenuMoreBindingImpl extends BottomSheetSearchVideoMenuMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.btn_lock_private, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.btn_properties, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mUnboundDirtyFlags;

    public BottomSheetSearchVideoMenuMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must stay one above the highest slot, 5, for bindings[5] to exist when the private
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private BottomSheetSearchVideoMenuMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from its mapped slot. For example, btnDelete reads bindings[5]
        // because btn_delete maps to 5, and btnLockPrivate reads bindings[2]. The 0 is the
        // observed-field count that onFieldChange relies on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // initialize mUnboundDirtyFlags
        this.mUnboundDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is removed before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first rebind, so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value reads as pending, and the -1 from the constructor becomes 1.
                mUnboundDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mUnboundDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
