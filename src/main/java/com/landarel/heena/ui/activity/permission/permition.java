/*
 * An intro screen that sends the user on to FirstStartActivity once the storage permissions are in
 * place. On API 23 and above it checks both storage permissions; if both are granted it forwards
 * at once, otherwise it shows one permission slide and records a flag in shared preferences. Later
 * callbacks lead to the same exit: the settings-screen result, resuming after settings, the
 * runtime permission result and the end of the intro all reach proceedAfterPermission or start
 * FirstStartActivity directly. Below API 23 permissions are granted at install time, so it
 * forwards immediately.
 */
package com.landarel.heena.ui.activity.permission;

import agency.tango.materialintroscreen.SlideFragmentBuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.landarel.heena.R;
import com.landarel.heena.startactivity.FirstStartActivity;

public class permition extends agency.tango.materialintroscreen.MaterialIntroActivity {
    public static int OVERLAY_PERMISSION_REQ_CODE = 1234;
    /**
     * Index 0 is the write permission and index 1 the read permission; the settings-return paths
     * check only index 0.
     */
    String[] permissionsRequired = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Opened only on the API 23+ path in onCreate, so it stays null on older devices.
     */
    private SharedPreferences permissionStatus;
    private boolean sentToSettings = false;

    private static final int REQUEST_PERMISSION_SETTING = 101;
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    /**
     * Closes this activity and opens FirstStartActivity, so the intro is not left on the back
     * stack behind it.
     */
    private void proceedAfterPermission() {
        Log.e("hi", "after permition");
        finish();
        startActivity(new Intent(this, FirstStartActivity.class));
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the settings screen counts, and only if write storage is now granted;
        // any other request code or a still-denied permission leaves the intro showing.
        if (requestCode == REQUEST_PERMISSION_SETTING &&
                androidx.core.content.ContextCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {

            proceedAfterPermission();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableLastSlideAlphaExitTransition(true);
        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and up, where runtime permission
        // requests exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            permissionStatus = getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);

            // Both permissions must be granted to skip the slides; if either is missing the slide
            // is built.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED &&
                    androidx.core.content.ContextCompat.checkSelfPermission(this, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED) {
                Log.e("already", "already permition call");
                proceedAfterPermission();

            } else {

                // keep the back button fully visible on every slide
                getBackButtonTranslationWrapper()
                        .setEnterTranslation(new agency.tango.materialintroscreen.animations.IViewTranslation() {
                            @Override
                            public void translate(View view, float percentage) {
                                view.setAlpha(1.0F);
                            }
                        });

                SlideFragmentBuilder slideBuilder = new SlideFragmentBuilder();
                // No optional permissions are offered; all three are listed as needed, including
                // RECORD_AUDIO, which permissionsRequired does not contain.
                slideBuilder.possiblePermissions(new String[]{});
                slideBuilder.neededPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"});
                slideBuilder.image(R.drawable.on_boarding3);
                slideBuilder.title("Permitin");
                slideBuilder.description("Get the most Permitin episcode of your favourite anime everyday.Pick your now\nby continuing you agree our privacy and policy.");
                addSlide(slideBuilder.build());


                // Stores true under the write-permission string as the key; commit writes
                // synchronously before onCreate continues.
                SharedPreferences.Editor editor = permissionStatus.edit();
                editor.putBoolean(permissionsRequired[0], true);
                editor.commit();
            }

        } else {

            Log.e("Lower Version", "fully granted permition ");
            finish();
            startActivity(new Intent(this, FirstStartActivity.class));
            finish();

        }
    }

    @Override
    public void onFinish() {
        startActivity(new Intent(this, FirstStartActivity.class));
        finish();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Acts only after a detour to the settings screen, and then only if write storage is
        // granted, mirroring onActivityResult.
        if (sentToSettings) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED) {
                proceedAfterPermission();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // An empty grantResults array, as when a request is interrupted, leaves allgranted
            // false; for [GRANTED, DENIED] the loop sets true and then false and breaks, so one
            // denial is enough to fail.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                proceedAfterPermission();

            } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[0])
                    || androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[1])
                    || (permissionsRequired.length > 2 && androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsRequired[2]))) {

                //Show Information about why you need the permission
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                // Reached when any shouldShowRequestPermissionRationale call returned true. The
                // third check only runs if permissionsRequired grows beyond two entries.
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Requests permissionsRequired again with the same code, so the result
                        // comes back into this method and is checked again.
                        androidx.core.app.ActivityCompat.requestPermissions(permition.this, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // Reached when every shouldShowRequestPermissionRationale call returned false.
                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
            }
        }
    }


}
