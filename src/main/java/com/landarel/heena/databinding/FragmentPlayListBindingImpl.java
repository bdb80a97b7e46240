/*
 * Concrete binding for fragment_play_list with a ConstraintLayout root. It maps seven ids into an
 * eight-slot array, reorders the slots into the superclass constructor's alphabetical parameter
 * order, and tracks one dirty flag. The layout has no variables, so invalidateAll, executeBindings
 * and hasPendingBindings only set, clear and test mDirtyFlags under the instance lock.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class FragmentPlayListBindingImpl extends FragmentPlayListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots run from 1 to 7 with slot 0 for the root, so mapBindings is given a size of 8.
        // Adding an id means adding a slot and raising that size.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.btn_create_play_list, 2);
        sViewsWithIds.put(R.id.btn_favorite, 3);
        sViewsWithIds.put(R.id.txt_favorite_count, 4);
        sViewsWithIds.put(R.id.btn_more_favorite, 5);
        sViewsWithIds.put(R.id.txt_play_list, 6);
        sViewsWithIds.put(R.id.rv_play_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: btnCreatePlayList gets bindings[2], btnFavorite [3], btnMoreFavorite
        // [5], rvPlayList [7], swipeRefreshLayout [1], txtFavoriteCount [4] and txtPlayList [6]. A
        // wrong view class under any id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflater's layout tag on the root, then stores this binding as the root's tag
        // so DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 1 and schedules executePendingBindings for a
        // later frame instead of running it now.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated, so a pass only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
