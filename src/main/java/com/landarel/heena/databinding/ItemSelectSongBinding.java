/*
 * Binds the item_select_song layout to typed fields for its checkbox and its two text views. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and each bind
 * overload ends in ViewDataBinding.bind. Both results are cast to this type. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The fields are final and set only by the
 * subclass constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_select_song layout.
 */
public abstract class ItemSelectSongBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkboxSelect;
    @NonNull
    public final TextView txtArtist;
    @NonNull
    public final TextView txtTitle;

    /**
     * The parameter order is checkbox, artist, title. The subclass must pass its slots in exactly
     * this order.
     */
    protected ItemSelectSongBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkboxSelect, TextView txtArtist, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelect = checkboxSelect;
        this.txtArtist = txtArtist;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true with a non-null root adds the row to root. With false, root
        // only supplies layout params.
        return (ItemSelectSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_song, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSelectSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSelectSongBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_select_song, null, false, component);
    }


    /**
     * Binds to an existing view inflated from item_select_song instead of inflating a new one.
     */
    public static ItemSelectSongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectSongBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSelectSongBinding)ViewDataBinding.bind(component, view, R.layout.item_select_song);
    }

}
