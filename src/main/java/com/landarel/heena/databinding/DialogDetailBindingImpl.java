/*
 * Builds the detail dialog binding from an inflated tree whose root is a ScrollView. mapBindings
 * walks the tree into a 25-slot array, with the root in slot 0 and the 24 id'd views in the slots
 * set by sViewsWithIds. The private constructor casts those 24 slots into the parent's fields and
 * keeps the root itself. A single dirty flag, guarded by the instance lock, links invalidateAll,
 * hasPendingBindings and executeBindings, and the rebind only resets it.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class DialogDetailBindingImpl extends DialogDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers are arbitrary but fixed, and the constructor reads the same numbers, so
        // changing one here means changing the matching cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.single_detail_layout, 1);
        sViewsWithIds.put(R.id.file_row, 2);
        sViewsWithIds.put(R.id.txt_file, 3);
        sViewsWithIds.put(R.id.album_row, 4);
        sViewsWithIds.put(R.id.txt_album, 5);
        sViewsWithIds.put(R.id.artist_row, 6);
        sViewsWithIds.put(R.id.txt_artist, 7);
        sViewsWithIds.put(R.id.location_row, 8);
        sViewsWithIds.put(R.id.txt_location, 9);
        sViewsWithIds.put(R.id.size_row, 10);
        sViewsWithIds.put(R.id.txt_size, 11);
        sViewsWithIds.put(R.id.format_row, 12);
        sViewsWithIds.put(R.id.txt_format, 13);
        sViewsWithIds.put(R.id.resolution_row, 14);
        sViewsWithIds.put(R.id.txt_resolution, 15);
        sViewsWithIds.put(R.id.length_row, 16);
        sViewsWithIds.put(R.id.txt_length, 17);
        sViewsWithIds.put(R.id.date_row, 18);
        sViewsWithIds.put(R.id.txt_date, 19);
        sViewsWithIds.put(R.id.multiple_detail_layout, 20);
        sViewsWithIds.put(R.id.contains_row, 21);
        sViewsWithIds.put(R.id.txt_quantity, 22);
        sViewsWithIds.put(R.id.total_size_row, 23);
        sViewsWithIds.put(R.id.txt_total_size, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24, so slots 0 to 24 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's alphabetical parameters, not slot order. For
        // example, albumRow comes first and takes bindings[4], the slot sViewsWithIds gives
        // R.id.album_row, and txtTotalSize comes last with bindings[24].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            );
        // The root is kept here rather than in a public field. Clearing its tag and calling
        // setRootTag let the library find this binding from the root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind. The field initializer below has already
        // run, so its all-ones value is overwritten before the constructor returns.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
