/*
 * Lists videos and ready-made ad views in one RecyclerView and supports multi-select. Each object
 * in recyclerViewItems chooses its row: MediaDataInfo entries become data-bound video rows, and
 * any other object is cast to an ad view and moved into a container row. Selected positions are
 * kept in a SparseBooleanArray that binding, the tap handlers and the selection methods all read
 * and change. While selection mode is on a tap toggles the row and notifies the select listener;
 * otherwise it passes the video to the click listener, and long taps and the more button go to the
 * presenters from the interfaces package.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.adapters.interfaces.LongClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.MenuMoreClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.Presenter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FullListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Any view type other than 0 is created and bound as an ad row.
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    protected LayoutInflater mLayoutInflater;
    protected Presenter<MediaDataInfo> mPresenter;
    protected LongClickPresenter<MediaDataInfo> mLongClickPresenter;
    protected MenuMoreClickPresenter<MediaDataInfo> mMenuMoreClickPresenter;
    protected boolean mIsSelectionMode;
    // Maps adapter position to true for each selected row; removing a key deselects it, so size()
    // is the selected count.
    protected SparseBooleanArray mSelectedPositions;
    private final Context mContext;
    private boolean mIsDarkTheme;
    private OnVideoItemSelectListener mOnVideoItemSelectListener;
    private OnVideoItemClickListener mOnListVideoItemClickListener;

    // Video entries and ad views in display order; their indexes are the positions used as
    // selection keys.
    private List<Object> recyclerViewItems = new ArrayList<>();

    public FullListVideoAdapter(Context context) {
        mSelectedPositions = new SparseBooleanArray();
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    public void clearSelections(boolean notifyDataSetChanged) {
        if (mSelectedPositions != null) {
            mSelectedPositions.clear();
            if (notifyDataSetChanged)
                notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = recyclerViewItems.get(position);
        if (recyclerViewItem instanceof MediaDataInfo) {
            return MENU_ITEM_VIEW_TYPE;
        }
        return BANNER_AD_VIEW_TYPE;
    }

    public int getLayoutRes() {
        return R.layout.item_full_list_video;
    }

    public int getSelectedItemCount() {
        return mSelectedPositions == null ? 0 : mSelectedPositions.size();
    }

    // Looks up each selected key in recyclerViewItems in ascending key order; the unchecked raw
    // list returns those entries as MediaDataInfo.
    public List<MediaDataInfo> getSelectedItems() {
        List items = new ArrayList<>();
        if (mSelectedPositions == null)
            return items;
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            items.add(recyclerViewItems.get(mSelectedPositions.keyAt(i)));
        }
        return items;
    }

    // Returns the selected keys in ascending order in the same form setSelectedItems takes back.
    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>();
        if (mSelectedPositions == null)
            return items;
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            items.add(mSelectedPositions.keyAt(i));
        }
        return items;
    }

    public boolean isSelectionMode() {
        return mIsSelectionMode;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != MENU_ITEM_VIEW_TYPE) {
            AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
            AdView adView = (AdView) recyclerViewItems.get(position);
            ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;
            // A reused container can still hold an earlier ad view, so it is emptied first.
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }
            // An ad view can only have one parent, so detach it before reusing it here
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adCardView.addView(adView);
            return;
        }
        FullListVideoViewHolder fullListVideoViewHolder = (FullListVideoViewHolder) viewHolder;
        MediaDataInfo mediaItem = (MediaDataInfo) recyclerViewItems.get(position);
        if (mediaItem == null)
            return;
        // Selection mode shows the checkbox with this position's state and hides the more button
        // as INVISIBLE, keeping its space; normal mode removes the checkbox as GONE.
        if (mIsSelectionMode) {
            fullListVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.VISIBLE);
            fullListVideoViewHolder.getBinding().btnMore.setVisibility(View.INVISIBLE);
            fullListVideoViewHolder.getBinding().checkboxSelection.setChecked(mSelectedPositions.get(position, false));
        } else {
            fullListVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.GONE);
            fullListVideoViewHolder.getBinding().btnMore.setVisibility(View.VISIBLE);
        }
        // The title falls back to getTitle() when the display name is null or empty, as
        // TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(mediaItem.getDisplayName()))
            fullListVideoViewHolder.getBinding().txtTitle.setText(mediaItem.getTitle());
        else
            fullListVideoViewHolder.getBinding().txtTitle.setText(mediaItem.getDisplayName());
        // New listeners are attached on each bind, capturing the item and position of that bind.
        fullListVideoViewHolder.getBinding().getRoot().setOnClickListener(view -> {
            if (mIsSelectionMode) {
                // The selection changes first, so the select listener reads the new count.
                toggleSelection(position);
                if (mOnVideoItemSelectListener != null) {
                    mOnVideoItemSelectListener.onVideoItemSelected();
                }
                return;
            }
            if (mOnListVideoItemClickListener != null) {
                mOnListVideoItemClickListener.onVideoItemClicked(mediaItem);
            }
        });
        // The long press is always consumed, even without a presenter, so it never also fires a
        // tap.
        fullListVideoViewHolder.getBinding().getRoot().setOnLongClickListener(view -> {
            if (mLongClickPresenter == null)
                return true;
            mLongClickPresenter.onItemLongClicked(mediaItem, position);
            return true;
        });
        // The more button does nothing when no presenter is set.
        fullListVideoViewHolder.getBinding().btnMore.setOnClickListener(view -> {
            if (mMenuMoreClickPresenter == null)
                return;
            mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaItem, position);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Ad rows inflate the banner container from the parent's context; video rows use data
        // binding with the constructor's inflater.
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_ad_container, viewGroup, false);
            return new AdViewHolder(view);
        }
        return new FullListVideoViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), viewGroup, false));
    }

    // Marks positions 0 to getItemCount() - 1, so 3 rows give keys 0, 1 and 2; false clears them
    // and refreshes.
    public void selectAll(boolean isSelect) {
        if (isSelect) {
            mSelectedPositions.clear();
            for (int i = 0; i < getItemCount(); i++) {
                mSelectedPositions.put(i, true);
            }
            notifyDataSetChanged();
        } else
            clearSelections(true);
    }

    // This only stores the flag and does not redraw any rows.
    public void setDarkTheme(boolean darkTheme) {
        this.mIsDarkTheme = darkTheme;
    }

    // Fills the adapter's own list from listData, so the caller's list can change afterwards
    // without affecting the rows; null gives an empty list, and the selection is kept.
    public void setListData(List<Object> listData) {
        if (this.recyclerViewItems == null)
            this.recyclerViewItems = new ArrayList<>();
        if (this.recyclerViewItems.size() > 0)
            this.recyclerViewItems.clear();
        if (listData != null)
            this.recyclerViewItems.addAll(listData);
        notifyDataSetChanged();
    }

    public void setLongClickPresenter(LongClickPresenter mLongClickPresenter) {
        this.mLongClickPresenter = mLongClickPresenter;
    }

    public void setMenuMoreClickPresenter(MenuMoreClickPresenter mMenuMoreClickPresenter) {
        this.mMenuMoreClickPresenter = mMenuMoreClickPresenter;
    }

    public void setOnListVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.mOnListVideoItemClickListener = onVideoItemClickListener;
    }

    public void setOnVideoItemSelectListener(OnVideoItemSelectListener onVideoItemSelectListener) {
        this.mOnVideoItemSelectListener = onVideoItemSelectListener;
    }

    public void setPresenter(Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    // An empty or null list keeps the existing selection; otherwise it is replaced by the given
    // indexes, with nulls skipped and repeats stored once.
    public void setSelectedItems(List<Integer> selectedItems) {
        if (selectedItems == null || selectedItems.isEmpty())
            return;
        if (mSelectedPositions == null)
            mSelectedPositions = new SparseBooleanArray();
        else
            mSelectedPositions.clear();
        for (Integer selectedIndex : selectedItems) {
            if (selectedIndex == null)
                continue;
            mSelectedPositions.put(selectedIndex, true);
        }
        notifyDataSetChanged();
    }

    // A full refresh is needed because each video row swaps between the checkbox and the more
    // button.
    public void setSelectionMode(boolean mIsSelectionMode) {
        this.mIsSelectionMode = mIsSelectionMode;
        notifyDataSetChanged();
    }

    // Ignored unless selection mode is on; a selected key is deleted rather than set to false, and
    // only this row is redrawn.
    public void toggleSelection(int position) {
        if (mSelectedPositions == null || !this.mIsSelectionMode)
            return;
        if (mSelectedPositions.get(position, false))
            mSelectedPositions.delete(position);
        else
            mSelectedPositions.put(position, true);
        notifyItemChanged(position);
    }

    // Holds the banner_ad_container group that onBindViewHolder fills with an ad view.
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
