/*
 * Shows saved video search keywords as a RecyclerView list, one row per history entry, on top of
 * the shared base adapter. onCreateViewHolder inflates the row layout through data binding.
 * onBindViewHolder fills in the keyword and routes taps: a tap on the row goes to the item
 * presenter, and a tap on the clear button goes to the menu presenter along with the row's
 * position.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;

public class SearchVideoHistoryAdapter extends BaseViewAdapter<SearchVideoHistoryEntry, SearchVideoHistoryViewHolder> {

    public SearchVideoHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_video_history;
    }

    @Override
    public void onBindViewHolder(SearchVideoHistoryViewHolder holder, int position) {
        SearchVideoHistoryEntry searchVideoHistoryEntry = mListData.get(position);
        // A null entry is skipped, so the row's views and listeners stay as they were.
        if(searchVideoHistoryEntry == null){
            return;
        }
        holder.getBinding().txtSearchKeyWord.setText(searchVideoHistoryEntry.getSearchKeyWord());
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if(mPresenter != null){
                mPresenter.onItemClicked(searchVideoHistoryEntry);
            }
        });
        holder.getBinding().btnClear.setOnClickListener(view -> {
            if(mMenuMoreClickPresenter != null){
                mMenuMoreClickPresenter.onMenuMoreItemClicked(searchVideoHistoryEntry, position);
            }
        });
    }

    @Override
    public SearchVideoHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchVideoHistoryViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(),parent, false));
    }
}
