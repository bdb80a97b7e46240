/*
 * Holds typed references to four views of item_folder_video: a selection checkbox, a more-menu
 * button, an item-count text and a title text. Static factories either inflate the layout or wrap
 * a view that already holds it. Each inflate overload funnels into ViewDataBinding.inflateInternal
 * with R.layout.item_folder_video, and each bind overload into ViewDataBinding.bind.
 * DataBindingUtil's default component is used when none is given.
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
 * Typed views for the item_folder_video layout.
 */
public abstract class ItemFolderVideoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkboxSelection;
    @NonNull
    public final ImageButton imgMenuMore;
    @NonNull
    public final TextView txtNumberOfItems;
    @NonNull
    public final TextView txtTitle;

    /**
     * Parameters arrive in this fixed order from the subclass. That order is not the slot order,
     * so a new view must be added to both places consistently.
     */
    protected ItemFolderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkboxSelection, ImageButton imgMenuMore, TextView txtNumberOfItems, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelection = checkboxSelection;
        this.imgMenuMore = imgMenuMore;
        this.txtNumberOfItems = txtNumberOfItems;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, keeping root and attachToRoot as given. A null root
        // means no parent layout params are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        return (ItemFolderVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemFolderVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFolderVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_folder_video, null, false, component);
    }


    /**
     * Binds to an existing view of this layout instead of inflating one.
     */
    public static ItemFolderVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFolderVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFolderVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_folder_video);
    }

}
