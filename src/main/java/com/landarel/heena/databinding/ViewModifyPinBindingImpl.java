/*
 * Concrete binding for view_modify_pin with no variables and no observed fields. It locates the
 * layout's views once, hands them to the parent constructor, and keeps only a dirty-flag word that
 * reports whether a rebind is pending. Construction maps the hierarchy into a nine-slot array,
 * casts each slot to its view type, tags the root and then calls invalidateAll. executeBindings
 * later clears the flag and touches no view.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewModifyPinBindingImpl extends ViewModifyPinBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 to 8, and the 9 given to mapBindings is that highest slot plus one.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_enter_password, 4);
        sViewsWithIds.put(R.id.txt_enter_new_password, 5);
        sViewsWithIds.put(R.id.txt_enter_confirm_password, 6);
        sViewsWithIds.put(R.id.passcode_indicator, 7);
        sViewsWithIds.put(R.id.dialpad, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewModifyPinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewModifyPinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order, not slot order: slot 2 goes first as the back
        // button and slot 8 second as the dialpad. Renumbering a view means changing both the put
        // above and its cast here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.nirigo.mobile.view.passcode.PasscodeView) bindings[8]
            , (com.nirigo.mobile.view.passcode.PasscodeIndicator) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran once super returned, so mDirtyFlags already has all 64 bits set.
        // This call narrows it to 0x1, still non-zero, so hasPendingBindings stays true until
        // executeBindings writes 0.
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
        // Accepts any variable id and stores nothing, since this binding has no variable fields.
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
