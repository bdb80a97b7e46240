/*
 * Concrete binding for activity_list_video that collects the layout's views into an array with
 * ViewDataBinding.mapBindings and passes each to the parent constructor. The sViewsWithIds table
 * assigns slots 1 to 9, and slot 0 is the root ConstraintLayout. Since the layout declares nothing
 * to bind, executeBindings only clears the single dirty bit that invalidateAll sets before
 * requestRebind schedules a pass.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ActivityListVideoBindingImpl extends ActivityListVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the order of the puts, not the parent's field order, which is why the
   * constructor indexes the array out of order.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content_view_flipper, 2);
    sViewsWithIds.put(R.id.list_recycler_view, 3);
    sViewsWithIds.put(R.id.full_list_recycler_view, 4);
    sViewsWithIds.put(R.id.grid_recycler_view, 5);
    sViewsWithIds.put(R.id.mini_media_playing_view, 6);
    sViewsWithIds.put(R.id.empty_video_view, 7);
    sViewsWithIds.put(R.id.ad_container, 8);
    sViewsWithIds.put(R.id.ll_ads, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag, all bits set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityListVideoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root in slot 0 and the nine ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityListVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read to match the parent's parameters. For example, adContainer comes first but is
    // slot 8 (R.id.ad_container), and listRecyclerView is slot 3 while fullListRecyclerView is
    // slot 4.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.ViewFlipper) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[4]
        , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[5]
        , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[3]
        , (com.facebook.ads.NativeAdLayout) bindings[9]
        , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Drops the inflation tag from the root. setRootTag then stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the first pass as pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, as there are no variables or observed fields.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the library instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock used by its writers.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports any variable id as set while storing nothing.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
