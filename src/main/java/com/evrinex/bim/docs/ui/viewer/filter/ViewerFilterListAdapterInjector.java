/*
 * Static setter that assigns an AppSettingsStore to the adapter's package-visible repository
 * field.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

public final class ViewerFilterListAdapterInjector {
    public static void injectRepository(ViewerFilterListAdapter target, AppSettingsStore repository) {
        target.repository = repository;
    }
}
