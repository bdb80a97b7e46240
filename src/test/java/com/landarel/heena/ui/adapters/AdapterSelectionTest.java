package com.landarel.heena.ui.adapters;


import com.landarel.heena.data.model.MediaDataInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        folders = Arrays.asList(new MediaDataInfo(), new MediaDataInfo(), new MediaDataInfo());
        adapter.setListData(folders);
    }

    @Test
    public void toggleSelectsOnlyInSelectionModeAndSecondToggleDeselects() {
        adapter.toggleSelection(1);
        assertEquals(0, adapter.getSelectedItemCount());

        adapter.setSelectionMode(true);
        adapter.toggleSelection(2);
        adapter.toggleSelection(0);
        adapter.toggleSelection(1);
        adapter.toggleSelection(1);
        // Selected items come back in list order, whatever the order of the taps.
        assertEquals(Arrays.asList(folders.get(0), folders.get(2)), adapter.getSelectedItems());
        assertEquals(Arrays.asList(0, 2), adapter.getSelectedPositions());
    }

    @Test
    public void selectAllMarksEveryRowAndUnselectAllClears() {
        adapter.setSelectionMode(true);
        adapter.selectAll(true);
        assertEquals(folders, adapter.getSelectedItems());

        adapter.selectAll(false);
        assertTrue(adapter.getSelectedItems().isEmpty());
    }

    @Test
    public void restoredPositionsSelectTheSameItems() {
        adapter.setSelectedItems(Collections.singletonList(1));
        assertEquals(Collections.singletonList(folders.get(1)), adapter.getSelectedItems());
    }
}
