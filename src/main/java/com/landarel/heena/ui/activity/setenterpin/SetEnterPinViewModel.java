/*
 * Passes the lists of videos or folder videos to be locked on to the Repository. Each method
 * returns without calling the Repository when its list is null or empty.
 */
package com.landarel.heena.ui.activity.setenterpin;

import com.landarel.heena.data.Repository;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.ui.base.BaseViewModel;

import java.util.List;

public class SetEnterPinViewModel extends BaseViewModel {

    private Repository mRepository;

    public SetEnterPinViewModel(Repository repository) {
        mRepository = repository;
    }

    public void lockVideosInPrivateFolder(List<MediaDataInfo> videos) {
        if (videos == null || videos.isEmpty()) return;
        mRepository.lockVideosInPrivateFolder(videos);
    }

    public void lockFolderVideosInPrivateFolder(List<MediaDataInfo> videos) {
        if (videos == null || videos.isEmpty()) return;
        mRepository.lockFoldersVideoInPrivateFolder(videos);
    }
}
