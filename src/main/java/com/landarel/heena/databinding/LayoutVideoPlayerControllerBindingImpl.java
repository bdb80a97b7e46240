/*
 * Builds the video player controller binding from an inflated root. mapBindings walks the tree
 * once into a 22-slot array: slot 0 is the root ConstraintLayout, held privately as mboundView0,
 * and slots 1 to 21 are the views whose ids are listed in sViewsWithIds. The private constructor
 * casts each slot into the superclass field it belongs to. No variables or observables are bound,
 * so mDirtyFlags is the only mutable state; invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the object's lock.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.landarel.heena.R;

public class LayoutVideoPlayerControllerBindingImpl extends LayoutVideoPlayerControllerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.split_view_night_mode, 1);
        sViewsWithIds.put(R.id.text_timer, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.txt_display_name, 5);
        sViewsWithIds.put(R.id.btn_playlist, 6);
        sViewsWithIds.put(R.id.btn_more, 7);
        sViewsWithIds.put(R.id.rv_shortcut_menu, 8);
        sViewsWithIds.put(R.id.seekbar_time_layout, 9);
        sViewsWithIds.put(R.id.exo_position, 10);
        sViewsWithIds.put(R.id.preview_timebar_progress, 11);
        sViewsWithIds.put(R.id.exo_duration, 12);
        // Each value is a slot index, and the order here, not the argument order below, decides
        // where mapBindings puts a view; for example, controller_layout goes to slot 15 and
        // becomes the tenth argument, controllerLayout.
        sViewsWithIds.put(R.id.previewFrameLayout, 13);
        sViewsWithIds.put(R.id.img_preview, 14);
        sViewsWithIds.put(R.id.controller_layout, 15);
        sViewsWithIds.put(R.id.btn_lock, 16);
        sViewsWithIds.put(R.id.btn_scale, 17);
        sViewsWithIds.put(R.id.btn_play, 18);
        sViewsWithIds.put(R.id.btn_pause, 19);
        sViewsWithIds.put(R.id.btn_skip_prev, 20);
        sViewsWithIds.put(R.id.btn_skip_next, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public LayoutVideoPlayerControllerBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 22 is the root slot plus the 21 mapped ids; every index in sViewsWithIds must stay below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }


    private LayoutVideoPlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 4 (btn_back) comes first and
        // slot 1 (split_view_night_mode) comes eighteenth.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[4]
            , (AppCompatImageButton) bindings[16]
            , (AppCompatImageButton) bindings[7]
            , (AppCompatImageButton) bindings[19]
            , (AppCompatImageButton) bindings[18]
            , (AppCompatImageButton) bindings[6]
            , (AppCompatImageButton) bindings[17]
            , (AppCompatImageButton) bindings[21]
            , (AppCompatImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (PreviewTimeBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later lookup on that view finds it.
        setRootTag(root);
        // This is the last step, after every field is set, because it schedules executeBindings.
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
        // The class holds no variable fields, so the argument is not stored and true comes back
        // for any id.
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
            // Clearing the flags is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
