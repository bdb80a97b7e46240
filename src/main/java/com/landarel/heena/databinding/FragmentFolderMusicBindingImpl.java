/*
 * Fills the folder-music binding. mapBindings places the ConstraintLayout root at slot 0 and the
 * three id-bearing views at slots 1 to 3, and the private constructor passes them to
 * FragmentFolderMusicBinding. Nothing is bound, so mDirtyFlags only records that a pass is due:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;

public class FragmentFolderMusicBindingImpl extends FragmentFolderMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices read in the private constructor.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.folder_music_recycler_view, 2);
        sViewsWithIds.put(R.id.empty_music_video_view, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFolderMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFolderMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes text, recycler and refresh layout, so the indices run 3, 2, 1; the
        // 0 is the count of observed fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (EmptyRecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass once every field is assigned.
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
            // Stays true from the time invalidateAll runs until executeBindings clears the bit.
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
        // There are no observed fields whose change would need a rebind, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
