/*
 * Shows a mixed list of folder entries and ready-made ad views in a RecyclerView, with an optional
 * multi-select mode. Each object in recyclerViewItems decides its row: a MediaDataInfo becomes a
 * data-bound folder row, and any other object is cast to an ad view and placed into an empty
 * container row. Selection lives in a SparseBooleanArray keyed by adapter position, which the bind
 * step, the click handlers and the selection getters and setters all share. While selection mode
 * is on a tap toggles the row's selection; otherwise it reports the folder to the click listener,
 * and long taps and the menu icon go to their presenters.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("rawtypes")
public class FolderVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these, and both onCreateViewHolder and onBindViewHolder treat any
     * type other than 0 as an ad row.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    protected LayoutInflater mLayoutInflater;
    protected Presenter<MediaDataInfo> mPresenter;
    protected LongClickPresenter<MediaDataInfo> mLongClickPresenter;
    protected MenuMoreClickPresenter<MediaDataInfo> mMenuMoreClickPresenter;
    protected boolean mIsSelectionMode;
    /**
     * Keys are adapter positions and every stored value is true, so a position counts as selected
     * when its key is present and size() is the selected count.
     */
    protected SparseBooleanArray mSelectedPositions;
    private OnFolderVideoItemSelectListener mOnFolderVideoItemSelectListener;
    private OnFolderVideoItemClickListener mOnFolderVideoItemClickListener;
    private final Context mContext;

    /**
     * Holds folder entries and ad views together in display order; an index here is the same
     * position used as a selection key.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();

    public FolderVideoAdapter(Context context) {
        mSelectedPositions = new SparseBooleanArray();
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    /**
     * Empties the selection but leaves selection mode as it is; passing false lets a caller that
     * refreshes the list anyway skip this refresh.
     */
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
        // For example, a list of folder, ad, folder gives the types 0, 1, 0.
        Object recyclerViewItem = recyclerViewItems.get(position);
        if (recyclerViewItem instanceof MediaDataInfo) {
            return MENU_ITEM_VIEW_TYPE;
        }
        return BANNER_AD_VIEW_TYPE;
    }

    public int getLayoutRes() {
        return R.layout.item_folder_video;
    }

    public int getSelectedItemCount() {
        return mSelectedPositions == null ? 0 : mSelectedPositions.size();
    }

    /**
     * Reads each selected key back from recyclerViewItems, so items come out in ascending position
     * order because SparseBooleanArray keeps its keys sorted; the raw list lets the Object entries
     * be returned as MediaDataInfo.
     */
    public List<MediaDataInfo> getSelectedItems() {
        List items = new ArrayList<>();
        if (mSelectedPositions == null)
            return items;
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            items.add(recyclerViewItems.get(mSelectedPositions.keyAt(i)));
        }
        return items;
    }

    /**
     * Gives the selected positions in ascending order, in the form setSelectedItems accepts to
     * restore them.
     */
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
            // A recycled container may still hold the ad view it showed before, so it is emptied
            // before the current ad is added.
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
        FolderVideoViewHolder folderVideoViewHolder = (FolderVideoViewHolder) viewHolder;
        MediaDataInfo mediaDataInfo = (MediaDataInfo) recyclerViewItems.get(position);
        if (mediaDataInfo == null)
            return;
        // In normal mode the checkbox is GONE and the menu icon is shown; in selection mode the
        // icon is INVISIBLE, so it keeps its space, and the checkbox shows whether this position
        // is in mSelectedPositions.
        if (!mIsSelectionMode) {
            folderVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.GONE);
            folderVideoViewHolder.getBinding().imgMenuMore.setVisibility(View.VISIBLE);
        } else {
            boolean isSelected = mSelectedPositions.get(position, false);
            folderVideoViewHolder.getBinding().imgMenuMore.setVisibility(View.INVISIBLE);
            folderVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.VISIBLE);
            folderVideoViewHolder.getBinding().checkboxSelection.setChecked(isSelected);
        }
        folderVideoViewHolder.getBinding().txtTitle.setText(mediaDataInfo.getBucketDisplayName());
        final int numberOfItems = mediaDataInfo.getNumberOfItems();
        // Only counts above 1 pick the plural string, so 2 gives "2 " plus the videos string,
        // while 1 and 0 both use the singular; Locale.ENGLISH keeps the digits in Western form on
        // every device locale.
        folderVideoViewHolder.getBinding().txtNumberOfItems.setText(String.format(Locale.ENGLISH, "%d %s", numberOfItems, numberOfItems > 1 ? mContext.getResources().getString(R.string.videos) : mContext.getResources().getString(R.string.video)));
        // The listeners are set again on every bind, so each one captures the item and position of
        // the row it was last bound to.
        folderVideoViewHolder.getBinding().getRoot().setOnClickListener(view -> {
            if (mIsSelectionMode) {
                // The selection changes before the listener is called, so the listener sees the
                // updated count.
                toggleSelection(position);
                if (mOnFolderVideoItemSelectListener != null) {
                    mOnFolderVideoItemSelectListener.onFolderVideoItemSelect();
                }
                return;
            }
            if (mOnFolderVideoItemClickListener != null) {
                mOnFolderVideoItemClickListener.onFolderVideoItemClicked(mediaDataInfo);
            }
        });
        // Returning true consumes the long press even when no presenter is set, so the tap
        // listener does not also fire.
        folderVideoViewHolder.getBinding().getRoot().setOnLongClickListener(v -> {
            if (mLongClickPresenter == null)
                return true;
            mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);
            return true;
        });
        folderVideoViewHolder.getBinding().imgMenuMore.setOnClickListener(v -> {
            if (mMenuMoreClickPresenter != null) {
                mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.banner_ad_container, viewGroup, false);
            return new FolderVideoAdapter.AdViewHolder(view);
        }
        // Folder rows are inflated through data binding with the inflater from the constructor; ad
        // rows use a plain inflater from the parent's context.
        return new FolderVideoViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), viewGroup, false));
    }

    /**
     * Selecting marks every position from 0 to getItemCount() - 1, so 5 rows give keys 0 to 4;
     * deselecting goes through clearSelections with a full refresh.
     */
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

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * change the rows; null leaves the list empty, and the selection keys are kept as they are.
     */
    public void setListData(List<Object> listData) {
        if (this.recyclerViewItems == null)
            this.recyclerViewItems = new ArrayList<>();
        if (this.recyclerViewItems.size() > 0)
            this.recyclerViewItems.clear();
        if (listData != null)
            this.recyclerViewItems.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Unlike setListData, this keeps the passed list object itself as the backing list; null is
     * replaced with a new empty list.
     */
    public void setListMediaDataInfo(List<Object> listArray) {
        this.recyclerViewItems = listArray != null ? listArray : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setLongClickPresenter(LongClickPresenter mLongClickPresenter) {
        this.mLongClickPresenter = mLongClickPresenter;
    }

    public void setMenuMoreClickPresenter(MenuMoreClickPresenter mMenuMoreClickPresenter) {
        this.mMenuMoreClickPresenter = mMenuMoreClickPresenter;
    }

    public void setOnFolderVideoItemClickListener(OnFolderVideoItemClickListener onFolderVideoItemClickListener) {
        this.mOnFolderVideoItemClickListener = onFolderVideoItemClickListener;
    }

    public void setOnFolderVideoItemSelectListener(OnFolderVideoItemSelectListener onFolderVideoItemSelectListener) {
        this.mOnFolderVideoItemSelectListener = onFolderVideoItemSelectListener;
    }

    public void setPresenter(Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Null or empty input returns at once and keeps the current selection; otherwise the old
     * selection is replaced, null entries are skipped, and a repeated index just sets the same key
     * again.
     */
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

    /**
     * Every row switches between the checkbox and the menu icon, so the whole list is redrawn.
     */
    public void setSelectionMode(boolean selectionMode) {
        mIsSelectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * This does nothing outside selection mode; a selected key is deleted rather than set to
     * false, which keeps size() equal to the count, and only this row is redrawn.
     */
    public void toggleSelection(int position) {
        if (mSelectedPositions == null || !this.mIsSelectionMode)
            return;
        if (mSelectedPositions.get(position, false))
            mSelectedPositions.delete(position);
        else
            mSelectedPositions.put(position, true);
        notifyItemChanged(position);
    }

    /**
     * The item view is the banner_ad_container group that onBindViewHolder fills with the ad view.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View view) {
            super(view);
        }
    }

    public interface OnFolderVideoItemSelectListener {
        void onFolderVideoItemSelect();
    }

    public interface OnFolderVideoItemClickListener {
        void onFolderVideoItemClicked(MediaDataInfo mediaDataInfo);
    }

    public interface Presenter<T> {
        void onItemClicked(T item);
    }

    /**
     * Receives the item together with the position it was bound at.
     */
    public interface LongClickPresenter<T> {
        void onItemLongClicked(T item, int position);
    }

    public interface MenuMoreClickPresenter<T> {
        void onMenuMoreItemClicked(T item, int position);
    }
}
