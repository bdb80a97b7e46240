/*
 * Gives the music fragment layout's empty-state TextView and EmptyRecyclerView as final fields,
 * plus static factories for the binding. inflate creates R.layout.fragment_music and its binding
 * through ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from that
 * layout. Each field is set once in the constructor and stays fixed.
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

public abstract class FragmentMusicBinding extends ViewDataBinding {

    /**
     * Final and non-null by annotation; assigned in the constructor together with
     * musicRecyclerView.
     */
    @NonNull
    public final TextView emptyMusicView;

    @NonNull
    public final EmptyRecyclerView musicRecyclerView;

    /**
     * _localFieldCount tells the superclass how many observed fields to track.
     */
    protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView emptyMusicView, EmptyRecyclerView musicRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyMusicView = emptyMusicView;
        this.musicRecyclerView = musicRecyclerView;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Both overloads without a component pass the value of DataBindingUtil.getDefaultComponent() on to the deprecated form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot as given and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
        // With a null parent and false, the returned tree is detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_music, null, false, component);
    }

    public static FragmentMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows what the inherited bind returns for this layout id.
        return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
    }
}
