/*
 * Declares the binding for the video list row layout, exposing seven views, including a draggable
 * seek bar and a round thumbnail, as public final fields. The static inflate overloads create a
 * new row from R.layout.item_list_video, and the bind overloads wrap an existing row. The short
 * forms fill in DataBindingUtil's default component and delegate to the deprecated forms, which
 * call the ViewDataBinding helpers.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.heena.R;
import com.landarel.heena.ui.components.RoundImageView;
import com.landarel.heena.ui.components.SeekBarDraggable;

public abstract class ItemListVideoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnMore;
    @NonNull
    public final AppCompatCheckBox checkboxSelection;
    @NonNull
    public final RoundImageView imgThumb;
    @NonNull
    public final SeekBarDraggable seekbarProcess;
    @NonNull
    public final TextView txtDisplayName;
    @NonNull
    public final TextView txtPercent;
    @NonNull
    public final TextView txtResolution;

    /**
     * ItemListVideoBindingImpl calls this with the views already located; the fields are final, so
     * they cannot be reassigned afterwards.
     */
    protected ItemListVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnMore, AppCompatCheckBox checkboxSelection, RoundImageView imgThumb, SeekBarDraggable seekbarProcess, TextView txtDisplayName, TextView txtPercent, TextView txtResolution) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMore = btnMore;
        this.checkboxSelection = checkboxSelection;
        this.imgThumb = imgThumb;
        this.seekbarProcess = seekbarProcess;
        this.txtDisplayName = txtDisplayName;
        this.txtPercent = txtPercent;
        this.txtResolution = txtResolution;

    }

    @NonNull
    public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in the two-argument overload, which passes a null parent and attachToRoot false, so
        // the returned root is not attached to any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the new row is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here with the item_list_video layout id and the given component.
        return (ItemListVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemListVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_video, null, false, component);
    }


    /**
     * Wraps a view already inflated from item_list_video instead of creating a new one.
     */
    public static ItemListVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the view and the layout id to ViewDataBinding.bind and casts the result to this
        // type.
        return (ItemListVideoBinding)ViewDataBinding.bind(component, view, R.layout.item_list_video);
    }

}
