/*
 * Binds video entries into list rows and routes taps according to selection mode. Each item is
 * cast to MediaDataInfo even though the list type is Object. In selection mode, a row tap toggles
 * its selection and notifies the select listener; otherwise the tap is passed to the click
 * listener. Long press goes to the long-click presenter, and the more button goes to the menu
 * presenter inherited from BaseViewAdapter.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemFullListVideoBinding;

public class AdFullListVideoAdapter extends BaseViewAdapter<Object, FullListVideoViewHolder> {

    private boolean mIsDarkTheme;
    private OnVideoItemClickListener mOnListVideoItemClickListener;
    private OnVideoItemSelectListener mOnVideoItemSelectListener;

    public AdFullListVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_full_list_video;
    }

    @Override
    public void onBindViewHolder(@NonNull FullListVideoViewHolder holder, int position) {
        // Any element that is not a MediaDataInfo makes this cast throw ClassCastException.
        MediaDataInfo mediaDataInfo = (MediaDataInfo) mListData.get(position);
        if (mediaDataInfo != null) {
            holder.getBinding().txtTitle.setTextColor(mIsDarkTheme ? Color.WHITE : Color.BLACK);
            // The checkbox state comes from the shared selection set. The more button is made
            // INVISIBLE rather than GONE, so it keeps its space and the title does not shift.
            if (mIsSelectionMode) {
                holder.getBinding().checkboxSelection.setVisibility(View.VISIBLE);
                holder.getBinding().btnMore.setVisibility(View.INVISIBLE);
                holder.getBinding().checkboxSelection.setChecked(mSelectedPositions.get(position, false));
            } else {
                holder.getBinding().checkboxSelection.setVisibility(View.GONE);
                holder.getBinding().btnMore.setVisibility(View.VISIBLE);
            }

            // Falls back to the title when the display name is null or empty.
            if (TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
            } else {
                holder.getBinding().txtTitle.setText(mediaDataInfo.getDisplayName());
            }

            // These listeners capture the position given at this bind, so they act on the row as
            // it was last bound.
            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mIsSelectionMode) {
                    toggleSelection(position);
                    if (mOnVideoItemSelectListener != null) {
                        mOnVideoItemSelectListener.onVideoItemSelected();
                    }
                } else {
                    if (mOnListVideoItemClickListener != null) {
                        mOnListVideoItemClickListener.onVideoItemClicked(mediaDataInfo);
                    }
                }
            });
            // Returns true whether or not a presenter is set, so a long press is always consumed
            // and never also fires the click listener.
            holder.getBinding().getRoot().setOnLongClickListener(v -> {
                if (mLongClickPresenter == null)
                    return true;

                mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);
                return true;
            });
            holder.getBinding().btnMore.setOnClickListener(v -> {
                if (mMenuMoreClickPresenter != null) {
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public FullListVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFullListVideoBinding binding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false);
        return new FullListVideoViewHolder(binding);
    }

    /**
     * Only stores the flag. Title colours switch between white and black on the next bind, so
     * callers need to refresh the list for it to show.
     */
    public void setDarkTheme(boolean longToCheck) {
        this.mIsDarkTheme = longToCheck;
    }

    public void setOnListVideoItemClickListener(OnVideoItemClickListener listener) {
        mOnListVideoItemClickListener = listener;
    }

    public void setOnVideoItemSelectListener(OnVideoItemSelectListener onVideoItemSelectListener) {
        mOnVideoItemSelectListener = onVideoItemSelectListener;
    }
}
