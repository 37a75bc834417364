/*
 * Static helper that sets the location cache into a field issue adapter's package-visible field.
 */
package com.evrinex.bim.docs.ui.issues.list;

import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;

public final class FieldIssueAdapterInjector {
  public static void injectLbsStore(FieldIssueListAdapter adapter, LbsEntityCache lbsStore) {
    adapter.lbsStore = lbsStore;
  }
}
