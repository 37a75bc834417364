/*
 * Decides which statuses a new markup may take and which one is selected, keeping the choice in
 * the markup state holder. Each attach resets the status to PRIVATE, and offers PUBLISHED as well
 * only when the file's parent permission is Edit or Control. Each selection stores the new status,
 * then pushes the same list again with the selected index worked out anew.
 */
package com.evrinex.bim.docs.ui.viewer.markup.status;

import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileAccessLevel;
import com.evrinex.bim.docs.sync.MarkupStateHolder;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.MarkupTypeItem;

import java.util.ArrayList;
import java.util.List;

public class CreateMarkupStatusPresenter extends BasePresenter<CreateMarkupStatusView> {
  private final IssueViewerState mViewerStateManager;
  private final MarkupStateHolder mCreateMarkupFlowStateManager;
  /**
   * Reused across attaches; initStatuses clears it before refilling.
   */
  private List<MarkupStatus> mValidStatuses = new ArrayList<>();
  private MarkupStatus mStatus;

  CreateMarkupStatusPresenter(IssueViewerState viewerStateManager,
      MarkupStateHolder createMarkupFlowStateManager) {
    mViewerStateManager = viewerStateManager;
    mCreateMarkupFlowStateManager = createMarkupFlowStateManager;
  }

  /**
   * Rebuilds the list of valid statuses on each attach.
   */
  private void initStatuses() {
    mValidStatuses.clear();
    mValidStatuses.add(MarkupStatus.PRIVATE);
    // Writes PRIVATE to the state holder as well, so an earlier choice is dropped on each attach.
    setStatus(MarkupStatus.PRIVATE);

    final FileAccessLevel fileAccessLevel = mViewerStateManager.getFile().getParentPermission();
    // A null permission counts as no edit rights, leaving PRIVATE as the only status.
    if (fileAccessLevel != null && (fileAccessLevel == FileAccessLevel.Edit || fileAccessLevel == FileAccessLevel.Control)) {
      mValidStatuses.add(MarkupStatus.PUBLISHED);
    }
    publishStatuses(mValidStatuses);
  }

  private void publishStatuses(List<MarkupStatus> statuses) {
    if (!isViewAttached()) return;
    int selected = 0;
    final List<MarkupTypeItem> items = new ArrayList<>();
    for (int i = 0; i < statuses.size(); i++) {
      items.add(new MarkupTypeItem(statuses.get(i)));
      // Compares by identity with the current status; if none matches, index 0 stays selected.
      // Example: with [PRIVATE, PUBLISHED] and PUBLISHED chosen, selected is 1.
      if (items.get(i).getMarkupType() == mStatus) {
        selected = i;
      }
    }
    getView().showStatuses(items, selected);
  }

  private void setStatus(final MarkupStatus status) {
    mStatus = status;
    mCreateMarkupFlowStateManager.setMarkupInfo(status);
  }

  @Override
  public void attachView(CreateMarkupStatusView createMarkupStatusMvpView) {
    super.attachView(createMarkupStatusMvpView);
    initStatuses();
  }

  /**
   * Stores first, then republishes, so the view is rebuilt with the new selection.
   */
  public void onStatusSelected(final MarkupStatus type) {
    setStatus(type);
    publishStatuses(mValidStatuses);
  }

}
