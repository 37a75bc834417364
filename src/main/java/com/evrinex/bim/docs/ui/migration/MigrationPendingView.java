/*
 * Contract the migration presenter drives: it pushes integer progress on top of what MvpView
 * declares.
 */
package com.evrinex.bim.docs.ui.migration;

import com.evrinex.bim.docs.ui.base.MvpView;

interface MigrationPendingView extends MvpView {

  void showProgress(int progress);
}
