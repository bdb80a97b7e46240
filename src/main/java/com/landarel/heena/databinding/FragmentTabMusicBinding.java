/*
 * Gives typed access to the TabLayout and the ViewPager of fragment_tab_music. The static inflate
 * and bind methods pass R.layout.fragment_tab_music to ViewDataBinding, which builds the concrete
 * subclass, and the subclass hands both views to the protected constructor. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landarel.heena.R;

public abstract class FragmentTabMusicBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already found and cast; this constructor only stores them after the base
   * class has recorded the root.
   */
  protected FragmentTabMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentTabMusicBinding>inflateInternal(inflater, R.layout.fragment_tab_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return ViewDataBinding.<FragmentTabMusicBinding>inflateInternal(inflater, R.layout.fragment_tab_music, null, false, component);
  }

  public static FragmentTabMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks which binding class is built for view.
    return (FragmentTabMusicBinding)bind(component, view, R.layout.fragment_tab_music);
  }
}
