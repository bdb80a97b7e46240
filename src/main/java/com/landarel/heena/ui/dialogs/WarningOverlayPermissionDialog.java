/*
 * Asks the user to allow this app to draw over other apps. OK opens the system overlay-permission
 * screen for this package through the host activity with a request code, so the result arrives in
 * the activity's onActivityResult. Cancel only closes the dialog, and both buttons end by
 * dismissing it.
 */
package com.landarel.heena.ui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.landarel.heena.R;
import com.landarel.heena.databinding.DialogWarningOverlayPermissionBinding;

/**
 * Show warning overlay permission
 */
public class WarningOverlayPermissionDialog extends DialogFragment {
    /**
     * The request code the host activity must match in onActivityResult to recognise the return
     * from the settings screen.
     */
    public static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    public static final String TAG = "WarningOverlayPermissionDialog";

    private DialogWarningOverlayPermissionBinding mBinding;

    public WarningOverlayPermissionDialog() {
    }

    public static WarningOverlayPermissionDialog newInstance() {
        Bundle args = new Bundle();
        WarningOverlayPermissionDialog fragment = new WarningOverlayPermissionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * start setting to allow draw over other app
     */
    private void openSettingAllowDrawOverlay() {
        // The package: URI takes the settings screen straight to this app's entry instead of the
        // full app list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireActivity().getPackageName()));
        // Started from the activity rather than the fragment, so the result goes to the activity
        // even though this dialog is dismissed right after.
        requireActivity().startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // No parent is passed because AlertDialog hosts the view through setView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_warning_overlay_permission, null, false);
        builder.setView(mBinding.getRoot());
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23 (M); on older versions OK
                // just closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openSettingAllowDrawOverlay();
                }
                dismiss();
            }
        });
        return builder.create();
    }
}
