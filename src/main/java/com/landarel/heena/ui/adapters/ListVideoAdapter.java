/*
 * Shows a mixed list in which MediaDataInfo entries become video rows and every other entry is
 * treated as an AdView hosted in a banner container. getItemViewType decides the type by
 * instanceof, and both onCreateViewHolder and onBindViewHolder branch on that type. Video rows
 * show a name, resolution, watch progress and a Glide thumbnail, and route taps to the select
 * listener in selection mode or to the click listener otherwise. Selection is kept in a
 * SparseBooleanArray keyed by position in recyclerViewItems, and ad rows are included in those
 * positions. setListData replaces the items, and the setters wire up callbacks before or after
 * binding.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemListVideoBinding;
import com.landarel.heena.ui.adapters.interfaces.LongClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.MenuMoreClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.Presenter;

import java.util.ArrayList;
import java.util.List;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every entry that is not a MediaDataInfo gets BANNER_AD_VIEW_TYPE, and onBindViewHolder then
     * casts it to AdView.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    protected LayoutInflater mLayoutInflater;
    protected Presenter<MediaDataInfo> mPresenter;
    protected boolean mIsSelectionMode;
    /**
     * Keys are positions in recyclerViewItems, not item identities. Every stored value is true,
     * because deselecting deletes the key instead of storing false.
     */
    protected SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    protected LongClickPresenter<MediaDataInfo> mLongClickPresenter;
    protected MenuMoreClickPresenter<MediaDataInfo> mMenuMoreClickPresenter;
    /**
     * Holds both MediaDataInfo and AdView objects in display order.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    private OnVideoItemSelectListener mOnListVideoItemSelectListener;
    private OnVideoItemClickListener mOnListVideoItemClickListener;
    private boolean mIsDarkTheme;
    private Context mContext;


    public ListVideoAdapter(Context context) {
        // This inflater is used for the data-bound video rows. Ad containers are inflated from the
        // parent's context instead.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
    }

    /**
     * Empties the selection. The notify flag lets a caller skip the full refresh when it will
     * refresh the list itself.
     */
    public void clearSelections(boolean notify) {
        if (mSelectedPositions != null) {
            mSelectedPositions.clear();
            if (notify) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        return recyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        Object recyclerViewItem = recyclerViewItems.get(position);
        if (recyclerViewItem instanceof MediaDataInfo) {
            viewType = MENU_ITEM_VIEW_TYPE;
        } else {
            viewType = BANNER_AD_VIEW_TYPE;
        }
        return viewType;
    }

    public int getLayoutRes() {
        return R.layout.item_list_video;
    }

    /**
     * Because entries only exist for selected positions, the array size equals the selected count.
     * After selectAll this count includes ad rows.
     */
    public int getSelectedItemCount() {
        return mSelectedPositions == null ? 0 : mSelectedPositions.size();
    }

    public List<MediaDataInfo> getSelectedItems() {
        List<MediaDataInfo> items = new ArrayList<>();
        if (mSelectedPositions == null) {
            return items;
        }

        for (int i = 0; i < mSelectedPositions.size(); i++) {
            int position = mSelectedPositions.keyAt(i);
            // Ad rows can be selected too (selectAll), they are not media items
            Object item = recyclerViewItems.get(position);
            if (item instanceof MediaDataInfo) {
                items.add((MediaDataInfo) item);
            }
        }

        return items;
    }

    /**
     * Returns the raw keys, ad positions included, in ascending order as SparseBooleanArray keeps
     * them.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        if (mSelectedPositions == null) {
            return positions;
        }

        for (int i = 0; i < mSelectedPositions.size(); i++) {
            positions.add(mSelectedPositions.keyAt(i));
        }

        return positions;
    }

    public boolean isSelectionMode() {
        return mIsSelectionMode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            // A view can have only one parent, so the AdView is first detached from any earlier
            // container and the recycled container is emptied before the ad is added.
            AdViewHolder nativeExpressHolder = (AdViewHolder) holder;
            AdView adView = (AdView) recyclerViewItems.get(position);

            ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
            if (adCardView.getChildCount() > 0) {
                adCardView.removeAllViews();
            }

            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            adCardView.addView(adView);
            return;
        }

        ListVideoViewHolder listVideoViewHolder = (ListVideoViewHolder) holder;

        final MediaDataInfo mediaDataInfo = (MediaDataInfo) recyclerViewItems.get(position);
        if (mediaDataInfo != null) {
            if (mIsSelectionMode) {
                listVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.VISIBLE);
                listVideoViewHolder.getBinding().btnMore.setVisibility(View.INVISIBLE);
                listVideoViewHolder.getBinding().checkboxSelection.setChecked(mSelectedPositions.get(position, false));
            } else {
                // Unlike the ad branch, a video row keeps its listeners and content from the
                // previous bind unless each field is set again here.
                listVideoViewHolder.getBinding().checkboxSelection.setVisibility(View.GONE);
                listVideoViewHolder.getBinding().btnMore.setVisibility(View.VISIBLE);
            }

            // Falls back to the title when the display name is null or empty.
            if (TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                listVideoViewHolder.getBinding().txtDisplayName.setText(mediaDataInfo.getTitle());
            } else {
                listVideoViewHolder.getBinding().txtDisplayName.setText(mediaDataInfo.getDisplayName());
            }

            if (!TextUtils.isEmpty(mediaDataInfo.getResolution())) {
                listVideoViewHolder.getBinding().txtResolution.setText(mediaDataInfo.getResolution());
            } else {
                // Sets empty text explicitly so a recycled row does not keep the previous item's
                // resolution.
                listVideoViewHolder.getBinding().txtResolution.setText("");
            }

            // Clamps both values so that negatives become 0 and watched time never exceeds
            // duration. For example, duration 120000 with watched 150000 gives 120000.
            long duration = Math.max(0, mediaDataInfo.getDuration());
            long timeWatched = Math.max(0, mediaDataInfo.getTimeWatched());
            timeWatched = Math.min(duration, timeWatched);

            // The seek bar only displays progress, so it is disabled to stop the user from
            // dragging it.
            listVideoViewHolder.getBinding().seekbarProcess.setMax((int) duration);
            listVideoViewHolder.getBinding().seekbarProcess.setProgress((int) timeWatched);
            listVideoViewHolder.getBinding().seekbarProcess.setEnabled(false);

            // For example, 30000 watched of 120000 gives 25.00%. A duration of 0 shows 0.00% and
            // avoids a division by zero. String.format uses the default locale, so the decimal
            // separator can vary.
            float percent = duration > 0 ? (float) timeWatched * 100f / (float) duration : 0f;
            listVideoViewHolder.getBinding().txtPercent.setText(String.format("%.2f%%", percent));

            // Glide loads the frame from the file path and shows the default drawable until it
            // loads or if loading fails.
            Glide.with(mContext)
                    .load(mediaDataInfo.getPath())
                    .placeholder(R.drawable.ic_default_music)
                    .into(listVideoViewHolder.getBinding().imgThumb);

            listVideoViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In selection mode a tap only toggles the row and signals the select
                    // listener, without passing the item. Outside it the item goes to the click
                    // listener, and mPresenter is not used.
                    if (mIsSelectionMode) {
                        toggleSelection(position);
                        if (mOnListVideoItemSelectListener != null) {
                            mOnListVideoItemSelectListener.onVideoItemSelected();
                        }
                    } else {
                        if (mOnListVideoItemClickListener != null) {
                            mOnListVideoItemClickListener.onVideoItemClicked(mediaDataInfo);
                        }
                    }
                }
            });

            listVideoViewHolder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The long click always returns true, consuming the event even when no
                    // presenter is set.
                    if (mLongClickPresenter == null) {
                        return true;
                    }
                    mLongClickPresenter.onItemLongClicked(mediaDataInfo, position);

                    return true;
                }
            });

            listVideoViewHolder.getBinding().btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mMenuMoreClickPresenter == null) {
                        return;
                    }
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the media type gets a plain banner container, which
        // onBindViewHolder fills with the AdView.
        if (viewType != MENU_ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.banner_ad_container, viewGroup, false);
            holder = new AdViewHolder(view);
        } else {
            ItemListVideoBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater,
                    getLayoutRes(),
                    viewGroup,
                    false);
            holder = new ListVideoViewHolder(dataBinding);
        }
        return holder;
    }

    /**
     * Marks every position, ad rows included. getSelectedItems filters the ads out, but
     * getSelectedItemCount and getSelectedPositions do not.
     */
    public void selectAll(boolean isSelected) {
        if (isSelected) {
            mSelectedPositions.clear();
            for (int i = 0; i < getItemCount(); i++) {
                mSelectedPositions.put(i, true);
            }
            notifyDataSetChanged();
        } else {
            clearSelections(true);
        }
    }

    public void setDarkTheme(boolean darkTheme) {
        mIsDarkTheme = darkTheme;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. Existing selection keys are not cleared and stay tied to positions.
     */
    public void setListData(List<Object> listData) {
        if (recyclerViewItems == null) {
            recyclerViewItems = new ArrayList<>();
        }

        recyclerViewItems.clear();
        if (listData != null) {
            recyclerViewItems.addAll(listData);
        }

        notifyDataSetChanged();
    }

    /**
     * Unchecked cast from the raw type, which assumes the presenter handles MediaDataInfo.
     */
    public void setLongClickPresenter(LongClickPresenter longClickPresenter) {
        mLongClickPresenter = (LongClickPresenter<MediaDataInfo>) longClickPresenter;
    }

    public void setMenuMoreClickPresenter(MenuMoreClickPresenter menuMoreClickPresenter) {
        mMenuMoreClickPresenter = (MenuMoreClickPresenter<MediaDataInfo>) menuMoreClickPresenter;
    }

    public void setOnListVideoItemClickListener(OnVideoItemClickListener onListVideoItemClickListener) {
        mOnListVideoItemClickListener = onListVideoItemClickListener;
    }

    public void setOnListVideoItemSelectListener(OnVideoItemSelectListener onListVideoItemSelectListener) {
        mOnListVideoItemSelectListener = onListVideoItemSelectListener;
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    public void setSelectedItems(List<Integer> selectedPositions) {
        // A null or empty list returns without clearing, so it cannot be used to empty the
        // selection. Use clearSelections for that.
        if (selectedPositions == null || selectedPositions.isEmpty()) {
            return;
        }

        if (mSelectedPositions == null) {
            mSelectedPositions = new SparseBooleanArray();
        } else {
            mSelectedPositions.clear();
        }

        for (Integer position : selectedPositions) {
            if (position != null) {
                mSelectedPositions.put(position, true);
            }
        }

        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        mIsSelectionMode = selectionMode;
        // A full refresh is needed because every video row swaps its checkbox and more button.
        notifyDataSetChanged();
    }

    /**
     * Only acts in selection mode. It deletes the key on deselect to keep the array size equal to
     * the selected count, and rebinds just that row.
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

    /**
     * Wraps the banner container view, whose children onBindViewHolder replaces on every bind.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
