/*
 * Shows the current playback queue in a bottom sheet. It lets the user reorder or remove songs,
 * jump to one, and cycle shuffle/repeat modes. The list comes from the MediaSourceManager
 * singleton, both when the view is created and through its change callback, which is registered in
 * handleEvents and removed in onDestroyView. A MediaBrowserHelper connects to MediaPlaybackService
 * between onStart and onStop. Its now-playing and playback-state data highlight and scroll to the
 * current song and set the mode icon and label. User actions flow back to the service through its
 * controller: playFromMediaId, a custom remove command, and shuffle/repeat setters.
 */
package com.landarel.heena.ui.dialogs;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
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
import com.landarel.heena.databinding.BottomSheetMusicQueueBinding;
import com.landarel.heena.helper.OnStartDragListener;
import com.landarel.heena.helper.SimpleItemTouchHelperCallback;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.service.media.MediaPlaybackService;
import com.landarel.heena.service.media.MediaSourceManager;
import com.landarel.heena.ui.adapters.BaseViewAdapter;
import com.landarel.heena.ui.adapters.PlayingQueueMusicAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Hiển thị hàng đợi phát nhạc (queue list).
 */
public class MusicQueueBottomSheetDialog extends RoundedBottomSheetDialog
        implements BaseViewAdapter.Presenter<MediaDataInfo>, View.OnClickListener,
        OnStartDragListener, PlayingQueueMusicAdapter.OnDeleteSongFromQueueListener,
        MediaSourceManager.OnChangeListener {
    public static final String TAG = "MusicQueueBottomSheetDialog";
    /**
     * Holds the media id of the song to highlight and scroll to when the sheet opens.
     */
    private static final String EXT_MEDIA_ID = "ext_media_id";

    /**
     * Created in onViewCreated, which precedes onStart, so the lifecycle calls below find it
     * non-null.
     */
    private MediaBrowserHelper mMediaBrowserHelper;
    private PlayingQueueMusicAdapter mPlayingQueueMusicAdapter;
    private ItemTouchHelper mTouchHelper;
    private BottomSheetMusicQueueBinding mBinding;
    private LinearLayoutManager mLinearLayoutManager;

    public MusicQueueBottomSheetDialog() {
    }

    /**
     * A mediaId with no match in the queue simply leaves nothing selected or scrolled.
     */
    public static MusicQueueBottomSheetDialog newInstance(int mediaId) {
        MusicQueueBottomSheetDialog dialog = new MusicQueueBottomSheetDialog();
        Bundle args = new Bundle();
        args.putInt(EXT_MEDIA_ID, mediaId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Called when the current queue data changes.
     **/
    @Override
    public void onChanged(List<MediaDataInfo> listCurrentData) {
        // The adapter is null until onViewCreated, so changes arriving earlier are ignored.
        if (mPlayingQueueMusicAdapter != null) {
            mPlayingQueueMusicAdapter.setListData(listCurrentData);
            // Locale.ENGLISH keeps the count in ASCII digits; for example, 12 songs give the
            // playing_queue text followed by " (12)".
            mBinding.txtTitleQueue.setText(String.format(Locale.ENGLISH, "%s (%d)",
                    getString(R.string.playing_queue), mPlayingQueueMusicAdapter.getItemCount()));

            if (mMediaBrowserHelper != null) {
                // Replacing the list can drop the selection, so the now-playing item is looked up
                // again and re-selected.
                MediaMetadataCompat compat = mMediaBrowserHelper.nowPlaying().getValue();
                if (compat != null) {
                    int mediaId;
                    try {
                        // The media id is stored as a string; a missing or non-numeric value
                        // becomes -1, which leads to no scroll when selectItemById reports
                        // NO_POSITION.
                        mediaId = Integer.parseInt(compat.getString(
                                MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mediaId = -1;
                    }

                    if (mPlayingQueueMusicAdapter != null) {
                        int pos = mPlayingQueueMusicAdapter.selectItemById(mediaId);
                        if (mLinearLayoutManager != null && pos != RecyclerView.NO_POSITION)
                            mLinearLayoutManager.scrollToPosition(pos);
                    }
                }

                // The mode display is refreshed only when a playback state value exists and the
                // controller is connected; otherwise the icon and label keep their previous
                // values.
                PlaybackStateCompat state = mMediaBrowserHelper.getPlaybackState().getValue();
                if (state != null) {
                    MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();
                    if (controllerCompat != null) {
                        // shuffle or repeat.
                        switch (controllerCompat.getShuffleMode()) {
                            case PlaybackStateCompat.SHUFFLE_MODE_NONE: {
                                switch (controllerCompat.getRepeatMode()) {
                                    case PlaybackStateCompat.REPEAT_MODE_NONE:
                                        mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_disabled);
                                        mBinding.txtCurrentState.setText(R.string.order);
                                        break;
                                    case PlaybackStateCompat.REPEAT_MODE_ONE:
                                        mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_one_black);
                                        mBinding.txtCurrentState.setText(R.string.repeat_current);
                                        break;
                                    case PlaybackStateCompat.REPEAT_MODE_ALL:
                                        mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_black);
                                        mBinding.txtCurrentState.setText(R.string.loop_all);
                                        break;
                                }
                                break;
                            }
                            case PlaybackStateCompat.SHUFFLE_MODE_ALL: {
                                mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_black);
                                mBinding.txtCurrentState.setText(R.string.shuffle_all);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both mPlayingQueueMusicAdapter and mMediaBrowserHelper to exist, which onViewCreated
     * ensures by creating them before calling this.
     */
    private void handleEvents() {
        mPlayingQueueMusicAdapter.setPresenter(this);
        mPlayingQueueMusicAdapter.setOnStartDragListener(this);
        mPlayingQueueMusicAdapter.setOnDeleteSongFromQueueListener(this);

        mBinding.btnRepeatShuffle.setOnClickListener(this);

        // Changed item scroll to
        mMediaBrowserHelper.nowPlaying().observe(getViewLifecycleOwner(), it -> {
            if (it != null) {
                int mediaId;
                try {
                    mediaId = Integer.parseInt(it.getString(
                            MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                    mediaId = -1;
                }

                if (mPlayingQueueMusicAdapter != null) {
                    int pos = mPlayingQueueMusicAdapter.selectItemById(mediaId);
                    if (mLinearLayoutManager != null && pos != RecyclerView.NO_POSITION)
                        mLinearLayoutManager.scrollToPosition(pos);
                }
            }
        });

        // Enable disable repeat or shuffle.
        mMediaBrowserHelper.getPlaybackState().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                if (mMediaBrowserHelper == null)
                    return;
                MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();
                if (controllerCompat == null)
                    return;

                // shuffle or repeat.
                switch (controllerCompat.getShuffleMode()) {
                    case PlaybackStateCompat.SHUFFLE_MODE_NONE: {
                        switch (controllerCompat.getRepeatMode()) {
                            case PlaybackStateCompat.REPEAT_MODE_NONE:
                                mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_disabled);
                                mBinding.txtCurrentState.setText(R.string.order);
                                break;
                            case PlaybackStateCompat.REPEAT_MODE_ONE:
                                mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_one_black);
                                mBinding.txtCurrentState.setText(R.string.repeat_current);
                                break;
                            case PlaybackStateCompat.REPEAT_MODE_ALL:
                                mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_repeat_black);
                                mBinding.txtCurrentState.setText(R.string.loop_all);
                                break;
                        }
                        break;
                    }
                    case PlaybackStateCompat.SHUFFLE_MODE_ALL: {
                        mBinding.btnRepeatShuffle.setImageResource(R.drawable.ic_shuffle_black);
                        mBinding.txtCurrentState.setText(R.string.shuffle_all);
                        break;
                    }
                }
            }
        });

        // Paired with the removal in onDestroyView; without it, the singleton would keep calling
        // into a destroyed view.
        MediaSourceManager.getInstance().addOnChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_repeat_shuffle:
                toggleRepeatShuffle();
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_music_queue, container, false);
        return mBinding.getRoot();
    }

    /**
     * Callback when click delete from queue.
     */
    @Override
    public void onDeleteFromQueue(MediaDataInfo item, int position) {
        // A null item sends an empty path. The adapter is not changed here, and nothing is sent
        // while the controller is not connected.
        final String path = (item == null) ? "" : item.getPath();
        if (mMediaBrowserHelper != null && mMediaBrowserHelper.getMediaController() != null) {
            Bundle extras = new Bundle();
            extras.putString("extra_song_path_to_remove_from_queue", path);
            mMediaBrowserHelper.getMediaController().sendCommand("com.landarel.heena.command.remove_song_from_queue",
                    extras, null);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so no queue change reaches the binding during teardown.
        MediaSourceManager.getInstance().removeOnChangeListener(this);
        super.onDestroyView();
    }

    /**
     * Callback when click item queue in queue bottom sheet: plays the clicked item.
     */
    @Override
    public void onItemClicked(MediaDataInfo item) {
        if (item != null) {
            // The controls can be null before the service connection is up, in which case the tap
            // does nothing.
            MediaControllerCompat.TransportControls controls = mMediaBrowserHelper.getTransportControls();
            if (controls != null)
                controls.playFromMediaId(String.valueOf(item.getId()), null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connection to the playback service follows the fragment's visible lifetime; onStop
        // disconnects it.
        mMediaBrowserHelper.onStart();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The touch helper exists only after onViewCreated, so earlier drag requests are ignored.
        if (mTouchHelper != null)
            mTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onStop() {
        super.onStop();
        mMediaBrowserHelper.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPlayingQueueMusicAdapter = new PlayingQueueMusicAdapter(requireContext());
        mLinearLayoutManager = new LinearLayoutManager(requireContext());
        mBinding.rvPlayingQueue.setAdapter(mPlayingQueueMusicAdapter);
        mBinding.rvPlayingQueue.setLayoutManager(mLinearLayoutManager);
        // Seeds the list from the singleton's current data; later updates arrive through
        // onChanged.
        mPlayingQueueMusicAdapter.setListData(MediaSourceManager.getInstance().getListCurrentData());

        // The callback wraps the adapter, so drag gestures reorder items through it.
        mTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mPlayingQueueMusicAdapter));
        mTouchHelper.attachToRecyclerView(mBinding.rvPlayingQueue);

        // Scroll to current position.
        if (getArguments() != null) {
            int mediaId = getArguments().getInt(EXT_MEDIA_ID, -1);
            int pos = mPlayingQueueMusicAdapter.selectItemById(mediaId);
            if (mLinearLayoutManager != null && pos != RecyclerView.NO_POSITION)
                mLinearLayoutManager.scrollToPositionWithOffset(pos, 0);
        }

        // Created after the initial scroll, so the first highlight uses the id argument and does
        // not wait for the service connection.
        mMediaBrowserHelper = new MediaBrowserHelper(requireContext(), MediaPlaybackService.class);
        handleEvents();
        mBinding.txtTitleQueue.setText(String.format(Locale.ENGLISH, "%s (%d)",
                getString(R.string.playing_queue), mPlayingQueueMusicAdapter.getItemCount()));
    }

    /**
     * Cycles four states: order (shuffle off, repeat off) to shuffle all, to repeat one, to repeat
     * all, then back to order. For example, shuffle off with repeat all becomes shuffle off with
     * repeat off. The button's icon is not set here; it updates when the new playback state
     * reaches the observer. The method returns quietly while the controller or transport controls
     * are missing.
     */
    public void toggleRepeatShuffle() {
        if (mMediaBrowserHelper == null)
            return;

        MediaControllerCompat controllerCompat = mMediaBrowserHelper.getMediaController();
        MediaControllerCompat.TransportControls controls = mMediaBrowserHelper.getTransportControls();

        if (controllerCompat == null || controls == null)
            return;

        int shuffleMode = controllerCompat.getShuffleMode();
        if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_NONE) {
            switch (controllerCompat.getRepeatMode()) {
                case PlaybackStateCompat.REPEAT_MODE_NONE:
                    controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL);
                    controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
                    break;
                case PlaybackStateCompat.REPEAT_MODE_ONE:
                    controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                    controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
                    break;
                case PlaybackStateCompat.REPEAT_MODE_ALL:
                    controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
                    controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
                    break;
            }
        } else if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
            controls.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE);
            // From shuffle-all, the next state is repeat one with shuffle off, whatever the repeat
            // mode was before.
            controls.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
        }
    }
}
