/*
 * Shows the settings screen loaded from the settings_preference XML and makes the manage-scan-list
 * entry open ManageScanListActivity. onCreatePreferences must load the XML before init, because
 * init looks that entry up by key and adds no listener if it is absent.
 */
package com.landarel.heena.ui.fragments.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.landarel.heena.R;
import com.landarel.heena.ui.activity.managescan.ManageScanListActivity;

public class SettingsFragment extends PreferenceFragmentCompat implements
        Preference.OnPreferenceChangeListener {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey);

        init();

    }

    private void init() {
        Preference manageScanListPreference = findPreference(getString(R.string
                .setting_key_manage_scanlist));
        if (manageScanListPreference != null) {
            manageScanListPreference.setOnPreferenceClickListener(preference -> {
                startActivity(new Intent(getContext(), ManageScanListActivity.class));
                // Returning false marks the click as not handled, so the preference's own click
                // handling still runs after the activity starts.
                return false;
            });

        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Any change is accepted, since both branches return true; a switch also has its checked
        // state set from the new Boolean value.
        if (preference instanceof SwitchPreference) {
            ((SwitchPreference) preference).setChecked((Boolean)newValue);
            return true;
        }
        return true;

    }
}
