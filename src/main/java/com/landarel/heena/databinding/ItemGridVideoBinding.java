/*
 * Holds typed references to six views of item_grid_video: gfd, a checked-state image, a more-menu
 * image, a thumbnail image, a duration text and a title text. Static factories inflate the layout
 * or wrap a view already built from it. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.item_grid_video, and the bind overloads reach
 * ViewDataBinding.bind. DataBindingUtil's default component fills in when none is passed.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.ClipLayout;

/**
 * Typed views for the item_grid_video layout. gfd is the app's ClipLayout, so the layout must declare that
 * class for the cast to hold.
 */
public abstract class ItemGridVideoBinding extends ViewDataBinding {

    @NonNull
    public final ClipLayout gfd;
    @NonNull
    public final AppCompatImageView imgChecked;
    @NonNull
    public final ImageView imgMenuMore;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtTitle;

    /**
     * A subclass must supply all six views in this parameter order. Each is stored unchanged in
     * its final field, so the references never change after construction.
     */
    protected ItemGridVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ClipLayout gfd, AppCompatImageView imgChecked, ImageView imgMenuMore, ImageView imgThumb, TextView txtDuration, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gfd = gfd;
        this.imgChecked = imgChecked;
        this.imgMenuMore = imgMenuMore;
        this.imgThumb = imgThumb;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_grid_video and casts the result. A null root with attachToRoot
        // false yields a detached view.
        return (ItemGridVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemGridVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_video, null, false, component);
    }


    public static ItemGridVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGridVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the view's binding cast to this type, so the view must have been inflated from
        // item_grid_video.
        return (ItemGridVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_grid_video);
    }

}
