/*
 * Declares the binding for the playlist item layout, exposing a more button, two image views
 * (imgThumb and imgThumbError) and two text views as public final fields. The inflate overloads
 * build a row from R.layout.item_play_list, and the bind overloads wrap an existing view. The
 * short forms supply DataBindingUtil's default component and delegate to the deprecated forms,
 * which call the ViewDataBinding helpers.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

public abstract class ItemPlayListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnMore;
    @NonNull
    public final AppCompatImageView imgThumb;
    @NonNull
    public final AppCompatImageView imgThumbError;
    @NonNull
    public final TextView txtCount;
    @NonNull
    public final TextView txtTitle;

    /**
     * Receives the views already located by a subclass; each final field is set once here.
     */
    protected ItemPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnMore, AppCompatImageView imgThumb, AppCompatImageView imgThumbError, TextView txtCount, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.imgThumb = imgThumb;
        this.imgThumbError = imgThumbError;
        this.txtCount = txtCount;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the new row is not yet in any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; when it is false, root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the item_play_list layout id.
        return (ItemPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list, null, false, component);
    }


    /**
     * Binds a view already inflated from item_play_list instead of inflating a new one.
     */
    public static ItemPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPlayListBinding)ViewDataBinding.bind(component, view, R.layout.item_play_list);
    }

}
