/*
 * Concrete binding for activity_list_music that locates each view with an id in the inflated tree
 * and hands it to the abstract parent. The public constructor calls ViewDataBinding.mapBindings,
 * which walks the root and fills an Object array. Slot numbers in that array come from
 * sViewsWithIds, with slot 0 holding the root. The private constructor then unpacks the array. The
 * layout holds no variables, so the remaining methods only track whether a pass is pending:
 * invalidateAll marks it, requestRebind schedules executeBindings, and executeBindings clears it.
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

public class ActivityListMusicBindingImpl extends ActivityListMusicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots 1 to 11 are used here and slot 0 is
   * kept for the root, so the array needs 12 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_menu_more, 3);
    sViewsWithIds.put(R.id.appbar_layout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.img_thumb, 6);
    sViewsWithIds.put(R.id.txt_playlist_title, 7);
    sViewsWithIds.put(R.id.txt_number_of_songs, 8);
    sViewsWithIds.put(R.id.list_music_recycler_view, 9);
    sViewsWithIds.put(R.id.empty_music_view, 10);
    sViewsWithIds.put(R.id.mini_media_playing_view, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // dirty flag, all bits set until the first binding pass
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityListMusicBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: one root slot plus the 11 mapped ids. Adding an id needs both a new
    // put and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityListMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is the slot for one parent field in parameter order. For example, appbarLayout
    // comes from slot 4, which is R.id.appbar_layout, and the final txtPlaylistTitle comes from
    // slot 7. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.landarel.heena.ui.components.EmptyRecyclerView) bindings[9]
        , (com.landarel.heena.ui.components.MiniMediaPlayingView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the root carries after inflation. setRootTag then records this binding on the
    // root so later lookups from the view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending pass, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since the layout has nothing else to track.
        mDirtyFlags = 0x1L;
    }
    // Asks the library to run executeBindings later rather than binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Synchronized because the flag is also written in invalidateAll and executeBindings, which
    // may run from a scheduled callback.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // This binding has no variable fields, so every id is accepted and the value is dropped.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind, consistent with the zero field
    // count passed to the parent.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so a pass only resets the flag to 0, and hasPendingBindings then
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
