/*
 * Watches a filesystem path through Android's FileObserver, passing every raw event to an optional
 * listener and then logging the event's type name. A caller constructs it with the path,
 * optionally registers a listener with setOnEventChangeListener, and must call the inherited
 * startWatching before any events arrive. The listener gets the event value exactly as
 * FileObserver delivered it, while only the logging step masks it.
 */
package com.landarel.heena.data.local;

import android.os.FileObserver;
import android.util.Log;

public class FileMonitor extends FileObserver {

    private static final String TAG = "FileMonitor";

    /**
     * Null until a listener is set; onEvent checks for null, so events that arrive before
     * registration are only logged.
     */
    private OnEventChangeListener mOnEventChangeListener;

    public FileMonitor(String path) {
        super(path);
    }

    @Override
    public void onEvent(int event, String path) {
        Log.i(TAG, "onEvent: " + event);
        // The listener sees the unmasked event, including any flag bits beyond ALL_EVENTS.
        if (mOnEventChangeListener != null) {
            mOnEventChangeListener.onEventChanged(event, path);
        }
        // Masking with ALL_EVENTS drops flag bits outside the event range, so a flagged CREATE
        // still matches the CREATE case; combined values that match no case log nothing further.
        switch (event & FileObserver.ALL_EVENTS) {
            case FileObserver.ACCESS:
                Log.i(TAG, "onEvent: ACCESS");
                break;
            case FileObserver.MODIFY:
                Log.i(TAG, "onEvent: MODIFY");
                break;
            case FileObserver.ATTRIB:
                Log.i(TAG, "onEvent: ATTRIB");
                break;
            case FileObserver.CLOSE_WRITE:
                Log.i(TAG, "onEvent: CLOSE_WRITE");
                break;
            case FileObserver.CLOSE_NOWRITE:
                Log.i(TAG, "onEvent: CLOSE_NOWRITE");
                break;
            case FileObserver.OPEN:
                Log.i(TAG, "onEvent: OPEN");
                break;
            case FileObserver.MOVED_FROM:
                Log.i(TAG, "onEvent: MOVED_FROM");
                break;
            case FileObserver.MOVED_TO:
                Log.i(TAG, "onEvent: MOVED_TO");
                break;
            case FileObserver.CREATE:
                Log.i(TAG, "onEvent: CREATE");
                break;
            case FileObserver.DELETE:
                Log.i(TAG, "onEvent: DELETE");
                break;
            case FileObserver.DELETE_SELF:
                Log.i(TAG, "onEvent: DELETE_SELF");
                break;
            case FileObserver.MOVE_SELF:
                Log.i(TAG, "onEvent: MOVE_SELF");
                break;
            case FileObserver.ALL_EVENTS:
                Log.i(TAG, "onEvent: ALL_EVENTS");
                break;
        }
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and passing null stops
     * forwarding.
     */
    public void setOnEventChangeListener(OnEventChangeListener onEventChangeListener) {
        mOnEventChangeListener = onEventChangeListener;
    }

    public interface OnEventChangeListener {
        void onEventChanged(int event, String pathRoot);
    }
}
