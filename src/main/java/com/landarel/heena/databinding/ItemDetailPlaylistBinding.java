/*
 * The static inflate and bind methods pass R.layout.item_detail_playlist to ViewDataBinding, which
 * builds the concrete subclass that supplies six found views to the protected constructor: an
 * image button, a checkbox, three TextViews and the VuMeterView. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * cast the result.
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
import com.landarel.vumeter.VuMeterView;

/**
 * Typed views for the item_detail_playlist layout. vumeterView is the app's VuMeterView, so the layout must
 * declare that class for the cast to hold.
 */
public abstract class ItemDetailPlaylistBinding extends ViewDataBinding {

    /**
     * btnMore and checkbox use the AppCompat widget classes, so their layout tags must declare
     * those classes or classes extending them.
     */
    @NonNull
    public final AppCompatImageButton btnMore;
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final TextView txtArtist;
    @NonNull
    public final TextView txtDisplayName;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final VuMeterView vumeterView;

    /**
     * The parameters are in alphabetical order. The three TextViews share a type, so swapping
     * txtArtist, txtDisplayName or txtDuration at the call site would compile and show text in the
     * wrong view.
     */
    protected ItemDetailPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnMore, AppCompatCheckBox checkbox, TextView txtArtist, TextView txtDisplayName, TextView txtDuration, VuMeterView vumeterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.checkbox = checkbox;
        this.txtArtist = txtArtist;
        this.txtDisplayName = txtDisplayName;
        this.txtDuration = txtDuration;
        this.vumeterView = vumeterView;

    }

    @NonNull
    public static ItemDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves the default component, then inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root. With false, root only provides layout
        // params.
        return (ItemDetailPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_playlist, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemDetailPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the root's layout_ attributes unapplied until the view is added
        // somewhere.
        return (ItemDetailPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_playlist, null, false, component);
    }


    public static ItemDetailPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id picks which binding class the base class builds for
        // view.
        return (ItemDetailPlaylistBinding)ViewDataBinding.bind(component, view, R.layout.item_detail_playlist);
    }

}
