/*
 * Opens the status screen from the game screen's shortcut and checks that the files of the
 * statuses folder are sorted into its image and video pages. It then checks that tapping a video
 * opens DisplayActivity on that file's absolute path. The files are empty, so only their names
 * decide which page they land on.
 */
package com.landarel.heena.statussaver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.game.GameActivity;
import com.landarel.heena.statussaver.activity.DisplayActivity;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;
import com.landarel.heena.statussaver.adapter.StorieSaverrrTabPager;
import com.landarel.heena.statussaver.fragment.ImagesFragment;
import com.landarel.heena.statussaver.fragment.VideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StorieSaverrrActivityTest {

    @Test
    public void pagesListTheStatusFilesAndAVideoPlaysInDisplayActivity() throws Exception {
        File folder = new File(StorieSaverrrTabPager.PATH_STATUSES);
        folder.mkdirs();
        // Extensions are matched regardless of case (b.PNG counts as an image) and notes.txt must
        // appear on neither page, which gives 2 images and 1 video.
        for (String name : new String[]{"a.jpg", "b.PNG", "c.mp4", "notes.txt"}) {
            new FileOutputStream(new File(folder, name)).close();
        }

        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        game.findViewById(R.id.lilstatus).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        StorieSaverrrActivity status = Robolectric.buildActivity(StorieSaverrrActivity.class, intent).setup().get();
        // Idling lets the pager attach its fragments and lets their lists load before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView images = null, videos = null;
        for (Fragment page : status.getSupportFragmentManager().getFragments()) {
            // Each page's root view is the RecyclerView itself, so getView() is cast directly.
            if (page instanceof ImagesFragment) images = (RecyclerView) page.getView();
            if (page instanceof VideosFragment) videos = (RecyclerView) page.getView();
        }
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());

        // The video list is measured and laid out explicitly so that a view holder exists for
        // position 0 to click.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 1080, 1920);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent display = shadowOf(status).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());

        DisplayActivity player = Robolectric.buildActivity(DisplayActivity.class, display).setup().get();
        // 600 ms of main-looper time lets delayed work posted during setup run before the video
        // URI is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        VideoView videoView = player.findViewById(R.id.videoplayer);
        assertEquals(new File(folder, "c.mp4").getAbsolutePath(), shadowOf(videoView).getVideoURIString());
    }
}
