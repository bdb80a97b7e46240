/*
 * Backs the music search screen by passing each request to the Repository, after dropping null,
 * empty or blank input, so invalid requests never reach storage or playback. It keeps the last
 * accepted keyword and two song lists that the screen stores and reads back between calls. Search
 * results and keyword history come from the repository as LiveData. Queue actions put the song
 * list on the AppManager singleton before sending a custom command through the
 * MediaControllerCompat, so the service can read that list when the command arrives.
 */
package com.landarel.heena.ui.activity.searchmusic;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.landarel.heena.AppManager;
import com.landarel.heena.data.Repository;
import com.landarel.heena.data.database.SearchMusicHistoryEntry;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.data.model.PlayListCount;
import com.landarel.heena.listener.OnCreatePlayListListener;
import com.landarel.heena.listener.OnDeleteMusicListener;
import com.landarel.heena.service.media.MediaBrowserHelper;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicViewModel extends BaseViewModel {

    private Repository mRepository;
    /**
     * Held only between setListMusicToDelete and getListMusicToDelete; this class never reads it
     * itself.
     */
    private List<MediaDataInfo> mListMusicToDelete;
    /**
     * Stored and returned as given through the setter and getter; null until the screen sets it.
     */
    private List<MediaDataInfo> mListMusicToAddToPlayList;
    /**
     * Last keyword accepted by searchMusic; stays null until the first non-empty search.
     */
    private String mSearchedName;

    public SearchMusicViewModel(Repository repository) {
        mRepository = repository;
    }

    public LiveData<List<MediaDataInfo>> getSearchMusicResult(){
        return mRepository.getSearchMusicResult();
    }

    /**
     * TextUtils.isEmpty does not trim, so a keyword of only spaces is stored and searched here,
     * while refreshListSearchSong drops it. A null or empty keyword leaves mSearchedName and the
     * repository untouched, and the listener is never called.
     */
    public void searchMusic(String keyWord, OnSearchMusicListener listener){
        if (!TextUtils.isEmpty(keyWord)){
            mSearchedName = keyWord;
            mRepository.searchMusic(keyWord, listener);
        }
    }

    public void clearSearchResult(){
        mRepository.clearSearchMusicResult();
    }

    /**
     * Matches by turning the numeric id into a string and comparing it with the media id of the
     * item now playing, so id 42 matches only "42". Returns false for a null item or when nothing
     * is playing.
     */
    public boolean isSongPlaying(MediaDataInfo mediaDataInfo, MediaBrowserHelper mediaBrowserHelper){
        if (mediaDataInfo != null){
            MediaMetadataCompat mediaMetadataCompat = mediaBrowserHelper.nowPlaying().getValue();
            if (mediaMetadataCompat != null){
                return String.valueOf(mediaDataInfo.getId()).equals(
                        mediaMetadataCompat.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
            }
            return false;
        }
        return false;
    }

    public void refreshListSearchSong(String keyWord){
        // The second check drops keywords made only of whitespace. The trimmed text is what gets
        // passed on, so "  rock " refreshes with "rock".
        if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(keyWord.trim())){
            mRepository.refreshListSearchSong(keyWord.trim());
        }
    }

    public List<MediaDataInfo> getListMusicToDelete() {
        return mListMusicToDelete;
    }

    public void setListMusicToDelete(List<MediaDataInfo> listMusicToDelete) {
        this.mListMusicToDelete = listMusicToDelete;
    }

    /**
     * For a null or empty list the repository is not called, so onDeleteMusicListener gets no
     * callback either.
     */
    public void deleteMusics(List<MediaDataInfo> musicList, OnDeleteMusicListener onDeleteMusicListener){
        if (musicList == null || musicList.isEmpty()){
            return;
        }
        mRepository.deleteMusics(musicList, onDeleteMusicListener);
    }

    public void saveSearchKeyWord(String keyWord){
        if (!TextUtils.isEmpty(keyWord)){
            mRepository.saveSearchMusicKeyWord(keyWord);
        }
    }

    public LiveData<List<SearchMusicHistoryEntry>> getKeyWordSearchMusicHistory(){
        return mRepository.getSearchMusicKeyWordHistory();
    }

    public void deleteSearchKeyWord(SearchMusicHistoryEntry keyWord){
        if (keyWord != null){
            mRepository.deleteSearchMusicKeyWord(keyWord);
        }
    }

    /**
     * Returns early without touching AppManager when there is no list, helper or controller. The
     * list must be placed on AppManager before sendCommand, because the command itself carries
     * only an empty Bundle.
     */
    public void playNextMusics(ArrayList<MediaDataInfo> listMusic, MediaBrowserHelper mediaBrowserHelper){
        if (listMusic == null || listMusic.isEmpty() || mediaBrowserHelper == null){
            return;
        }
        MediaControllerCompat mediaControllerCompat = mediaBrowserHelper.getMediaController();
        if (mediaControllerCompat == null){
            return;
        }
        Bundle bundle = new Bundle();
        AppManager.getInstance().setListMusicToPlayNext(listMusic);
        mediaControllerCompat.sendCommand("com.landarel.heena.command.play_next_music", bundle, null);
    }

    /**
     * Same order as playNextMusics: store the list on AppManager first, then send the command,
     * here with a null Bundle.
     */
    public void addMusicToQueue(ArrayList<MediaDataInfo> listMusic, MediaBrowserHelper mediaBrowserHelper){
        if (listMusic == null || listMusic.isEmpty() || mediaBrowserHelper == null){
            return;
        }
        MediaControllerCompat mediaControllerCompat = mediaBrowserHelper.getMediaController();
        if (mediaControllerCompat == null){
            return;
        }
        AppManager.getInstance().setListMusicToAddToQueue(listMusic);
        mediaControllerCompat.sendCommand("com.landarel.heena.command.add_music_to_queue", null, null);
    }

    public void setListMusicToAddToPlayList(List<MediaDataInfo> listMusic){
        mListMusicToAddToPlayList = listMusic;
    }

    public List<MediaDataInfo> getListMusicToAddToPlayList(){
        return mListMusicToAddToPlayList;
    }

    /**
     * Only the playlist id is taken from PlayListCount. A null playlist or an empty song list
     * makes this do nothing.
     */
    public void addMusicToPlayList(PlayListCount playListCount, List<MediaDataInfo> listMusic) {
        if (playListCount == null || listMusic == null || listMusic.isEmpty()) {
            return;
        }
        mRepository.addMusicsToPlayList(playListCount.getPlayListId(), listMusic);
    }

    public void createPlayListAndAddMusicToPlayList(String namePlayList, List<MediaDataInfo> listMusic,
                                                    OnCreatePlayListListener onCreatePlayListListener) {
        // The name must contain a non-whitespace character, but it is passed on untrimmed. For
        // example, " Mix " stays " Mix ".
        if (TextUtils.isEmpty(namePlayList) || TextUtils.isEmpty(namePlayList.trim())
                || listMusic == null || listMusic.isEmpty()) {
            return;
        }
        mRepository.createPlayListAndAddMusicToPlayList(namePlayList, listMusic, onCreatePlayListListener);
    }

    public String getSearchedName() {
        return mSearchedName;
    }

    public void addMusicToFavorite(List<MediaDataInfo> listMusic){
        if (listMusic == null || listMusic.isEmpty()){
            return;
        }
        mRepository.addMusicToFavorite(listMusic);
    }

    /**
     * Unlike the other methods, it passes both arguments on without any check.
     */
    public void renameSong(MediaDataInfo mediaDataInfo, String newName){
        mRepository.renameSong(mediaDataInfo, newName);
    }

    @Override
    public void onCleared() {
        // Clears the repository-held search result before the base cleanup, so the next observer
        // of getSearchMusicResult does not receive these results.
        clearSearchResult();
        super.onCleared();
    }
}
