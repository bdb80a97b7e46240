/*
 * Binds the video queue rows and reorders the queue when rows are dragged. Each row shows a title,
 * marked selected only at one tracked position, plus a delete button and a drag handle. Row clicks
 * go to the presenter, deletions go to the delete listener with the row's live position, and a
 * press on the handle asks the drag listener to start a drag. onItemMove copies each one-slot step
 * of a drag into VideoSourceManager's current list, its current media source and this adapter's
 * list, and carries the selected index along with the item. selectItemById highlights the row
 * whose id matches and redraws the old and new highlighted rows.
 */
package com.landarel.heena.ui.dialogs.videoqueue;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.ItemPlayingQueueVideoBinding;
import com.landarel.heena.helper.ItemTouchHelperAdapter;
import com.landarel.heena.helper.OnStartDragListener;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;

import java.util.Collections;

public class PlayingQueueVideoAdapter extends BaseViewAdapter<MediaDataInfo, PlayingQueueVideoViewHolder> implements ItemTouchHelperAdapter {


    public interface OnDeleteVideoFromQueueListener {
        void onDeleteFromQueue(MediaDataInfo dataInfo, int position);
    }

    private OnDeleteVideoFromQueueListener mOnDeleteVideoFromQueueListener;
    private OnStartDragListener mOnStartDragListener;

    /**
     * Position of the highlighted row, or -1 when none; selectItemById sets it and
     * swapSelectedIndex keeps it on the same item while rows are dragged.
     */
    private int mSelectedIndex = -1;

    public PlayingQueueVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_playing_queue_video;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayingQueueVideoViewHolder holder, int position) {
        // The listeners below read this holder when the event happens instead of using the
        // bind-time position, because rows can move after they are bound.
        final PlayingQueueVideoViewHolder playingQueueVideoViewHolder = holder;
        final MediaDataInfo dataInfo = mListData.get(position);
        if (dataInfo != null) {
            // Only the row whose position equals mSelectedIndex shows its title selected; with -1
            // no row does.
            holder.getBinding().txtTitle.setSelected(mSelectedIndex == position);
            holder.getBinding().txtTitle.setText(dataInfo.getDisplayName());

            // Listeners are replaced on every bind, so a recycled row never keeps the handlers of
            // the item it showed before.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPresenter != null) {
                        mPresenter.onItemClicked(dataInfo);
                    }
                }
            });

            holder.getBinding().btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION while the row is being removed or is
                    // not laid out yet, and then no delete request is sent.
                    int currentPosition = playingQueueVideoViewHolder.getAdapterPosition();
                    if (mOnDeleteVideoFromQueueListener != null && currentPosition != RecyclerView.NO_POSITION) {
                        // The position passed here is the row's current adapter position.
                        mOnDeleteVideoFromQueueListener.onDeleteFromQueue(dataInfo, currentPosition);
                    }
                }
            });

            holder.getBinding().btnReorder.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts a drag; returning false leaves the touch
                    // unconsumed, so the view's own handling still runs.
                    if (MotionEvent.ACTION_DOWN == event.getAction()) {
                        if (mOnStartDragListener != null) {
                            mOnStartDragListener.onStartDrag(playingQueueVideoViewHolder);
                        }
                    }
                    return false;
                }
            });

        }
    }

    @NonNull
    @Override
    public PlayingQueueVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayingQueueVideoViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move of several slots is done as adjacent swaps so every list shifts by one slot per
        // step; for example, moving from 1 to 3 swaps (1,2) then (2,3), leaving the item at 3 and
        // the former rows 2 and 3 at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                // Records whether the manager list was already swapped in this step, so the catch
                // block knows whether that swap has to be reversed.
                boolean managerSwapped = false;
                try {
                    Collections.swap(VideoSourceManager.getInstance().getListCurrentData(), i, i + 1);
                    managerSwapped = true;

                    VideoSourceManager.getInstance().getCurrentMediaSource().moveMediaSource(i, i + 1);
                    Collections.swap(mListData, i, i + 1);
                    swapSelectedIndex(i, i + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure ends the move here: the manager list swap of the failed step is
                    // undone, completed steps are kept and the view is notified of them.
                    if (managerSwapped) {
                        Collections.swap(VideoSourceManager.getInstance().getListCurrentData(), i, i + 1);
                    }
                    if (i > fromPosition) {
                        notifyItemMoved(fromPosition, i);
                    }
                    return;
                }
            }
        } else {
            // An upward move uses the same adjacent swaps in reverse; moving from 3 to 1 swaps
            // (3,2) then (2,1). These steps have no failure handling.
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(VideoSourceManager.getInstance().getListCurrentData(), i, i - 1);

                VideoSourceManager.getInstance().getCurrentMediaSource().moveMediaSource(i, i - 1);
                Collections.swap(mListData, i, i - 1);
                swapSelectedIndex(i, i - 1);
            }
        }
        // The view is told about the whole move once, after every step has been applied.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Moves the highlight with the swapped item: with mSelectedIndex 2, swapping 2 and 3 gives 3
     * and swapping 1 and 2 gives 1; any other index stays as it is.
     */
    private void swapSelectedIndex(int first, int second) {
        if (mSelectedIndex == first) {
            mSelectedIndex = second;
        } else if (mSelectedIndex == second) {
            mSelectedIndex = first;
        }
    }

    /**
     * Returns the position of the first non-null row with a matching id, or -1 when none matches;
     * in that case the selection is unchanged and nothing is redrawn. The old row is redrawn so
     * its title loses the selected state, and the bounds checks skip -1 and a stale index past the
     * end of the list.
     */
    public int selectItemById(int mediaId) {
        int itemPosition = -1;
        int oldSelectedPosition = -1;
        for (int i = 0; i < mListData.size(); i++) {
            MediaDataInfo dataInfo = mListData.get(i);
            if (dataInfo != null) {
                if (dataInfo.getId() == mediaId) {
                    itemPosition = i;
                    break;
                }
            }
        }

        if (itemPosition != -1) {
            oldSelectedPosition = mSelectedIndex;
            mSelectedIndex = itemPosition;
            if (oldSelectedPosition >= 0 && oldSelectedPosition < mListData.size()) {
                notifyItemChanged(oldSelectedPosition);
            }

            if (mSelectedIndex >= 0 && mSelectedIndex < mListData.size()) {
                notifyItemChanged(mSelectedIndex);
            }
        }
        return itemPosition;
    }

    public void setOnDeleteVideoFromQueueListener(OnDeleteVideoFromQueueListener onDeleteVideoFromQueueListener) {
        mOnDeleteVideoFromQueueListener = onDeleteVideoFromQueueListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        mOnStartDragListener = onStartDragListener;
    }
}
