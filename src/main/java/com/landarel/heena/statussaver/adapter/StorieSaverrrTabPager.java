/*
 * Supplies the two status tabs and the folder scan they share. statusFiles lists the statuses
 * folder once per call and orders it newest first by last-modified time. It keeps the files whose
 * lower-cased name ends with a given extension. ImagesFragment and VideosFragment call it, each
 * with its own extension set.
 */
package com.landarel.heena.statussaver.adapter;

import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.landarel.heena.statussaver.fragment.ImagesFragment;
import com.landarel.heena.statussaver.fragment.VideosFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Pages of the status screen: tab 0 lists the status images, tab 1 the status videos.
 */
public class StorieSaverrrTabPager extends FragmentStatePagerAdapter {
    /**
     * The messaging app's folder of recently viewed statuses.
     */
    public static final String PATH_STATUSES = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";

    private int mNumOfTabs;

    public StorieSaverrrTabPager(FragmentManager fm, int NumOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the videos tab, so the count passed to the constructor
        // decides how many pages exist.
        if (position == 0) {
            return new ImagesFragment();
        }
        return new VideosFragment();
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Files of the statuses folder whose names end in one of the extensions, newest first.
     */
    public static List<File> statusFiles(String... extensions) {
        List<File> found = new ArrayList<>();
        File[] files = new File(PATH_STATUSES).listFiles();
        // listFiles gives null when the folder is missing or unreadable, and the caller then gets
        // an empty list.
        if (files == null) {
            return found;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            // Names are lower-cased, so extensions must be given in lower case: "A.JPG" matches
            // ".jpg", but nothing matches ".JPG".
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (file.isFile() && name.endsWith(extension)) {
                    found.add(file);
                    // Stops at the first matching extension, so each file is added at most once;
                    // directories never match because of the isFile test.
                    break;
                }
            }
        }
        return found;
    }
}
