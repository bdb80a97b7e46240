/*
 * Holds typed references to four views of item_folder_music: a selection checkbox, a more-menu
 * button and two text views. Static factories either inflate the layout or wrap a view that
 * already holds it. The inflate overloads chain into ViewDataBinding.inflateInternal with
 * R.layout.item_folder_music, and the bind overloads chain into ViewDataBinding.bind. The variants
 * without a component fill in DataBindingUtil's default component.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_folder_music layout.
 */
public abstract class ItemFolderMusicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkboxSelect;
    @NonNull
    public final ImageButton imgMenuMore;
    @NonNull
    public final TextView txtNumberOfItems;
    @NonNull
    public final TextView txtTitle;

    /**
     * The subclass passes the views in this parameter order, which differs from their slot order.
     * Each argument must therefore line up with its field by type and position.
     */
    protected ItemFolderMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkboxSelect, ImageButton imgMenuMore, TextView txtNumberOfItems, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelect = checkboxSelect;
        this.imgMenuMore = imgMenuMore;
        this.txtNumberOfItems = txtNumberOfItems;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. With attachToRoot true, LayoutInflater adds
        // the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        return (ItemFolderMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_music, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemFolderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFolderMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_music, null, false, component);
    }


    /**
     * Wraps a view already inflated from this layout rather than creating a new one.
     */
    public static ItemFolderMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFolderMusicBinding)ViewDataBinding.bind(component, view, R.layout.item_folder_music);
    }

}
