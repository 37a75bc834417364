/*
 * Assigns the presenter into the fragment's package-private field and must stay in the same
 * package.
 */
package com.evrinex.bim.docs.ui.migration;

public final class MigrationPendingFragmentInjector {

  public static void injectPresenter(MigrationPendingFragment migrationPendingFragment,
      MigrationPendingPresenter presenter) {
    migrationPendingFragment.presenter = presenter;
  }
}
