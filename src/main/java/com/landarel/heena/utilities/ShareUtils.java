/*
 * Hands a list of media files to Android's share chooser as one multi-item send, turning each
 * non-empty path into a URI the receiving app can read. Null or empty inputs return without doing
 * anything, and any failure is logged and swallowed.
 */
package com.landarel.heena.utilities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    public static void shareFiles(Context context, List<MediaDataInfo> files, String mimeType) {
        if (context == null || files == null || files.isEmpty()) return;
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            shareIntent.setType(mimeType);
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            ArrayList<Uri> uris = new ArrayList<>();
            for (MediaDataInfo file : files) {
                if (file != null) {
                    if (!TextUtils.isEmpty(file.getPath())) {
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(context, "com.landarel.heena.provider", new File(file.getPath()))
                                : Uri.fromFile(new File(file.getPath()));
                        uris.add(uri);
                    }
                }
            }
            // If every item was null or had an empty path, no chooser is shown.
            if (!uris.isEmpty()) {
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.send_to)));
            }
        } catch (Exception e) {
            Log.v("ShareUtils", "Error sharing files");
        }
    }
}
