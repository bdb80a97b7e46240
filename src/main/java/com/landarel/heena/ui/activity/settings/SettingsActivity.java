/*
 * Hosts SettingsFragment in the settings_layout container under a back button that closes the
 * activity, with its base context wrapped by LanguageUtils.onAttach.
 */
package com.landarel.heena.ui.activity.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.landarel.heena.R;
import com.landarel.heena.databinding.ActivitySettingsBinding;
import com.landarel.heena.ui.fragments.settings.SettingsFragment;
import com.landarel.heena.utilities.LanguageUtils;

public class SettingsActivity extends AppCompatActivity {

    private static final String FRAGMENT_SETTINGS_TAG = "settings_fragment";

    public static final String EXTRA_SETTING_ACTION = "extra_setting_action";

    private ActivitySettingsBinding mBinding;

    @Override
    public void attachBaseContext(Context context) {
        // Resources this activity reads later come from the context that LanguageUtils.onAttach
        // returns.
        super.attachBaseContext(LanguageUtils.onAttach(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        handleEvents();
        // Runs only on first creation, because after recreation the FragmentManager restores the
        // fragment it held and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            SettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_SETTINGS_TAG);
            if (fragment == null)
                fragment = new SettingsFragment();

            SettingsFragment finalFragment = fragment;
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.replace(R.id.settings_layout, finalFragment);
            fm.commit();
        }
    }

    private void handleEvents() {
        // Back just finishes; no result is returned to the caller.
        mBinding.btnBack.setOnClickListener(view -> finish());
    }


}
