/*
 * Drives the overview screen of the selected checklist and keeps it updated. attach() submits the
 * checklist's queued changes at most once per presenter, then subscribes to a combined stream of
 * the checklist, its sections and three boolean signals. Each emission stores the checklist,
 * counts completed sections, pushes the summary to the view and updates the LBS selection. The
 * stored checklist is shared state that refresh, the signature-error dialogs and the location
 * update all read, so they depend on a load having happened first. Retry, discard and force-sign
 * each start their own one-off sync call whose result is only logged.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.overview;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.cache.LbsEntityCache;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * Presents the overview of a single checklist.
 */

public class ChecklistDetailsPresenter extends RefreshPresenter<ChecklistOverviewView> {

    /**
     * Source of the checklist, its sections, submit, refresh, retry and bundle calls; every one is
     * keyed by a checklist id.
     */
    private final ChecklistSyncRepository checklistApi;
    private final ChecklistPresenter actionCenter;
    private final AppSettingsStore navigator;
    private final AssigneeManager dataManager;
    private final LbsEntityCache localStore;
    private final AppNetworkMonitor syncManager;
    private final LbsSelectionScope checklistRepository;

    /**
     * Last checklist emitted by the combined stream. It is null until the first emission and stays
     * set after detach, so a later attach can reuse it.
     */
    private ChecklistEntity2 checklist;
    /**
     * Selection holder for the attached view's tab type. It is replaced on every attach and
     * written on every load.
     */
    private LbsSelectionHolder lbsHelper;

    /**
     * Becomes true only after a submit succeeds. A failed submit leaves it false, so the next
     * attach tries again.
     */
    private boolean synced = false;

    //once set, the signature error is shown again each time the view is attached.
    private boolean detailsShown = false;

    /**
     * Kept so that a new retry or discard can cancel the previous one, and so that detachView can
     * end them.
     */
    private Subscription retrySubscription;
    private Subscription discardSubscription;


    /**
     * Only stores collaborators; no subscription starts until attach().
     */
    public ChecklistDetailsPresenter(ChecklistSyncRepository api,
                              ChecklistPresenter actionCenter,
                              AppSettingsStore navigator,
                              LbsSelectionScope checklistRepository,
                              AssigneeManager data,
                              LbsEntityCache store,
                              AppNetworkMonitor sync) {
        this.checklistApi = api;
        this.actionCenter = actionCenter;
        this.navigator = navigator;
        this.checklistRepository = checklistRepository;
        this.dataManager = data;
        this.localStore = store;
        this.syncManager = sync;
    }

    /**
     * Shows the location only when LBS is enabled.
     */
    private void showCurrentUser() {
        if (isViewAttached()) {
            // The setting is read once per attach, so changing it later has no effect until the
            // view is attached again.
            getView().setLocationVisible(navigator.isLbsEnabled());
        }
    }

    /**
     * Finds the checklist's LBS entity and its parent and passes them to the selection holder.
     */
    private void updateLocation() {
        String id = checklist.getAttributes().getLocationId();
        LbsEntity lbsEntity = localStore.getById(id);
        // lbsEntity is null when the cache has no entry for the location id, and that null is
        // passed on to the holder.
        lbsHelper.select(lbsEntity);
        // The entity's description is used as the parent's id. When the entity is missing, a null
        // id is looked up instead.
        LbsEntity parent = localStore.getById(lbsEntity != null ? lbsEntity.getDescription() : null);
        lbsHelper.setPrimaryAndSecondary(parent, lbsEntity);
    }

    /**
     * This is called after the checklist details are fetched.
     */
    private void onChecklistLoaded(Tuple<ChecklistEntity2,
            List<ChecklistSectionEntity>, Boolean, Boolean, Boolean, Object, Object, Object, Object, Object> input) {
        // The tuple fields follow the argument order of combineLatest in loadChecklist. value3
        // comes from dataManager.observeLoaded(), value4 from localStore.observeLoaded() and
        // value5 from syncManager.observeOffline().
        ChecklistEntity2 checklist = input.value1;
        List<ChecklistSectionEntity> sections = input.value2;
        boolean showLocation = input.value3;
        boolean currentUserIsSigner = input.value4;
        boolean hasPendingSync = input.value5;
        // Assigned before showChecklist because that method reads the field rather than its
        // parameter.
        this.checklist = checklist;
        // For example, five sections with three COMPLETED give sectionSize 5 and completed 3.
        int completed = 0;
        for (ChecklistSectionEntity cse : sections) {
            if (cse.getAttributes().getStatus() == ChecklistSectionStatus.COMPLETED) {
                completed++;
            }
        }

        // A dialog is dismissed only once onSignaturePending has shown the signature flow and the
        // pending flag is set.
        if (hasPendingSync && isViewAttached() && detailsShown) {
            getView().dismissDialog();
        }
        Timber.d("Showing checklist details: %s", checklist);
        showChecklist(showLocation, currentUserIsSigner, sections.size(),
                completed, hasPendingSync);
        updateLocation();
    }

    /**
     * This is called after the checklist was synced; marks it as synced.
     */
    private void onSyncSuccess(String checklistId, Boolean aBoolean) {
        Timber.d("Checklist sync successfully: %s", checklistId);
        // The Boolean result is ignored; any successful emission marks the checklist as synced.
        synced = true;
    }

    /**
     * Loads and shows item.
     */
    private void loadChecklist() {
        // combineLatest waits until all five sources have emitted once, then emits on every later
        // change. ofType drops emissions that are not a ChecklistEntity2, and distinctUntilChanged
        // skips a tuple equal to the previous one. An error is only logged and ends the stream.
        addSubscription(Observable.combineLatest(checklistApi.getChecklistById(actionCenter.getSelectedId())
                        .ofType(ChecklistEntity2.class),
                checklistApi.getSections(actionCenter.getSelectedId()),
                dataManager.observeLoaded(), localStore.observeLoaded(),
                syncManager.observeOffline(), Tuple::new)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onChecklistLoaded,
                        e -> Timber.e(e, "Loading checklist failed")));
    }

    /**
     * Shows checklist overview.
     */
    private void showChecklist(boolean showLocation, boolean currentUserIsSigner,
                               int sectionSize, int completed, boolean hasPendingSync) {
        // Does nothing before the first load or while no view is attached.
        if (this.checklist != null && isViewAttached()) {
            getView().showChecklist(this.checklist, showLocation, currentUserIsSigner,
                    sectionSize, completed, hasPendingSync);
            // The not-synced marker needs both the pending flag and an entity whose own status is
            // NOT_SYNCED.
            getView().setNotSyncedVisible(hasPendingSync &&
                    this.checklist.getSyncStatus() == SyncStatus.NOT_SYNCED);
        }
    }

    private void showSignatureError() {
        if (isViewAttached()) {
            // Two error codes get dedicated messages; every other code falls through to the
            // generic sync error.
            switch (checklist.getSyncErrorCode()) {
                case CHECKLIST_ALREADY_SIGNED:
                    getView().showSignAlreadySignedError(checklist);
                    break;
                case CHECKLIST_REVISION_CONFLICT:
                    getView().showOldVersionSignError(checklist);
                    break;
                default:
                    getView().showSyncError(checklist);
            }
        }
    }

    /**
     * Send any queued up actions to server.
     */
    private void syncChecklist() {
        // Prevents a second submit once one has succeeded, even across detach and re-attach.
        if (synced) {
            return;
        }

        // The id is read once, so the success log names the id that was actually submitted.
        String issueId = actionCenter.getSelectedId();
        addSubscription(checklistApi.submitChecklist(issueId)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(aBoolean -> onSyncSuccess(issueId, aBoolean),
                        e -> Timber.e(e, "Checklist sync failed")));
    }

    @Override
    public void detachView() {
        // Only these two subscriptions are cancelled here; the rest are handed to the base class
        // through addSubscription.
        AppUtils.unsubscribeEach(retrySubscription, discardSubscription);
        super.detachView();
    }

    @Override
    protected Observable<?> getRefreshObservable() {
        // Requires a loaded checklist, since it dereferences the field.
        return checklistApi.refreshChecklistStatus(checklist.getId());
    }

    public void attach(ChecklistOverviewView view) {
        // Obtained before loading starts, because every load writes the location into this holder.
        lbsHelper = checklistRepository.getOrCreate(view.getTabType());

        super.attachView(view);
        syncChecklist();
        loadChecklist();
        showCurrentUser();
        // Shows the signature error again on re-attach once onSignaturePending has set the flag.
        if(detailsShown){
            showSignatureError();
        }
    }

    /**
     * Discards the action of a checklist that failed to sync.
     *
     * @param failedChecklist Checklist which failed to sync.
     */
    public void discardChecklist(ChecklistEntity2 failedChecklist) {
        Timber.d("Discard checklist action. checklistId = %s", failedChecklist.getId());
        // Any earlier discard is cancelled first, so at most one is in flight. first() completes
        // after one emission.
        AppUtils.unsubscribeQuietly(discardSubscription);
        addSubscription(discardSubscription = checklistApi.getChecklistBundle(failedChecklist.getId())
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(aBoolean -> Timber.d("Discard checklist success."),
                        e -> Timber.d("Discard checklist failed.")));
    }

    public void forceSign(ChecklistEntity2 failedChecklist) {
        // The call is not passed to addSubscription and uses the IO transformer rather than the
        // main-thread one. It therefore keeps running after detach, and its callbacks only log.
        AppUtils.incrementSubscriptions();
        checklistApi.refreshChecklist(failedChecklist.getId()).compose(AppUtils.getIoTransformer())
                .subscribe(
                        aBoolean -> Timber.i("Force Signature succeed"),
                        e -> Timber.e("Force Signature failed")
                );
    }

    /**
     * Retries the action of a checklist that failed to sync.
     *
     * @param failedChecklist Checklist which failed to sync.
     */
    public void retryChecklistAction(ChecklistEntity2 failedChecklist) {
        Timber.d("Retry checklist action. checklistId = %s", failedChecklist.getId());
        // Same pattern as discard: any earlier retry is cancelled, and only the first result is
        // taken and logged.
        AppUtils.unsubscribeQuietly(retrySubscription);
        addSubscription(retrySubscription = checklistApi
                .retryFailedChanges(failedChecklist.getId())
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(aBoolean -> Timber.d("Retry checklist action success."),
                        e -> Timber.e(e, "Retry checklist action failed.")));
    }

    /**
     * Sends the selected firstAction to presenter.
     */
    public void sendFirstAction() {
        // The first action maps to assignToAction.
        actionCenter.setItem(ChecklistAction.assignToAction);
    }

    /**
     * Sends the selected secondAction to presenter.
     */
    public void sendSecondAction() {
        // The second action maps to locationAction.
        actionCenter.setItem(ChecklistAction.locationAction);
    }

    /**
     * Sends the selected thirdAction to presenter.
     */
    public void sendThirdAction() {
        // The third action maps to scheduleDateAction.
        actionCenter.setItem(ChecklistAction.scheduleDateAction);
    }


    /**
     * A call while detached neither sets the flag nor shows anything. Once set, the flag is never
     * cleared in this class.
     */
    public void onSignaturePending() {
        if(isViewAttached()) {
            detailsShown = true;
            showSignatureError();
        }
    }
}
