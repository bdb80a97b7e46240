/*
 * Exposes the four views of the bottom_sheet_playlist layout as public final fields, and offers
 * static factories to inflate that layout or attach to an inflated view: two TextViews, a
 * LinearLayout and a RecyclerView. Factories without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overload that takes one. In the end
 * every path calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.bottom_sheet_playlist. A subclass fills the fields once through the protected
 * constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;

/**
 * Typed views for the bottom_sheet_playlist layout.
 */
public abstract class BottomSheetPlaylistBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCreatePlaylist;
    @NonNull
    public final LinearLayout btnFavorite;
    @NonNull
    public final RecyclerView rvPlaylist;
    @NonNull
    public final TextView txtFavoriteCount;

    /**
     * Arguments are stored by position with mixed view types, so a subclass must pass each view in
     * this order. Passing a view of the wrong class fails with a ClassCastException in the
     * subclass cast, before this constructor runs.
     */
    protected BottomSheetPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreatePlaylist, LinearLayout btnFavorite, RecyclerView rvPlaylist, TextView txtFavoriteCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreatePlaylist = btnCreatePlaylist;
        this.btnFavorite = btnFavorite;
        this.rvPlaylist = rvPlaylist;
        this.txtFavoriteCount = txtFavoriteCount;

    }

    @NonNull
    public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component may be null when none has been set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the returned root view
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels into this call or the one below, and both use the same
        // layout id.
        return (BottomSheetPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_playlist, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result has no parent until the caller adds it.
        return (BottomSheetPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_playlist, null, false, component);
    }


    public static BottomSheetPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from bottom_sheet_playlist for the cast to this type to hold.
        return (BottomSheetPlaylistBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_playlist);
    }

}
