/*
 * Holds the single PlayerView of R.layout.layout_popup_video_player and supplies static ways to
 * inflate that layout or bind to a view already inflated from it. Each short overload adds
 * DataBindingUtil's default component and forwards to a @Deprecated overload. That overload passes
 * the fixed layout id to ViewDataBinding.inflateInternal or bind and casts the result; the
 * layout's root is not exposed as a field.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.exoplayer2.ui.PlayerView;
import com.landarel.heena.R;

public abstract class LayoutPopupVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView playerView;

    /**
     * Called by a subclass once it has found the PlayerView in the inflated tree; the field is
     * final and set only here.
     */
    protected LayoutPopupVideoPlayerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }

    public static LayoutPopupVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the returned
     * root.
     */
    @NonNull
    public static LayoutPopupVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupVideoPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPopupVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutPopupVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup_video_player, root, attachToRoot, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutPopupVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutPopupVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_popup_video_player, null, false, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutPopupVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up a binding for an existing view by this layout id instead of inflating.
        return (LayoutPopupVideoPlayerBinding)bind(component, view, R.layout.layout_popup_video_player);
    }
}
