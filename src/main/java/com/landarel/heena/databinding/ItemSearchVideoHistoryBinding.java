/*
 * Holds typed references to the clear button and keyword text of the item_search_video_history
 * layout. Static factories either inflate that layout or wrap an existing view of it. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.item_search_video_history, and
 * the bind overloads end in ViewDataBinding.bind. DataBindingUtil's default component is used
 * where no component is given.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_search_video_history layout.
 */
public abstract class ItemSearchVideoHistoryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnClear;
    @NonNull
    public final TextView txtSearchKeyWord;

    /**
     * The button comes first and the keyword text second, while their slots are 2 and 1. The
     * subclass must keep that pairing.
     */
    protected ItemSearchVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnClear, TextView txtSearchKeyWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.txtSearchKeyWord = txtSearchKeyWord;

    }

    @NonNull
    public static ItemSearchVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. When attachToRoot is true, the new view
        // is added to root during inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Casts the inflated binding to this type for R.layout.item_search_video_history.
        return (ItemSearchVideoHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSearchVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSearchVideoHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_video_history, null, false, component);
    }


    /**
     * Creates a binding for a view already inflated from this layout.
     */
    public static ItemSearchVideoHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSearchVideoHistoryBinding)ViewDataBinding.bind(component, view, R.layout.item_search_video_history);
    }

}
