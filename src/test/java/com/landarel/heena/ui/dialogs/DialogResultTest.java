/*
 * Tests what WarningDialog, SortDialog and InputNameDialog hand back once the user taps their
 * buttons. Each dialog is shown in a NameHost activity, and the main looper is idled after each
 * show and each click so that queued work runs. Warning results and sort choices come through
 * listeners set on the dialog (and a Message for the sort). A new name reaches the host activity
 * as an OnDialogListener.
 */
package com.landarel.heena.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogResultTest {
    /**
     * Rebuilt before each test, so names starts empty in every test.
     */
    private NameHost activity;

    /**
     * Host activity that records every bundle given to onDialogAction; InputNameDialog delivers
     * its result here, not to a listener.
     */
    public static class NameHost extends AppCompatActivity implements OnDialogListener {
        final List<Bundle> names = new ArrayList<>();

        @Override
        public void onDialogAction(int actionId, Bundle bundle) {
            names.add(bundle);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(NameHost.class).setup().get();
    }

    /**
     * Idling after show lets the fragment transaction commit and the dialog get created; before
     * that, getDialog gives no dialog. The cast relies on each tested dialog building an
     * AlertDialog.
     */
    private AlertDialog show(androidx.fragment.app.DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void warningOkHandsBackTypeAndCallerExtras_cancelHandsBackNothing() {
        List<Bundle> results = new ArrayList<>();
        WarningDialog.OnWarningClickListener listener = new WarningDialog.OnWarningClickListener() {
            @Override
            public void onClickNegativeButton(Bundle bundle) {
                results.add(bundle);
            }

            @Override
            public void onClickPositiveButton(Bundle bundle) {
                results.add(bundle);
            }
        };
        Bundle extras = new Bundle();
        extras.putString("caller_key", "value");
        // With null extras and a tap on the negative button, the listener gets no bundle at all,
        // so results stays empty.
        WarningDialog cancelled = WarningDialog.newInstance(1, "title", "message", null);
        cancelled.setOnWarningClickListener(listener);
        show(cancelled).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(results.isEmpty());

        // A tap on OK hands back one bundle holding the warning type, 2, under EXT_TYPE_WARNING
        // alongside the caller's own extras.
        WarningDialog dialog = WarningDialog.newInstance(2, "title", "message", extras);
        dialog.setOnWarningClickListener(listener);
        show(dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(2, results.get(0).getInt(WarningDialog.EXT_TYPE_WARNING));
        assertEquals("value", results.get(0).getString("caller_key"));
    }

    @Test
        public void sortChoiceReachesListenerAndResponseMessage() {
        List<Integer> sorts = new ArrayList<>();
        List<Integer> messages = new ArrayList<>();
        // The callback returns the boolean of messages.add, true, which marks the message as
        // handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.arg1));
        SortDialog dialog = SortDialog.newInstance(0, Message.obtain(handler));
        // The listener is set straight on the dialog's field.
        dialog.mOnSortSelectionListener = sorts::add;
        AlertDialog shown = show(dialog);
        // Date with decreasing order is sort 3; OK sends that value both to the listener and to
        // the handler as the message's arg1.
        dialog.mBinding.rdDate.setChecked(true);
        dialog.mBinding.valueDecrease.setChecked(true);
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList(3), sorts);
        assertEquals(Collections.singletonList(3), messages);
    }

    @Test
    public void sortDialogOpensOnTheCurrentSortSoOkKeepsIt() {
        List<Integer> sorts = new ArrayList<>();
        // The dialog opens with sort 5 preselected and no response Message, so OK without any
        // change still reports 5.
        SortDialog dialog = SortDialog.newInstance(5, null);
        dialog.mOnSortSelectionListener = sorts::add;
        show(dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(Collections.singletonList(5), sorts);
    }

    @Test
        public void inputNameRefusesEmptyOrUnchangedNameAndCleansTheNewOne() {
        Bundle args = new Bundle();
        args.putString(InputNameDialog.EXT_OLD_NAME, "Song");
        // With the old name "Song", OK starts disabled, and a name of only spaces keeps it
        // disabled.
        InputNameDialog dialog = InputNameDialog.newInstance(1, args, "Rename");
        show(dialog);
        assertFalse(dialog.mBinding.btnOk.isEnabled());
        dialog.mBinding.edtName.setText("   ");
        assertFalse(dialog.mBinding.btnOk.isEnabled());

        // " a/b " enables OK. The name handed back is trimmed and its '/' replaced by '+', which
        // gives "a+b".
        dialog.mBinding.edtName.setText(" a/b ");
        assertTrue(dialog.mBinding.btnOk.isEnabled());
        dialog.mBinding.btnOk.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("a+b", activity.names.get(0).getString(InputNameDialog.NAME_INPUT));
    }
}
