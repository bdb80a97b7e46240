/*
 * Exposes the item_equalizer layout's single title TextView as a typed field, and offers static
 * factories that either inflate that layout or wrap an existing view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.item_equalizer. Both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument supply DataBindingUtil's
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
 * Typed views for the item_equalizer layout.
 */
public abstract class ItemEqualizerBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtTitle;

    /**
     * Receives the view already resolved by the subclass. The local field count goes straight to
     * the base class and stays fixed for this binding's life.
     */
    protected ItemEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the new root is neither attached nor
        // given parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        return (ItemEqualizerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_equalizer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemEqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemEqualizerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_equalizer, null, false, component);
    }


    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ItemEqualizerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEqualizerBinding)ViewDataBinding.bind(component, view, R.layout.item_equalizer);
    }

}
