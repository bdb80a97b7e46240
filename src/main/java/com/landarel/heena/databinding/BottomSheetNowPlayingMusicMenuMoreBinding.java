/*
 * Gives typed access to the four action TextViews of the now-playing more-menu sheet; unlike the
 * other menu sheets, it has no title view. Instances come from inflating that layout or from
 * binding a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the ones that call ViewDataBinding with
 * this layout id. A concrete subclass passes the views to the constructor once.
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
 * Typed views for the bottom_sheet_now_playing_music_menu_more layout.
 */
public abstract class BottomSheetNowPlayingMusicMenuMoreBinding extends ViewDataBinding {

    /**
     * Each view field is final and gets its value only in the constructor.
     */
    @NonNull
    public final TextView btnAddToPlaylist;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnProperties;
    @NonNull
    public final TextView btnShare;

    /**
     * The subclass sends array slots positionally and casts each one to TextView, so the order
     * here must match what it sends, or actions end up under the wrong field.
     */
    protected BottomSheetNowPlayingMusicMenuMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddToPlaylist, TextView btnDelete, TextView btnProperties, TextView btnShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddToPlaylist = btnAddToPlaylist;
        this.btnDelete = btnDelete;
        this.btnProperties = btnProperties;
        this.btnShare = btnShare;

    }

    /**
     * Adds the default component and uses the two-argument overload, which inflates with no parent
     * and does not attach.
     */
    @NonNull
    public static BottomSheetNowPlayingMusicMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot along as given, adding only the default component.
     */
    @NonNull
    public static BottomSheetNowPlayingMusicMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetNowPlayingMusicMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // The cast works because inflateInternal receives this layout's id, which maps to this
        // binding type.
        return (BottomSheetNowPlayingMusicMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_now_playing_music_menu_more, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetNowPlayingMusicMenuMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view stays detached until the
        // caller adds it somewhere.
        return (BottomSheetNowPlayingMusicMenuMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_now_playing_music_menu_more, null, false, component);
    }


    public static BottomSheetNowPlayingMusicMenuMoreBinding bind(@NonNull View view) {
        // Fills in the default component, then follows the same path as the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetNowPlayingMusicMenuMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated bottom_sheet_now_playing_music_menu_more, since
        // that layout id drives the lookup and the result is cast to this type.
        return (BottomSheetNowPlayingMusicMenuMoreBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_now_playing_music_menu_more);
    }

}
