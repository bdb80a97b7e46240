/*
 * Binds PlayListCount rows into the item_play_list_bottom_sheet layout with the title, the song
 * count and art loaded by Glide. An error image replaces art that fails to load. Only the row
 * click is wired, and it passes the playlist to the inherited click presenter.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landarel.heena.R;
import com.landarel.heena.data.model.PlayListCount;

import java.util.Locale;

public class PlaylistBottomSheetAdapter extends BaseViewAdapter<PlayListCount, PlaylistBottomSheetViewHolder> {

    public PlaylistBottomSheetAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_play_list_bottom_sheet;
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistBottomSheetViewHolder holder, int position) {
        PlayListCount playListCount = mListData.get(position);
        if (playListCount != null) {
            holder.getBinding().txtTitle.setText(playListCount.getPlayListTitle());
            // The count always uses the songs string with the number in front, so a count of 5
            // gives "5 " followed by that string.
            holder.getBinding().txtCount.setText(String.format(Locale.getDefault(), "%d " + mContext
                    .getResources().getString(R.string.songs), playListCount.getCount()));
            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(mContext)
                    .load(playListCount.getArtPath());

            // Both callbacks set both views because holders are reused; a row that once failed
            // would otherwise keep its error image after a later successful load.
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    holder.getBinding().imgThumbError.setVisibility(View.VISIBLE);
                    holder.getBinding().imgThumb.setVisibility(View.GONE);
                    // Returning false lets Glide go on with its usual handling of the failure or
                    // the loaded image.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    holder.getBinding().imgThumbError.setVisibility(View.GONE);
                    holder.getBinding().imgThumb.setVisibility(View.VISIBLE);
                    return false;
                }
            });

            // into() starts the request after the listener is attached, so the listener receives
            // this row's result.
            requestBuilder.into(holder.getBinding().imgThumb);

            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(playListCount);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlaylistBottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaylistBottomSheetViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

}
