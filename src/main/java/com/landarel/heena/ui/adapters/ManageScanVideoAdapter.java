/*
 * Lists scanned video paths, each with a button that shows or hides the entry. A hidden entry has
 * its path struck through and a highlighted Show button, and a shown entry has a plain path and a
 * black Hide button. A tap flips the item's show flag and passes the item to the inherited
 * menu-more presenter. The adapter does not notify itself, so the row only redraws when the caller
 * refreshes the list.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemManageScanVideoBinding;

public class ManageScanVideoAdapter extends BaseViewAdapter<MediaDataInfo, ManageScanVideoViewHolder> {
    /**
     * Text color of the Show button on hidden entries.
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0047FF");

    public ManageScanVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_manage_scan_video;
    }

    @Override
    public void onBindViewHolder(@NonNull ManageScanVideoViewHolder viewHolder, final int position) {
        final MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            if (mediaDataInfo.isShow()) {
                viewHolder.getBinding().txtPath.setText(mediaDataInfo.getPath());
                // Bit operations change only the strike-through flag. Clearing it here matters
                // because a recycled view may still have it set from a hidden item.
                viewHolder.getBinding().txtPath.setPaintFlags(viewHolder.getBinding().txtPath.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.getBinding().btnShowHide.setText(R.string.hide);
                viewHolder.getBinding().btnShowHide.setTextColor(Color.BLACK);
            } else {
                viewHolder.getBinding().txtPath.setText(mediaDataInfo.getPath());
                viewHolder.getBinding().txtPath.setPaintFlags(viewHolder.getBinding().txtPath.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.getBinding().btnShowHide.setText(R.string.show);
                viewHolder.getBinding().btnShowHide.setTextColor(HIGHLIGHT_COLOR);
            }

            viewHolder.getBinding().btnShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no presenter set, the tap does nothing and the show flag is left
                    // unchanged.
                    if (mMenuMoreClickPresenter == null) {
                        return;
                    }

                    // The flag is flipped before the presenter call, so the presenter receives the
                    // item in its new state.
                    mediaDataInfo.setShow(!mediaDataInfo.isShow());
                    mMenuMoreClickPresenter.onMenuMoreItemClicked(mediaDataInfo, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public ManageScanVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemManageScanVideoBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater,
                getLayoutRes(),
                viewGroup,
                false);
        return new ManageScanVideoViewHolder(dataBinding);
    }
}
