/*
 * Binds the equalizer card layout, five columns of top label, vertical seek bar and bottom label,
 * to the fields of EqualizerViewBinding. The public constructor has mapBindings fill a 16-slot
 * array according to sViewsWithIds, and the private constructor casts those slots into the
 * superclass fields. One dirty bit marks a pending pass, which executeBindings clears without
 * touching any view.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.VerticalSeekBar;

public class EqualizerViewBindingImpl extends EqualizerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its array slot; slot 0 holds the root, so these ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // Each column takes three consecutive slots, in the order top label, seek bar, bottom
        // label, so column 3 uses 7, 8 and 9.
        sViewsWithIds.put(R.id.txt_top1, 1);
        sViewsWithIds.put(R.id.seekbar1, 2);
        sViewsWithIds.put(R.id.txt_bottom1, 3);
        sViewsWithIds.put(R.id.txt_top2, 4);
        sViewsWithIds.put(R.id.seekbar2, 5);
        sViewsWithIds.put(R.id.txt_bottom2, 6);
        sViewsWithIds.put(R.id.txt_top3, 7);
        sViewsWithIds.put(R.id.seekbar3, 8);
        sViewsWithIds.put(R.id.txt_bottom3, 9);
        sViewsWithIds.put(R.id.txt_top4, 10);
        sViewsWithIds.put(R.id.seekbar4, 11);
        sViewsWithIds.put(R.id.txt_bottom4, 12);
        sViewsWithIds.put(R.id.txt_top5, 13);
        sViewsWithIds.put(R.id.seekbar5, 14);
        sViewsWithIds.put(R.id.txt_bottom5, 15);
    }
    @NonNull
    private final CardView mboundView0;

    public EqualizerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root at slot 0 plus slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EqualizerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not the slot order: seek bars 2, 5, 8, 11, 14,
        // then bottom labels, then top labels. A wrong index fails the cast or binds the wrong
        // view.
        super(bindingComponent, root, 0
            , (VerticalSeekBar) bindings[2]
            , (VerticalSeekBar) bindings[5]
            , (VerticalSeekBar) bindings[8]
            , (VerticalSeekBar) bindings[11]
            , (VerticalSeekBar) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever used, so plain assignment is enough.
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
        // Accepts every id, stores nothing and returns true.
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
            // There is nothing else to do, and hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
