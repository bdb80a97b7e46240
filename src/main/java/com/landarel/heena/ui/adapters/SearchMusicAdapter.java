/*
 * Binds search results into the item_search_music_result layout and colours the first
 * case-insensitive match of the current search text in each row's name. The search text is set
 * separately and read at bind time, so rows drawn earlier keep their old colouring until they are
 * bound again. Row clicks go to the click presenter, and the more button goes to the menu
 * presenter.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;

import java.util.Locale;

public class SearchMusicAdapter extends BaseViewAdapter<MediaDataInfo, SearchMusicViewHolder> {

    private String mHighlightText;
    /**
     * Colour applied to the matched part of a name.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0047FF");

    public SearchMusicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_music_result;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMusicViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            // An empty display name falls back to the title, so the row still shows a name.
            if (TextUtils.isEmpty(mediaDataInfo.getDisplayName())) {
                highLightText(holder.getBinding().txtDisplayName, mediaDataInfo.getTitle(), mHighlightText);
            } else {
                highLightText(holder.getBinding().txtDisplayName, mediaDataInfo.getDisplayName(), mHighlightText);
            }
            holder.getBinding().txtArtist.setText(mediaDataInfo.getArtist());
            Glide.with(mContext)
                    .load(mediaDataInfo.getAlbumArtPath())
                    .placeholder(mediaDataInfo.getAlbumRes() != -1 ? mediaDataInfo.getAlbumRes() : R.drawable.ic_default_music)
                    .into(holder.getBinding().imgThumb);

            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(mediaDataInfo);
                }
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
    public SearchMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchMusicViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

    /**
     * Only stores the text and triggers no redraw. It takes effect when rows are next bound, for
     * example after a data change notification.
     */
    public void setHighlightText(String highlightText) {
        mHighlightText = highlightText;
    }

    private void highLightText(TextView editText, String sourceText, String highlightText) {
        if (editText == null || TextUtils.isEmpty(sourceText)) {
            return;
        }
        if (TextUtils.isEmpty(highlightText)) {
            editText.setText(sourceText);
            return;
        }
        SpannableString spannableString = new SpannableString(sourceText);
        // Both strings are lowercased with a fixed locale, so the match ignores case the same way
        // on every device. Source "Hello World" with search "wor" gives index 6, and the span
        // covers 6 to 9.
        int index = sourceText.toLowerCase(Locale.US).indexOf(highlightText.toLowerCase(Locale.US));
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setText(spannableString);
        } else {
            // With no match the plain text is set, which replaces any span left from an earlier
            // bind of this view.
            editText.setText(sourceText);
        }
    }
}
