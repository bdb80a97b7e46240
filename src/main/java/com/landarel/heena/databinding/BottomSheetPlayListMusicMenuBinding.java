/*
 * Exposes the seven TextViews of the bottom_sheet_play_list_music_menu layout as public final
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each factory without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. So every
 * inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, both with the same layout id. A concrete subclass fills the fields once
 * through the protected constructor, and nothing here reassigns them.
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
 * Typed views for the bottom_sheet_play_list_music_menu layout.
 */
public abstract class BottomSheetPlayListMusicMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddToPlaylist;
    @NonNull
    public final TextView btnAddToQueue;
    @NonNull
    public final TextView btnPlayNext;
    @NonNull
    public final TextView btnProperties;
    @NonNull
    public final TextView btnRemove;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final TextView txtTitle;

    /**
     * Each field takes the argument at its own position, and the TextViews come in alphabetical
     * order of field name. A subclass must pass the views in exactly this order, because swapping
     * two TextView arguments still compiles but wires the wrong widgets.
     */
    protected BottomSheetPlayListMusicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddToPlaylist, TextView btnAddToQueue, TextView btnPlayNext, TextView btnProperties, TextView btnRemove, TextView btnShare, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnAddToQueue = btnAddToQueue;
        this.btnPlayNext = btnPlayNext;
        this.btnProperties = btnProperties;
        this.btnRemove = btnRemove;
        this.btnShare = btnShare;
        this.txtTitle = txtTitle;

    }

    @NonNull
    public static BottomSheetPlayListMusicMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is whatever was last given to DataBindingUtil.setDefaultComponent,
        // and it is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetPlayListMusicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetPlayListMusicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // All four inflate overloads end here, so changing the layout id in this line and in the
        // other overload changes what every caller gets.
        return (BottomSheetPlayListMusicMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_play_list_music_menu, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetPlayListMusicMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view gets no parent and no layout parameters from one until the caller adds
        // it somewhere.
        return (BottomSheetPlayListMusicMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_play_list_music_menu, null, false, component);
    }


    public static BottomSheetPlayListMusicMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetPlayListMusicMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from this same layout id; the cast assumes the result is
        // this binding type.
        return (BottomSheetPlayListMusicMenuBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_play_list_music_menu);
    }

}
