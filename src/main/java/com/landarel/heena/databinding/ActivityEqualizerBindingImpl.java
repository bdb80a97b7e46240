/*
 * Concrete binding for activity_equalizer. The static id table assigns each view a slot in the
 * array that mapBindings fills from the root, and the constructor hands the slots to the parent's
 * typed fields. With no variables or expressions in the layout, the binding methods only set and
 * clear the dirty flag.
 */
package com.landarel.heena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public class ActivityEqualizerBindingImpl extends ActivityEqualizerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root ConstraintLayout, and the 11 ids fill slots 1 to 11. A new
        // view needs a slot here, an index in the constructor, and a larger count below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txt_toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_on_off_equalizer, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.equalizer_view, 6);
        sViewsWithIds.put(R.id.rv_equalizer, 7);
        sViewsWithIds.put(R.id.btn_bass_booster, 8);
        sViewsWithIds.put(R.id.btn_virtualizer, 9);
        sViewsWithIds.put(R.id.center_vertical_guideline, 10);
        sViewsWithIds.put(R.id.mini_media_playing_view, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must match the table. For example, btn_bass_booster sits at 8 and
        // btn_virtualizer at 9, so bindings[8] and bindings[9] become btnBassBooster and
        // btnVirtualizer in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.landarel.heena.ui.components.PhysicControlButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatToggleButton) bindings[4]
            , (com.landarel.heena.ui.components.PhysicControlButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.landarel.heena.ui.components.EqualizerView) bindings[6]
            , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the layout's root view, and setRootTag then stores this binding on the
        // root so it can be retrieved from there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one bit, since there is nothing to track per variable, and requestRebind
                // schedules the pass. The lock keeps this write separate from executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or the last invalidateAll until
            // executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id. The return value is true for all input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here, and no view is touched, since the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
