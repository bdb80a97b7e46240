/*
 * Serves as a RecyclerView adapter base that holds the item list, inflater, selection-mode flag
 * and a set of selected positions, while subclasses supply the layout and bind the rows. Selection
 * is keyed by adapter position rather than by item, so replacing the data through setListData
 * keeps earlier selections. Each selection change rebinds rows so that subclasses can redraw
 * checkboxes from mSelectedPositions.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseViewAdapter<T, B extends BindingViewHolder>
        extends RecyclerView.Adapter<B> {

    protected Presenter<T> mPresenter;
    protected MenuMoreClickPresenter<T> mMenuMoreClickPresenter;
    protected List<T> mListData;

    protected final LayoutInflater mLayoutInflater;
    protected final Context mContext;
    protected boolean mIsSelectionMode;
    protected LongClickPresenter<T> mLongClickPresenter;
    /**
     * Keys are adapter positions. Every write stores true, and toggleSelection deletes instead of
     * storing false, so size() equals the number of selected rows.
     */
    protected SparseBooleanArray mSelectedPositions;

    public BaseViewAdapter(@NonNull Context context) {
        mListData = new ArrayList<>();
        mSelectedPositions = new SparseBooleanArray();
        mLayoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    public void clearSelections(boolean isNeedNotifyAdapter) {
        if (mSelectedPositions == null) {
            return;
        }
        mSelectedPositions.clear();
        if (isNeedNotifyAdapter) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public int getSelectedItemCount() {
        if (mSelectedPositions == null) {
            return 0;
        }
        return mSelectedPositions.size();
    }

    /**
     * SparseBooleanArray keeps its keys in ascending order, so the returned items follow list
     * order regardless of the order in which they were selected.
     */
    public List<T> getSelectedItems() {
        List<T> items = new ArrayList<>();
        if (mSelectedPositions == null) {
            return items;
        }
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            items.add(mListData.get(mSelectedPositions.keyAt(i)));
        }
        return items;
    }

    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>();
        if (mSelectedPositions == null) {
            return items;
        }
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            items.add(mSelectedPositions.keyAt(i));
        }
        return items;
    }

    public boolean isSelectionMode() {
        return mIsSelectionMode;
    }

    /**
     * true replaces any selection with every position from 0 to getItemCount()-1, so a list of 4
     * gives keys 0, 1, 2 and 3; false clears everything and rebinds.
     */
    public void selectAll(boolean needSelect) {
        if (needSelect) {
            mSelectedPositions.clear();
            for (int position = 0; position < getItemCount(); position++) {
                mSelectedPositions.put(position, true);
            }
            notifyDataSetChanged();
        } else {
            clearSelections(true);
        }
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show here; null yields an empty list.
     */
    public void setListData(List<T> list) {
        if (mListData == null) {
            mListData = new ArrayList<>();
        }
        mListData.clear();
        if (list != null) {
            mListData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setLongClickPresenter(LongClickPresenter longClickPresenter) {
        mLongClickPresenter = longClickPresenter;
    }

    public void setMenuMoreClickPresenter(MenuMoreClickPresenter menuMoreClickPresenter) {
        mMenuMoreClickPresenter = menuMoreClickPresenter;
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * A null or empty argument returns early and leaves the current selection untouched rather
     * than clearing it; null entries are skipped.
     */
    public void setSelectedItems(List<Integer> positions) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        if (mSelectedPositions == null) {
            mSelectedPositions = new SparseBooleanArray();
        } else {
            mSelectedPositions.clear();
        }
        for (Integer position : positions) {
            if (position == null) {
                continue;
            }
            mSelectedPositions.put(position, true);
        }
        notifyDataSetChanged();
    }

    /**
     * Switching the mode leaves selected positions as they are; the rows are rebound so they can
     * show or hide selection controls.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        this.mIsSelectionMode = isSelectionMode;
        notifyDataSetChanged();
    }

    /**
     * Does nothing outside selection mode. Otherwise it flips one position and rebinds only that
     * row.
     */
    public void toggleSelection(int position) {
        if (mSelectedPositions == null) {
            return;
        }
        if (mIsSelectionMode) {
            if (mSelectedPositions.get(position, false)) {
                mSelectedPositions.delete(position);
            } else {
                mSelectedPositions.put(position, true);
            }
            notifyItemChanged(position);
        }
    }

    public interface LongClickPresenter<T> {
        void onItemLongClicked(T entry, int position);
    }
    public interface MenuMoreClickPresenter<T> {
        void onMenuMoreItemClicked(T entry, int position);
    }

    public interface Presenter<T> {
        void onItemClicked(T entry);
    }
}
