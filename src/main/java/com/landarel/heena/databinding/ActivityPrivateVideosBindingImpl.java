/*
 * Concrete binding for the private videos layout. It tells mapBindings which view id goes in which
 * array slot, then hands the filled slots to the parent in the parent's parameter order. No
 * expressions or variables exist in the layout, so rebinding only toggles a dirty flag that is
 * guarded by the lock on this instance.
 */
package com.landarel.heena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public class ActivityPrivateVideosBindingImpl extends ActivityPrivateVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view, so the nine ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.adView, 3);
        sViewsWithIds.put(R.id.content_view_flipper, 4);
        sViewsWithIds.put(R.id.list_recycler_view, 5);
        sViewsWithIds.put(R.id.full_list_recycler_view, 6);
        sViewsWithIds.put(R.id.grid_recycler_view, 7);
        sViewsWithIds.put(R.id.txt_empty_view, 8);
        sViewsWithIds.put(R.id.mini_media_playing_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPrivateVideosBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPrivateVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the parameter order; for example, listRecyclerView is the
        // sixth argument but reads bindings[5], because list_recycler_view maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ViewFlipper) bindings[4]
            , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[6]
            , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[7]
            , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[5]
            , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag left from slot matching, before setRootTag stores this binding on
        // the root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules the first rebind.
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
            // Returns true until executeBindings has reset the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; every id is reported as handled and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
