package com.landarel.heena.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity of one data-binding layout and one view model. onCreate sets the layout, then
 * mBinding, mViewModel, initViews() and handleEvents(), in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected B mBinding;
    protected VM mViewModel;

    public abstract int getLayoutId();

    public abstract VM getViewModel();

    /**
     * Sets up the views; called once the binding exists.
     */
    public void initViews() {
    }

    /**
     * Wires listeners and observers; called after initViews.
     */
    public void handleEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = getViewModel();
        initViews();
        handleEvents();
    }
}
