/*
 * Plain holder for one video search: its id, the keyword text and the time it was added, which the
 * DAO copies field by field to and from a database row.
 */
package com.landarel.heena.data.database;

public class SearchVideoHistoryEntry {
    private int mId;

    private String mSearchKeyWord;

    private long mTimeAdded;

    public String getSearchKeyWord() {
        return mSearchKeyWord;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        mSearchKeyWord = searchKeyWord;
    }

    public long getTimeAdded() {
        return mTimeAdded;
    }

    public void setTimeAdded(long timeAdded) {
        mTimeAdded = timeAdded;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }
}
