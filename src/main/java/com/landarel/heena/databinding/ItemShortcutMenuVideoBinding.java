/*
 * Binds the item_shortcut_menu_video layout to typed fields for its icon and its title. The
 * inflate overloads pass this layout's id to ViewDataBinding.inflateInternal, the bind overloads
 * pass it to ViewDataBinding.bind, and both cast the result to this type.
 * DataBindingUtil.getDefaultComponent() supplies the component when the caller gives none. The two
 * fields are final and are set once by the subclass constructor.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;

/**
 * Typed views for the item_shortcut_menu_video layout.
 */
public abstract class ItemShortcutMenuVideoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icShortcutMenu;
    @NonNull
    public final TextView titleShortcutMenu;

    /**
     * The order is icon first, then title. The subclass passes its slots in this order.
     */
    protected ItemShortcutMenuVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icShortcutMenu, TextView titleShortcutMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icShortcutMenu = icShortcutMenu;
        this.titleShortcutMenu = titleShortcutMenu;

    }

    @NonNull
    public static ItemShortcutMenuVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShortcutMenuVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShortcutMenuVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout params, and the row is added to root only when attachToRoot is
        // true.
        return (ItemShortcutMenuVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_shortcut_menu_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemShortcutMenuVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemShortcutMenuVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_shortcut_menu_video, null, false, component);
    }


    /**
     * Wraps a view already inflated from item_shortcut_menu_video.
     */
    public static ItemShortcutMenuVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemShortcutMenuVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemShortcutMenuVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_shortcut_menu_video);
    }

}
