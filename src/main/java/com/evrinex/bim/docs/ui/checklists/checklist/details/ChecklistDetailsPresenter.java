/*
 * Drives the checklist details screen by keeping the selected checklist in a field and reacting to
 * a stream of checklist actions paired with image markup state. attachView starts three pipelines:
 * the checklist load, which also starts status tracking through SetChecklistFunc; the
 * action-and-markup stream dispatched by onActionReceived; and the details-tab stream. Picker
 * actions first subscribe to a picker request and write each choice back through SyncCoordinator.
 * updateFieldState then opens the picker screen only if checkEditable allows it, based on the open
 * flag, the isCompleted flag, the signature setting and attachments. Most handlers read the
 * checklist field, so they assume the load stream has emitted.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.sync.SyncCoordinator;
import com.evrinex.bim.docs.appstate.LbsSelectionHolder;
import com.evrinex.bim.docs.appstate.LbsSelectionScope;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistPermission;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.checklist.action.ChecklistAction;
import com.evrinex.bim.docs.checklist.action.ChecklistActionType;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

public class ChecklistDetailsPresenter extends BasePresenter<ChecklistDetailsView> {
    private final DateFormatter dateFormatter;
    private final DatePickerModel datePicker;
    private final AssigneeDataStore assigneePicker;
    private final ChecklistPresenter actionTracker;
    private final LbsSelectionScope actionRepository;
    private final AssigneeManager assigneeMapper;

    private final SyncCoordinator checklistRepository;
    private final AppSettingsStore photoStore;
    private final ScreenListener photoNavigator;
    private final MarkupStateHolder imageMarkupHelper;
    private final ChecklistBooleanState featureFlags;
    /**
     * Assigned in attachView from the view's tab type; updateLocation reads its entity list, so
     * location handling assumes a view has been attached at least once.
     */
    private LbsSelectionHolder sessionTracker;
    /**
     * Carries edit permission to callers waiting on it: pauseEditing pushes false and
     * refreshEditable pushes the recomputed value. checkEditable returns this subject for a
     * closed, completed checklist, so the answer arrives only on the next push.
     */
    private rx.subjects.PublishSubject<Boolean> editableSubject;
    /**
     * Each picker subscription is cancelled before a new request replaces it, and released in
     * detachView.
     */
    private Subscription dueDateSubscription;
    /**
     * Shared by checklist-level and section-level assignment, so starting either one cancels a
     * pending pick from the other.
     */
    private Subscription assigneeSubscription;

    /**
     * Null until the load stream first emits; replaced on every distinct emission.
     */
    private ChecklistEntity2 checklist;
    /**
     * Changed only by a non-null status in onStatusLoaded, so it stays false until a status
     * arrives.
     */
    private boolean isCompleted = false;
    /**
     * Keeps at most one live pipeline per BehaviorValue key, so replaceSubscription can cancel the
     * earlier one for the same key.
     */
    private Map<BehaviorValue, Subscription> subscriptions = new HashMap<>();
    private Subscription editableSubscription;


    /**
     * Only stores collaborators and creates the edit subject; nothing is subscribed until
     * attachView.
     */
    public ChecklistDetailsPresenter(SyncCoordinator checklistRepository,
                              ChecklistPresenter actionTracker,
                              LbsSelectionScope actionRepository,
                              DatePickerModel datePicker,
                              AssigneeDataStore assigneePicker,
                              AssigneeManager assigneeMapper,
                              AppSettingsStore photoStore,
                              ScreenListener photoNavigator,
                              DateFormatter dateFormatter,
                              MarkupStateHolder imageMarkupHelper,
                              ChecklistBooleanState featureFlags) {
        this.checklistRepository = checklistRepository;
        this.actionTracker = actionTracker;
        this.actionRepository = actionRepository;
        this.datePicker = datePicker;
        this.assigneePicker = assigneePicker;
        this.assigneeMapper = assigneeMapper;
        this.photoStore = photoStore;
        this.photoNavigator = photoNavigator;
        this.dateFormatter = dateFormatter;
        this.imageMarkupHelper = imageMarkupHelper;
        this.editableSubject = rx.subjects.PublishSubject.create();
        this.featureFlags = featureFlags;
    }

    @Override
    public void attachView(ChecklistDetailsView mvpView) {
        // Set before the subscriptions start, so a LOCATION action arriving on the action stream
        // finds a selection holder for this tab.
        this.sessionTracker = actionRepository.getOrCreate(mvpView.getTabType());

        super.attachView(mvpView);

        // The checklist load is started first because the action handlers dereference the
        // checklist field it fills.
        subscribeToChecklist();
        subscribeToActionResults();
        subscribeToImageMarkupEvents();
    }


    @Override
    public void detachView() {
        // Releases only the subscriptions held in fields; pipelines registered through
        // addSubscription are not touched here.
        AppUtils.unsubscribeEach(dueDateSubscription, assigneeSubscription, editableSubscription);

        super.detachView();
    }

    private void subscribeToActionResults() {
        // combineLatest emits once both streams have a value, then again when either changes.
        // distinctUntilChanged stops a repeated markup state from replaying the current action.
        addSubscription(
                Observable.combineLatest(actionTracker.getItemStream(),
                        imageMarkupHelper.stateStream().distinctUntilChanged(),
                        Pair::new)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onActionReceived));
    }

    private void subscribeToChecklist() {
        // Loads the checklist whose id actionTracker has selected, skipping identical re-emissions
        // and nulls. The SetChecklistFunc map starts a status subscription for the checklist
        // before onChecklistLoaded caches it.
        addSubscription(
                checklistRepository.getChecklistById(actionTracker.getSelectedId())
                        .distinctUntilChanged()
                        .filter(checklist -> checklist != null)
                        .map(new SetChecklistFunc(this))
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onChecklistLoaded));
    }

    private void subscribeToImageMarkupEvents() {
        // Only the OVERVIEW tab is acted on, in onTabChanged.
        addSubscription(actionTracker.getDetailsTabStream()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onTabChanged));
    }

    /**
     * Caches the checklist before updateTitleVisibility runs, because that method reads the field.
     */
    private void onChecklistLoaded(ChecklistEntity2 checklist) {
        if (checklist != null) {
            this.checklist = checklist;
            updateTitleVisibility();
            Timber.d("Showing checklist title: %s", checklist.getAttributes().getTitle());
            if (isViewAttached()) {
                getView().setTitle(checklist.getAttributes().getTitle());
            }
        } else {
            // Nothing to show, clear the selection.
            actionTracker.updateSelection("$$$_NO_SELECTION", ItemType.NONE);
        }
    }

    // region onBackPressed
    public boolean onBackPressed() {
        // toBlocking().first() blocks the caller until the item stream has a value.
        ChecklistAction action = actionTracker.getItemStream().toBlocking().first();

        // Back is consumed only in the listed sub-screen modes, which it leaves by resetting the
        // action to none. Any other mode returns false.
        switch ((ChecklistActionType) action.getMode()) {
            case ASSIGN_TO:
            case SCHEDULE_DATE:
            case LOCATION:
            case SECTION_ASSIGN_TO:
            case SECTION_ITEM_NOTE:
            case VIEW_ATTACHMENTS:
                actionTracker.setItem(ChecklistAction.noneAction);
                return true;
        }

        return false;
    }
    // endregion

    // region onActionReceived
    private void onActionReceived(Pair<ChecklistAction, MarkupStateHolder.State> actionWithState) {
        ChecklistAction action = actionWithState.first;
        MarkupStateHolder.State imageMarkupState = actionWithState.second;

        // For ASSIGN_TO, SCHEDULE_DATE and LOCATION, the picker result pipeline is subscribed
        // before updateFieldState can open the screen. A choice made there is therefore already
        // being listened for.
        switch ((ChecklistActionType) action.getMode()) {
            case ASSIGN_TO:
                updateAssignee();
                updateFieldState((ChecklistActionType) action.getMode());
                break;
            case SECTION_ASSIGN_TO:
                // The section travels under EXTRA_SECTION. This mode opens the assignee screen
                // without the editability check used by the checklist-level modes.
                ChecklistSectionEntity section = (ChecklistSectionEntity) action.getParam("EXTRA_SECTION");
                updateSectionAssignee(section);
                if (isViewAttached()) {
                    getView().showAssigneeSelectionScreen(checklist.getId(), section.getId());
                }
                break;
            case SCHEDULE_DATE:
                updateDueDate();
                updateFieldState((ChecklistActionType) action.getMode());
                break;
            case LOCATION:
                updateLocation();
                updateFieldState((ChecklistActionType) action.getMode());
                break;
            case SECTION_ITEM_NOTE:
                if (isViewAttached()) {
                    getView().showTextEditorScreen();
                }
                break;
            case VIEW_ATTACHMENTS:
                if (isViewAttached()) {
                    getView().showTemplateItemsScreen((List) action.getParam("EXTRA_ATECHMENTS_URNS"));
                }
                break;
            case TITLE:
                updateFieldState((ChecklistActionType) action.getMode());
                break;
            case NONE:
                if (isViewAttached()) {
                    getView().resetFragmentContainer();
                }
                // Compares the markup helper's note with this class's fully qualified name; on a
                // match the fragment is closed as well as reset.
                if (ChecklistDetailsPresenter.class.getName().equals(imageMarkupHelper.getNote())) {
                    getView().closeFragment();
                }
                break;
            case REVIEW_PHOTO:
                // Non-idle markup states are ignored here. Because of combineLatest, the
                // REVIEW_PHOTO action is delivered again once the markup state changes.
                if (MarkupStateHolder.isIdleState(imageMarkupState)) {
                    handleImageMarkupState(imageMarkupState, (ChecklistSectionItem) action.getParam("EXTRA_SECTION_ITEM"));
                }
                break;
        }
    }
    // endregion


    // region pause/resume
    public void pauseEditing() {
        // Makes any showFieldScreen waiting on editableSubject skip opening its screen.
        editableSubject.onNext(false);
    }

    public void refreshEditable() {
        // Marks the checklist IN_PROGRESS, then emits whether it is not completed. The
        // subscription is not stored, so it is neither cancelled on detach nor replaced.
        AppUtils.incrementSubscriptions();
        isChecklistInProgress()
                .compose(AppUtils.getIoTransformer())
                .subscribe(this::emitEditable);
    }

    private Observable<Boolean> isChecklistInProgress() {
        // The entity returned by the update is ignored; isNotCompleted answers from the
        // isCompleted flag when each result arrives.
        return checklistRepository.updateItemStatus(checklist.getId(), ChecklistStatus.IN_PROGRESS)
                .map(this::isNotCompleted);
    }
    // endregion

    // region title
    public ChecklistEntity2 updateChecklist(ChecklistEntity2 checklist) {
        // Called by SetChecklistFunc for each checklist emission; returns the same instance so the
        // stream continues unchanged.
        refreshChecklist(checklist);
        return checklist;
    }

    private ChecklistEntity2 refreshChecklist(ChecklistEntity2 checklist) {
        // Every call registers another status subscription through addSubscription, and earlier
        // ones stay active.
        this.loadChecklistStatus(checklist.getId());

        return checklist;
    }


    public void saveTitle(String title) {
        // Comparison is against the trimmed input. For example, " Level 2 " against a stored
        // "Level 2" closes the editor without a save; null also just closes it.
        if (title == null || title.trim().equals(checklist.getAttributes().getTitle())) {
            finishEditing();
            return;
        }

        // Limits apply to the trimmed text. A title of only spaces becomes empty and shows the
        // empty error; 100 characters pass and 101 show the too-long error.
        title = title.trim();
        boolean emptyTitle = title.length() == 0;
        boolean overflowTitle = title.length() > 100;

        // Edit text must not be left empty.
        if (emptyTitle) {
            if (isViewAttached()) {
                getView().showTitleError();
            }
            return;
        }

        if (overflowTitle) {
            if (isViewAttached()) {
                getView().showTitleTooLongError();
            }
            return;
        }

        // Save data.
        checklistRepository.updateChecklist(checklist.getId(), title)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onTitleSaved);
    }

    private void onTitleSaved(ChecklistEntity2 checklist) {
        finishEditing();
    }

    private void finishEditing() {
        // Returning to the none action ends TITLE mode before the dialog is dismissed.
        actionTracker.setItem(ChecklistAction.noneAction);

        if (isViewAttached()) {
            getView().dismissEditTitleDialogView();
        }
    }

    public void refreshTitleVisibility() {
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        if (!isViewAttached() || checklist == null) return;

        // The menu shows only when the checklist grants Title permission and the view's current
        // tab maps to OVERVIEW.
        getView().setEditTitleMenuVisible(
                checklist.canEdit(ChecklistPermission.Title)
                        && ChecklistDetailsTab.OVERVIEW.equals(
                        ChecklistDetailsTab.fromPosition(getView().getCurrentTabPosition())));
    }
    // endregion

    // region checklist status
    public void checkInProgressStatus() {
        // Sets IN_PROGRESS and, on the first result, switches to the items tab through
        // onStatusChecked.
        checklistRepository.updateItemStatus(checklist.getId(), ChecklistStatus.IN_PROGRESS)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onStatusChecked);
    }

    private void loadChecklistStatus(String id) {
        // Keeps isCompleted in step with the stored status for this id, skipping repeated equal
        // values.
        addSubscription(
                checklistRepository.getItemStatus(id)
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onStatusLoaded));
    }
    // endregion

    // region assignees
    private void updateAssignee() {
        // The picker request is keyed by the checklist's hashCode and preselects the current
        // assignee. switchMap drops a pending save when a newer pick arrives, and each saved
        // result triggers actionTracker.refresh.
        AppUtils.unsubscribeQuietly(assigneeSubscription);

        assigneeSubscription = assigneePicker.request(checklist.hashCode(), getCurrentAssignee())
                .compose(AppUtils.getIoTransformer())
                .switchMap(this::assignChecklist)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAssigneeSaved);
        AppUtils.incrementSubscriptions();
    }

    private Observable<ChecklistEntity2> assignChecklist(AssigneeEntity assignee) {
        return checklistRepository.assignChecklist(checklist.getId(), assignee);
    }

    private void onAssigneeSaved(ChecklistEntity2 result) {
        actionTracker.refresh();
    }

    private AssigneeEntity getCurrentAssignee() {
        return findAssignee(checklist.getAttributes().getAssignees());
    }

    private AssigneeEntity findAssignee(List<ChecklistAssignee> availableAssignees) {
        // Picks one AssigneeEntity out of the assignee list through AssigneeManager; used for both
        // checklists and sections.
        return assigneeMapper.getFromChecklist(availableAssignees);
    }
    // endregion

    // region schedule date
    private void updateDueDate() {
        AppUtils.unsubscribeQuietly(dueDateSubscription);
        // The stored due date is a server string, parsed so the picker opens on it.
        Date initialDate = dateFormatter.parseServerDate(checklist.getAttributes().getDueDate());
        dueDateSubscription = datePicker.request(checklist.hashCode(), initialDate)
                .compose(AppUtils.getIoTransformer())
                .switchMap(this::changeDueDate)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onDueDateSaved);
        AppUtils.incrementSubscriptions();
    }

    private Observable<ChecklistEntity2> changeDueDate(Date date) {
        // Only start remote task if there is an actual change.
        Date existingDate = dateFormatter.parseServerDate(checklist.getAttributes().getDueDate());
        // A save happens only on a real change. For example, stored null and picked null returns
        // the cached checklist without a remote call. Stored X with picked null, or picked Y not
        // equal to X, saves the date formatted by formatIsoUtcAlt, or null to clear it.
        if (date == null && existingDate != null || date != null && !date.equals(existingDate)) {
            return checklistRepository.updateChecklistTitle(checklist.getId(), date != null ? dateFormatter.formatIsoUtcAlt(date) : null);
        }
        return Observable.just(checklist);
    }

    private void onDueDateSaved(ChecklistEntity2 checklist) {
        actionTracker.refresh();
    }
    // endregion

    // region location
    private void updateLocation() {
        // Listens to the session's entity selection and maps each new value through
        // assignLocation; replaceSubscription keeps only one such listener.
        replaceSubscription(sessionTracker.getEntityList(), this::assignLocation);
    }

    private Observable assignLocation(LbsEntity locationStub) {
        // A present selection fetches the section item for its entity id within this checklist. A
        // cleared selection emits null, and onChecklistSaved still resets the action to none.
        if (locationStub != null) {
            String sectionItemId = locationStub.getEntityId();
            return checklistRepository.getSectionItem(checklist.getId(), sectionItemId);
        } else return Observable.just(null);
    }
    // endregion

    // region complete checklist
    private void onStatusChecked(ChecklistEntity2 checklist) {
        // Shows the items tab once the IN_PROGRESS update has returned.
        showItems();
    }

    private void onStatusLoaded(ChecklistStatus checklistStatus) {
        if (checklistStatus != null) {
            // A null status leaves the previous value in place.
            isCompleted = checklistStatus == ChecklistStatus.COMPLETED;
        }
    }
    // endregion

    // region title editing
    public void onEditStarted() {
        // TITLE mode reaches onActionReceived, which runs the edit check and opens the title
        // dialog only if it passes.
        actionTracker.setItem(ChecklistAction.titleAction);
    }

    public void onEditCancelled() {
        finishEditing();
    }
    // endregion


    private void updateSectionAssignee(ChecklistSectionEntity section) {
        // Cancels any pending checklist-level pick as well, since both share assigneeSubscription.
        AppUtils.unsubscribeQuietly(assigneeSubscription);
        final AssigneeEntity assignee = findAssignee(section.getAttributes().getAssignees());
        // Keyed by the section's hashCode and preselected with the section's current assignee; the
        // save sends an EditSectionRequest built from the pick.
        assigneeSubscription = assigneePicker.request(section.hashCode(), assignee)
                .compose(AppUtils.getIoTransformer())
                .switchMap(selected -> buildSectionAssigneeRequest(section, selected))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSectionAssigneeSaved);
        AppUtils.incrementSubscriptions();
    }

    private Observable<Boolean> buildSectionAssigneeRequest(ChecklistSectionEntity section, AssigneeEntity assignee) {
        return assignSection(assignee, section);
    }

    private Observable<Boolean> assignSection(AssigneeEntity assignee, ChecklistSectionEntity section) {
        return checklistRepository.updateSection(section, EditSectionRequest.fromAssignee(assignee));
    }

    private void onSectionAssigneeSaved(Boolean result) {
        actionTracker.refresh();
    }

    private <K> void replaceSubscription(BehaviorValue<K> key, rx.functions.Func1<K, Observable<ChecklistEntity2>> realizeSubscription) {
        // Removing the key from the map before unsubscribing means repeated LOCATION actions never
        // stack listeners for the same value.
        AppUtils.unsubscribeQuietly(subscriptions.remove(key));
        Subscription newSubscription = key.asObservable()
                .skip(1)

                // Call for expensive operation when object changes.
                .compose(AppUtils.getIoTransformer())
                .switchMap(realizeSubscription::call)

                // Back to main with the result.
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onChecklistSaved);
        // Tracked both in the key map for later replacement and through addSubscription with the
        // presenter's other pipelines.
        subscriptions.put(key, newSubscription);
        addSubscription(newSubscription);
    }

    private void onChecklistSaved(ChecklistEntity2 checklistEntity) {
        // Any save result, including null, returns the screen to the none action.
        actionTracker.setItem(ChecklistAction.noneAction);
    }

    // region field screen
    private void updateFieldState(ChecklistActionType action) {
        // Cancels a pending edit check, so only the most recent action can open a field screen.
        AppUtils.unsubscribeQuietly(editableSubscription);
        editableSubscription = subscribeIfEditable(editable -> showFieldScreen(action, editable));
    }

    private void showFieldScreen(ChecklistActionType action, Boolean editable) {
        // Only a true editable value opens a screen; TITLE prefills the dialog with the current
        // title.
        if (isViewAttached() && editable) {
            ChecklistDetailsView view = getView();
            switch (action) {
                case ASSIGN_TO:
                    view.showAssigneeScreen();
                    break;
                case SCHEDULE_DATE:
                    view.showDatePickerScreen();
                    break;
                case LOCATION:
                    view.showAttachmentScreen();
                    break;
                case TITLE:
                    view.showEditTitleDialog(checklist.getAttributes().getTitle());
                    break;
            }
        }
    }

    // endregion

    private Subscription subscribeIfEditable(rx.functions.Action1<Boolean> consumer) {
        AppUtils.incrementSubscriptions();
        return checkEditable()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(consumer);
    }

    private Boolean isNotCompleted(ChecklistEntity2 result) {
        return !isCompleted;
    }

    private void emitEditable(Boolean editable) {
        editableSubject.onNext(editable);
    }

    // region check ability to edit
    private Observable<Boolean> checkEditable() {
        Boolean falseObject = false;

        // Check if checklist is open for editing.
        if (!checklist.isOpen()) {
            if (isCompleted) {
                if (isViewAttached()) {
                    getView().showReopenDescriptionDialog();
                }
                return editableSubject;
            }
            return Observable.just(true);
        }

        // For an open checklist, the signature setting decides. If it is disabled, the action
        // resets, a dialog shows and false is returned. If it is enabled and the checklist is
        // completed, the reopen-signed dialog shows and false is returned. Otherwise,
        // hasAttachments decides through resolveCompletionPrompt.
        if (photoStore.isChecklistSignatureEnabled()) {
            if (isCompleted) {
                if (isViewAttached()) {
                    getView().showReopenSignedDialog();
                }
                return Observable.just(falseObject);
            }

            // Check if checklist is already completed and has signature.
            return checklistRepository.hasAttachments(checklist.getContainerId(), checklist.getId())
                    .first()
                    .compose(AppUtils.getIoMainTransformer())
                    .switchMap(this::resolveCompletionPrompt);
        } else {
            actionTracker.setItem(ChecklistAction.noneAction);
            if (isViewAttached()) {
                getView().showSignatureNotAvailableDialog();
            }
            return Observable.just(falseObject);
        }
    }

    // endregion

    private Observable resolveCompletionPrompt(Boolean hasSignature) {
        // true from hasAttachments shows the signed dialog and denies editing; false allows it.
        if (hasSignature) {
            if (isViewAttached()) {
                getView().showSignatureSignedDialog();
            }
            return Observable.just(false);
        }
        return Observable.just(true);
    }

    // region image markup
    private void handleImageMarkupState(MarkupStateHolder.State state, ChecklistSectionItem checklistSectionItem) {
        switch (state) {
            case FINISHED_SUCCESSFULLY:
                // Markup changes were done, upload the image to the back-end.
                uploadPhoto(checklistSectionItem);
                actionTracker.refresh();
                break;
            case REVIEW:
                // Display image markup view.
                if (isViewAttached()) {
                    getView().showImageMarkupScreen();
                }
                break;
            case CANCELED:
                // Markup changes were undone completely, nothing to upload now...
                actionTracker.refresh();
                break;
            default:
                Timber.e("Got to REVIEW_PHOTO action with image markup state %s that was filtered out, " +
                        "please handle, doing nothing", state);
        }
    }

    private void uploadPhoto(ChecklistSectionItem checklistSectionItem) {
        AppUtils.incrementSubscriptions();
        // The file path is read from imageMarkupHelper.getText(). The outcome is only logged, and
        // the subscription is not stored.
        checklistRepository.uploadPhoto(checklistSectionItem, new File(imageMarkupHelper.getText()))
                .compose(AppUtils.getIoTransformer())
                .subscribe(result -> Timber.i("Added photo to repository"),
                        throwable -> Timber.e(throwable, "Failed adding photo to repository"));
    }
    // endregion

    public void onAddPhoto() {
        // Notifies the listener, then switches to the items tab.
        photoNavigator.onPhotoAttached();
        showItems();
    }

    public void onGalleryPick() {
        photoNavigator.onPhotoAttached();
    }

    private void showItems() {
        // Show the item tab.
        featureFlags.setValue(true);
        if (isViewAttached()) {
            getView().selectTab(ChecklistDetailsTab.ITEMS);
        }
    }

    private void onTabChanged(ChecklistDetailsTab event) {
        // Events other than OVERVIEW are ignored.
        if (isViewAttached() && event.equals(ChecklistDetailsTab.OVERVIEW)) {
            getView().selectTab(event);
        }
    }

}
