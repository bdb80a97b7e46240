/*
 * Offers the more button, thumbnail, artist and display-name views of a search result row as
 * public final fields set once by the protected constructor. The static factories inflate
 * item_search_music_result or bind to a view built from it. Every overload without a component
 * argument takes the default component and forwards to a deprecated one, which calls
 * ViewDataBinding and casts to this type.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.RoundImageView;

public abstract class ItemSearchMusicResultBinding extends ViewDataBinding {

    // UI Component
    public final AppCompatImageButton btnMore;
    /**
     * Typed as the project's RoundImageView, so callers get that class directly without casting.
     */
    public final RoundImageView imgThumb;
    public final TextView txtArtist;
    public final TextView txtDisplayName;

    protected ItemSearchMusicResultBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , AppCompatImageButton btnMore
            , RoundImageView imgThumb
            , TextView txtArtist
            , TextView txtDisplayName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.imgThumb = imgThumb;
        this.txtArtist = txtArtist;
        this.txtDisplayName = txtDisplayName;
    }

    @NonNull
    public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Requires a parent, and the inflated row receives that parent's layout parameters even if
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSearchMusicResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_music_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchMusicResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the row is returned detached, with no container layout
        // parameters.
        return (ItemSearchMusicResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_music_result, null, false, bindingComponent);
    }

    public static ItemSearchMusicResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchMusicResultBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to create, so the view must come from
        // item_search_music_result.
        return (ItemSearchMusicResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_music_result);
    }
}
