/*
 * Static helper that sets the settings store into an RFI list adapter's package-visible field.
 */
package com.evrinex.bim.docs.ui.issues.list;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class RfiAdapterInjector {
  public static void injectSettingsStore(RfiIssueListAdapter adapter, AppSettingsStore settingsStore) {
    adapter.settingsStore = settingsStore;
  }
}
