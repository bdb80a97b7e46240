/*
 * Exposes typed references to the four views of the music queue sheet: a repeat/shuffle image
 * button, a RecyclerView for the queue, and two TextViews. An instance is obtained by inflating
 * that layout or by binding a view already inflated from it. The overloads that lack a component
 * use DataBindingUtil.getDefaultComponent() and forward to the ones that call ViewDataBinding with
 * this layout id. A concrete subclass supplies the views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;

/**
 * Typed views for the bottom_sheet_music_queue layout.
 */
public abstract class BottomSheetMusicQueueBinding extends ViewDataBinding {

    /**
     * Each field is final and assigned only in the constructor. Unlike the menu sheets, the fields
     * here have three different view types.
     */
    @NonNull
    public final AppCompatImageButton btnRepeatShuffle;
    @NonNull
    public final RecyclerView rvPlayingQueue;
    @NonNull
    public final TextView txtCurrentState;
    @NonNull
    public final TextView txtTitleQueue;

    /**
     * The parameters have different types, so the subclass must cast each array slot to the type
     * at its position, or the cast fails when the binding is constructed.
     */
    protected BottomSheetMusicQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnRepeatShuffle, RecyclerView rvPlayingQueue, TextView txtCurrentState, TextView txtTitleQueue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRepeatShuffle = btnRepeatShuffle;
        this.rvPlayingQueue = rvPlayingQueue;
        this.txtCurrentState = txtCurrentState;
        this.txtTitleQueue = txtTitleQueue;

    }

    /**
     * Uses the default component and the two-argument overload, so the sheet is inflated without a
     * parent and left unattached.
     */
    @NonNull
    public static BottomSheetMusicQueueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands root and attachToRoot on unchanged, with the default component added.
     */
    @NonNull
    public static BottomSheetMusicQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetMusicQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal being given bottom_sheet_music_queue, for which this
        // binding type is made.
        return (BottomSheetMusicQueueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_music_queue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetMusicQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view, which the caller must add
        // to a parent.
        return (BottomSheetMusicQueueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_music_queue, null, false, component);
    }


    public static BottomSheetMusicQueueBinding bind(@NonNull View view) {
        // Fills in the default component and repeats the lookup of the next overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetMusicQueueBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated bottom_sheet_music_queue, because the lookup
        // uses that layout id and casts the result to this type.
        return (BottomSheetMusicQueueBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_music_queue);
    }

}
