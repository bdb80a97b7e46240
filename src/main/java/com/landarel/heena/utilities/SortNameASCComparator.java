/*
 * Orders media items by display name, A to Z ignoring case, with equal names broken by ascending
 * id; null items sort last, and two nulls compare equal.
 */
package com.landarel.heena.utilities;

import android.text.TextUtils;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.Comparator;

public class SortNameASCComparator implements Comparator<MediaDataInfo> {

    @Override
    public int compare(MediaDataInfo o1, MediaDataInfo o2) {
        if (o1 == null || o2 == null) {
            if (o1 == null && o2 != null) return 1;
            if (o1 != null && o2 == null) return -1;
            return 0;
        }
        if (!TextUtils.isEmpty(o1.getDisplayName()) && !TextUtils.isEmpty(o2.getDisplayName())) {
            int comparResule= o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
            if(comparResule!=0)
                return comparResule;
            else
                return Integer.compare(o1.getId(), o2.getId());
        }
        // A null or empty name sorts after any real name, and two unnamed items compare equal
        // whatever their ids, so for example ids 3 and 7, both unnamed, return 0.
        if (TextUtils.isEmpty(o1.getDisplayName()) && !TextUtils.isEmpty(o2.getDisplayName()))
            return 1;
        if (!TextUtils.isEmpty(o1.getDisplayName()) && TextUtils.isEmpty(o2.getDisplayName()))
            return -1;

        return 0;
    }
}
