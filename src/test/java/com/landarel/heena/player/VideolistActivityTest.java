/*
 * Tests the video list screen against an AirtableServer serving two records, opened the way the
 * app opens it, from the game screen's shortcut. openList points the app at the server through a
 * system property, follows the started intent into VideolistActivity, and waits until the list has
 * an adapter. tearDown stops the server and clears the property so that one test's server does not
 * leak into the next. One test taps a row and follows it into DownloadPlayActivity's VideoView.
 * The other builds the server under a different table name and expects an empty list.
 */
package com.landarel.heena.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.airtable.standin.AirtableServer;
import com.landarel.heena.R;
import com.landarel.heena.game.GameActivity;
import com.landarel.heena.player.activity.DownloadPlayActivity;
import com.landarel.heena.player.activity.VideolistActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideolistActivityTest {
    /**
     * Assigned in openList, so every test must call openList before tearDown calls server.stop().
     */
    private AirtableServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("heena.airtable.base");
    }

    /** Opens the list from the game screen's shortcut bar, against the stand-in server. */
    private RecyclerView openList(String table) throws Exception {
        server = new AirtableServer(table, Arrays.asList(new String[]{"First", "/v/first.mp4"},
                new String[]{"Second", "/v/second.mp4"}));
        // The property is set before any activity is built, so the list's request goes to this
        // server.
        System.setProperty("heena.airtable.base", server.baseUrl());
        GameActivity game = Robolectric.setupActivity(GameActivity.class);
        game.findViewById(R.id.lilroom).performClick();
        Intent intent = shadowOf(game).getNextStartedActivity();
        VideolistActivity list = Robolectric.buildActivity(VideolistActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.lview);
        // The load finishes asynchronously. The loop polls up to 250 times, 20 ms apart (about 5
        // s), and idles the main looper each round so the posted result can install the adapter.
        for (int i = 0; i < 250 && rows.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loading indicator must be hidden once the load is done, whether it succeeded or
        // failed.
        assertEquals(View.GONE, list.findViewById(R.id.mostPlaye_avi).getVisibility());
        return rows;
    }

    @Test
    public void listsTheServersRecordsAndATapStreamsThatVideo() throws Exception {
        RecyclerView rows = openList("roomvideo");
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Position 1 is the second record, so its path is the extra the player intent must carry.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf((VideolistActivity) rows.getContext()).getNextStartedActivity();
        assertEquals(DownloadPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/v/second.mp4", intent.getStringExtra("list_as_string"));

        DownloadPlayActivity player = Robolectric.buildActivity(DownloadPlayActivity.class, intent).setup().get();
        // 600 ms of looper time lets the delayed work the player posts run before the VideoView's
        // URI is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        VideoView videoView = player.findViewById(R.id.videoView);
        assertEquals("/v/second.mp4", shadowOf(videoView).getVideoURIString());
    }

    @Test
    public void aFailingServerLeavesTheListEmpty() throws Exception {
        RecyclerView rows = openList("othertable");
        // The server was built for a table other than the one the list requests, so the load fails
        // and the adapter is installed with no rows.
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
