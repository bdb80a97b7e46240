/*
 * Follows the status screen's gallery shortcut to the image grid, against a stubbed MediaStore
 * that holds two images and one video. Only the images become tiles. The first tile must show the
 * real pixels of the PNG written to disk, which needs native graphics mode so that Bitmap encoding
 * and decoding actually work.
 */
package com.landarel.heena.simpleimagegallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.stub.mediastore.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityGAllaryTest {

    @Test
    public void shortcutOpensGridOfTheDevicesImages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceMediaStore.register(context);
        File root = Environment.getExternalStorageDirectory();
        ContentValues older = new ContentValues();
        // DATE_ADDED 0 makes a.jpg the older image, so b.png is expected in the first tile.
        older.put(MediaStore.MediaColumns.DATE_ADDED, 0L);
        DeviceMediaStore.addFile(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(root, "DCIM/a.jpg"), older);
        File picture = new File(root, "Pictures/b.png");
        picture.getParentFile().mkdirs();
        // A 40 by 30 all-red PNG, so any pixel of the decoded tile must be red, including its
        // centre after scaling.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceMediaStore.addFile(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture, null);
        // The video is registered in the video collection, so a grid count of 2 shows it was left
        // out.
        DeviceMediaStore.addFile(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(root, "Movies/c.mp4"), null);

        StorieSaverrrActivity status = Robolectric.setupActivity(StorieSaverrrActivity.class);
        status.findViewById(R.id.lilgalary).performClick();
        // The click only records the started intent; it is passed to buildActivity so the gallery
        // starts with exactly what the shortcut sent.
        Intent intent = shadowOf(status).getNextStartedActivity();
        assertEquals(MainActivityGAllary.class.getName(), intent.getComponent().getClassName());

        MainActivityGAllary gallery = Robolectric.buildActivity(MainActivityGAllary.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.grid_thumbs);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The newest image's tile shows the file, decoded by Glide on its own threads through the MediaStore.
        ImageView thumb = (ImageView) grid.getChildAt(0);
        // Polls for up to ten seconds, sleeping 10 ms and idling the main looper each time, so
        // that Glide's results posted back to the main thread get applied to the tile.
        for (long end = System.currentTimeMillis() + 10_000; thumb.getDrawable() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // Sampling the centre works for whatever size the tile's bitmap was scaled to.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
