/*
 * Static setters that write dependencies straight into two adapter fields, settings and presenter,
 * with no checks; the adapter must already exist.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;

// Injects dependencies into the ChecklistTemplateItemsAdapter.
public final class ItemsAdapterInjector {

  public static void setItemClickListener(ChecklistTemplateItemsAdapter adapter, AppSettingsStore store) {
    adapter.settings = store;
  }

  public static void setPresenter(
      ChecklistTemplateItemsAdapter adapter, ChecklistTemplateItemDetailPresenter presenter) {
    adapter.presenter = presenter;
  }
}
