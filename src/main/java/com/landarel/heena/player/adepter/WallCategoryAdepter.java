/*
 * Adapts a list of video items for a RecyclerView and, when type is not 0, puts a native ad row at
 * every adapter position divisible by AD_DISPLAY_FREQUENCY. getItemCount and getItemViewType lay
 * out the slots, onCreateViewHolder builds a video row or an ad holder for each kind, and
 * onBindViewHolder maps a video position back to its list index. Ads are pulled from the
 * NativeAdsManager only when an ad slot is first bound, then kept in mAdItems for reuse. Taps on a
 * video row go to the click listener with the item and its list index, and setListData swaps the
 * contents.
 */
package com.landarel.heena.player.adepter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.R;
import com.landarel.heena.player.model.VideoDatum;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WallCategoryAdepter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the item and its list index when a video row's lilplay view is tapped.
     */
    RecycleviewClickLisetenerview recycleviewClickLisetenerview;
    Context ctx;
    private List<Object> videolist;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
   /**
    * 0 shows only videos; any other value turns on ad slots.
    */
   private int type = 0;

    public WallCategoryAdepter(int type, Context ctx, List<Object> videolist, RecycleviewClickLisetenerview recycleviewClickLisetenerview) {
        this.videolist = videolist;
        this.ctx = ctx;
        this.recycleviewClickLisetenerview = recycleviewClickLisetenerview;
        this.type = type;
        mAdItems = new ArrayList<>();
    }


    /**
     * Ad slots need this constructor, since the other one leaves mNativeAdsManager null and
     * binding an ad slot calls nextNativeAd on it.
     */
    public WallCategoryAdepter(NativeAdsManager mNativeAdsManager, int type, Context ctx, List<Object> videolist, RecycleviewClickLisetenerview recycleviewClickLisetenerview) {
        this.videolist = videolist;
        this.ctx = ctx;
        this.recycleviewClickLisetenerview = recycleviewClickLisetenerview;
        this.mNativeAdsManager = mNativeAdsManager;
        this.type = type;
        mAdItems = new ArrayList<>();
    }

    // The RecyclerView shows an ad item every AD_DISPLAY_FREQUENCY items
    private static final int AD_DISPLAY_FREQUENCY = 4;
    /**
     * Ads already fetched, indexed by slot number position / AD_DISPLAY_FREQUENCY, so a rebound
     * slot reuses its ad instead of taking a new one.
     */
    private List<NativeAd> mAdItems;
    private NativeAdsManager mNativeAdsManager;


    @Override
    public int getItemCount() {
        // Every ad slot is counted, whether or not its ad has been fetched yet. Each ad slot is
        // followed by up to AD_DISPLAY_FREQUENCY - 1 videos.
        if (type == 0) {
            return videolist.size();
        } else {
            // With 6 videos this gives 6 + (6 + 2) / 3 = 8 items, with ads at 0 and 4 and videos
            // at 1-3 and 5-7; with 3 videos it gives 3 + 5 / 3 = 4, one ad then three videos.
            return videolist.size()
                    + (videolist.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if(type == 0) {
            return MENU_ITEM_VIEW_TYPE;
        }
        else {
            // Positions 0, 4, 8 and so on are ads, so an ad always leads the list.
            return (position % AD_DISPLAY_FREQUENCY == 0) ? UNIFIED_NATIVE_AD_VIEW_TYPE : MENU_ITEM_VIEW_TYPE;
        }
        }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        switch (getItemViewType(position)){
            case MENU_ITEM_VIEW_TYPE:
                int position1;
                MyViewHolder holder1 = (MyViewHolder) viewHolder;
                // Map the adapter position to the list index, skipping the ad slots
                if (type != 0) {
                    // Position 5 gives 5 - 1 - 1 = 3, the fourth video, after the ads at 0 and 4.
                    position1 = (position - (position / AD_DISPLAY_FREQUENCY)) - 1;
                } else {
                    position1 = position;

                }
                VideoDatum videoDatum = (VideoDatum) videolist.get(position1);
                // This listener is replaced by the one set after the switch, which reports the
                // same item and index.
                holder1.lilplay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        recycleviewClickLisetenerview.onitem(videoDatum, position1);
                    }
                });
                // Breaking out of the switch lets a video row also run the code below it; only ad
                // rows return early.
                break;
            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                NativeAd ad;
                // Reuses the cached ad for this slot when one exists.
                if (mAdItems.size() > position / AD_DISPLAY_FREQUENCY) {
                    ad = mAdItems.get(position / AD_DISPLAY_FREQUENCY);
                } else {
                    // Takes the manager's next ad; a null or invalidated one is not cached, so the
                    // slot asks the manager again on its next bind.
                    ad = mNativeAdsManager.nextNativeAd();
                    // Add the ad to the item list.
                    if (ad != null && !ad.isAdInvalidated()) {
                        mAdItems.add(ad);
                    } else {
                        Log.w("getSimpleName", "Ad is invalidated!");
                    }
                }

                AdHolder holder = (AdHolder) viewHolder;
                // Removes the AdOptionsView left by an earlier bind of this recycled holder before
                // a new one is added.
                holder.adChoicesContainer.removeAllViews();
                if (ad != null) {
                    holder.tvAdTitle.setText(ad.getAdvertiserName());
                    holder.tvAdBody.setText(ad.getAdBodyText());
                    holder.tvAdSocialContext.setText(ad.getAdSocialContext());
                    holder.tvAdSponsoredLabel.setText(R.string.sponsored);
                    holder.btnAdCallToAction.setText(ad.getAdCallToAction());
                    holder.btnAdCallToAction.setVisibility(
                            ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    AdOptionsView adOptionsView = new AdOptionsView(ctx, ad, holder.nativeAdLayout);
                    holder.adChoicesContainer.addView(adOptionsView, 0);
                    // Create a list of clickable views
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(holder.ivAdIcon);
                    clickableViews.add(holder.mvAdMedia);
                    clickableViews.add(holder.btnAdCallToAction);
                    // Hands the layout, media and icon views to the ad library, which handles taps
                    // on the three listed views.
                    ad.registerViewForInteraction(
                            holder.nativeAdLayout, holder.mvAdMedia, holder.ivAdIcon, clickableViews);
                }

                return;
        }




        // Reached only by video rows, since the ad case returns.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        if (type != 0) {
            position = (position - (position / AD_DISPLAY_FREQUENCY)) - 1;
        }
        final VideoDatum videoDatum = (VideoDatum) videolist.get(position);
        Random r = new Random();
        // nextInt(1500) + 6500 gives a value from 6500 to 7999, drawn anew on each bind, so a
        // row's number changes whenever it is rebound.
        int i1 = r.nextInt(8000 - 6500) + 6500;
        holder.tvtext.setText("" + i1);
        // Copied into a final local so the click listener can capture the mapped index.
        final int finalPosition = position;
        holder.lilplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleviewClickLisetenerview.onitem(videoDatum, finalPosition);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the two known ones falls back to a video row.
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room, viewGroup, false);
                return  new MyViewHolder(listItem);

            case UNIFIED_NATIVE_AD_VIEW_TYPE:
                NativeAdLayout adView = (NativeAdLayout) LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.native_ad_unit, viewGroup, false);
                return new AdHolder(adView);
            default:
                View listItem1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_room, viewGroup, false);
                return  new MyViewHolder(listItem1);
        }

    }


    /**
     * Holds the row's tappable lilplay container and the tvtext label filled on bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvtext;
        LinearLayout lilplay;

        public MyViewHolder(View view) {
            super(view);
            lilplay = view.findViewById(R.id.lilplay);
            tvtext = view.findViewById(R.id.tvtext);
        }
    }


    /**
     * Empties and refills the adapter's list in place; because that list is the one given to the
     * constructor, the caller's list changes too. A null argument leaves the adapter empty, and
     * notifyDataSetChanged redraws every row.
     */
    public void setListData(List<Object> list) {
        if (this.videolist == null) {
            this.videolist = new ArrayList<>();
        }
        this.videolist.clear();

        if (list != null) {
            videolist.addAll(list);

        }
        notifyDataSetChanged();
    }

    public interface RecycleviewClickLisetenerview {
        void onitem(VideoDatum videoDatum, int postion);
    }




    /**
     * Holds the views of an inflated native_ad_unit layout, which onBindViewHolder fills from a
     * NativeAd.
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
            nativeAdLayout = itemView;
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
