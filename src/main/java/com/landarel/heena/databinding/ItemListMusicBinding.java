/*
 * Declares the binding for the music list row layout, holding six view references and offering
 * static inflate and bind entry points. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_list_music, and the bind overloads end in
 * ViewDataBinding.bind with the same layout. The short forms supply DataBindingUtil's default
 * component. ItemListMusicBindingImpl fills the fields through the protected constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.vumeter.VuMeterView;

public abstract class ItemListMusicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkboxSelect;
    @NonNull
    public final ImageButton imgMenuMore;
    @NonNull
    public final TextView txtArtist;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final VuMeterView vumeterView;

    /**
     * The view references are final and set once here; _localFieldCount is passed straight to the
     * base class.
     */
    protected ItemListMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkboxSelect, ImageButton imgMenuMore, TextView txtArtist, TextView txtDuration, TextView txtTitle, VuMeterView vumeterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxSelect = checkboxSelect;
        this.imgMenuMore = imgMenuMore;
        this.txtArtist = txtArtist;
        this.txtDuration = txtDuration;
        this.txtTitle = txtTitle;
        this.vumeterView = vumeterView;

    }

    @NonNull
    public static ItemListMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates with a null parent and
        // attachToRoot false, so the returned row is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with the item_list_music layout id, and the result is cast to
        // this type.
        return (ItemListMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_music, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemListMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemListMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_music, null, false, component);
    }


    /**
     * Wraps a view already inflated from item_list_music instead of creating a new one.
     */
    public static ItemListMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListMusicBinding)ViewDataBinding.bind(component, view, R.layout.item_list_music);
    }

}
