/*
 * Lists video search results and colours the first match of the current query inside each name.
 * setHighlightText stores the query. onBindViewHolder passes the display name, or the title when
 * the display name is empty, to highLightText together with that query. It also loads a thumbnail
 * from the media path with Glide and wires row and more-button taps to the inherited presenters. A
 * new query only shows on the next bind, because setHighlightText does not refresh the list
 * itself.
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

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemSearchVideoResultBinding;

import java.util.Locale;

public class SearchVideoAdapter extends BaseViewAdapter<MediaDataInfo, SearchVideoViewHolder> {

    /**
     * Colour applied to the matched part of a name.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0047FF");

    /**
     * Query to highlight; null or empty turns highlighting off.
     */
    private String mHighlightText;

    public SearchVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_video_result;
    }

    /**
     * Matches case-insensitively by lower-casing both strings with the US locale, and colours only
     * the first occurrence. For example, text "My Video" with query "vid" finds index 3 and spans
     * characters 3 to 6. Empty text leaves the view untouched, and an empty or unmatched query
     * shows plain text.
     */
    private void highLightText(TextView textView, String wholeText, String highlightText) {
        if (textView == null || TextUtils.isEmpty(wholeText)) return;
        if (TextUtils.isEmpty(highlightText)) {
            textView.setText(wholeText);
        } else {
            SpannableString ss = new SpannableString(wholeText);
            int index = wholeText.toLowerCase(Locale.US).indexOf(highlightText.toLowerCase(Locale.US));
            if (index != -1) {
                ss.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            } else {
                textView.setText(wholeText);
            }
        }
    }

    @Override
    public void onBindViewHolder(SearchVideoViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo == null) {
            return;
        }
        highLightText(TextUtils.isEmpty(mediaDataInfo.getDisplayName()) ?
                        holder.getBinding().txtDisplayName : holder.getBinding().txtDisplayName,
                TextUtils.isEmpty(mediaDataInfo.getDisplayName()) ? mediaDataInfo.getTitle() :
                        mediaDataInfo.getDisplayName(), mHighlightText);
        ((RequestBuilder) Glide.with(mContext).load(mediaDataInfo.getPath()).error(R.drawable.ic_default_music))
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

    @Override
    public SearchVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchVideoViewHolder((ItemSearchVideoResultBinding)
                DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent,false));
    }

    public void setHighlightText(String mHighlightText) {
        this.mHighlightText = mHighlightText;
    }
}
