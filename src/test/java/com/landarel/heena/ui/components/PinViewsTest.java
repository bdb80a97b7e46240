/*
 * Tests the private folder's PIN panels by tapping their PasscodeView dial-pad children the way a
 * user would. Set-PIN must ask for the PIN twice. Set-email must save the PIN once the email is
 * confirmed. Enter-PIN must open only on the saved PIN. Modify-PIN must check the current PIN,
 * then take a new one twice. Each test starts from a themed context and an initialised SpManager.
 */
package com.landarel.heena.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import com.landarel.heena.R;
import com.landarel.heena.utilities.SettingsHelper;
import com.landarel.heena.utilities.SpManager;
import com.nirigo.mobile.view.passcode.PasscodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The PIN panels of the private folder: set, enter and change a 4-digit PIN. */
@RunWith(RobolectricTestRunner.class)
public class PinViewsTest {
    /**
     * Themed with AppTheme so the views inflate with the app's attributes; rebuilt before each
     * test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Runs before every test, so the preference store is set up before any PIN view is built
        // or a saved PIN is read or written.
        SpManager.getInstance().init(context, "com.landarel.heena");
    }

    /** Taps the dial-pad keys (1-9, 0; 'x' is delete) as the user does. */
    private static void type(PasscodeView pad, String keys) {
        for (char key : keys.toCharArray()) {
            // Maps keys to dial-pad children: '1' to '9' give children 0 to 8, '0' gives child 10
            // and 'x' gives child 11. For example, "19x234" taps children 0, 8, 11, 1, 2, 3; child
            // 9 is never tapped.
            pad.getChildAt(key == 'x' ? 11 : key == '0' ? 10 : key - '1').performClick();
            // lets the wrong-PIN shake end before the next key
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    @Test
    public void setPinTakesThePinTypedTwiceAndRetypesAMismatchedConfirmation() {
        SetPinView view = new SetPinView(context);
        List<String> created = new ArrayList<>();
        view.setOnSetPinViewListener(created::add);

        // After four digits the panel switches to the confirmation step rather than reporting a
        // PIN.
        type(view.mBinding.dialpad, "1234");
        assertTrue(view.isEnterPasswordAgainState());
        // A confirmation of "5678" that differs from "1234" reports nothing and leaves the panel
        // waiting for the confirmation again, so the next four digits are compared with the first
        // PIN.
        type(view.mBinding.dialpad, "5678");
        assertTrue(created.isEmpty());
        assertTrue(view.isEnterPasswordAgainState());
        type(view.mBinding.dialpad, "1234");
        assertEquals(Collections.singletonList("1234"), created);
    }

    @Test
    public void setEmailStoresTheChosenPinWithTheConfirmedEmail() {
        SetEmailView view = new SetEmailView(context);
        // The PIN is handed over before the email; Next is clicked twice because the email has to
        // be typed a second time to confirm it.
        view.setCurrentPin("1234");
        view.mBinding.edtEmail.setText("me@example.com");
        view.mBinding.btnNext.performClick();
        view.mBinding.edtEmail.setText("me@example.com");
        view.mBinding.btnNext.performClick();

        assertEquals("1234", SettingsHelper.getPrivateVideoFolderPassword());
    }

    @Test
    public void enterPinOpensOnlyWithTheSavedPin() {
        SettingsHelper.setPrivateVideoFolderPassword("1234");
        EnterPinView view = new EnterPinView(context);
        int[] opened = {0};
        view.setOnEnterPinViewListener(new EnterPinView.OnEnterPinViewListener() {
            @Override
            public void onEnterPinViewClickedBack() {
            }

            @Override
            public void onEnterPinViewInPutPasswordCorrect() {
                opened[0]++;
            }
        });

        // After a wrong PIN the listener is not called and the typed digits are cleared, so the
        // next attempt starts from an empty code.
        type(view.mBinding.dialpad, "4321");
        assertEquals(0, opened[0]);
        assertEquals(0, view.yourCurrentPasscode.length());
        // Typing 1, 9, delete, 2, 3, 4 leaves "1234", the saved PIN, which opens the folder
        // exactly once.
        type(view.mBinding.dialpad, "19x234");
        assertEquals(1, opened[0]);
    }

    @Test
    public void modifyPinNeedsTheCurrentPinAndAMatchingNewOne() {
        SettingsHelper.setPrivateVideoFolderPassword("1234");
        ModifyPinView view = new ModifyPinView(context);
        int[] changed = {0};
        view.setOnModifyPinViewListener(new ModifyPinView.OnModifyPinViewListener() {
            @Override
            public void onModifyPinViewClickedBack() {
            }

            @Override
            public void onModifyPinViewSuccess() {
                changed[0]++;
            }
        });

        // A wrong current PIN keeps the panel on the current-PIN step.
        type(view.mBinding.dialpad, "0000");
        assertTrue(view.isEnterCurrentPassword());
        type(view.mBinding.dialpad, "1234");
        assertTrue(view.isEnterNewPassword());
        // Eight digits give the new PIN "5678" and then the confirmation "5670". The mismatch
        // keeps the panel on the new-PIN step, and the saved PIN stays "1234".
        type(view.mBinding.dialpad, "56785670");
        assertTrue(view.isEnterNewPassword());
        assertEquals("1234", SettingsHelper.getPrivateVideoFolderPassword());
        // With a matching confirmation the saved PIN becomes "5678" and the success callback fires
        // once.
        type(view.mBinding.dialpad, "56785678");
        assertEquals(1, changed[0]);
        assertEquals("5678", SettingsHelper.getPrivateVideoFolderPassword());
    }
}
