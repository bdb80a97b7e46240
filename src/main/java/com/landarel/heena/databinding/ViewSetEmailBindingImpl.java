/*
 * Concrete binding for view_set_email with no variables and no observed fields. The constructor
 * maps the hierarchy into an eleven-slot array, casts slots 1 to 10 into the parent's fields,
 * keeps slot 0 as a ConstraintLayout, tags the root and requests a rebind. The only state is
 * mDirtyFlags, read and written under the binding's own lock. invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings zeroes it without updating any view.
 */
package com.landarel.heena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.landarel.heena.R;

public class ViewSetEmailBindingImpl extends ViewSetEmailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 10 after the root in slot 0, so mapBindings is given 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.layout_remind_email_text, 5);
        sViewsWithIds.put(R.id.txt_remind_pin, 6);
        sViewsWithIds.put(R.id.txt_enter_email, 7);
        sViewsWithIds.put(R.id.txt_enter_email_again, 8);
        sViewsWithIds.put(R.id.edt_email_layout, 9);
        sViewsWithIds.put(R.id.edt_email, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewSetEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSetEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order. edtEmail is slot 10 and edtEmailLayout
        // slot 9, and the three AppCompatTextView casts use slots 7, 8 and 6 in turn, a mix-up the
        // types would not catch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.landarel.heena.ui.components.ClickableDrawableEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag of the slot-0 view; setRootTag then ties the root view to this binding
        // object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. That holds with the initial all-ones value and after
     * invalidateAll's 0x1. It becomes false only once executeBindings has written 0.
     */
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
