/*
 * Holds typed references to the seven TextViews of the folder video more-menu sheet. Callers get
 * an instance either by inflating that layout or by binding a view already inflated from it. The
 * overloads that take no component fill in DataBindingUtil.getDefaultComponent() and pass through
 * to the ones that call ViewDataBinding with this layout id. A concrete subclass finds the views
 * and hands them to the constructor, and the fields are not changed after that.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the bottom_sheet_folder_video_menu_more layout.
 */
public abstract class BottomSheetFolderVideoMenuMoreBinding extends ViewDataBinding {

    /**
     * Each view field is final and set exactly once by the constructor, from the view the subclass
     * found under the matching id.
     */
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnHideScan;
    @NonNull
    public final TextView btnLockPrivate;
    @NonNull
    public final TextView btnRename;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView btnShuffleAll;
    @NonNull
    public final TextView txtTitle;

    /**
     * The argument order must follow the parameter list here, because the subclass passes views by
     * array slot and every one is cast to TextView, so swapped arguments would silently bind the
     * wrong button.
     */
    protected BottomSheetFolderVideoMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, TextView btnHideScan, TextView btnLockPrivate, TextView btnRename, TextView btnShare, TextView btnShuffleAll, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnHideScan = btnHideScan;
        this.btnLockPrivate = btnLockPrivate;
        this.btnRename = btnRename;
        this.btnShare = btnShare;
        this.btnShuffleAll = btnShuffleAll;
        this.txtTitle = txtTitle;

    }

    /**
     * Passes the default component to the two-argument overload, which inflates with a null parent
     * and does not attach.
     */
    @NonNull
    public static BottomSheetFolderVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot through unchanged and adds only the default component.
     */
    @NonNull
    public static BottomSheetFolderVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetFolderVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this layout's id, for which this binding
        // type is created.
        return (BottomSheetFolderVideoMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_folder_video_menu_more, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetFolderVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a parent itself.
        return (BottomSheetFolderVideoMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_folder_video_menu_more, null, false, component);
    }


    public static BottomSheetFolderVideoMenuMoreBinding bind(@NonNull View view) {
        // Adds the default component, then does the same lookup as the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetFolderVideoMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated bottom_sheet_folder_video_menu_more, since the
        // lookup is keyed by that layout id and its result is cast to this type.
        return (BottomSheetFolderVideoMenuMoreBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_folder_video_menu_more);
    }

}
