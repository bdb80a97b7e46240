/*
 * Base class for the app's bottom sheets, giving every subclass the BottomSheetDialogTheme style.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landarel.heena.R;

/**
 * Use for rounded bottom sheet
 */

public class RoundedBottomSheetDialog extends BottomSheetDialogFragment {
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Building the BottomSheetDialog with getTheme() applies that style to the dialog window
        // itself.
        return new BottomSheetDialog(requireContext(), getTheme());
    }
}
