/*
 * Builds the concrete binding for view_mini_media_playing from a fifteen-slot view array. The root
 * FrameLayout in slot 0 stays in a private field, and the fourteen id-bearing views go to the
 * parent constructor in its type-grouped order. The layout has no variables or observed fields.
 * invalidateAll and executeBindings therefore only set and clear a single dirty flag, and
 * hasPendingBindings reports whether that flag is set.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewMiniMediaPlayingBindingImpl extends ViewMiniMediaPlayingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The music set takes slots 1 to 7 and the video set repeats the same order in slots 8 to 14.
    // With slot 0 reserved for the root, the array needs 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mini_music_layout, 1);
    sViewsWithIds.put(R.id.btn_play_pause, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.txt_position, 4);
    sViewsWithIds.put(R.id.txt_duration, 5);
    sViewsWithIds.put(R.id.btn_queue, 6);
    sViewsWithIds.put(R.id.btn_close, 7);
    sViewsWithIds.put(R.id.mini_video_layout, 8);
    sViewsWithIds.put(R.id.btn_play_pause_video, 9);
    sViewsWithIds.put(R.id.txt_title_video, 10);
    sViewsWithIds.put(R.id.txt_position_video, 11);
    sViewsWithIds.put(R.id.txt_duration_video, 12);
    sViewsWithIds.put(R.id.btn_queue_video, 13);
    sViewsWithIds.put(R.id.btn_close_video, 14);
  }

  /**
   * Holds the root FrameLayout, which the parent exposes through no field of its own.
   */
  private final android.widget.FrameLayout mboundView0;
  /**
   * All bits start set, so hasPendingBindings is true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewMiniMediaPlayingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ViewMiniMediaPlayingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each video view's slot is its music counterpart's slot plus 7. For example, btnClose reads
    // slot 7 and btnCloseVideo reads slot 14, while txtTitle reads slot 3 and txtTitleVideo reads
    // slot 10.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on root so a later bind on it
    // can return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so the first layout pass runs executeBindings.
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
        // A nonzero flag means a rebind was requested and executeBindings has not yet cleared it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ignores both arguments and returns true for any id.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag without touching any view, because the layout defines no binding
      // expressions.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With local field count 0 no observable is registered, so every id returns false and no
    // rebind follows.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
