package com.landarel.heena.ui.dialogs;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogResultTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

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
        WarningDialog cancelled = WarningDialog.newInstance(1, "title", "message", null);
        cancelled.setOnWarningClickListener(listener);
        show(cancelled).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(results.isEmpty());

        WarningDialog dialog = WarningDialog.newInstance(2, "title", "message", extras);
        dialog.setOnWarningClickListener(listener);
        show(dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(2, results.get(0).getInt(WarningDialog.EXT_TYPE_WARNING));
        assertEquals("value", results.get(0).getString("caller_key"));
    }
}
