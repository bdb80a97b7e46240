/*
 * Binds PlayListCount rows into the item_play_list layout: the title, a song count with singular
 * or plural wording, and art loaded by Glide. An error image is swapped in when the art fails to
 * load. Row clicks go to the inherited click presenter, and the more button goes to the menu
 * presenter along with the bound position.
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

public class PlayListAdapter extends BaseViewAdapter<PlayListCount, PlayListViewHolder> {

    public PlayListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_play_list;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position) {
        PlayListCount playListCount = mListData.get(position);
        if (playListCount != null) {
            holder.getBinding().txtTitle.setText(playListCount.getPlayListTitle());
            int count = playListCount.getCount();
            // Only counts above 1 take the plural string: 3 gives "3 " followed by the songs
            // string, while 1 and 0 both take the song string.
            holder.getBinding().txtCount.setText(count > 1 ? String.format(Locale.getDefault(), "%d " + mContext
                    .getResources().getString(R.string.songs), count) : String.format(Locale.getDefault(),
                    "%d " + mContext.getResources().getString(R.string.song), count));

            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(mContext)
                    .load(playListCount.getArtPath());

            // Holders are reused, so both callbacks set both views; a row whose art failed earlier
            // shows its art again once a later load succeeds.
            requestBuilder.addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model,
                                            Target<Drawable> target, boolean isFirstResource) {
                    holder.getBinding().imgThumbError.setVisibility(View.VISIBLE);
                    holder.getBinding().imgThumb.setVisibility(View.GONE);
                    // Returning false leaves Glide's normal handling in place, so it still applies
                    // the result or the error to the target.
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

            // into() starts the request after the listener is attached, so the listener sees this
            // row's load outcome.
            requestBuilder.into(holder.getBinding().imgThumb);

            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(playListCount);
                }
            });
            holder.getBinding().btnMore.setOnClickListener(v -> {
                if (mMenuMoreClickPresenter != null) {
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(playListCount, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayListViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }
}
