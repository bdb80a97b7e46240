/*
 * Constructs the popup player binding. mapBindings scans the inflated root into a two-slot array:
 * slot 0 is the root ConstraintLayout, kept privately as mboundView0, and slot 1 is the view with
 * id player_view, passed up as playerView. With no variables or observables, mDirtyFlags is the
 * only state; invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.R;

public class LayoutPopupVideoPlayerBindingImpl extends LayoutPopupVideoPlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * The root is kept here rather than in the superclass, so callers reach it only through
     * getRoot().
     */
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.player_view, 1);
    }

    public LayoutPopupVideoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 2 covers the root slot plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    private LayoutPopupVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // it.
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
