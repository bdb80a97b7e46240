/*
 * Wraps an inflated search layout that has two states: a hint button, and an edit box with a clear
 * button. A hint tap opens the box and the keyboard. A clear tap empties the text, which folds the
 * box back to its hint and hides the keyboard.
 */
package com.landarel.heena.ui.components;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ViewSearchBoxBinding;

/**
 * A search field that shows a hint until tapped, then an edit box with a clear button. Text
 * watchers and setText go to the edit box.
 */
public class SearchBox extends ConstraintLayout implements View.OnClickListener {
    public ViewSearchBoxBinding mBinding;

    public SearchBox(Context context) {
        super(context);
        init();
    }

    public SearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view, so its views become children of the SearchBox
        // itself; every constructor runs this.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_box, this, true);
        mBinding.btnHint.setOnClickListener(this);
        mBinding.btnClear.setOnClickListener(this);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mBinding.edtSearch.addTextChangedListener(watcher);
    }

    /**
     * Empty text folds the box back to its hint.
     */
    public void setText(CharSequence text) {
        mBinding.edtSearch.setText(text);
        // Text watchers added through addTextChangedListener are notified by this setText too,
        // including for the clear button's empty text.
        showSearchBox(text != null && text.length() > 0);
    }

    private void showSearchBox(boolean show) {
        // The two states are exclusive: exactly one of the hint button and the search box is
        // visible.
        mBinding.btnHint.setVisibility(show ? GONE : VISIBLE);
        mBinding.searchBox.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        int id = view.getId();
        if (id == R.id.btn_hint) {
            showSearchBox(true);
            mBinding.edtSearch.requestFocus();
            // Focus is requested first because the keyboard attaches to the focused edit box.
            imm.showSoftInput(mBinding.edtSearch, InputMethodManager.SHOW_IMPLICIT);
        } else if (id == R.id.btn_clear) {
            setText("");
            imm.hideSoftInputFromWindow(mBinding.edtSearch.getWindowToken(), 0);
        }
    }
}
