/*
 * Checks the selection bookkeeping of the list adapters, and checks that the grid and room
 * adapters, which mix ad slots into their rows, still bind and click through to every video. The
 * selection tests use FolderMusicAdapter on three blank items without laying out any views. The ad
 * tests build real RecyclerViews of a fixed size under the app theme, where the ads manager has no
 * ad to give, so each slot stays empty.
 */
package com.landarel.heena.ui.adapters;


import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdsManager;
import com.landarel.heena.R;
import com.landarel.heena.data.model.MediaDataInfo;
import com.landarel.heena.player.adepter.WallCategoryAdepter;
import com.landarel.heena.player.model.VideoDatum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdapterSelectionTest {
    private FolderMusicAdapter adapter;
    private List<MediaDataInfo> folders;

    @Before
    public void setUp() {
        adapter = new FolderMusicAdapter(RuntimeEnvironment.getApplication());
        // Three blank items are enough because the tests compare results against these same list
        // instances.
        folders = Arrays.asList(new MediaDataInfo(), new MediaDataInfo(), new MediaDataInfo());
        adapter.setListData(folders);
    }

    @Test
    public void toggleSelectsOnlyInSelectionModeAndSecondToggleDeselects() {
        // Outside selection mode a toggle is ignored, so nothing is counted.
        adapter.toggleSelection(1);
        assertEquals(0, adapter.getSelectedItemCount());

        adapter.setSelectionMode(true);
        adapter.toggleSelection(2);
        adapter.toggleSelection(0);
        adapter.toggleSelection(1);
        // Position 1 is toggled twice, so it ends unselected and only positions 0 and 2 remain.
        adapter.toggleSelection(1);
        // Selected items come back in list order, whatever the order of the taps.
        assertEquals(Arrays.asList(folders.get(0), folders.get(2)), adapter.getSelectedItems());
        assertEquals(Arrays.asList(0, 2), adapter.getSelectedPositions());
    }

    @Test
    public void selectAllMarksEveryRowAndUnselectAllClears() {
        adapter.setSelectionMode(true);
        // selectAll(true) marks all three rows, returned in list order; selectAll(false) leaves no
        // selection.
        adapter.selectAll(true);
        assertEquals(folders, adapter.getSelectedItems());

        adapter.selectAll(false);
        assertTrue(adapter.getSelectedItems().isEmpty());
    }

    @Test
    public void restoredPositionsSelectTheSameItems() {
        // Positions are restored without turning selection mode on, and position 1 maps back to
        // the second item.
        adapter.setSelectedItems(Collections.singletonList(1));
        assertEquals(Collections.singletonList(folders.get(1)), adapter.getSelectedItems());
    }

    private static Context themed() {
        // Row layouts resolve theme attributes, so they are inflated under the app theme rather
        // than the bare application.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /** Lays all the rows out. */
    private static RecyclerView shown(RecyclerView.Adapter<?> rowAdapter) {
        // Returns a list whose rows are already bound, so view holders can be fetched by adapter
        // position.
        Context context = themed();
        RecyclerView rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(rowAdapter);
        layOut(rows);
        return rows;
    }

    private static void layOut(RecyclerView rows) {
        // The list is 20000 px high so every row of these short lists is laid out and has a view
        // holder; calling this again after a change rebinds the rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
    }

    @Test
    public void gridWithAdSlotsShowsEveryVideoAndTicksTheTappedOne() {
        List<Object> videos = new ArrayList<>();
        for (String title : new String[]{"a", "b", "c"}) {
            MediaDataInfo video = new MediaDataInfo();
            video.setTitle(title);
            videos.add(video);
        }
        Context context = themed();
        // Three videos become five items with the ad slots, so c, the last video, sits at adapter
        // position 4.
        GridVideoAdapter grid = new GridVideoAdapter(new NativeAdsManager(context, "", 3), 1, context);
        grid.setListData(videos);
        RecyclerView rows = shown(grid);

        // ad, a, b, ad, c; the manager has no ad to give
        assertEquals(5, grid.getItemCount());
        View last = rows.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("c", ((TextView) last.findViewById(R.id.txt_title)).getText().toString());

        // Selection mode changes how rows bind, so the list is laid out again before the click and
        // again after it, to show the tick.
        grid.setSelectionMode(true);
        layOut(rows);
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        layOut(rows);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.img_checked).getVisibility());
        grid.selectAll(true);
        // The selected items are exactly the three videos; the ad slots are not among them.
        assertEquals(videos, grid.getSelectedItems());
    }

    @Test
    public void roomListWithAdSlotsReachesTheLastVideo() {
        List<Object> videos = new ArrayList<>(Arrays.asList(new VideoDatum("First", "/v/first.mp4"),
                new VideoDatum("Second", "/v/second.mp4"), new VideoDatum("Third", "/v/third.mp4")));
        List<VideoDatum> tapped = new ArrayList<>();
        Context context = themed();
        // The click callback records each tapped video so the test can check which one the last
        // row delivers.
        WallCategoryAdepter room = new WallCategoryAdepter(new NativeAdsManager(context, "", 3), 1, context, videos,
                (video, position) -> tapped.add(video));
        RecyclerView rows = shown(room);

        // ad, First, Second, Third
        rows.findViewHolderForAdapterPosition(room.getItemCount() - 1).itemView.performClick();
        assertEquals("/v/third.mp4", tapped.get(0).getVideoUrl());
    }
}
