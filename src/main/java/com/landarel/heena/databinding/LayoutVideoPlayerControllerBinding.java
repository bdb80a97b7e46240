/*
 * Gives typed, non-null access to the 21 id-bearing views of
 * R.layout.layout_video_player_controller and offers static ways to inflate that layout or bind to
 * a view already inflated from it. The views span image buttons, text views, nested layouts, a
 * RecyclerView and a PreviewTimeBar from the previewseekbar library. The short inflate and bind
 * overloads supply DataBindingUtil's default component and delegate to @Deprecated overloads,
 * which pass the fixed layout id to ViewDataBinding.inflateInternal or bind and cast the result.
 * Every field is final and assigned once in the protected constructor, and the layout's root view
 * is not one of them.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.landarel.heena.R;

public abstract class LayoutVideoPlayerControllerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageButton btnLock;

    @NonNull
    public final AppCompatImageButton btnMore;

    @NonNull
    public final AppCompatImageButton btnPause;

    @NonNull
    public final AppCompatImageButton btnPlay;

    @NonNull
    public final AppCompatImageButton btnPlaylist;

    @NonNull
    public final AppCompatImageButton btnScale;

    @NonNull
    public final AppCompatImageButton btnSkipNext;

    @NonNull
    public final AppCompatImageButton btnSkipPrev;

    /**
     * A ConstraintLayout inside the tree, separate from the layout's root, which is not exposed
     * here.
     */
    @NonNull
    public final ConstraintLayout controllerLayout;

    @NonNull
    public final TextView exoDuration;

    @NonNull
    public final TextView exoPosition;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final FrameLayout previewFrameLayout;

    /**
     * Typed as the previewseekbar PreviewTimeBar, so that library's methods can be called without
     * a cast.
     */
    @NonNull
    public final PreviewTimeBar previewTimebarProgress;

    /**
     * Only the view is held; the binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvShortcutMenu;

    @NonNull
    public final ConstraintLayout seekbarTimeLayout;

    /**
     * Declared as a plain View, so only View methods are available without casting.
     */
    @NonNull
    public final View splitViewNightMode;

    @NonNull
    public final TextView textTimer;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final TextView txtDisplayName;

    /**
     * Parameter order matches the field order, and a subclass must follow it when passing the
     * views it has found. Swapping two views of the same type, such as two of the nine image
     * buttons, would compile but bind the wrong button.
     */
    protected LayoutVideoPlayerControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnBack, AppCompatImageButton btnLock,
            AppCompatImageButton btnMore, AppCompatImageButton btnPause,
            AppCompatImageButton btnPlay, AppCompatImageButton btnPlaylist,
            AppCompatImageButton btnScale, AppCompatImageButton btnSkipNext,
            AppCompatImageButton btnSkipPrev, ConstraintLayout controllerLayout,
            TextView exoDuration, TextView exoPosition, ImageView imgPreview,
            FrameLayout previewFrameLayout, PreviewTimeBar previewTimebarProgress,
            RecyclerView rvShortcutMenu, ConstraintLayout seekbarTimeLayout,
            View splitViewNightMode, TextView textTimer, LinearLayout toolbarLayout,
            TextView txtDisplayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnLock = btnLock;
        this.btnMore = btnMore;
        this.btnPause = btnPause;
        this.btnPlay = btnPlay;
        this.btnPlaylist = btnPlaylist;
        this.btnScale = btnScale;
        this.btnSkipNext = btnSkipNext;
        this.btnSkipPrev = btnSkipPrev;
        this.controllerLayout = controllerLayout;
        this.exoDuration = exoDuration;
        this.exoPosition = exoPosition;
        this.imgPreview = imgPreview;
        this.previewFrameLayout = previewFrameLayout;
        this.previewTimebarProgress = previewTimebarProgress;
        this.rvShortcutMenu = rvShortcutMenu;
        this.seekbarTimeLayout = seekbarTimeLayout;
        this.splitViewNightMode = splitViewNightMode;
        this.textTimer = textTimer;
        this.toolbarLayout = toolbarLayout;
        this.txtDisplayName = txtDisplayName;
    }

    public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root comes back detached.
     */
    @NonNull
    public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVideoPlayerControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for this layout
        // id.
        return (LayoutVideoPlayerControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_player_controller, root, attachToRoot, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutVideoPlayerControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_player_controller, null, false, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayerControllerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding of an existing view by layout id; no inflation happens.
        return (LayoutVideoPlayerControllerBinding)bind(component, view, R.layout.layout_video_player_controller);
    }
}
