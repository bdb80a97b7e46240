/*
 * Holds the delete button, reorder handle and title of the playing-queue video row as public final
 * fields. The static methods inflate item_playing_queue_video or bind a view already inflated from
 * it. Each component-free overload takes the default component and calls its deprecated sibling,
 * where ViewDataBinding does the work and the result is cast to this type.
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

public abstract class ItemPlayingQueueVideoBinding extends ViewDataBinding {

    // UI Component
    public final AppCompatImageButton btnDelete;
    public final AppCompatImageView btnReorder;
    public final TextView txtTitle;

    /**
     * The views arrive already cast, and the local field count goes straight to ViewDataBinding.
     */
    protected ItemPlayingQueueVideoBinding(Object _bindingComponent, View _root
            , int _localFieldCount
            , AppCompatImageButton btnDelete
            , AppCompatImageView btnReorder
            , TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnReorder = btnReorder;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ItemPlayingQueueVideoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The parent must be non-null, and it decides the layout parameters of the new row whether
        // or not the row is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayingQueueVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPlayingQueueVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_queue_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayingQueueVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayingQueueVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the row unattached and without a container's layout
        // parameters.
        return (ItemPlayingQueueVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_queue_video, null, false, bindingComponent);
    }

    public static ItemPlayingQueueVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayingQueueVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets ViewDataBinding pick the binding that matches the view.
        return (ItemPlayingQueueVideoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_playing_queue_video);
    }
}
