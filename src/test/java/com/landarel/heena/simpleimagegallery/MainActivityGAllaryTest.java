package com.landarel.heena.simpleimagegallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.stub.mediastore.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityGAllaryTest {

    @Test
    public void shortcutOpensGridOfTheDevicesImages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DeviceMediaStore.register(context);
        File root = Environment.getExternalStorageDirectory();
        DeviceMediaStore.addFile(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(root, "DCIM/a.jpg"), null);
        DeviceMediaStore.addFile(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new File(root, "Pictures/b.png"), null);
        DeviceMediaStore.addFile(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new File(root, "Movies/c.mp4"), null);

        StorieSaverrrActivity status = Robolectric.setupActivity(StorieSaverrrActivity.class);
        status.findViewById(R.id.lilgalary).performClick();
        Intent intent = shadowOf(status).getNextStartedActivity();
        assertEquals(MainActivityGAllary.class.getName(), intent.getComponent().getClassName());

        MainActivityGAllary gallery = Robolectric.buildActivity(MainActivityGAllary.class, intent).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.grid_thumbs);
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
