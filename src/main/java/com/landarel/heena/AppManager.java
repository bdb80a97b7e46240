/*
 * Keeps one process-wide AppManager that holds lists of media items and file or folder paths, plus
 * a popup-playing flag. One part of the app stores a list through a setter and another reads it
 * back through a getter. Each setter stores the caller's list reference as given, and each getter
 * returns that same reference. A change made through either side is therefore seen by every
 * holder. Every list field stays null until its setter runs.
 */
package com.landarel.heena;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.List;

public class AppManager {
    /**
     * Locked only while the instance is being built.
     */
    private static final Object LOCK = new Object();
    /**
     * Created on the first getInstance call, which App.onCreate makes at startup.
     */
    private static AppManager sInstance;
    private String folderPathShuffleFolderMusic;
    private List<MediaDataInfo> mListVideoToLockInPrivate;
    private List<MediaDataInfo> mListFolderVideoToLockInPrivate;
    private List<MediaDataInfo> mListSongDeleted;
    private List<MediaDataInfo> mListFolderSongDeleted;
    private List<String> mListSongPathDeleted;
    private List<String> mListVideoPathDeleted;
    private List<MediaDataInfo> mListMusicToPlayNext;
    private List<String> mListFolderPathPlayNextFolderMusic;
    private List<MediaDataInfo> mListMusicToAddToQueue;
    private List<String> mListFolderPathAddFolderMusicToQueue;
    private List<String> mListFolderPathShuffleFolderMusic;
    private List<MediaDataInfo> mListMusicToDelete;
    private List<MediaDataInfo> mListFolderMusicToDelete;
    private List<MediaDataInfo> mListMusicInFolderToDelete;
    /**
     * Stays false until setPopupVideoPlaying is called.
     */
    private boolean mIsPopupVideoPlaying = false;

    private AppManager() {
    }

    /**
     * The null test happens before the lock is taken, and the instance is built inside it.
     */
    public static AppManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                sInstance = new AppManager();
            }
        }
        return sInstance;
    }

    /**
     * Returns the stored list, or null if setListFolderPathAddFolderMusicToQueue has not yet been
     * called.
     */
    public List<String> getListFolderPathAddFolderMusicToQueue() {
        return mListFolderPathAddFolderMusicToQueue;
    }

    public List<String> getListFolderPathPlayNextFolderMusic() {
        return mListFolderPathPlayNextFolderMusic;
    }

    public List<MediaDataInfo> getListFolderVideoToLockInPrivate() {
        return mListFolderVideoToLockInPrivate;
    }

    public List<MediaDataInfo> getListMusicToAddToQueue() {
        return mListMusicToAddToQueue;
    }

    public List<MediaDataInfo> getListMusicToPlayNext() {
        return mListMusicToPlayNext;
    }

    public List<String> getListSongPathDeleted() {
        return mListSongPathDeleted;
    }

    public List<String> getListVideoPathDeleted() {
        return mListVideoPathDeleted;
    }

    public List<MediaDataInfo> getListVideoToLockInPrivate() {
        return mListVideoToLockInPrivate;
    }

    public void setFolderPathShuffleFolderMusic(String folderPathShuffleFolderMusic) {
        this.folderPathShuffleFolderMusic = folderPathShuffleFolderMusic;
    }

    public void setListFolderMusicToDelete(List<MediaDataInfo> mListFolderMusicToDelete) {
        this.mListFolderMusicToDelete = mListFolderMusicToDelete;
    }


    public void setListFolderPathAddFolderMusicToQueue(List<String> listFolderPathAddFolderMusicToQueue) {
        this.mListFolderPathAddFolderMusicToQueue = listFolderPathAddFolderMusicToQueue;
    }

    public void setListFolderPathPlayNextFolderMusic(List<String> listFolderPathPlayNextFolderMusic) {
        this.mListFolderPathPlayNextFolderMusic = listFolderPathPlayNextFolderMusic;
    }

    public void setListFolderSongDeleted(List<MediaDataInfo> listFolderSongDeleted) {
        this.mListFolderSongDeleted = listFolderSongDeleted;
    }

    public void setListFolderVideoToLockInPrivate(List<MediaDataInfo> listFolderVideoToLockInPrivate) {
        this.mListFolderVideoToLockInPrivate = listFolderVideoToLockInPrivate;
    }

    public void setListMusicToAddToQueue(List<MediaDataInfo> listMusicToAddToQueue) {
        this.mListMusicToAddToQueue = listMusicToAddToQueue;
    }

    public void setListMusicToPlayNext(List<MediaDataInfo> listMusicToPlayNext) {
        this.mListMusicToPlayNext = listMusicToPlayNext;
    }

    public void setListSongDeleted(List<MediaDataInfo> listSongDeleted) {
        this.mListSongDeleted = listSongDeleted;
    }

    public void setListSongPathDeleted(List<String> listSongPathDeleted) {
        this.mListSongPathDeleted = listSongPathDeleted;
    }

    public void setListVideoPathDeleted(List<String> listVideoPathDeleted) {
        this.mListVideoPathDeleted = listVideoPathDeleted;
    }

    /**
     * Stores the reference without copying, so later edits by the caller show up in
     * getListVideoToLockInPrivate.
     */
    public void setListVideoToLockInPrivate(List<MediaDataInfo> listVideoToLockInPrivate) {
        this.mListVideoToLockInPrivate = listVideoToLockInPrivate;
    }

    public void setPopupVideoPlaying(boolean popupVideoPlaying) {
        mIsPopupVideoPlaying = popupVideoPlaying;
    }
}
