/*
 * Gives typed access to the four child views of the play-list bottom-sheet layout through public
 * final fields, set once by the protected constructor. Its static factories either inflate that
 * layout or bind a view already built from it. Each overload without a component argument fetches
 * the default component and forwards to its deprecated twin, which works through ViewDataBinding
 * and casts the result to this type.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class ItemPlayListBottomSheetBinding extends ViewDataBinding {

    // UI Component
    public final AppCompatImageView imgThumb;
    public final AppCompatImageView imgThumbError;
    public final TextView txtCount;
    public final TextView txtTitle;

    protected ItemPlayListBottomSheetBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , AppCompatImageView imgThumb
            , AppCompatImageView imgThumbError
            , TextView txtCount
            , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.imgThumbError = imgThumbError;
        this.txtCount = txtCount;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ItemPlayListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The parent is required here and supplies layout parameters for the new root even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPlayListBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list_bottom_sheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent and false means the root is neither attached nor given a container's
        // layout parameters.
        return (ItemPlayListBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_play_list_bottom_sheet, null, false, bindingComponent);
    }

    public static ItemPlayListBottomSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayListBottomSheetBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_play_list_bottom_sheet, since the layout id tells
        // ViewDataBinding which binding to create for it.
        return (ItemPlayListBottomSheetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_play_list_bottom_sheet);
    }
}
