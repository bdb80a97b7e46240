/*
 * Gives the app a single shared entry point to local media data, and forwards every call unchanged
 * to one of two collaborators fixed when the instance is created. All calls except two go to
 * MediaLocalDataSource; the two video-folder playback loads go to MediaLocalDataLoader. Getters
 * hand back the collaborator's LiveData as is. Load, search, refresh and edit methods return
 * nothing, so callers see their effects only by observing those LiveData or through the listener
 * they pass in. Obtain the instance with getInstance before calling anything else.
 */
package com.landarel.heena.data;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.landarel.heena.AppExecutors;
import com.landarel.heena.data.database.FavoriteMusicEntry;
import com.landarel.heena.data.database.HideMusicFolderFromScanEntry;
import com.landarel.heena.data.database.HideVideoFolderFromScanEntry;
import com.landarel.heena.data.database.MusicInPlayListEntry;
import com.landarel.heena.data.database.SearchMusicHistoryEntry;
import com.landarel.heena.data.database.SearchVideoHistoryEntry;
import com.landarel.heena.data.local.MediaLocalDataLoader;
import com.landarel.heena.data.local.MediaLocalDataSource;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.listener.OnRemoveSongFromPlayListListener;
import com.landarel.heena.ui.activity.searchmusic.OnSearchMusicListener;
import com.landarel.heena.ui.activity.searchvideo.OnSearchVideoListener;
import com.landarel.heena.ui.fragments.foldervideo.OnEditVideoFolderListener;
import com.landarel.heena.ui.fragments.playlist.OnCheckDatabaseListener;

import java.util.Comparator;
import java.util.List;

/**
 * Keeps no lists, caches or threads of its own. Its only instance state is the collaborator
 * references set in the constructor, so any change in behaviour must be made in the collaborators
 * rather than here.
 */
public class Repository {
    /**
     * Used only inside getInstance, where it is taken while the class monitor is already held.
     */
    private static final Object LOCK = new Object();
    private static final String TAG = Repository.class.getSimpleName();
    /**
     * Receives only loadVideosInFolderToPlayBackground and loadVideosFromFolder; every other
     * forwarded call goes to mMediaLocalDataSouce.
     */
    private final MediaLocalDataLoader mMediaLocalDataLoader;
    private final MediaLocalDataSource mMediaLocalDataSouce;
    private final AppExecutors mAppExecutors;
    /**
     * Stays null until the first getInstance call; after that it is never reassigned, so every
     * caller shares one object.
     */
    private static Repository sInstance;

    /**
     * Private, so getInstance is the only way to build one, and it builds at most one.
     */
    private Repository(MediaLocalDataSource mediaLocalDataSource, MediaLocalDataLoader mediaLocalDataLoader, AppExecutors appExecutors) {
        this.mMediaLocalDataSouce = mediaLocalDataSource;
        this.mMediaLocalDataLoader = mediaLocalDataLoader;
        this.mAppExecutors = appExecutors;
    }

    /**
     * Get the singleton for this class
     */
    public static Repository getInstance(
            MediaLocalDataSource mediaLocalDataSource,
            MediaLocalDataLoader mediaLocalDataLoader,
            AppExecutors executors) {
        // The null check and the construction both run while holding the Repository class monitor,
        // so two threads calling at once cannot each create an instance. The inner synchronized
        // blocks re-enter monitors this thread already owns, so they neither block nor deadlock.
        synchronized (Repository.class) {
            synchronized (Repository.class) {
                // Logged at error level on every call, including calls that only return the
                // existing instance.
                Log.e(TAG, "Getting the media repository");
                // Arguments matter only on the first call. For example, if a later call passes a
                // different MediaLocalDataSource, it is ignored and the instance built with the
                // first one is returned.
                if (sInstance == null) {
                    synchronized (LOCK) {
                        sInstance = new Repository(mediaLocalDataSource, mediaLocalDataLoader, executors);
                        Log.e(TAG, "Made new media repository");
                    }
                }
                return sInstance;
            }
        }
    }

    //local db
    public LiveData<List<MediaDataInfo>> getMusics() {
        // Returns the data source's LiveData object directly. This class never posts values to it,
        // so its contents change only through the data source.
        return mMediaLocalDataSouce.getMusics();
    }

    public LiveData<List<MediaDataInfo>> getMusicsInFolder() {
        return mMediaLocalDataSouce.getMusicsInFolder();
    }

    /**
     * The new name is passed on without any checks here. How null, empty or duplicate names are
     * handled is left entirely to the data source.
     */
    public void renameSong(MediaDataInfo mediaDataInfo, String newName) {
        mMediaLocalDataSouce.renameSong(mediaDataInfo, newName);
    }

    public void deleteCurrentSong(MediaDataInfo mediaDataInfo){
        mMediaLocalDataSouce.deleteCurrentSong(mediaDataInfo);
    }

    public LiveData<MediaDataInfo> getAudioFavorite(){
        return mMediaLocalDataSouce.getAudioFavorite();
    }

    //folder
    public LiveData<List<MediaDataInfo>> getFolderMusics() {
        return mMediaLocalDataSouce.getFolderMusics();
    }

    public LiveData<List<MediaDataInfo>> getAlbums() {
        return mMediaLocalDataSouce.getAlbums();
    }

    // favorite music
    public LiveData<List<MediaDataInfo>> getSongsInFavorite(){
        return mMediaLocalDataSouce.getSongsInFavorite();
    }

    /**
     * The playlist id is forwarded unchanged, with no check here that such a playlist exists.
     */
    public void addFavoriteToPlayList(int playListId){
        mMediaLocalDataSouce.addFavoriteToPlayList(playListId);
    }

    public void addFolderMusicToFavorite(List<MediaDataInfo> musicInFolders){
        mMediaLocalDataSouce.addFolderMusicToFavorite(musicInFolders);
    }

    /**
     * The same list reference is handed on, so the caller should not modify it until the data
     * source is done with it.
     */
    public void addFolderMusicToPlayList(int playListId, List<MediaDataInfo> musicInFolders){
        mMediaLocalDataSouce.addFolderMusicToPlayList(playListId, musicInFolders);
    }

    public void addMusicToFavorite(List<MediaDataInfo> musicInFolders){
        mMediaLocalDataSouce.addMusicToFavorite(musicInFolders);
    }

    public void addMusicsToPlayList(int playListId, List<MediaDataInfo> musicInFolders){
        mMediaLocalDataSouce.addMusicsToPlayList(playListId, musicInFolders);
    }

    public void addPlayListToFavorite(int playListId){
        mMediaLocalDataSouce.addPlayListToFavorite(playListId);
    }

    /**
     * Argument order is kept as received: the first id is passed first and playListIdNeedCopy
     * second, so swapping them at a call site reverses the copy.
     */
    public void addPlayListToPlayList(int playListId, int playListIdNeedCopy){
        mMediaLocalDataSouce.addPlayListToPlayList(playListId, playListIdNeedCopy);
    }

    /**
     * Returns immediately; the result of the check reaches the caller only through the listener.
     */
    public void checkDataUnUseInDatabase(OnCheckDatabaseListener listener){
        mMediaLocalDataSouce.checkDataUnUseInDatabase(listener);
    }

    public void checkFavorite(MediaDataInfo mediaDataInfo){
        mMediaLocalDataSouce.checkFavorite(mediaDataInfo);
    }

    public void checkFavoriteDatabase(){
        mMediaLocalDataSouce.checkFavoriteDatabase();
    }

    /**
     * Forwards to checkPlaylistDatabase, with a lower-case l, on the data source, which is the
     * name to search for there.
     */
    public void checkPlayListDatabase(){
        mMediaLocalDataSouce.checkPlaylistDatabase();
    }

    /**
     * Whether the name exists is reported through the listener rather than returned, so callers
     * must not assume creation has happened when this method returns.
     */
    public void checkPlayListNameExisted(String ePlayListName, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.checkPlayListNameExisted(ePlayListName, listener);
    }

    public void deletePrivateVideo(List<MediaDataInfo> mediaDataInfos){
        mMediaLocalDataSouce.deletePrivateVideo(mediaDataInfos);
    }

    public void deleteCurrentVideo(MediaDataInfo video){
        mMediaLocalDataSouce.deleteCurrentVideo(video);
    }

    public void unlockVideosFromPrivateFolder(List<MediaDataInfo> mediaDataInfos){
        mMediaLocalDataSouce.unlockVideosFromPrivateFolder(mediaDataInfos);
    }

    /**
     * Void: the loaded folders become visible only through getFolderVideos or another LiveData
     * getter on the data source.
     */
    public void loadFolderVideoInDevice(){
        mMediaLocalDataSouce.loadFolderVideoInDevice();
    }

    /**
     * The path string is forwarded as given. Any check for a null or missing folder happens in the
     * data source.
     */
    public void loadMusicInFolder(String path){
        mMediaLocalDataSouce.loadMusicInFolder(path);
    }

    public void loadVideosInPrivateFolder(){
        mMediaLocalDataSouce.loadVideosInPrivateFolder();
    }

    public void lockFoldersVideoInPrivateFolder(List<MediaDataInfo> listFolderNeedLock){
        mMediaLocalDataSouce.lockFoldersVideoInPrivateFolder(listFolderNeedLock);
    }

    public void lockVideosInPrivateFolder(List<MediaDataInfo> listVideoNeedLock){
        mMediaLocalDataSouce.lockVideosInPrivateFolder(listVideoNeedLock);
    }

    /**
     * The string is passed unchanged to refreshListSearchSong, whatever its parameter name
     * suggests.
     */
    public void refreshListSearchSong(String ePlayListName){
        mMediaLocalDataSouce.refreshListSearchSong(ePlayListName);
    }

    public void refreshListSearchVideo(String ePlayListName){
        mMediaLocalDataSouce.refreshListSearchVideo(ePlayListName);
    }

    public void renamePlayList(PlayListCount playListCount, String newName, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.renamePlayList(playListCount, newName, listener);
    }

    /**
     * Completion or failure of the folder rename is reported only through the listener.
     */
    public void renameVideoFolders(MediaDataInfo video, String title, OnEditVideoFolderListener listener){
        mMediaLocalDataSouce.renameVideoFolders(video, title, listener);
    }

    public void toggleFavorite(MediaDataInfo mediaDataInfo, boolean isFav){
        mMediaLocalDataSouce.toggleFavorite(mediaDataInfo, isFav);
    }

    public void deleteVideoFolders(List<MediaDataInfo> folderNeedDelete){
        mMediaLocalDataSouce.deleteVideoFolders(folderNeedDelete);
    }

    /**
     * The bitmap is handed over without being copied or recycled here.
     */
    public void saveScreenShotImage(Bitmap bitmap){
        mMediaLocalDataSouce.saveScreenShotImage(bitmap);
    }

    public void createPlayListAndAddFavoriteToPlayList(String ePlayListName, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.createPlayListAndAddFavoriteToPlayList(ePlayListName, listener);
    }

    public void createPlayListAndAddFolderMusicToPlayList(String ePlayListName, List<MediaDataInfo> musicInFolders, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.createPlayListAndAddFolderMusicToPlayList(ePlayListName, musicInFolders, listener);
    }

    public void createPlayListAndAddMusicToPlayList(String ePlayListName, List<MediaDataInfo> musicInFolders, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.createPlayListAndAddMusicToPlayList(ePlayListName, musicInFolders, listener);
    }

    /**
     * Forwards to createPlayListAndAddPlayListToPlayList on the data source. The name differs from
     * this method's own, and that is the name to look for when tracing the call.
     */
    public void createPlayListAndAddNewItemToPlayList(PlayListCount playListCount, String ePlayListName, OnCreatePlayListListener listener){
        mMediaLocalDataSouce.createPlayListAndAddPlayListToPlayList(playListCount, ePlayListName, listener);
    }

    /**
     * Sorting is done by the data source with the supplied comparator. This class neither sorts
     * nor copies the list.
     */
    public void sortVideoInFolder(List<MediaDataInfo> videosInFolder, Comparator<MediaDataInfo> comparator){
        mMediaLocalDataSouce.sortVideoInFolder(videosInFolder, comparator);
    }

    public void sortVideoInFolderPrivate(List<MediaDataInfo> videos, Comparator<MediaDataInfo> comparator){
        mMediaLocalDataSouce.sortVideoInFolderPrivate(videos, comparator);
    }

    public LiveData<List<FavoriteMusicEntry>> getListFavoriteInDatabase(){
        return mMediaLocalDataSouce.getListFavoriteInDatabase();
    }

    public LiveData<List<PlayListCount>> getPlayListCountInDatabase(){
        return mMediaLocalDataSouce.getPlayListCountInDatabase();
    }

    public LiveData<List<MusicInPlayListEntry>> getSongsInPlayListDatabase(){
        return mMediaLocalDataSouce.getSongsInPlayListDatabase();
    }

    public LiveData<List<MediaDataInfo>> getVideos() {
        return mMediaLocalDataSouce.getVideos();
    }

    public LiveData<List<MediaDataInfo>> getVideosInFolder() {
        return mMediaLocalDataSouce.getVideosInFolder();
    }

    public LiveData<List<MediaDataInfo>> getFolderVideos() {
        return mMediaLocalDataSouce.getFolderVideos();
    }

    public LiveData<List<MediaDataInfo>> getVideosInPrivateFolder() {
        return mMediaLocalDataSouce.getVideosInPrivateFolder();
    }

    public LiveData<List<MediaDataInfo>> getSongsInPlayList() {
        return mMediaLocalDataSouce.getSongsInPlayList();
    }

    public LiveData<List<FavoriteMusicEntry>> getSongsInFavoriteDatabase() {
        return mMediaLocalDataSouce.getSongsInFavoriteDatabase();
    }

    public void loadMusicInDevice(){
        mMediaLocalDataSouce.loadMusicInDevice();
    }

    public void loadVideoInDevice(){
        mMediaLocalDataSouce.loadVideoInDevice();
    }

    public void loadVideoByBucketId(String eCurrentFolderPath){
        mMediaLocalDataSouce.loadVideoByBucketId(eCurrentFolderPath);
    }

    public void loadSongsInPlayList(PlayListCount playListCount){
        mMediaLocalDataSouce.loadSongsInPlayList(playListCount);
    }

    /**
     * One of the two calls routed to the loader instead of the data source.
     */
    public void loadVideosInFolderToPlayBackground(MediaDataInfo playlist){
        mMediaLocalDataLoader.loadVideosInFolderToPlayBackground(playlist);
    }

    /**
     * Also routed to the loader. The folder name is forwarded unchanged.
     */
    public void loadVideosFromFolder(String eCurrentPlayListName) {
        mMediaLocalDataLoader.loadVideosFromFolder(eCurrentPlayListName);
    }

    /**
     * Takes no listener, so this method gives no success or failure signal to its caller.
     */
    public void createPlaylist(String playlistName, List<MediaDataInfo> audios){
        mMediaLocalDataSouce.createPlaylist(playlistName, audios);
    }

    public void sortMusicInFolder(List<MediaDataInfo> audiosInFolder, Comparator<MediaDataInfo> comparator){
        mMediaLocalDataSouce.sortMusicInFolder(audiosInFolder, comparator);
    }

    public LiveData<List<HideMusicFolderFromScanEntry>> getMusicFolderHideInDatabase() {
        return mMediaLocalDataSouce.getMusicFolderHideInDatabase();
    }

    public LiveData<List<MediaDataInfo>> getMusicFoldersShowHideStatus() {
        return mMediaLocalDataSouce.getMusicFoldersShowHideStatus();
    }

    public LiveData<List<HideVideoFolderFromScanEntry>> getVideoFolderHideInDatabase(){
        return mMediaLocalDataSouce.getVideoFolderHideInDatabase();
    }

    public LiveData<List<MediaDataInfo>> getVideoFoldersShowHideStatus() {
        return mMediaLocalDataSouce.getVideoFoldersShowHideStatus();
    }

    /**
     * The LiveData on which searchMusic results appear, alongside the listener passed to
     * searchMusic.
     */
    public LiveData<List<MediaDataInfo>> getSearchMusicResult() {
        return mMediaLocalDataSouce.getSearchMusicResult();
    }

    public LiveData<List<SearchMusicHistoryEntry>> getSearchMusicKeyWordHistory() {
        return mMediaLocalDataSouce.getSearchMusicKeyWordHistory();
    }

    public void deleteSearchMusicKeyWord(SearchMusicHistoryEntry eKeyHistoryEntry){
        mMediaLocalDataSouce.deleteSearchMusicKeyWord(eKeyHistoryEntry);
    }

    public void clearSearchMusicResult(){
        mMediaLocalDataSouce.clearSearchMusicResult();
    }

    /**
     * Returns at once. Results arrive through the listener and through getSearchMusicResult.
     */
    public void searchMusic(String key, OnSearchMusicListener listener){
        mMediaLocalDataSouce.searchMusic(key, listener);
    }

    /**
     * Saving a keyword is a separate call from searching. A search alone does not add the keyword
     * to the history returned by getSearchMusicKeyWordHistory.
     */
    public void saveSearchMusicKeyWord(String eKeySearch){
        mMediaLocalDataSouce.saveSearchMusicKeyWord(eKeySearch);
    }

    public LiveData<List<SearchVideoHistoryEntry>> getSearchVideoKeyWordHistory() {
        return mMediaLocalDataSouce.getSearchVideoKeyWordHistory();
    }

    public void deleteSearchVideoKeyWord(SearchVideoHistoryEntry eKeyHistoryEntry){
        mMediaLocalDataSouce.deleteSearchVideoKeyWord(eKeyHistoryEntry);
    }

    public void clearSearchVideoResult(){
        mMediaLocalDataSouce.clearSearchVideoResult();
    }

    /**
     * Mirrors searchMusic for videos. Results come through the listener and getSearchVideoResult.
     */
    public void searchVideo(String key, OnSearchVideoListener listener){
        mMediaLocalDataSouce.searchVideo(key, listener);
    }

    public void saveSearchVideoKeyWord(String eKeySearch){
        mMediaLocalDataSouce.saveSearchVideoKeyWord(eKeySearch);
    }

    public LiveData<List<MediaDataInfo>> getSearchVideoResult() {
        return mMediaLocalDataSouce.getSearchVideoResult();
    }

    /**
     * Outcome of the deletion is reported only through the listener.
     */
    public void deleteMusics(List<MediaDataInfo> musicInFolders, OnDeleteMusicListener listener){
        mMediaLocalDataSouce.deleteMusics(musicInFolders, listener);
    }

    public void deleteMusicFolders(List<MediaDataInfo> musicFolders, OnDeleteMusicListener listener){
        mMediaLocalDataSouce.deleteMusicFolders(musicFolders, listener);
    }

    public void renameVideo(MediaDataInfo mediaDataInfo, String newName, OnEditVideoFolderListener listener) {
        mMediaLocalDataSouce.renameVideo(mediaDataInfo, newName, listener);
    }

    /**
     * Despite the parameter name, the list is passed unchanged to deleteVideos on the data source.
     */
    public void deleteVideos(List<MediaDataInfo> folderNeedRemove) {
        mMediaLocalDataSouce.deleteVideos(folderNeedRemove);
    }

    public void loadSongsInFavorite() {
        mMediaLocalDataSouce.loadSongsInFavorite();
    }

    public void removeSongsInFavorite(List<MediaDataInfo> listItemNeedRemove, OnRemoveSongFromPlayListListener listener){
        mMediaLocalDataSouce.removeSongsInFavorite(listItemNeedRemove, listener);
    }

    /**
     * Both the playlist and the items to remove are forwarded together. Completion comes through
     * the listener.
     */
    public void removeSongsInPlayList(PlayListCount playListCount, List<MediaDataInfo> listItemNeedRemove, OnRemoveSongFromPlayListListener listener){
        mMediaLocalDataSouce.removeSongsInPlayList(playListCount, listItemNeedRemove, listener);
    }

    public void deletePlayList(PlayListCount playListCount){
        mMediaLocalDataSouce.deletePlayList(playListCount);
    }

    /**
     * The same method handles both showing and hiding: isShow selects which, and the list is
     * forwarded unchanged.
     */
    public void showHideVideoFoldersFromScanList(List<MediaDataInfo> mFolderItemList, boolean isShow) {
        mMediaLocalDataSouce.showHideVideoFoldersFromScanList(mFolderItemList, isShow);
    }

    /**
     * Music counterpart of the video method above, with the same isShow switch.
     */
    public void showHideMusicFoldersFromScanList(List<MediaDataInfo> mFolderItemList, boolean isShow) {
        mMediaLocalDataSouce.showHideMusicFoldersFromScanList(mFolderItemList, isShow);
    }

    public void loadAllFolderMusic() {
        mMediaLocalDataSouce.loadAllFolderMusic();
    }

    /**
     * Void: the resulting show or hide states are read through getMusicFoldersShowHideStatus.
     */
    public void loadMusicFoldersShowHideStatus() {
        mMediaLocalDataSouce.loadMusicFoldersShowHideStatus();
    }

    /**
     * Void: the resulting states are read through getVideoFoldersShowHideStatus.
     */
    public void loadVideoFoldersShowHideStatus() {
        mMediaLocalDataSouce.loadVideoFoldersShowHideStatus();
    }
}
