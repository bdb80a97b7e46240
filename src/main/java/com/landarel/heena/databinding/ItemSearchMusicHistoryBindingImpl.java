/*
 * Constructs the search history row binding around a ConstraintLayout root: three child views are
 * found by id into a four-slot array and passed to the superclass. The views get no bound values,
 * so the only state is a dirty flag guarded by the instance lock. invalidateAll raises it before
 * requesting a rebind, and executeBindings lowers it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ItemSearchMusicHistoryBindingImpl extends ItemSearchMusicHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 go to img_thumb, txt_search_key_word and btn_clear, and slot 0 is the root.
        sViewsWithIds.put(R.id.img_thumb, 1);
        sViewsWithIds.put(R.id.txt_search_key_word, 2);
        sViewsWithIds.put(R.id.btn_clear, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemSearchMusicHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemSearchMusicHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts btnClear first, so slot 3 is read before slots 1 and 2.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked with zero local fields, so there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
