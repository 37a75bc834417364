/*
 * Sets the assignee store on a BaseChecklistItemsAdapter by writing its field directly; must run
 * before the adapter reads assigneeStore.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import com.evrinex.bim.docs.data.local.AssigneeManager;

public final class BaseChecklistItemsAdapterInjector {

  public static <T> void injectLocalStore(BaseChecklistItemsAdapter<T> instance,
                                          AssigneeManager localStore) {
    instance.assigneeStore = localStore;
  }
}
