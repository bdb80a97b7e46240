/*
 * Declares the binding for the scan video management row layout, which holds just two text views,
 * btnShowHide and txtPath. The static inflate overloads create a row from
 * R.layout.item_manage_scan_video, and the bind overloads wrap an existing row. The short forms
 * add DataBindingUtil's default component and delegate to the deprecated forms, which call the
 * ViewDataBinding helpers.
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

public abstract class ItemManageScanVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnShowHide;
    @NonNull
    public final TextView txtPath;

    /**
     * ItemManageScanVideoBindingImpl supplies both views after locating them in the inflated
     * layout.
     */
    protected ItemManageScanVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnShowHide, TextView txtPath) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShowHide = btnShowHide;
        this.txtPath = txtPath;

    }

    @NonNull
    public static ItemManageScanVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller adds the row to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemManageScanVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row joins root at once; with false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemManageScanVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        return (ItemManageScanVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_scan_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemManageScanVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemManageScanVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_manage_scan_video, null, false, component);
    }


    /**
     * Binds an existing item_manage_scan_video view instead of inflating a new one.
     */
    public static ItemManageScanVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemManageScanVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemManageScanVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_manage_scan_video);
    }

}
