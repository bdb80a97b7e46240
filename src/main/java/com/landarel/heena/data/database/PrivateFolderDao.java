/*
 * Declares lookup, bulk insert and bulk delete of PrivateFolder rows, implemented by
 * PrivateFolderDao_Impl.
 */
package com.landarel.heena.data.database;

import java.util.List;

@SuppressWarnings("unused")
public interface PrivateFolderDao {

    List<PrivateFolderEntry> getListPrivateVideo(List<String> privatePaths);

    void insertAll(List<PrivateFolderEntry> entries);

    void deleteMultiple(List<String> paths);
}
