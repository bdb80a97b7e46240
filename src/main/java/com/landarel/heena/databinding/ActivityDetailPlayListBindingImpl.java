/*
 * Concrete binding for activity_detail_play_list. sViewsWithIds maps each view id to a slot in the
 * array that mapBindings fills by walking the root. The private constructor then hands those slots
 * to the parent's typed fields. The layout declares no variables or expressions, so the binding
 * methods only move the dirty flag between pending and clear.
 */
package com.landarel.heena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public class ActivityDetailPlayListBindingImpl extends ActivityDetailPlayListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root ConstraintLayout, and the 13 ids take slots 1 to 13.
        // Adding a view needs a new slot here, a matching index in the constructor, and a larger
        // count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_menu_more, 3);
        sViewsWithIds.put(R.id.img_thumb, 4);
        sViewsWithIds.put(R.id.img_thumb_default, 5);
        sViewsWithIds.put(R.id.txt_playlist_title, 6);
        sViewsWithIds.put(R.id.txt_number_of_songs, 7);
        sViewsWithIds.put(R.id.btn_select_all, 8);
        sViewsWithIds.put(R.id.checkbox_select_all, 9);
        sViewsWithIds.put(R.id.rv_play_list, 10);
        sViewsWithIds.put(R.id.empty_music_view, 11);
        sViewsWithIds.put(R.id.mini_music_layout, 12);
        sViewsWithIds.put(R.id.mini_media_playing_view, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the 13 id slots registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table. For example, R.id.btn_back is stored at 2, so
        // bindings[2] is cast to AppCompatImageButton for btnBack, and R.id.rv_play_list at 10
        // becomes rvPlayList.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.landarel.heena.ui.components.RoundImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[13]
            , (com.landarel.heena.ui.components.RoundView) bindings[12]
            , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's own tag, and setRootTag then records this binding on the root so
        // it can be retrieved from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bindings as pending right away, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, so invalidateAll and
        // executeBindings running on different threads do not race on it.
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are not stored. The method reports true
        // for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated. Resetting the flag is the whole binding pass, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
