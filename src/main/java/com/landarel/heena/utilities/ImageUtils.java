/*
 * Locates the screenshot folder under external storage and names new screenshot files there by the
 * current time.
 */
package com.landarel.heena.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ImageUtils {
    public static String getDirectorSavedScreenShot() {
        String ex_storage = Environment.getExternalStorageDirectory().toString();
        String directory = ex_storage + "/VideoPlayer/ScreenShot";
        File file = new File(directory);
        return file.getAbsolutePath();
    }

    public static File getFileScreenShot(Context context) {
        String ex_storage = Environment.getExternalStorageDirectory().toString();
        String directory = ex_storage + "/VideoPlayer/ScreenShot";
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Local time formatted as a four-digit year, then two digits each for month, day, hour,
        // minute and second, plus .jpg. Two calls within one second therefore get the same name.
        String fileName = String.format(Locale.getDefault(), "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS", Calendar.getInstance()) + ".jpg";

        File dir = new File(directory, fileName);
        // A file already under that name is deleted and a media-scan broadcast is sent for its
        // path. The returned File is not created here.
        if (dir.exists()) {
            dir.delete();
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(dir));
            if (context != null) {
                context.sendBroadcast(intent);
            }
        }
        return dir;
    }
}
