/*
 * Static setters that write each dependency straight into a package-visible field of
 * ChecklistListAdapter, so those fields must stay non-private for these to compile.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.util.DateFormatter;

public final class ChecklistListAdapterInjector {

    /**
     * The settings store lands in the adapter's actionCenter field, and the AssigneeManager below
     * lands in dataManager; each call overwrites the field.
     */
    public static void injectStore(ChecklistListAdapter adapter, AppSettingsStore t) {
        adapter.actionCenter = t;
    }

    public static void injectUserSession(ChecklistListAdapter adapter, AssigneeManager t) {
        adapter.dataManager = t;
    }

    public static void injectSettings(ChecklistListAdapter adapter, DateFormatter t) {
        adapter.dateUtils = t;
    }

    public static void injectLocalStore(ChecklistListAdapter adapter, LbsEntityCache t) {
        adapter.lbsRepository = t;
    }

}
