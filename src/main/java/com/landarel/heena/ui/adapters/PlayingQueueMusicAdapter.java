/*
 * Shows the playing queue as reorderable, deletable rows and marks the row set by selectItemById.
 * Drag reordering arrives through onItemMove, which applies each one-step swap to three lists at
 * once: the media source manager's current list, its current media source, and this adapter's
 * list. This keeps all three in the same order. mSelectedIndex is carried along by every swap.
 * Deletion only reports the item and its live position to a listener.
 */
package com.landarel.heena.ui.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.helper.ItemTouchHelperAdapter;
import com.landarel.heena.helper.OnStartDragListener;
import com.landarel.heena.service.media.MediaSourceManager;

import java.util.Collections;

public class PlayingQueueMusicAdapter extends BaseViewAdapter<MediaDataInfo, PlayingQueueMusicViewHolder>
        implements ItemTouchHelperAdapter {

    private OnStartDragListener mOnStartDragListener;
    private OnDeleteSongFromQueueListener mOnDeleteSongFromQueueListener;

    /**
     * Index of the marked row in mListData, or -1 when no row is marked.
     */
    private int mSelectedIndex = -1;


    public PlayingQueueMusicAdapter(Context context) {
        super(context);
    }

    public interface OnDeleteSongFromQueueListener {
        void onDeleteFromQueue(MediaDataInfo mediaDataInfo, int index);
    }

    public void setOnDeleteSongFromQueueListener(OnDeleteSongFromQueueListener onDeleteSongFromQueueListener) {
        this.mOnDeleteSongFromQueueListener = onDeleteSongFromQueueListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.mOnStartDragListener = onStartDragListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_playing_queue_music;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayingQueueMusicViewHolder holder, int position) {
        MediaDataInfo mediaDataInfo = mListData.get(position);
        if (mediaDataInfo != null) {
            holder.getBinding().txtTitle.setText(mediaDataInfo.getTitle());
            holder.getBinding().getRoot().setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.onItemClicked(mediaDataInfo);
                }
            });
            // Each bind sets the selected state from mSelectedIndex, so the notifyItemChanged
            // calls in selectItemById are what move the mark on screen.
            holder.getBinding().txtTitle.setSelected(mSelectedIndex == position);
            // The drag starts as soon as the handle is touched down, without waiting for a long
            // press. Returning false leaves the touch to normal handling.
            holder.getBinding().btnReorder.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mOnStartDragListener != null) {
                        mOnStartDragListener.onStartDrag(holder);
                    }
                }
                return false;
            });
            holder.getBinding().btnDelete.setOnClickListener(v -> {
                // The position is read when the button is clicked, so a row shifted by earlier
                // moves reports where it is now. NO_POSITION means the holder has no place in the
                // list, and the click is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (mOnDeleteSongFromQueueListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    mOnDeleteSongFromQueueListener.onDeleteFromQueue(mediaDataInfo, currentPosition);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlayingQueueMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayingQueueMusicViewHolder(DataBindingUtil.inflate(mLayoutInflater, getLayoutRes(), parent, false));
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Each pass swaps one neighbouring pair, walking the dragged item one step at a time.
        // Moving from 1 to 3 swaps (1,2) then (2,3), so the item ends at 3 while the old items 2
        // and 3 move up to 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                boolean managerSwapped = false;
                try {
                    Collections.swap(MediaSourceManager.getInstance().getListCurrentData(), i, i + 1);
                    managerSwapped = true;
                    MediaSourceManager.getInstance().getCurrentMediaSource().moveMediaSource(i, i + 1);
                    Collections.swap(mListData, i, i + 1);
                    swapSelectedIndex(i, i + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The manager list swap of the failed step is undone, completed steps are kept
                    // and the view is notified of them.
                    if (managerSwapped) {
                        Collections.swap(MediaSourceManager.getInstance().getListCurrentData(), i, i + 1);
                    }
                    // Example: moving from 1 to 4 and failing at i = 3 leaves two finished steps
                    // with the item at 3, so the view is told of a move from 1 to 3. Failing on
                    // the first step notifies nothing.
                    if (i > fromPosition) {
                        notifyItemMoved(fromPosition, i);
                    }
                    return;
                }
            }
        } else {
            // Moving upward mirrors this: going from 3 to 1 swaps (3,2) then (2,1).
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(MediaSourceManager.getInstance().getListCurrentData(), i, i - 1);
                MediaSourceManager.getInstance().getCurrentMediaSource().moveMediaSource(i, i - 1);
                Collections.swap(mListData, i, i - 1);
                swapSelectedIndex(i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Keeps the mark on the same item across a swap: with mSelectedIndex at 2, swapping 2 and 3
     * makes it 3. An index outside the pair is left unchanged.
     */
    private void swapSelectedIndex(int a, int b) {
        if (mSelectedIndex == a) {
            mSelectedIndex = b;
        } else if (mSelectedIndex == b) {
            mSelectedIndex = a;
        }
    }

    /**
     * Scans in order, marks the first item whose id matches and returns its index. With no match
     * it returns -1 and leaves the mark unchanged. The old row is redrawn only while its index
     * lies within the list, which also skips the starting -1.
     */
    public int selectItemById(int idSelectedItem) {
        for (int i = 0; i < mListData.size(); i++) {
            MediaDataInfo mediaDataInfo = mListData.get(i);
            if (mediaDataInfo != null && mediaDataInfo.getId() == idSelectedItem) {
                int lastSelectedIndex = mSelectedIndex;
                mSelectedIndex = i;
                if (lastSelectedIndex >= 0 && lastSelectedIndex < mListData.size()) {
                    notifyItemChanged(lastSelectedIndex);
                }
                notifyItemChanged(mSelectedIndex);
                return i;
            }
        }
        return -1;
    }
}
