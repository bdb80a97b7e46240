/*
 * Shows saved music search keywords as a RecyclerView list, one row per history entry, on top of
 * the shared base adapter. onCreateViewHolder inflates the row layout through data binding.
 * onBindViewHolder then fills in the keyword and routes taps: a tap on the row goes to the item
 * presenter, and a tap on the clear button goes to the menu presenter along with the row's
 * position.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.database.SearchMusicHistoryEntry;

public class SearchMusicHistoryAdapter extends BaseViewAdapter<SearchMusicHistoryEntry, SearchMusicHistoryViewHolder> {

    public SearchMusicHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_music_history;
    }

    @Override
    public void onBindViewHolder(SearchMusicHistoryViewHolder holder, int position) {
        SearchMusicHistoryEntry searchMusicHistoryEntry = mListData.get(position);
        // A null entry is skipped, so the row's views and listeners stay as they were.
        if(searchMusicHistoryEntry == null){
            return;
        }
        holder.getBinding().txtSearchKeyWord.setText(searchMusicHistoryEntry.getSearchKeyWord());
        holder.getBinding().getRoot().setOnClickListener(v -> {
            if(mPresenter != null){
                mPresenter.onItemClicked(searchMusicHistoryEntry);
            }
        });
        holder.getBinding().btnClear.setOnClickListener(view -> {
            if(mMenuMoreClickPresenter != null){
                mMenuMoreClickPresenter.onMenuMoreItemClicked(searchMusicHistoryEntry, position);
            }
        });
    }

    @Override
    public SearchMusicHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchMusicHistoryViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(),parent, false));
    }
}
