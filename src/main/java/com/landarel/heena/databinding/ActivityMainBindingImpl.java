/*
 * Concrete binding for activity_main whose root is a LinearLayout. The public constructor has
 * ViewDataBinding.mapBindings fill a ten-slot array from the view tree using sViewsWithIds. The
 * private constructor casts each slot and forwards it to the parent. With nothing to bind, the
 * pending-pass state is a single bit: invalidateAll sets it and schedules a pass, and
 * executeBindings clears it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids get slots 1 to 9 in put order. Slot 0 is reserved for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.frame_container, 2);
    sViewsWithIds.put(R.id.mini_media_playing_view, 3);
    sViewsWithIds.put(R.id.adView, 4);
    sViewsWithIds.put(R.id.lilplayer, 5);
    sViewsWithIds.put(R.id.lilgalary, 6);
    sViewsWithIds.put(R.id.lilroom, 7);
    sViewsWithIds.put(R.id.lilgame, 8);
    sViewsWithIds.put(R.id.lilstatus, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // dirty flag, all bits set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 covers the root slot plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, lilgalary is read from slot 6 (R.id.lilgalary) and lilgame from slot 8
    // (R.id.lilgame). The parent's alphabetical parameter order does not follow slot order.
    super(bindingComponent, root, 0
        , (com.facebook.ads.NativeAdLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // Unlike the other layouts here, the root is cast to LinearLayout. Changing the root type in
    // the layout would make this cast fail.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the inflation tag. setRootTag then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pass pending from construction onward.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use.
        mDirtyFlags = 0x1L;
    }
    // Defers the pass to the library's rebind scheduling.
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
      // No variables exist, so any id is accepted and ignored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, there is never a change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pass only resets the flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
