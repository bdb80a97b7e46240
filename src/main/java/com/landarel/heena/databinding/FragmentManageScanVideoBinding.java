/*
 * Exposes the manage-scan-video layout's EmptyRecyclerView and empty-state TextView as final
 * fields. Its static factories either inflate R.layout.fragment_manage_scan_video through
 * ViewDataBinding.inflateInternal or bind a view already inflated from that layout. The fields are
 * assigned once in the constructor, which only subclasses can call.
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

import com.landarel.heena.R;
import com.landarel.heena.ui.components.EmptyRecyclerView;

public abstract class FragmentManageScanVideoBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the subclass's bindings array; txtEmptyView comes from slot 2.
     */
    @NonNull
    public final EmptyRecyclerView rvFolderVideo;

    @NonNull
    public final TextView txtEmptyView;

    /**
     * FragmentManageScanVideoBindingImpl calls this with 0 for _localFieldCount.
     */
    protected FragmentManageScanVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyRecyclerView rvFolderVideo, TextView txtEmptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFolderVideo = rvFolderVideo;
        this.txtEmptyView = txtEmptyView;
    }

    @NonNull
    public static FragmentManageScanVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Both overloads without a component pass the value of DataBindingUtil.getDefaultComponent() on to the deprecated form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentManageScanVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot reach inflateInternal unchanged, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentManageScanVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_scan_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentManageScanVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // A null parent with no attach gives a detached tree without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_manage_scan_video, null, false, component);
    }

    public static FragmentManageScanVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentManageScanVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited bind finds the binding for this layout id on view, and the cast narrows
        // it.
        return (FragmentManageScanVideoBinding)bind(component, view, R.layout.fragment_manage_scan_video);
    }
}
