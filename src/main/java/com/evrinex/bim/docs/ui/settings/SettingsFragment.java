/*
 * Shows the settings preference list, or one nested screen of it, chosen by the root key passed to
 * newInstance. onCreate fills in the version summary, attaches click listeners to five known
 * preferences, and then injects this fragment's own presenter. The click handlers route to the
 * host SettingsActivity's presenter, which calls back to the activity to open pages or show a
 * toast. The fragment's own presenter only records a screen view on each resume.
 */
package com.evrinex.bim.docs.ui.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.evrinex.bim.docs.ui.base.TopFragmentActivity;
import com.evrinex.bim360.docs.layout.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Injected at the end of onCreate and first used in onResume, which runs later.
     */
    SettingsFragmentPresenter presenter;

    /**
     * Each lookup may return null when the current root screen does not contain that preference,
     * so only preferences that are present get a listener.
     */
    private void setupPreferences() {

        // Set the click listeners for various preferences
        Preference preference;


        preference = findPreference(getString(R.string.pref_key_whats_new));
        if (null != preference) {
            preference.setOnPreferenceClickListener(this::onWhatsNewClicked);
        }

        preference = findPreference(getString(R.string.pref_key_about));
        if (null != preference) {
            preference.setOnPreferenceClickListener(this::onAboutClicked);
        }

        preference = findPreference(getString(R.string.pref_key_help));
        if (null != preference) {
            preference.setOnPreferenceClickListener(this::onHelpClicked);
        }

        preference = findPreference(getString(R.string.pref_key_privacy_statement));
        if (null != preference) {
            preference.setOnPreferenceClickListener(this::onPrivacyStatementClicked);
        }


        preference = findPreference(getString(R.string.pref_key_version));
        if (null != preference) {
            preference.setOnPreferenceClickListener(this::onVersionClicked);
        }
    }


    /**
     * Each handler casts the host to SettingsActivity, so this fragment only works inside that
     * activity. Returning true marks the click as consumed.
     */
    private boolean onWhatsNewClicked(Preference preference) {
        ((SettingsActivity) getActivity()).presenter.openWhatsNew();
        return true;
    }

    private boolean onAboutClicked(Preference preference) {
        ((SettingsActivity) getActivity()).presenter.openAbout();
        return true;
    }

    private boolean onHelpClicked(Preference preference) {
        ((SettingsActivity) getActivity()).presenter.openHelp();
        return true;
    }

    private boolean onPrivacyStatementClicked(Preference preference) {
        ((SettingsActivity) getActivity()).presenter.openPrivacyStatement();
        return true;
    }

    private boolean onVersionClicked(Preference preference) {
        ((SettingsActivity) getActivity()).presenter.onVersionClicked();
        return true;
    }

    /**
     * Creates a new instance of the settings fragment.
     *
     * @param rootKey root key
     * @return settings fragment instance
     */
    public static SettingsFragment newInstance(String rootKey) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        // The key is stored under the argument name that PreferenceFragmentCompat reads, and a
        // null key means the top-level screen.
        bundle.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, rootKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already inflated the preferences through onCreatePreferences, which
        // is why the lookup can succeed here.
        final Preference preference =
                findPreference(getString(R.string.pref_key_version));

        // A fixed string, not read from the package info, is shown as the version summary.
        final String versionName = "2.32.1 Layout";


        if (null != preference) {
            preference.setSummary(versionName);
        }

        // Listeners are set before the presenter is injected. This works because no handler uses
        // this fragment's presenter; each one reads the activity's presenter at click time.
        setupPreferences();
        ((TopFragmentActivity) getActivity()).getActivityComponent().injectSettingsFragment(this);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        String layoutInViewerEnabledKey = getString(R.string.pref_layout_in_viewer_enabled);

        // The preferences XML is chosen by comparing a string resource with a fixed literal: a
        // match loads layout_preferences, anything else loads preferences.
        if (layoutInViewerEnabledKey != null && layoutInViewerEnabledKey.equals("layout_in_viewer_enabled")) {
            setPreferencesFromResource(R.xml.layout_preferences, rootKey);
        } else {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a child screen or another app records another
        // settings view.
        presenter.trackSettingsOpened();
    }

}
