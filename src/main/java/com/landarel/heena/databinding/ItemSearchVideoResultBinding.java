/*
 * Binds the item_search_video_result layout to typed view fields. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and
 * casts the result to this type. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The three view fields are final and are assigned once, in
 * the constructor, by the concrete subclass.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_search_video_result layout.
 */
public abstract class ItemSearchVideoResultBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnMore;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView txtDisplayName;

    /**
     * Receives the views the subclass has already located in the inflated tree; _localFieldCount
     * is the number of observable fields the subclass tracks.
     */
    protected ItemSearchVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnMore, ImageView imgThumb, TextView txtDisplayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.imgThumb = imgThumb;
        this.txtDisplayName = txtDisplayName;

    }

    @NonNull
    public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created without parent layout params and is left
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated row is added to root. Otherwise
        // root only supplies layout params.
        return (ItemSearchVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSearchVideoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchVideoResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_result, null, false, component);
    }


    /**
     * Wraps a view that was already inflated from item_search_video_result rather than inflating a
     * new one.
     */
    public static ItemSearchVideoResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchVideoResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchVideoResultBinding)ViewDataBinding.bind(component, view, R.layout.item_search_video_result);
    }

}
