/*
 * Plain-issue variant of the status presenter, which routes each pick by status. Draft and open
 * update at once, and answered is handed to the list presenter through setInitialStatus. Closed
 * first reloads the issue selected in the list: with no answer it is handed to setInitialStatus,
 * and with an answer the view shows the retry dialog, whose confirmation returns through
 * onClosedSelected to update to CLOSED.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.issue.presenter.IssueListPresenter;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.Collections;
import java.util.Set;

import rx.Observable;
import timber.log.Timber;

public class IssueStatusPresenter extends BaseStatusPresenter<IssueEntity, IssueStatusBasic> {
    public IssueStatusPresenter(IssueSyncManager issueApi, IssueListPresenter issueListRepository,
                                MarkupPermissionHelper issueMapper, ScreenListener issueTracker) {
        super(issueApi, issueListRepository, issueMapper, issueTracker);
    }

    @Override
    public void detachView() {
        // statusSubscription holds the reload started when closing.
        AppUtils.unsubscribeQuietly(statusSubscription);
        super.detachView();
    }

    @Override
    protected Observable<IssueEntity> fetchIssue(String issueId) {
        return issueApi.loadIssue(issueId);
    }

    @Override
    protected void handleSelectedStatus(IssueStatusBasic issueStatus) {
        Timber.d("handleSelectedStatus, issueStatus = %s", issueStatus);

        // Track the selection with the old status
        issueTracker.onItemSelected(issue.getStatusMetadata());
        // Only these four values have a branch; any other value does nothing.
        switch (issueStatus) {
            case DRAFT:
            case OPEN:
                updateStatus(issueStatus);
                break;
            case ANSWERED:
                // No update happens here; the list presenter receives the chosen status instead.
                issueListRepository.setInitialStatus(issueStatus);
                break;
            case CLOSED:
                // Reloads by the id currently selected in the list, which gives the fresh answer
                // attribute that onClosedIssueLoaded checks.
                String parentIssueId = issueListRepository.getSelectedId();

                AppUtils.unsubscribeQuietly(statusSubscription);
                AppUtils.incrementSubscriptions();
                // Reload the issue before closing it
                statusSubscription = issueApi.loadIssue(parentIssueId)
                        .compose(AppUtils.getIoMainTransformer())
                        .first()
                        .subscribe(issueEntity -> onClosedIssueLoaded(issueStatus, issueEntity),
                                throwable -> Timber.e(throwable, "Failed to reload issue %s", parentIssueId));
                break;
        }
    }

    /**
     * A null or empty answer hands CLOSED to setInitialStatus. A present answer shows the retry
     * dialog, but only while a view is attached; otherwise nothing happens.
     */
    private void onClosedIssueLoaded(IssueStatusBasic issueStatus, IssueEntity issueEntity) {
        if (AppUtils.isNullOrEmpty(issueEntity.getAttributes().getAnswer())) {
            issueListRepository.setInitialStatus(issueStatus);
        } else if (isViewAttached()) {
            ((StatusSpinnerView) getView()).showRetryDialog();
        }
    }

    @Override
    public void onClosedSelected() {
        // Reached from the dialog confirmation and updates to CLOSED without further checks.
        updateStatus(IssueStatusBasic.CLOSED);
    }

    @Override
    protected void populateStatuses(IssueEntity issue) {
        // Adds the current status to the permitted set so it is always present, then sorts the
        // list.
        Set<IssueStatusBasic> statusSet = issue.getAttributes().getPermittedStatusSet();

        statusSet.add(issue.getStatusMetadata());
        statuses.clear();
        statuses.addAll(statusSet);
        Collections.sort(statuses);
    }
}
