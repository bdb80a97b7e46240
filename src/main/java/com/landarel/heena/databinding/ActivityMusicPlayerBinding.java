/*
 * Binds the music player screen's layout to typed view references, so callers reach its buttons,
 * seek bar, labels, thumbnail, visualizer and ad container without looking each one up by id. An
 * instance comes from one of two routes. The static inflate methods build the layout from scratch,
 * and bind wraps a view already inflated from that layout. Both routes end in the data binding
 * library, which creates the concrete subclass and hands it the matched views. Every view field is
 * final and set once in the constructor, so it points at the same view for the binding's whole
 * lifetime.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.CircleImageView;
import com.landarel.heena.ui.components.MediaSeekBar;
import com.landarel.visualizer.view.VisualizerMiniView;

/**
 * Abstract so that the library's concrete subclass supplies the view lookup and the rebinding
 * steps; outside code should hold this type.
 */
public abstract class ActivityMusicPlayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnEqualizer;

  @NonNull
  public final AppCompatImageButton btnFavorite;

  @NonNull
  public final AppCompatImageButton btnMenuMore;

  @NonNull
  public final AppCompatImageButton btnPlayList;

  @NonNull
  public final AppCompatImageButton btnPlayPause;

  @NonNull
  public final AppCompatImageButton btnRepeatShuffle;

  @NonNull
  public final AppCompatImageButton btnSkipNext;

  @NonNull
  public final AppCompatImageButton btnSkipPrev;

  @NonNull
  public final AppCompatImageButton btnTimer;

  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final MediaSeekBar mediaSeekbar;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewIndicator;

  @NonNull
  public final VisualizerMiniView visualizerView;

  /**
   * Receives each view already located and cast by the subclass. The parameters follow the
   * alphabetical order of the field names, so any caller must keep that order. The local field
   * count tells the base class how many observable objects it tracks.
   */
  protected ActivityMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, AppCompatImageButton btnBack, AppCompatImageButton btnEqualizer,
      AppCompatImageButton btnFavorite, AppCompatImageButton btnMenuMore,
      AppCompatImageButton btnPlayList, AppCompatImageButton btnPlayPause,
      AppCompatImageButton btnRepeatShuffle, AppCompatImageButton btnSkipNext,
      AppCompatImageButton btnSkipPrev, AppCompatImageButton btnTimer, CircleImageView imgThumb,
      MediaSeekBar mediaSeekbar, TextView textTimer, ConstraintLayout toolbarLayout,
      TextView txtArtist, TextView txtDuration, TextView txtPosition, TextView txtTitle,
      View viewIndicator, VisualizerMiniView visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnEqualizer = btnEqualizer;
    this.btnFavorite = btnFavorite;
    this.btnMenuMore = btnMenuMore;
    this.btnPlayList = btnPlayList;
    this.btnPlayPause = btnPlayPause;
    this.btnRepeatShuffle = btnRepeatShuffle;
    this.btnSkipNext = btnSkipNext;
    this.btnSkipPrev = btnSkipPrev;
    this.btnTimer = btnTimer;
    this.imgThumb = imgThumb;
    this.mediaSeekbar = mediaSeekbar;
    this.textTimer = textTimer;
    this.toolbarLayout = toolbarLayout;
    this.txtArtist = txtArtist;
    this.txtDuration = txtDuration;
    this.txtPosition = txtPosition;
    this.txtTitle = txtTitle;
    this.viewIndicator = viewIndicator;
    this.visualizerView = visualizerView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the library's default component and goes through the overload with no parent and no
    // attachment. As a result, the layout_ attributes on the root are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form with the default component; when attachToRoot is true,
    // the inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the music player layout and lets the library create the binding class tied to that
    // layout id; when root is null, attachToRoot has no effect.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false for attachment, so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMusicPlayerBinding>inflateInternal(inflater, R.layout.activity_music_player, null, false, component);
  }

  public static ActivityMusicPlayerBinding bind(@NonNull View view) {
    // The view passed in must be the root of the music player layout for the library to match it
    // to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the view and layout id, returning it typed as the base
    // binding, so it is cast here.
    return (ActivityMusicPlayerBinding)bind(component, view, R.layout.activity_music_player);
  }
}
