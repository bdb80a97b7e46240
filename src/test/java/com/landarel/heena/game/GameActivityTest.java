/*
 * Drives the game screen end to end under Robolectric. A click on the status saver screen's
 * shortcut must start GameActivity, which is then built from that very intent. Its tile list is
 * laid out at a fixed size so that view holders exist, and clicks on two tiles must each start an
 * ACTION_VIEW intent carrying that tile's URL.
 */
package com.landarel.heena.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.statussaver.activity.StorieSaverrrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void shortcutOpensGameTilesAndATapOpensTheTilesUrl() {
        StorieSaverrrActivity status = Robolectric.setupActivity(StorieSaverrrActivity.class);
        status.findViewById(R.id.lilgame).performClick();
        Intent intent = shadowOf(status).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        RecyclerView tiles = game.findViewById(R.id.rvApplist);
        assertEquals(80, tiles.getAdapter().getItemCount());
        // RecyclerView creates view holders only after an explicit measure and layout. Without
        // them, findViewHolderForAdapterPosition returns null and the click cannot be made.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        // Tile 1 is a quiz tile, tile 2 a game tile.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://your-qureka-id.win.qureka.com", open.getDataString());
        // The intent read after tile 1 was consumed by getNextStartedActivity, so the next read
        // returns only what tile 2 starts.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", shadowOf(game).getNextStartedActivity().getDataString());
    }
}
