/*
 * Presents the clear button, thumbnail and search keyword text of a search history row as public
 * final fields that the protected constructor sets once. Static factories either inflate
 * item_search_music_history or bind to a view already inflated from it. The variants without a
 * component argument use the default component and forward to the deprecated variants, which call
 * ViewDataBinding and cast the result.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class ItemSearchMusicHistoryBinding extends ViewDataBinding {

    // UI Component
    public final AppCompatImageButton btnClear;
    public final AppCompatImageView imgThumb;
    public final TextView txtSearchKeyWord;

    /**
     * Receives the views already cast, and the local field count is handed to ViewDataBinding
     * unchanged.
     */
    protected ItemSearchMusicHistoryBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , AppCompatImageButton btnClear
            , AppCompatImageView imgThumb
            , TextView txtSearchKeyWord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClear = btnClear;
        this.imgThumb = imgThumb;
        this.txtSearchKeyWord = txtSearchKeyWord;
    }

    @NonNull
    public static ItemSearchMusicHistoryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The parent is non-null here and provides the row's layout parameters even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchMusicHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_music_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchMusicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the row stands alone without a container's layout
        // parameters.
        return (ItemSearchMusicHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_music_history, null, false, bindingComponent);
    }

    public static ItemSearchMusicHistoryBinding bind(@NonNull View view) {
        // Uses the default component, and the view must come from item_search_music_history for
        // the layout id to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchMusicHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSearchMusicHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_music_history);
    }
}
