package com.landarel.heena.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment of one data-binding layout and one view model. onCreateView inflates the layout into
 * mBinding; once the view exists mViewModel is set and initViews() then handleEvents() run. On
 * start the view model loads its data if the screen has none. A list screen may offer selection
 * through an action mode (startActionMode with getActionModeCallback), which survives a
 * configuration change, and a pull-to-refresh set as mSwipeRefreshLayout in initViews.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    private static final String KEY_ITEMS_SELECTED = "key_items_selected";

    protected B mBinding;
    protected VM mViewModel;
    protected ActionMode mActionMode;
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    public abstract int getLayoutId();

    public abstract VM getViewModel();

    /**
     * Sets up the views; called once the binding exists.
     */
    public void initViews() {
    }

    /**
     * Wires listeners and observers; called after initViews, with the view lifecycle available.
     */
    public void handleEvents() {
    }

    /**
     * True when the screen has no data yet, so the view model is asked to load it on start.
     */
    public boolean isDataEmpty() {
        return false;
    }

    public boolean isSelectionMode() {
        return false;
    }

    /**
     * Positions selected in selection mode, kept across a configuration change.
     */
    public ArrayList<Integer> getItemsSelected() {
        return null;
    }

    /**
     * Selects these positions again, in the form getItemsSelected gives them.
     */
    public void setSelectionItems(List<Integer> items) {
    }

    public void updateActionModeTitle() {
    }

    public ActionMode.Callback getActionModeCallback() {
        return null;
    }

    /**
     * Opens selection mode with the callback from getActionModeCallback.
     */
    public void startActionMode() {
        ActionMode.Callback callback = getActionModeCallback();
        if (callback == null || !(getActivity() instanceof AppCompatActivity)) {
            return;
        }
        mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(callback);
        updateActionModeTitle();
    }

    public void hideLoadingIndicator() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Pull-to-refresh reloads the view model's data.
     */
    @Override
    public void onRefresh() {
        mViewModel.loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = getViewModel();
        initViews();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        handleEvents();
        ArrayList<Integer> itemsSelected = savedInstanceState == null ? null
                : savedInstanceState.getIntegerArrayList(KEY_ITEMS_SELECTED);
        if (itemsSelected != null) {
            startActionMode();
            setSelectionItems(itemsSelected);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isDataEmpty()) {
            mViewModel.loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (isSelectionMode()) {
            outState.putIntegerArrayList(KEY_ITEMS_SELECTED, getItemsSelected());
        }
    }
}
