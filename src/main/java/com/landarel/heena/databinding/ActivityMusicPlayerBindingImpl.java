/*
 * Concrete binding for the music player layout. It maps each view id to a slot, has the library
 * fill an array of views from the inflated hierarchy, and passes the right slots to the abstract
 * parent. The layout declares no expressions or variables, so the rebind cycle only sets and
 * clears a dirty flag. The constructor marks the binding dirty and asks for a rebind, and
 * executeBindings later clears the flag. Every read and write of the flag happens under the lock
 * on this instance.
 */
package com.landarel.heena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public class ActivityMusicPlayerBindingImpl extends ActivityMusicPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
        // root view, so the ids use slots 1 to 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_menu_more, 3);
        sViewsWithIds.put(R.id.btn_equalizer, 4);
        sViewsWithIds.put(R.id.view_indicator, 5);
        sViewsWithIds.put(R.id.btn_play_pause, 6);
        sViewsWithIds.put(R.id.btn_play_list, 7);
        sViewsWithIds.put(R.id.btn_repeat_shuffle, 8);
        sViewsWithIds.put(R.id.btn_skip_next, 9);
        sViewsWithIds.put(R.id.btn_skip_prev, 10);
        sViewsWithIds.put(R.id.txt_position, 11);
        sViewsWithIds.put(R.id.txt_duration, 12);
        sViewsWithIds.put(R.id.media_seekbar, 13);
        sViewsWithIds.put(R.id.txt_artist, 14);
        sViewsWithIds.put(R.id.txt_title, 15);
        sViewsWithIds.put(R.id.btn_timer, 16);
        sViewsWithIds.put(R.id.text_timer, 17);
        sViewsWithIds.put(R.id.btn_favorite, 18);
        sViewsWithIds.put(R.id.img_thumb, 19);
        sViewsWithIds.put(R.id.ad_container, 20);
        sViewsWithIds.put(R.id.visualizer_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMusicPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 22 slots, one for the root plus one for each of the 21 ids above, and hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMusicPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot from the id table; for example, adContainer is bindings[20]
        // because ad_container maps to 20. Changing a slot number in the table needs the same
        // change here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.landarel.heena.ui.components.CircleImageView) bindings[19]
            , (com.landarel.heena.ui.components.MediaSeekBar) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            , (com.landarel.visualizer.view.VisualizerMiniView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view that mapBindings used to place it in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups by view return this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under this lock because the caller and the scheduled rebind need not
        // run on the same thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: the value is 1 right after construction and 0
            // once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so there is never a
        // change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the whole rebind is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
