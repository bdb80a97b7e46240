/*
 * Binds the item_video layout to typed fields for a thumbnail, a duration label and a title. Every
 * inflate overload funnels into ViewDataBinding.inflateInternal, and every bind overload into
 * ViewDataBinding.bind, each with this layout's id and cast to this type. Missing components come
 * from DataBindingUtil.getDefaultComponent(). The three fields are final and set only through the
 * constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_video layout.
 */
public abstract class ItemVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtTitle;

    /**
     * The parameter order is thumbnail, duration, title. It differs from the slot order the
     * subclass uses.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgThumb, TextView txtDuration, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // The row is attached to root only when root is non-null and attachToRoot is true.
        return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video, null, false, component);
    }


    /**
     * Binds an existing view inflated from item_video.
     */
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_video);
    }

}
