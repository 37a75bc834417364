/*
 * Static setters, one per field, that assign injected dependencies straight into the fragment's
 * package-visible fields. They do no null checks and keep no state, so calling one again just
 * overwrites the field.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.util.DateFormatter;

public final class ChecklistOverviewFragmentMembersInjector {
  public static void injectPreferences(ChecklistOverviewFragment instance,
                                       AssigneeManager preferences) {
    instance.preferences = preferences;
  }

  public static void injectDateFormatter(ChecklistOverviewFragment instance,
                                         DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectDataStore(ChecklistOverviewFragment instance,
                                     LbsEntityCache dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * The fragment calls attach on this presenter right after injection, so it must be assigned by
   * then.
   */
  public static void injectPresenter(ChecklistOverviewFragment instance,
                                     ChecklistDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
