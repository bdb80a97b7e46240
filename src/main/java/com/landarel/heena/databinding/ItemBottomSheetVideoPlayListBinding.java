/*
 * The static inflate and bind methods hand R.layout.item_bottom_sheet_video_play_list to
 * ViewDataBinding, which builds the concrete subclass. The subclass passes the thumbnail ImageView
 * and two TextViews to the protected constructor. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which cast the result
 * of inflateInternal or bind.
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
 * Typed views for the item_bottom_sheet_video_play_list layout.
 */
public abstract class ItemBottomSheetVideoPlayListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final TextView txtDisplayName;
    @NonNull
    public final TextView txtDuration;

    /**
     * The two TextViews share a type, so passing txtDisplayName and txtDuration in swapped order
     * would still compile and attach the wrong labels.
     */
    protected ItemBottomSheetVideoPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgThumb, TextView txtDisplayName, TextView txtDuration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.txtDisplayName = txtDisplayName;
        this.txtDuration = txtDuration;

    }

    @NonNull
    public static ItemBottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated overload with a null parent, after resolving the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // The explicit cast replaces a type witness on inflateInternal. attachToRoot true adds the
        // tree to root; false uses root only for layout params.
        return (ItemBottomSheetVideoPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_video_play_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemBottomSheetVideoPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root LinearLayout's layout_ attributes are dropped, so whoever
        // adds it to a list must set layout params.
        return (ItemBottomSheetVideoPlayListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bottom_sheet_video_play_list, null, false, component);
    }


    public static ItemBottomSheetVideoPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBottomSheetVideoPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id tells the base class which binding to build for
        // view.
        return (ItemBottomSheetVideoPlayListBinding)ViewDataBinding.bind(component, view, R.layout.item_bottom_sheet_video_play_list);
    }

}
