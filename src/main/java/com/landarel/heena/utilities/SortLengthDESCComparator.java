/*
 * Orders media items by duration, longest first; equal durations fall back to ascending id rather
 * than descending, and null items still sort last.
 */
package com.landarel.heena.utilities;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.Comparator;

public class SortLengthDESCComparator implements Comparator<MediaDataInfo> {

    @Override
    public int compare(MediaDataInfo o1, MediaDataInfo o2) {
        if (o1 == null || o2 == null) {
            if (o1 == null && o2 != null) return 1;
            if (o1 != null && o2 == null) return -1;
            return 0;
        }
        if (o1.getDuration() > o2.getDuration()) return -1;
        if (o1.getDuration() < o2.getDuration()) return 1;
        return Integer.compare(o1.getId(), o2.getId());
    }
}
