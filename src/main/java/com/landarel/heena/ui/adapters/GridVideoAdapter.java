/*
 * Feeds a RecyclerView grid of MediaDataInfo videos, optionally placing native ad rows between
 * them, and keeps a multi-select state. The type given to the constructor picks the mode: 0 shows
 * only videos, and any other value reserves every third adapter position, starting at 0, for an
 * ad. getItemCount, getItemViewType and onBindViewHolder share one mapping from adapter positions
 * to video indices, and toggleSelection inverts it, so all of them must agree if
 * AD_DISPLAY_FREQUENCY changes. Selection is keyed by video index and is only drawn and toggled
 * while selection mode is on. Taps, long presses and menu clicks go to listeners set from outside.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemGridVideoBinding;
import com.landarel.heena.ui.adapters.interfaces.LongClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.MenuMoreClickPresenter;
import com.landarel.heena.ui.adapters.interfaces.Presenter;
import com.landarel.heena.utilities.Utils;

import java.util.ArrayList;
import java.util.List;

public class GridVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;
    /**
     * Period of the ad pattern: one ad row, then AD_DISPLAY_FREQUENCY - 1 video rows.
     */
    private static final int AD_DISPLAY_FREQUENCY = 3;

    /**
     * Video items stored as Object; each is cast to MediaDataInfo when bound or selected, so only
     * MediaDataInfo values (or null, which binding skips) belong here.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    /**
     * Ads already fetched, appended in fetch order and looked up by slot number position /
     * AD_DISPLAY_FREQUENCY, so a rebound slot shows the same ad.
     */
    private List<NativeAd> mAdItems;
    protected LayoutInflater mLayoutInflater;
    protected Presenter<MediaDataInfo> mPresenter;
    protected MenuMoreClickPresenter<MediaDataInfo> mMenuMoreClickPresenter;
    private OnVideoItemClickListener mOnListVideoItemClickListener;
    protected LongClickPresenter<MediaDataInfo> mLongClickPresenter;
    /**
     * Selected video indices (not adapter positions) mapped to true; deselecting deletes the key,
     * so size() is the selected count.
     */
    protected SparseBooleanArray mSelectedPositions;
    protected boolean mIsSelectionMode;
    private boolean mIsDarkTheme;
    private Context mContext;
    private NativeAdsManager mNativeAdsManager;
    private OnVideoItemSelectListener mOnVideoItemSelectListener;
    /**
     * 0 means videos only; any other value turns on ad rows and the position mapping.
     */
    private int type = 0;

    /**
     * Leaves mNativeAdsManager null; ad rows fetch from it, so this constructor is for type 0.
     */
    public GridVideoAdapter(int type, Context context) {
        mSelectedPositions = new SparseBooleanArray();
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        this.type = type;

        mAdItems = new ArrayList<>();
    }

    /**
     * The manager supplies an ad for each slot not yet held in mAdItems.
     */
    public GridVideoAdapter(NativeAdsManager mNativeAdsManager, int type, Context context) {
        mSelectedPositions = new SparseBooleanArray();
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;

        this.mNativeAdsManager = mNativeAdsManager;

        this.type = type;

        mAdItems = new ArrayList<>();
    }

    /**
     * Only redraws when isSelection is true, so a caller passing false must refresh the list
     * itself.
     */
    public void clearSelections(boolean isSelection) {
        if (mSelectedPositions != null) {
            mSelectedPositions.clear();

            if (isSelection)
                notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // With ads, every ad slot is counted, whether or not its ad has been fetched yet. Each ad
        // slot is followed by up to AD_DISPLAY_FREQUENCY - 1 videos.
        if (type == 0) {
            return recyclerViewItems.size();
        } else{
            // Worked example: 4 videos give 4 + 5 / 2 = 6 rows laid out ad, video, video, ad,
            // video, video; 3 videos give 5 rows ending in a single video; 0 videos give 0 rows,
            // so an empty list shows no lone ad.
            return recyclerViewItems.size()
                    + (recyclerViewItems.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Videos-only mode has a single view type; in ad mode positions 0, 3, 6 and so on are ads.
        if (type == 0) {
            return MENU_ITEM_VIEW_TYPE;
        }

        // Display an Native ad every AD_DISPLAY_FREQUENCY items.
        return position % AD_DISPLAY_FREQUENCY == 0
                ? BANNER_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    /**
     * Layout inflated for video rows by onCreateViewHolder; its binding must be an
     * ItemGridVideoBinding.
     */
    public int getLayoutRes() {
        return R.layout.item_grid_video;
    }

    public int getSelectedItemCount() {
        if (mSelectedPositions == null) {
            return 0;
        }
        return mSelectedPositions.size();
    }

    /**
     * Looks up each selected key as a video index in recyclerViewItems, in the ascending key order
     * SparseBooleanArray keeps; a key at or beyond the list size makes List.get throw.
     */
    public List<MediaDataInfo> getSelectedItems() {
        List mediaDataInfos = new ArrayList<>();
        if (mSelectedPositions == null) {
            return mediaDataInfos;
        }
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            mediaDataInfos.add(recyclerViewItems.get(mSelectedPositions.keyAt(i)));
        }
        return mediaDataInfos;
    }

    /**
     * Returns video indices, not adapter positions, in ascending order.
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case BANNER_AD_VIEW_TYPE:

                // Reuse a cached native ad or fetch the next one from the manager.
                NativeAd nativeAd;
                // The slot number is position / AD_DISPLAY_FREQUENCY, so position 6 is slot 2; the
                // cached ad is used only when the cache already holds more than that many ads.
                if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                    nativeAd = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
                } else {

                    // A null or invalidated ad is not cached, so this slot asks the manager again
                    // on its next bind.
                    nativeAd = mNativeAdsManager.nextNativeAd();

                    if (nativeAd != null && !nativeAd.isAdInvalidated()) {
                        mAdItems.add(nativeAd);
                    } else {
                        Log.w(
                                "getSimpleName",
                                "Ad is invalidated!");
                    }
                }

                AdHolder adHolder = (AdHolder) viewHolder;

                // Removes the options view added by an earlier bind of this recycled holder before
                // a new one is added.
                adHolder.adChoicesContainer.removeAllViews();

                if (nativeAd != null) {
                    // Setting the Text.
                    adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                    adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                    adHolder.tvAdSocialContext.setText(nativeAd.getAdSocialContext());
                    adHolder.tvAdSponsoredLabel.setText(R.string.sponsored);
                    adHolder.btnAdCallToAction.setText(nativeAd.getAdCallToAction());
                    adHolder.btnAdCallToAction.setVisibility(
                            nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    // Create a AdOptionsView
                    AdOptionsView adOptionsView = new AdOptionsView(mContext, nativeAd, adHolder.nativeAdLayout);
                    adHolder.adChoicesContainer.addView(adOptionsView, 0);

                    // Views that respond to clicks on the ad.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adHolder.ivAdIcon);
                    clickableViews.add(adHolder.mvAdMedia);
                    clickableViews.add(adHolder.btnAdCallToAction);

                    // Register the icon, media and CTA button to listen for clicks.
                    nativeAd.registerViewForInteraction(
                            adHolder.nativeAdLayout,
                            adHolder.mvAdMedia,
                            adHolder.ivAdIcon,
                            clickableViews);
                }
                break;
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                final GridVideoViewHolder holder = (GridVideoViewHolder) viewHolder;

                // Turns the adapter position into a video index by subtracting the ad rows at and
                // before it: position 5 gives 5 - (5 / 3 + 1) = 3, and position 4 gives 2.
                if (type != 0)
                    position -= position / AD_DISPLAY_FREQUENCY + 1;

                final MediaDataInfo mediaDataInfo = (MediaDataInfo) recyclerViewItems.get(position);

                if (mediaDataInfo == null) {
                    return;
                }

                // The check mark reads the video index, the same key toggleSelection stores.
                if (mIsSelectionMode) {
                    boolean isSelected = mSelectedPositions.get(position, false);
                    holder.getBinding().imgChecked.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                } else {
                    holder.getBinding().imgChecked.setVisibility(View.GONE);
                }

                // TextUtils.isEmpty also treats a null display name as empty, so such items show
                // their title.
                if (TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                    holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
                } else {
                    holder.getBinding().txtTitle.setText(mediaDataInfo.getDisplayName());
                }

                // Duration text is only shown when the item has a resolution; otherwise it is cleared.
                if (!TextUtils.isEmpty(mediaDataInfo.getResolution())) {
                    holder.getBinding().txtDuration.setText(Utils.getDurationDisplayString(mContext, mediaDataInfo.getDuration()));
                } else {
                    holder.getBinding().txtDuration.setText("");
                }

                // Loads the thumbnail from the item's path, showing ic_default_music until it
                // arrives.
                Glide.with(mContext)
                        .load(mediaDataInfo.getPath())
                        .placeholder(R.drawable.ic_default_music)
                        .into(holder.getBinding().imgThumb);

                // The listeners capture the video index, so toggleSelection and the presenters
                // receive video indices, not adapter positions.
                final int index = position;

                holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode a tap toggles the item and notifies the select
                        // listener instead of opening it.
                        if (mIsSelectionMode) {
                            toggleSelection(index);
                            if (mOnVideoItemSelectListener != null)
                                mOnVideoItemSelectListener.onVideoItemSelected();
                        } else {
                            if (mOnListVideoItemClickListener != null)
                                mOnListVideoItemClickListener.onVideoItemClicked(mediaDataInfo);
                        }
                    }
                });

                holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returns true even without a presenter, so the long press is always
                        // consumed and no click follows it.
                        if (mLongClickPresenter == null)
                            return true;
                        mLongClickPresenter.onItemLongClicked(mediaDataInfo, index);
                        return true;
                    }
                });

                holder.getBinding().imgMenuMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuMoreClickPresenter != null)
                            mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, index);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER_AD_VIEW_TYPE:
                View bannerLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.native_ad_unit,
                        parent, false);
                // The cast needs the root view of native_ad_unit to be a NativeAdLayout.
                return new AdHolder((NativeAdLayout) bannerLayoutView);
            case MENU_ITEM_VIEW_TYPE:
                // fall through
            default:
                ItemGridVideoBinding videoBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false);
                return new GridVideoViewHolder(videoBinding);
        }
    }

    /**
     * true replaces the selection with every video index and redraws; false clears it and redraws.
     */
    public void selectAll(boolean isSelectAll) {

        if (isSelectAll) {
            mSelectedPositions.clear();
            // Marks every video index from 0 to recyclerViewItems.size() - 1; ad slots are not
            // included.
            for (int i = 0; i < recyclerViewItems.size(); i++) {
                mSelectedPositions.put(i, true);
            }
            notifyDataSetChanged();
        } else {
            clearSelections(true);
        }
    }

    public void setDarkTheme(boolean isDarkTheme) {
        mIsDarkTheme = isDarkTheme;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, and null just empties it; selected indices are left as they were.
     */
    public void setListData(List<Object> recyclerViewItems) {
        if (this.recyclerViewItems == null) {
            this.recyclerViewItems = new ArrayList<>();
        }

        this.recyclerViewItems.clear();

        if (recyclerViewItems != null) {
            this.recyclerViewItems.addAll(recyclerViewItems);
        }
        notifyDataSetChanged();
    }

    public void setLongClickPresenter(LongClickPresenter longClickPresenter) {
        mLongClickPresenter = longClickPresenter;
    }

    public void setMenuMoreClickPresenter(MenuMoreClickPresenter menuMoreClickPresenter) {
        mMenuMoreClickPresenter = menuMoreClickPresenter;
    }

    public void setOnListVideoItemClickListener(OnVideoItemClickListener listVideoItemClickListener) {
        this.mOnListVideoItemClickListener = listVideoItemClickListener;
    }

    public void setOnVideoItemSelectListener(OnVideoItemSelectListener onVideoItemSelectListener) {
        this.mOnVideoItemSelectListener = onVideoItemSelectListener;
    }

    public void setPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * A null or empty list returns early and keeps the current selection; otherwise it replaces
     * it, skipping null entries and taking each value as a video index.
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

        for (Integer p : positions) {
            if (p != null) {
                mSelectedPositions.put(p, true);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Redraws every row so check marks appear or vanish; the selected indices themselves are kept.
     */
    public void setSelectionMode(boolean isSelectionMode) {
        mIsSelectionMode = isSelectionMode;

        notifyDataSetChanged();
    }

    /**
     * pos is a video index; the call does nothing outside selection mode.
     */
    public void toggleSelection(int pos) {
        if (mSelectedPositions == null || !mIsSelectionMode) {
            return;
        }

        if (mSelectedPositions.get(pos, false)) {
            mSelectedPositions.delete(pos);
        } else {
            mSelectedPositions.put(pos, true);
        }

        // Maps the video index back to its adapter position as pos + pos / 2 + 1, so video 0 is
        // row 1 and video 2 is row 4.
        notifyItemChanged(type == 0 ? pos : pos + pos / (AD_DISPLAY_FREQUENCY - 1) + 1);
    }

    /**
     * Looks up the ad row's views once per inflated native_ad_unit, so binding only has to set
     * their content.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {
        NativeAdLayout nativeAdLayout;
        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        MediaView ivAdIcon;
        LinearLayout adChoicesContainer;

        AdHolder(NativeAdLayout itemView) {
            super(itemView);
            this.nativeAdLayout = itemView;
            mvAdMedia = itemView.findViewById(R.id.native_ad_media);
            tvAdTitle = itemView.findViewById(R.id.native_ad_title);
            tvAdBody = itemView.findViewById(R.id.native_ad_body);
            tvAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            ivAdIcon = itemView.findViewById(R.id.native_ad_icon);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
        }
    }


}
