/*
 * Exposes the five TextViews of bottom_sheet_search_video_menu_more as public final fields and
 * provides static factories to inflate that layout or bind to a view inflated from it. Each
 * overload without a component argument takes DataBindingUtil.getDefaultComponent() and hands off
 * to the overload that has one. As a result, every inflate ends in ViewDataBinding.inflateInternal
 * and every bind in ViewDataBinding.bind, both with this layout id. A concrete subclass sets the
 * fields once through the protected constructor.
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
 * Typed views for the bottom_sheet_search_video_menu_more layout.
 */
public abstract class BottomSheetSearchVideoMenuMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnLockPrivate;
    @NonNull
    public final TextView btnProperties;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView txtTitle;

    /**
     * Fields are filled by argument position in alphabetical order of name. A subclass must keep
     * that order, because mixing up two TextView arguments compiles but sends, for example, share
     * taps to the properties field.
     */
    protected BottomSheetSearchVideoMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDelete, TextView btnLockPrivate, TextView btnProperties, TextView btnShare, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnLockPrivate = btnLockPrivate;
        this.btnProperties = btnProperties;
        this.btnShare = btnShare;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static BottomSheetSearchVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The component forwarded here is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetSearchVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters, and the returned
        // root remains unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSearchVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // This line and the last inflate overload are where every inflate path ends.
        return (BottomSheetSearchVideoMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_search_video_menu_more, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetSearchVideoMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the caller must add the root view itself.
        return (BottomSheetSearchVideoMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_search_video_menu_more, null, false, component);
    }


    public static BottomSheetSearchVideoMenuMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSearchVideoMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from bottom_sheet_search_video_menu_more.
        return (BottomSheetSearchVideoMenuMoreBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_search_video_menu_more);
    }

}
