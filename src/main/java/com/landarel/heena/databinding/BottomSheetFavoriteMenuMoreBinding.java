/*
 * Holds the title and four action text views of a bottom-sheet menu as final fields, each set once
 * in the constructor. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.bottom_sheet_favorite_menu_more. When no component is passed, it uses DataBindingUtil's
 * default component.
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
 * Typed views for the bottom_sheet_favorite_menu_more layout.
 */
public abstract class BottomSheetFavoriteMenuMoreBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddToPlaylist;
    @NonNull
    public final TextView btnAddToQueue;
    @NonNull
    public final TextView btnPlayNext;
    @NonNull
    public final TextView btnShuffleAll;
    @NonNull
    public final TextView txtTitle;

    /**
     * All five parameters are TextViews in alphabetical field order. A subclass that passes them
     * out of order still compiles but wires the wrong buttons.
     */
    protected BottomSheetFavoriteMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddToPlaylist, TextView btnAddToQueue, TextView btnPlayNext, TextView btnShuffleAll, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnAddToQueue = btnAddToQueue;
        this.btnPlayNext = btnPlayNext;
        this.btnShuffleAll = btnShuffleAll;
        this.txtTitle = txtTitle;

    }

    /**
     * No parent is given, so the root's layout parameters from the XML are not applied.
     */
    @NonNull
    public static BottomSheetFavoriteMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root lends layout parameters only and the view stays unattached.
     */
    @NonNull
    public static BottomSheetFavoriteMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetFavoriteMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step, returning the binding created for this layout id.
        return (BottomSheetFavoriteMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_favorite_menu_more, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetFavoriteMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BottomSheetFavoriteMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_favorite_menu_more, null, false, component);
    }


    /**
     * Use this for a view already inflated from this layout; it passes the default component.
     */
    public static BottomSheetFavoriteMenuMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetFavoriteMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for that view under this layout id.
        return (BottomSheetFavoriteMenuMoreBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_favorite_menu_more);
    }

}
