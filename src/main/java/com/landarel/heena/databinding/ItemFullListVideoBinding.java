/*
 * Holds typed references to three views of item_full_list_video: a more button, a selection
 * checkbox and a title text. Static factories inflate the layout or wrap an existing view of it.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_full_list_video, and the bind overloads reach ViewDataBinding.bind. Overloads
 * without a component pass DataBindingUtil's default.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_full_list_video layout.
 */
public abstract class ItemFullListVideoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnMore;
    @NonNull
    public final AppCompatCheckBox checkboxSelection;
    @NonNull
    public final TextView txtTitle;

    /**
     * The subclass supplies the button, checkbox and title in this order. Their slots run the
     * other way, 3, 2 and 1.
     */
    protected ItemFullListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnMore, AppCompatCheckBox checkboxSelection, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.checkboxSelection = checkboxSelection;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemFullListVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null root and attachToRoot false. The result is a
        // detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFullListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFullListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        return (ItemFullListVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_full_list_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemFullListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemFullListVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_full_list_video, null, false, component);
    }


    /**
     * Attaches a binding to a view already built from this layout.
     */
    public static ItemFullListVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFullListVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view passed in must come from
        // item_full_list_video.
        return (ItemFullListVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_full_list_video);
    }

}
