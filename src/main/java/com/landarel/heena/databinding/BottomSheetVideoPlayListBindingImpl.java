/*
 * Binds the play list bottom sheet layout to typed views, with no variables or expressions. The
 * public constructor lets mapBindings gather the root and five id'd views into a six-slot array.
 * The private constructor casts each slot into the parent's fields. invalidateAll then schedules a
 * rebind that only clears the shared dirty flag.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class BottomSheetVideoPlayListBindingImpl extends BottomSheetVideoPlayListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the ids take slots 1 to 5, and the array requested from
        // mapBindings needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title_folder, 1);
        sViewsWithIds.put(R.id.btn_close_bottom_sheet_play_list, 2);
        sViewsWithIds.put(R.id.btn_repeat_bottom_sheet_play_list, 3);
        sViewsWithIds.put(R.id.txt_repeat_mode, 4);
        sViewsWithIds.put(R.id.rv_video_play_list, 5);
    }

    public BottomSheetVideoPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomSheetVideoPlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. If a view under one of
        // these ids has another type, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.landarel.heena.ui.components.SlidingPanelLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.layoutPlayList.setTag(null);
        setRootTag(root);
        // This runs after the field initializer below, so the all-ones start value of mDirtyFlags
        // is replaced by 1.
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
        // There are no variables to store, so every id is reported as handled.
        return true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
