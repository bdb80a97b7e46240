/*
 * Orders media items by display name, Z to A ignoring case; equal names fall back to ascending id,
 * and null items sort last.
 */
package com.landarel.heena.utilities;

import android.text.TextUtils;

import com.landarel.heena.data.model.MediaDataInfo;

import java.util.Comparator;

public class SortNameDESCComparator implements Comparator<MediaDataInfo> {
    @Override
    public int compare(MediaDataInfo o1, MediaDataInfo o2) {
        if (o1 == null || o2 == null) {
            if (o1 == null && o2 != null) return 1;
            if (o1 != null && o2 == null) return -1;
            return 0;
        }
        if (!TextUtils.isEmpty(o1.getDisplayName()) && !TextUtils.isEmpty(o2.getDisplayName())){
            // Negating compareToIgnoreCase flips the order, so "b" against "a" gives -1 and "b"
            // comes first; the result is a bounded character or length difference, so negation
            // cannot overflow.
            int comparNameResuel= (-1)*o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
            if(comparNameResuel!=0)
                return comparNameResuel;
            else
                return Integer.compare(o1.getId(), o2.getId());
        }
        // Unnamed items still sort after named ones here, as in the ascending version, rather than
        // being reversed.
        if (TextUtils.isEmpty(o1.getDisplayName()) && !TextUtils.isEmpty(o2.getDisplayName()))
            return 1;
        if (!TextUtils.isEmpty(o1.getDisplayName()) && TextUtils.isEmpty(o2.getDisplayName()))
            return -1;

        return 0;
    }
}
