/*
 * Gives typed, non-null access to four views of R.layout.layout_speed_controller, including the
 * root ConstraintLayout as layoutControllerRoot and a RangeSeekBar from the jaygoo widget library.
 * Static methods inflate the layout or bind to an existing view from it. The short overloads
 * supply DataBindingUtil's default component and delegate to @Deprecated overloads, which pass the
 * fixed layout id to ViewDataBinding.inflateInternal or bind and cast the result.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.jaygoo.widget.RangeSeekBar;
import com.landarel.heena.R;

public abstract class LayoutSpeedControllerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btnCloseSpeedLayoutController;

    @NonNull
    public final ConstraintLayout layoutControllerRoot;

    /**
     * Typed as RangeSeekBar rather than the platform SeekBar, so no cast is needed to use that
     * library's methods.
     */
    @NonNull
    public final RangeSeekBar seekbarSpeed;

    @NonNull
    public final TextView txtTitleSpeedController;

    /**
     * Fields are filled once from views a subclass has already located; _localFieldCount goes to
     * the superclass as the number of observable fields to watch.
     */
    protected LayoutSpeedControllerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton btnCloseSpeedLayoutController,
            ConstraintLayout layoutControllerRoot, RangeSeekBar seekbarSpeed,
            TextView txtTitleSpeedController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseSpeedLayoutController = btnCloseSpeedLayoutController;
        this.layoutControllerRoot = layoutControllerRoot;
        this.seekbarSpeed = seekbarSpeed;
        this.txtTitleSpeedController = txtTitleSpeedController;
    }

    public static LayoutSpeedControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is returned detached, because no parent is given and attachToRoot is false.
     */
    @NonNull
    public static LayoutSpeedControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSpeedControllerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSpeedControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutSpeedControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_speed_controller, root, attachToRoot, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutSpeedControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutSpeedControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_speed_controller, null, false, component)
        ;
    }

    @Deprecated
    @NonNull
    public static LayoutSpeedControllerBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding of an already inflated view by this layout id; nothing is inflated.
        return (LayoutSpeedControllerBinding)bind(component, view, R.layout.layout_speed_controller);
    }
}
