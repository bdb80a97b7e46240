/*
 * Binds a list of Gamemodel entries to RecyclerView rows inflated from item_game, loading each
 * entry's image with Glide and showing its name and point text. A click anywhere on a row's root
 * layout passes that entry's URL string to the RecycleviewClickLisetenerview given at
 * construction; the adapter does no navigation itself. The list is held by reference, so the
 * caller's later changes show only after the caller notifies the adapter.
 */
package com.landarel.heena.game.adepter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.game.model.Gamemodel;

import java.util.ArrayList;

public class GameAdepter extends RecyclerView.Adapter<GameAdepter.MyViewHolder> {
    /**
     * Called directly from every row click, so it must be non-null whenever rows can be clicked.
     */
    RecycleviewClickLisetenerview recycleviewClickLisetenerview;
    private ArrayList<Gamemodel> albumList;
    private Activity mContext;

    public GameAdepter(Activity mContext, ArrayList<Gamemodel> albumList, RecycleviewClickLisetenerview recycleviewClickLisetenerview) {
        this.recycleviewClickLisetenerview = recycleviewClickLisetenerview;
        this.mContext = mContext;
        this.albumList = new ArrayList<>();
        this.albumList = albumList;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read with no check; an empty list simply
        // shows no rows.
        return albumList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Final so the click listener below can capture this entry; because the listener is
        // replaced on every bind, a recycled holder always reports the URL of the entry it was
        // last bound to.
        final Gamemodel Gamemodel = albumList.get(position);

        // Glide.with(Activity) ties the request to the activity's lifecycle, and loading into a
        // recycled ImageView replaces any request still pending for that view.
        Glide.with(mContext)
                .load(Gamemodel.getImage())
                .into(holder.iv_ads_icon);
        // Both texts are set only when the name is non-null. With a null name the row's text views
        // are cleared.
        if (Gamemodel.getName() != null) {
            holder.iv_ads_title.setText(Gamemodel.getName());
            holder.iv_ads_description.setText(Gamemodel.getPoint());
        } else {
            holder.iv_ads_title.setText("");
            holder.iv_ads_description.setText("");
        }
        holder.rl_explore_app_single_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycleviewClickLisetenerview.onitem(Gamemodel.getUrl());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false so the row takes layout params from the parent while RecyclerView
        // itself attaches the view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Receives the clicked entry's getUrl() value, which may be null if the entry has none.
     */
    public interface RecycleviewClickLisetenerview {
        void onitem(String categoryModel);
    }

    /**
     * Looks up the row's views once per inflated row so binding does not search the tree again;
     * the casts require item_game's ids to have these widget types, or creation throws
     * ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_ads_icon;
        public RelativeLayout rl_explore_app_single_main;
        public TextView iv_ads_title, iv_ads_description;

        public MyViewHolder(View view) {
            super(view);
            iv_ads_title = (TextView) view.findViewById(R.id.iv_ads_title);
            iv_ads_description = (TextView) view.findViewById(R.id.iv_ads_description);
            iv_ads_icon = (ImageView) view.findViewById(R.id.iv_ads_icon);
            rl_explore_app_single_main = (RelativeLayout) view.findViewById(R.id.rl_explore_app_single_main);
        }
    }
}
