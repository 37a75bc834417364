package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.browsertabs.TabTypeProvider;
import com.evrinex.bim.docs.ui.base.RefreshView;

/**
 * Represents view logic responsible for checklist details 'Overview' tab.
 */
public interface ChecklistOverviewView extends RefreshView, TabTypeProvider {

  /**
   * Set checklist details to display.
   *
   * @param checklist         checklist
   * @param totalSections     total sections count in the checklist
   * @param completedSections completed sections count in the checklist
   */
  void showChecklist(ChecklistEntity2 checklist, boolean isMember, boolean canSign,
                     int totalSections, int completedSections,
                     boolean isOfflineCreated);

  /**
   * Shows a retry or discard dialog for a checklist that failed to sync.
   */
  void showSyncError(ChecklistEntity2 checklist);

  void dismissDialog();

  /**
   * Sync error shown when the signature was rejected because the checklist is already signed.
   */
  void showSignAlreadySignedError(ChecklistEntity2 checklist);

  /**
   * Offers to sign anyway or discard when signing an outdated version of the checklist.
   */
  void showOldVersionSignError(ChecklistEntity2 checklist);

  void setLocationVisible(boolean visible);

  void setNotSyncedVisible(boolean visible);
}
