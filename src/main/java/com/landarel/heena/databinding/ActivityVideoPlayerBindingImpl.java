/*
 * Concrete binding for activity_video_player: one walk of the view tree fills a 17-slot array,
 * whose entries are cast into the parent's typed fields, and the four included layouts become
 * child bindings. The layout has no variables of its own, so its only state is a dirty mask. Bits
 * 0x1 to 0x8 stand for the four children and 0x10 for a full invalidation. Invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to the children.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landarel.heena.BR;
import com.landarel.heena.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots: 0 is the root FrameLayout, 1 to 12 are the views with ids,
        // and 13 to 16 are the included layouts.
        sIncludes = new IncludedLayouts(17);
        // Index 0 places the includes directly under the root. The name, slot and layout arrays
        // are parallel, so slot 13 is the speed controller and slot 16 the playlist sheet, and all
        // three arrays must be edited together.
        sIncludes.setIncludes(0,
            new String[] {"layout_speed_controller", "layout_volume_controller", "layout_brightness_controller", "bottom_sheet_video_play_list"},
            new int[] {13, 14, 15, 16},
            new int[] {
                R.layout.layout_speed_controller,
                R.layout.layout_volume_controller,
                R.layout.layout_brightness_controller,
                R.layout.bottom_sheet_video_play_list});
        // Maps each view id to its slot; mapBindings does not place a view whose id is missing
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
        sViewsWithIds.put(R.id.view_night_mode, 2);
        sViewsWithIds.put(R.id.layout_brightness, 3);
        sViewsWithIds.put(R.id.txt_brightness, 4);
        sViewsWithIds.put(R.id.progress_brightness, 5);
        sViewsWithIds.put(R.id.layout_volume, 6);
        sViewsWithIds.put(R.id.img_volume, 7);
        sViewsWithIds.put(R.id.txt_volume, 8);
        sViewsWithIds.put(R.id.progress_volume, 9);
        sViewsWithIds.put(R.id.text_timer, 10);
        sViewsWithIds.put(R.id.img_save_screen_shot, 11);
        sViewsWithIds.put(R.id.btn_lock_open, 12);
    }

    public ActivityVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count passed to mapBindings must cover the highest index used, 16, hence 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is one observed slot per included binding, matching cases 0 to 3 in onFieldChange.
        // The casts follow the parent's parameter order, not slot order, so slot 12, the lock
        // button, comes first.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (com.landarel.heena.databinding.LayoutBrightnessControllerBinding) bindings[15]
            , (com.landarel.heena.databinding.LayoutSpeedControllerBinding) bindings[13]
            , (com.landarel.heena.databinding.LayoutVolumeControllerBinding) bindings[14]
            , (com.landarel.heena.databinding.BottomSheetVideoPlayListBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (com.landarel.heena.ui.components.GoalProgressBar) bindings[5]
            , (com.landarel.heena.ui.components.GoalProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[2]
            );
        // Clears the root's tag before setRootTag stores this binding there, so a later bind() on
        // the same view finds it.
        this.contentMain.setTag(null);
        // Links each child to this binding so that their rebinds are run from executeBindings
        // below.
        setContainedBinding(this.includeLayoutSpeedController);
        setContainedBinding(this.includeLayoutVolumeController);
        setContainedBinding(this.includeLayoutBrightnessController);
        setContainedBinding(this.layoutBottomSheetPlayList);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full pass redoes every child, so the
                // per-child bits are dropped.
                mDirtyFlags = 0x10L;
        }
        includeLayoutSpeedController.invalidateAll();
        includeLayoutVolumeController.invalidateAll();
        includeLayoutBrightnessController.invalidateAll();
        layoutBottomSheetPlayList.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the lock; the children are asked afterwards, and any
            // single pending child returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutSpeedController.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutVolumeController.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutBrightnessController.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheetPlayList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the base first and then each child, so the included layouts observe with the same
        // owner as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutSpeedController.setLifecycleOwner(lifecycleOwner);
        includeLayoutVolumeController.setLifecycleOwner(lifecycleOwner);
        includeLayoutBrightnessController.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheetPlayList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a BR._all change from the volume controller arrives as slot 1 and sets bit
        // 0x2; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutSpeedController((LayoutSpeedControllerBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLayoutVolumeController((LayoutVolumeControllerBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLayoutBrightnessController((LayoutBrightnessControllerBinding) object, fieldId);
            case 3 :
                return onChangeLayoutBottomSheetPlayList((BottomSheetVideoPlayListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutSpeedController(LayoutSpeedControllerBinding IncludeLayoutSpeedController, int fieldId) {
        // Only whole-binding changes mark the mask dirty; any other field id returns false, so no
        // rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutVolumeController(LayoutVolumeControllerBinding IncludeLayoutVolumeController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutBrightnessController(LayoutBrightnessControllerBinding IncludeLayoutBrightnessController, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheetPlayList(BottomSheetVideoPlayListBinding LayoutBottomSheetPlayList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change reported during this pass
            // sets its bit again.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this pass.
        executeBindingsOn(includeLayoutSpeedController);
        executeBindingsOn(includeLayoutVolumeController);
        executeBindingsOn(includeLayoutBrightnessController);
        executeBindingsOn(layoutBottomSheetPlayList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
