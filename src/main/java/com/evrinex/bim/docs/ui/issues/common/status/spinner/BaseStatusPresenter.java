/*
 * Drives a status spinner for one issue. On bindView it subscribes to the list presenter's data
 * stream and, for each BaseIssueEntity emitted, stores the issue, rebuilds and publishes the
 * status list, then reloads the issue through the subclass's fetchIssue and publishes again with
 * the type-specific data. A user pick goes to onStatusSelected, which hands it to the subclass's
 * handleSelectedStatus and then snaps the spinner back to the issue's current status. updateStatus
 * sends the change through IssueSyncManager and refreshes the list on success. The four
 * subscriptions are each replaced before re-subscribing and are all released in detachView.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents.ErrorCode;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim360.docs.layout.R;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public abstract class BaseStatusPresenter<T extends BaseIssueEntity, S extends StatusType>
        extends BasePresenter<StatusSpinnerView<S>> {
    protected final MarkupPermissionHelper issueMapper;
    protected final IssueSyncManager issueApi;
    protected final BaseIssueListPresenter<T> issueListRepository;
    protected final ScreenListener issueTracker;
    /**
     * The issue currently shown; it stays null until the first emission, and findSelectedPosition
     * dereferences it, so nothing that reads the selected position may run before then.
     */
    protected T issue;
    /**
     * Rebuilt in place by populateStatuses, so the indices the view receives always refer to this
     * list's current order.
     */
    protected List<S> statuses;
    /**
     * Protected so subclasses can run their own async status work and still have it released by
     * detachView.
     */
    protected Subscription statusSubscription;
    private Subscription issueSubscription;
    private Subscription updateSubscription;
    private Subscription loadSubscription;

    public BaseStatusPresenter(IssueSyncManager issueApi, BaseIssueListPresenter<T> issueListRepository,
                               MarkupPermissionHelper issueMapper, ScreenListener issueTracker) {
        this.statuses = new ArrayList<>();
        this.issueApi = issueApi;
        this.issueListRepository = issueListRepository;
        this.issueMapper = issueMapper;
        this.issueTracker = issueTracker;
    }

    /**
     * Scans linearly and returns the index of the first status equal to the issue's status
     * metadata. For example, statuses [A, B, C] with current status B gives 1. If nothing matches,
     * or the list is empty, it logs and falls back to 0.
     */
    private int findSelectedPosition() {
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i).equals(issue.getStatusMetadata())) {
                return i;
            }
        }
        Timber.e("Selected issue position not found, returning 0");
        return 0;
    }

    /**
     * The stream is filtered with ofType(BaseIssueEntity.class), so the cast holds. The issue is
     * shown at once from the list data and then refined by loadIssue.
     */
    private void onIssueLoaded(Object object) {
        BaseIssueEntity basicIssue = (BaseIssueEntity) object;
        setIssue(basicIssue);
        // Load issue using type specific method for unique info
        loadIssue(basicIssue.getId());
    }

    /**
     * Only the Issue and FieldIssue kinds are reported to the tracker. The list refreshes only
     * while a view is attached, and that refresh is what republishes the new status.
     */
    private void onStatusUpdated(BaseIssueEntity updatedIssueEntity) {
        if (updatedIssueEntity.getKind() == IssueType.Issue ||
                updatedIssueEntity.getKind() == IssueType.FieldIssue) {
            issueTracker.onIssueUpdated(updatedIssueEntity, false);
        }
        if (isViewAttached()) {
            issueListRepository.refresh();
        }
    }

    /**
     * UnknownHostException is treated as being offline and shown through applySort as an offline
     * error code. Any other failure is shown as an error toast. Nothing is shown once the view is
     * detached.
     */
    private void onStatusUpdateError(Throwable throwable) {
        if (isViewAttached()) {
            if (throwable instanceof UnknownHostException) {
                Timber.w(throwable, "Update issue status, UnknownHostException.");
                ((StatusSpinnerView) getView()).applySort(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
            } else {
                Timber.e(throwable, "Update issue status.");
                ((StatusSpinnerView) getView()).showError(new ErrorInfo(throwable,
                        R.string.error_update_issue, ErrorInfo.ErrorType.EXTERNAL_SERVICE_ERROR));
            }
        }
    }

    /**
     * Wraps each status in a StatusItem in the same order, so the selected index points to the
     * same entry in both lists.
     */
    private void publishStatuses() {
        if (isViewAttached()) {
            List<StatusItem<S>> list = new ArrayList<>();
            for (S status : statuses) {
                list.add(new StatusItem<>(status));
            }
            ((StatusSpinnerView) getView()).showStatuses(list, findSelectedPosition());
        }
    }

    /**
     * A null issue is ignored and the previous one is kept. The cast to T is unchecked, so the
     * emitted entity must really be the subclass's type. Statuses are populated before publishing
     * so the list and the selected position agree.
     */
    private void setIssue(BaseIssueEntity basicIssue) {
        if (basicIssue != null) {
            issue = (T) basicIssue;
            populateStatuses(issue);
            publishStatuses();
        }
    }

    @Override
    public void detachView() {
        // Releases all four subscriptions before the base detaches, so no callback runs against
        // the detached view.
        AppUtils.unsubscribeEach(issueSubscription, loadSubscription, statusSubscription, updateSubscription);
        super.detachView();
    }

    public void bindView(StatusSpinnerView<S> view) {
        // The view is attached before subscribing, so that isViewAttached is true when
        // publishStatuses handles the first emission.
        super.attachView(view);
        subscribeToIssue();
    }

    protected abstract void populateStatuses(T basicIssue);

    protected void subscribeToIssue() {
        // Cancels any earlier subscription so repeated binds do not stack listeners on the stream.
        AppUtils.unsubscribeQuietly(issueSubscription);
        AppUtils.incrementSubscriptions();
        // Get the basic issue first, then load it with the type-specific call.
        issueSubscription = issueListRepository.getDataStream()
                .ofType(BaseIssueEntity.class)
                .compose(AppUtils.getIoMainTransformer())
                // Update the spinner with the new issue
                .subscribe(this::onIssueLoaded);
    }

    protected void loadIssue(String issueId) {
        // Each load cancels the one before it, so only the latest issue's result reaches setIssue.
        // Errors are only logged, and the spinner keeps the data it already shows.
        AppUtils.unsubscribeQuietly(loadSubscription);
        AppUtils.incrementSubscriptions();
        loadSubscription = fetchIssue(issueId)
                .compose(AppUtils.getIoMainTransformer())
                // Update the spinner with the new issue
                .subscribe(this::setIssue, throwable -> Timber.e(throwable, "Load issue."));
    }

    /**
     * Delegates first and then resets the selection, so the spinner keeps showing the old status
     * until an update or a list refresh republishes it.
     */
    public void onStatusSelected(S issueStatus) {
        Timber.d("onIssueStatusSelected, issueStatus = %s", issueStatus);
        handleSelectedStatus(issueStatus);
        // Reset the spinner to the issue's current status
        if (isViewAttached()) {
            ((StatusSpinnerView) getView()).setSelectedIssueStatusPosition(
                    findSelectedPosition()
            );
        }
    }

    protected abstract Observable<T> fetchIssue(String issueId);

    protected abstract void handleSelectedStatus(S issueStatus);

    /**
     * Sends the current issue with the new status, passing null as the third argument. first()
     * limits the result to one emission, so onStatusUpdated runs at most once per call.
     */
    protected void updateStatus(S issueStatus) {
        AppUtils.unsubscribeQuietly(updateSubscription);
        AppUtils.incrementSubscriptions();
        updateSubscription = issueApi.updateIssueFields(issue, issueStatus, null)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onStatusUpdated, this::onStatusUpdateError);
    }

    /**
     * No-op by default. IssueStatusPresenter overrides it, and the spinner calls it when the retry
     * dialog is confirmed.
     */
    public void onClosedSelected() {
    }
}
