/*
 * Presents the folder-video fragment layout's empty-state TextView, EmptyRecyclerView and
 * SwipeRefreshLayout as final fields, with static factories for the binding. inflate builds the
 * R.layout.fragment_folder_video tree and its binding through ViewDataBinding.inflateInternal, and
 * bind wraps a view that was already inflated. Each public field is set once in the constructor
 * and is never reassigned.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;

public abstract class FragmentFolderVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyFolderVideoView;

    @NonNull
    public final EmptyRecyclerView folderVideoRecyclerView;

    /**
     * Named refreshLayout here; FragmentFolderVideoBindingImpl maps it from R.id.refresh_layout at
     * slot 1.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Only subclasses call this, and FragmentFolderVideoBindingImpl passes 0 for _localFieldCount.
     */
    protected FragmentFolderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyFolderVideoView, EmptyRecyclerView folderVideoRecyclerView,
        SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyFolderVideoView = emptyFolderVideoView;
        this.folderVideoRecyclerView = folderVideoRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Both overloads without a component pass the value of DataBindingUtil.getDefaultComponent() on to the deprecated form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_folder_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFolderVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // A null parent with false leaves the tree unattached and ignores its root's parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_folder_video, null, false, component);
    }

    public static FragmentFolderVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFolderVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding found for this layout id on view.
        return (FragmentFolderVideoBinding)bind(component, view, R.layout.fragment_folder_video);
    }
}
