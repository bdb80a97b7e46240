/*
 * Abstract data-binding type for the window_timer layout that exposes its close button and list
 * view as final fields. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.window_timer and casts the result back to this type.
 */
package com.landarel.heena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;

public abstract class WindowTimerBinding extends ViewDataBinding {

    public final ListView lvTimer;
    public final AppCompatImageButton btnCloseTimerWindow;
    /**
     * Receives the two child views that the generated subclass pulls out of its mapped bindings
     * array, and passes _localFieldCount on to ViewDataBinding unchanged.
     */
    protected WindowTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnCloseTimerWindow, ListView lvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseTimerWindow = btnCloseTimerWindow;
        this.lvTimer = lvTimer;
    }

    /**
     * The non-deprecated factories pass DataBindingUtil.getDefaultComponent() as the component to their deprecated overloads.
     */
    public static WindowTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WindowTimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WindowTimerBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view somewhere itself.
        return (WindowTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_timer, null, false, component);
    }

    @Deprecated
    public static WindowTimerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (WindowTimerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.window_timer, root, attachToRoot, component);
    }

    public static WindowTimerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WindowTimerBinding bind(View view, Object component) {
        // Binds a view that was already inflated from window_timer instead of inflating a new one.
        return (WindowTimerBinding)bind(component, view, R.layout.window_timer);
    }
}
