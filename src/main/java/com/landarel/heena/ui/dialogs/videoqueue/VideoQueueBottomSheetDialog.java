/*
 * Shows the current video queue in a bottom sheet and turns user actions into event bus requests:
 * tapping a row asks to play its id, deleting asks to remove its path, and the mode button cycles
 * repeat and shuffle. The list is filled from VideoSourceManager when the view is created and
 * replaced on each playlist change the manager reports, until the view is destroyed. While the
 * dialog is started it is registered on the default EventBus, so metadata events move the
 * highlight to the playing item and playback or mode events redraw the mode button and label.
 * Dragging runs through an ItemTouchHelper whose callback wraps the adapter, so a drag started
 * from a row handle ends in the adapter's onItemMove.
 */
package com.landarel.heena.ui.dialogs.videoqueue;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.databinding.BottomSheetVideoQueueBinding;
import com.landarel.heena.eventbus.EventBusManager;
import com.landarel.heena.eventbus.MessageRequestVideoRepeatMode;
import com.landarel.heena.eventbus.VideoMetadataHolder;
import com.landarel.heena.eventbus.VideoPlaybackStateHolder;
import com.landarel.heena.eventbus.VideoRepeatModeHolder;
import com.landarel.heena.eventbus.VideoShuffleModeHolder;
import com.landarel.heena.helper.OnStartDragListener;
import com.landarel.heena.helper.SimpleItemTouchHelperCallback;
import com.landarel.heena.service.video.VideoSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.dialogs.RoundedBottomSheetDialog;
import com.landarel.heena.utilities.SettingsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class VideoQueueBottomSheetDialog extends RoundedBottomSheetDialog implements BaseViewAdapter.Presenter<MediaDataInfo>, View.OnClickListener, PlayingQueueVideoAdapter.OnDeleteVideoFromQueueListener, VideoSourceManager.OnPlayListChangedListener, OnStartDragListener {

    private static final String EXT_MEDIA_ID = "ext_media_id";

    private BottomSheetVideoQueueBinding mBinding;

    public static final String TAG = VideoQueueBottomSheetDialog.class.getSimpleName();

    PlayingQueueVideoAdapter mPlayingQueueVideoAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    SimpleItemTouchHelperCallback callback;
    private ItemTouchHelper mTouchHelper;

    /**
     * The id is kept in the fragment arguments, so it is still there when the dialog is recreated
     * and is highlighted and scrolled to in onViewCreated.
     */
    public static VideoQueueBottomSheetDialog newInstance(final int mediaId) {
        VideoQueueBottomSheetDialog fragment = new VideoQueueBottomSheetDialog();
        Bundle args = new Bundle();
        args.putInt(EXT_MEDIA_ID, mediaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept because onViewCreated and the update methods reach the list, mode
        // button and label through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_video_queue, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayingQueueVideoAdapter = new PlayingQueueVideoAdapter(requireContext());
        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.rvPlayingQueue.setAdapter(mPlayingQueueVideoAdapter);
        mBinding.rvPlayingQueue.setLayoutManager(mLinearLayoutManager);
        // The adapter starts from the manager's current list; later replacements arrive through
        // onPlayListChanged.
        mPlayingQueueVideoAdapter.setListData(VideoSourceManager.getInstance().getListCurrentData());
        mPlayingQueueVideoAdapter.setPresenter(this);
        mPlayingQueueVideoAdapter.setOnDeleteVideoFromQueueListener(this);
        mPlayingQueueVideoAdapter.setOnStartDragListener(this);
        // The callback is kept in a field because updateDataChanged and onStartDrag ask it whether
        // a drag is in progress.
        callback = new SimpleItemTouchHelperCallback(mPlayingQueueVideoAdapter);
        mTouchHelper = new ItemTouchHelper(callback);
        mTouchHelper.attachToRecyclerView(mBinding.rvPlayingQueue);
        mBinding.btnRepeatShuffle.setOnClickListener(this);

        if (getArguments() != null) {
            // A missing argument gives -1, and if no row matches nothing is scrolled; offset 0
            // puts the matching row at the top of the list.
            final int scrollPosition = mPlayingQueueVideoAdapter.selectItemById(getArguments().getInt(EXT_MEDIA_ID, -1));
            if (mLinearLayoutManager != null && scrollPosition != -1) {
                mLinearLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
            }
        }

        // Removed again in onDestroyView, so playlist updates stop reaching the adapter once the
        // view is gone.
        VideoSourceManager.getInstance().addOnPlayListChangedListener(this);

    }

    @Override
    public void onItemClicked(MediaDataInfo dataInfo) {
        if (dataInfo != null) {
            // Only the id is sent; starting playback is left to whatever handles the request.
            EventBusManager.getInstance().sendMessageRequestPlayVideo(dataInfo.getId());
        }
    }

    @Override
    public void onDeleteFromQueue(MediaDataInfo dataInfo, int position) {
        // A null item sends an empty path, and the position argument is not used.
        EventBusManager.getInstance().sendMessageRequestDeleteVideoFromQueue(dataInfo == null ? "" : dataInfo.getPath());
    }

    @Override
    public void onPlayListChanged(List<MediaDataInfo> dataInfos) {
        if (mPlayingQueueVideoAdapter != null) {
            mPlayingQueueVideoAdapter.setListData(dataInfos);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits the @Subscribe methods below
        // to the started period; the calls must stay paired, because EventBus throws when an
        // already registered subscriber registers again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after registration in onStart, so any answer posted on the bus reaches the
        // subscribers below.
        EventBusManager.getInstance().sendMessageRequestVideoPlaybackStateAndData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        VideoSourceManager.getInstance().removeOnPlayListChangedListener(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoMediaMetadataChangedSendFromServiceViaEventbus(VideoMetadataHolder metadataHolder) {
        // A null holder or null metadata is ignored.
        if (metadataHolder != null) {
            if (metadataHolder.getMediaMetadataCompat() != null) {
                updateDataChanged(metadataHolder.getMediaMetadataCompat());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoPlaybackStateChangedSendFromServiceViaEventbus(VideoPlaybackStateHolder playbackStateHolder) {
        if (playbackStateHolder != null) {
            if (playbackStateHolder.getPlaybackStateCompat() != null) {
                // The contents of the playback state are not read; any non-null state only redraws
                // the mode UI from the stored setting.
                updateRepeatShuffleUi();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRepeatModeChangedSendFromServiceViaEventbus(VideoRepeatModeHolder modeHolder) {
        // The mode is read from SettingsHelper, not from the event, here and in the shuffle
        // handler below.
        updateRepeatShuffleUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoShuffleModeChangedSendFromServiceViaEventbus(VideoShuffleModeHolder modeHolder) {
        updateRepeatShuffleUi();
    }

    private void updateDataChanged(final MediaMetadataCompat metadata) {
        int id = -1;
        try {
            // The media id arrives as a string; if it is missing or not numeric, parseInt throws,
            // id stays -1 and selectItemById normally finds no row.
            id = Integer.parseInt(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mPlayingQueueVideoAdapter != null) {
            int scrollPosition = mPlayingQueueVideoAdapter.selectItemById(id);
            if (mLinearLayoutManager != null && scrollPosition != -1) {
                // The list is not scrolled during a drag so it stays still under the user's
                // finger; scrollToPosition moves only as far as needed to show the row.
                if (callback != null && !callback.isDragging()) {
                    mLinearLayoutManager.scrollToPosition(scrollPosition);
                }
            }
        }
    }

    private void updateStateChanged(PlaybackStateCompat playbackStateCompat) {

    }

    // Video repeat modes: 0 order, 1 shuffle all, 2 repeat current, 3 loop all
    private void updateRepeatShuffleUi() {
        // A stored value outside 0 to 3 matches no branch and leaves the icon and text unchanged.
        int repeatMode = SettingsHelper.getVideoRepeatMode();
        if (repeatMode == 0) {
            mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_disabled);
            mBinding.txtCurrentState.setText(R.string.order);
        } else if (repeatMode == 1) {
            mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_black);
            mBinding.txtCurrentState.setText(R.string.shuffle_all);
        } else if (repeatMode == 2) {
            mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_one_black);
            mBinding.txtCurrentState.setText(R.string.repeat_current);
        } else if (repeatMode == 3) {
            mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_black);
            mBinding.txtCurrentState.setText(R.string.loop_all);
        }

    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // onViewCreated registers this listener only on the mode button, and the id check keeps
        // other views from toggling the mode.
        if (viewId == R.id.btn_repeat_shuffle) {
            toggleRepeatShuffle();
        }
    }

    /**
     * Cycles 0, 1, 2, 3 and back to 0: it stores the next mode, then sends the matching shuffle
     * and repeat pair; from 1, for example, it stores 2 and sends shuffle none with repeat one.
     * The button is not redrawn here; updateRepeatShuffleUi runs when a mode or playback event
     * comes back on the bus. Any other stored value changes nothing.
     */
    public void toggleRepeatShuffle() {
        int repeatMode = SettingsHelper.getVideoRepeatMode();
        if (repeatMode == 0) {
            SettingsHelper.setVideoRepeatMode(1);
            MessageRequestVideoRepeatMode messageRequestVideoRepeatMode = new MessageRequestVideoRepeatMode();
            messageRequestVideoRepeatMode.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
            messageRequestVideoRepeatMode.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
            EventBusManager.getInstance().sendMessageRequestVideoRepeatMode(messageRequestVideoRepeatMode);
        } else if (repeatMode == 1) {
            SettingsHelper.setVideoRepeatMode(2);
            MessageRequestVideoRepeatMode messageRequestVideoRepeatMode = new MessageRequestVideoRepeatMode();
            messageRequestVideoRepeatMode.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            messageRequestVideoRepeatMode.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
            EventBusManager.getInstance().sendMessageRequestVideoRepeatMode(messageRequestVideoRepeatMode);
        } else if (repeatMode == 2) {
            SettingsHelper.setVideoRepeatMode(3);
            MessageRequestVideoRepeatMode messageRequestVideoRepeatMode = new MessageRequestVideoRepeatMode();
            messageRequestVideoRepeatMode.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            messageRequestVideoRepeatMode.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
            EventBusManager.getInstance().sendMessageRequestVideoRepeatMode(messageRequestVideoRepeatMode);
        } else if (repeatMode == 3) {
            SettingsHelper.setVideoRepeatMode(0);
            MessageRequestVideoRepeatMode messageRequestVideoRepeatMode = new MessageRequestVideoRepeatMode();
            messageRequestVideoRepeatMode.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            messageRequestVideoRepeatMode.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
            EventBusManager.getInstance().sendMessageRequestVideoRepeatMode(messageRequestVideoRepeatMode);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Both fields are null before onViewCreated, and a drag starts only when none is in
        // progress, so pressing a second handle during a drag is ignored.
        if (mTouchHelper != null && callback != null) {
            if (!callback.isDragging()) {
                mTouchHelper.startDrag(viewHolder);
            }
        }
    }
}
