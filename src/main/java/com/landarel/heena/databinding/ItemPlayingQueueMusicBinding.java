/*
 * Exposes the delete button, reorder handle and title of the playing-queue music row as public
 * final fields fixed at construction. The static methods produce instances in two ways: they
 * inflate item_playing_queue_music or bind an existing view from it. The overloads that lack a
 * component argument look up the default component and delegate to the deprecated ones, which call
 * into ViewDataBinding and cast.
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

public abstract class ItemPlayingQueueMusicBinding extends ViewDataBinding {

    // UI Component
    public final AppCompatImageButton btnDelete;
    public final AppCompatImageView btnReorder;
    public final TextView txtTitle;

    /**
     * Takes the views already cast to their types, and the local field count is forwarded to
     * ViewDataBinding.
     */
    protected ItemPlayingQueueMusicBinding(Object _bindingComponent, View _root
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
    public static ItemPlayingQueueMusicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The parent must be non-null, and its layout parameters apply to the inflated row even if
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayingQueueMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemPlayingQueueMusicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_queue_music, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPlayingQueueMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPlayingQueueMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is detached and has no layout parameters from a
        // container.
        return (ItemPlayingQueueMusicBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_playing_queue_music, null, false, bindingComponent);
    }

    public static ItemPlayingQueueMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPlayingQueueMusicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for the view.
        return (ItemPlayingQueueMusicBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_playing_queue_music);
    }
}
