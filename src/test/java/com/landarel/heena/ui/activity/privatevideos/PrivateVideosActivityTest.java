/*
 * Exercises the PIN-protected private videos screen on the data layer rule's device. The videos
 * are first locked through the repository, then the PIN screen opens PrivateVideosActivity with
 * the intent it starts, and the list's action mode moves one video back out. device.sync() follows
 * each step that works off the main thread, so the file and list assertions see finished work.
 */
package com.landarel.heena.ui.activity.privatevideos;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.heena.R;
import com.landarel.heena.data.DataLayerRule;
import com.landarel.heena.ui.activity.setenterpin.SetEnterPinActivity;
import com.landarel.heena.ui.components.EnterPinView;
import com.landarel.heena.utilities.Constants;
import com.landarel.heena.utilities.SettingsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The private folder behind the PIN: it lists the locked videos, and the list's selection bar unlocks them. */
@RunWith(RobolectricTestRunner.class)
public class PrivateVideosActivityTest {
    @Rule
    public DataLayerRule device = new DataLayerRule();

    @Test
    public void thePinOpensTheLockedVideosAndTheListSelectionUnlocksOne() throws Exception {
        // Only a's file is kept, to check later that unlocking put it back at this path.
        File video = device.addVideo("Movies/a.mp4", 10, 1000, 1);
        device.addVideo("Movies/b.mp4", 10, 1000, 1);
        device.repository.loadVideoInDevice();
        device.sync();
        // Locks every video the repository loaded, so both files move into the private folder.
        device.repository.lockVideosInPrivateFolder(device.repository.getVideos().getValue());
        device.sync();
        // Must match the four digits typed on the dial pad below.
        SettingsHelper.setPrivateVideoFolderPassword("1234");
        device.runMusicBrowser();

        SetEnterPinActivity pin = Robolectric.buildActivity(SetEnterPinActivity.class).setup().get();
        // types 1, 2, 3, 4 on the dial pad
        for (int key = 0; key < 4; key++) ((EnterPinView) pin.findViewById(R.id.enter_pin_view)).mBinding.dialpad.getChildAt(key).performClick();
        PrivateVideosActivity screen = Robolectric.buildActivity(PrivateVideosActivity.class,
                shadowOf(pin).getNextStartedActivity()).setup().get();
        device.sync();

        // the grid shows first, with the two locked videos; the toggle goes on to the list: a banner row, then the videos
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.grid_recycler_view)).getAdapter().getItemCount());
        shadowOf(screen).clickMenuItem(R.id.action_view_type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = screen.findViewById(R.id.list_recycler_view);
        // The list has one more item than the grid: 3 means a banner row plus the two videos, so
        // video a sits at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("a.mp4", ((TextView) row.findViewById(R.id.txt_display_name)).getText().toString());
        // The long press starts the action mode whose menu holds the unlock action; the warning
        // dialog it raises must be confirmed before any file moves.
        row.performLongClick();
        screen.mActionMode.getMenu().performIdentifierAction(R.id.action_folder_lock_open, 0);
        device.sync();
        DialogFragment warning = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("WarningDialog");
        ((AlertDialog) warning.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        device.sync();

        // After confirming, a.mp4 is back at its original path and gone from the private folder,
        // b.mp4 stays locked, and the list drops to the banner plus b.
        assertTrue(video.exists());
        assertFalse(new File(Constants.PATH_PRIVATE, "a.mp4").exists());
        assertTrue(new File(Constants.PATH_PRIVATE, "b.mp4").exists());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyPrivateFolderShowsTheEmptyText() throws Exception {
        // mkdirs must return true, which shows the folder did not exist before and is now empty.
        assertTrue(new File(Constants.PATH_PRIVATE).mkdirs());
        device.runMusicBrowser();
        PrivateVideosActivity screen = Robolectric.buildActivity(PrivateVideosActivity.class).setup().get();
        device.sync();

        // With nothing locked, the list has no items at all, not even the banner row, and the
        // empty text is shown instead.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.list_recycler_view)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_empty_view).getVisibility());
    }
}
