/*
 * Declares the binding for the music item layout, exposing a checkbox, a menu button, a round
 * thumbnail and two text views as public final fields. The inflate overloads use
 * R.layout.item_music, and the bind overloads wrap an existing view of that layout. The short
 * forms pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import com.landarel.heena.ui.components.RoundImageView;

public abstract class ItemMusicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkboxSelect;
    @NonNull
    public final ImageButton imgMenuMore;
    @NonNull
    public final RoundImageView imgThumb;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtTitle;

    /**
     * The views are assigned once from ItemMusicBindingImpl and are final, so they never change
     * for this binding.
     */
    protected ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkboxSelect, ImageButton imgMenuMore, RoundImageView imgThumb, TextView txtDuration, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelect = checkboxSelect;
        this.imgMenuMore = imgMenuMore;
        this.imgThumb = imgThumb;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the returned root has no container yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; when attachToRoot is true the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with the item_music layout id.
        return (ItemMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_music, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_music, null, false, component);
    }


    /**
     * Wraps a view already inflated from item_music rather than creating one.
     */
    public static ItemMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMusicBinding)ViewDataBinding.bind(component, view, R.layout.item_music);
    }

}
