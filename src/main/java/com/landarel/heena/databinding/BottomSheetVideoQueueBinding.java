/*
 * Exposes the three id'd views of the video queue bottom sheet as final fields and provides static
 * factories for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_video_queue. Each bind overload looks up the binding for a view that is
 * already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Typed views for the bottom_sheet_video_queue layout.
 */
public abstract class BottomSheetVideoQueueBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnRepeatShuffle;
    @NonNull
    public final RecyclerView rvPlayingQueue;
    @NonNull
    public final TextView txtCurrentState;

    /**
     * Only a subclass can build this, and it must pass the views in this parameter order.
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected BottomSheetVideoQueueBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnRepeatShuffle, RecyclerView rvPlayingQueue, TextView txtCurrentState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRepeatShuffle = btnRepeatShuffle;
        this.rvPlayingQueue = rvPlayingQueue;
        this.txtCurrentState = txtCurrentState;

    }

    @NonNull
    public static BottomSheetVideoQueueBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, and the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetVideoQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetVideoQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root; if root is null,
        // nothing is attached.
        return (BottomSheetVideoQueueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_video_queue, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetVideoQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BottomSheetVideoQueueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_video_queue, null, false, component);
    }


    public static BottomSheetVideoQueueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetVideoQueueBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the library can pick the matching binding class for a view that
        // is already inflated.
        return (BottomSheetVideoQueueBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_video_queue);
    }

}
