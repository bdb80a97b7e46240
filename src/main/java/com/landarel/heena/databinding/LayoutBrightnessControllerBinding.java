/*
 * Gives typed, non-null access to the six views of R.layout.layout_brightness_controller and
 * offers static entry points that either inflate that layout or attach to a view already inflated
 * from it. The short overloads fill in DataBindingUtil's default component and hand off to the
 * @Deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * fixed layout id and cast what comes back. The class is abstract with a protected constructor, so
 * every instance is a subclass, and each view field is assigned once there and never changes.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class LayoutBrightnessControllerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnCloseBrightnessLayoutController;

    @NonNull
    public final AppCompatImageView icBrightnessLayoutController;

    @NonNull
    public final ConstraintLayout layoutControllerRoot;

    @NonNull
    public final SeekBar seekbarBrightnessLayoutController;

    @NonNull
    public final TextView txtBrightnessController;

    @NonNull
    public final TextView txtTitleBrightnessController;

    /**
     * Takes the views a subclass has already located in the inflated tree, in the order shown, and
     * keeps them in final fields. _localFieldCount is passed up as the number of observable fields
     * the superclass should track.
     */
    protected LayoutBrightnessControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnCloseBrightnessLayoutController,
            AppCompatImageView icBrightnessLayoutController,
            ConstraintLayout layoutControllerRoot, SeekBar seekbarBrightnessLayoutController,
            TextView txtBrightnessController, TextView txtTitleBrightnessController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseBrightnessLayoutController = btnCloseBrightnessLayoutController;
        this.icBrightnessLayoutController = icBrightnessLayoutController;
        this.layoutControllerRoot = layoutControllerRoot;
        this.seekbarBrightnessLayoutController = seekbarBrightnessLayoutController;
        this.txtBrightnessController = txtBrightnessController;
        this.txtTitleBrightnessController = txtTitleBrightnessController;
    }

    public static LayoutBrightnessControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component, so callers don't pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent and attachToRoot false, the returned root is left detached and the caller
     * must add it to a container.
     */
    @NonNull
    public static LayoutBrightnessControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from this layout; nothing is inflated, and the existing tree is
     * looked up instead.
     */
    @NonNull
    public static LayoutBrightnessControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrightnessControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, so each one yields the same layout; the cast relies on the
        // library returning the binding class registered for that layout id.
        return (LayoutBrightnessControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_brightness_controller, root, attachToRoot, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutBrightnessControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and no attaching.
        return (LayoutBrightnessControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_brightness_controller, null, false, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutBrightnessControllerBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutBrightnessControllerBinding)bind(component, view, R.layout.layout_brightness_controller);
    }
}
