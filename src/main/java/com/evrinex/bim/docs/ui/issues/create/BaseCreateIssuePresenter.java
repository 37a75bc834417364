package com.evrinex.bim.docs.ui.issues.create;

import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.filter.FilterCriteria;
import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.sync.IssueFilterRepository;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.IssueStateHolder.IssueState;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.status.StatusListItem;
import com.evrinex.bim.docs.status.StatusListModel;
import com.evrinex.bim.docs.issue.display.IssueTextHelper;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.common.datepicker.DatePickerModel;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder.State;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * Presenter shared by the create screens for Issues and Points. S is the status type that
 * subclasses create, pick and store on the entity. It drives the screen through IssueState
 * transitions that handleEditState reacts to.
 */
public abstract class BaseCreateIssuePresenter<T extends CreateIssueView, S extends StatusType>
        extends BasePresenter<T> {

    /**
     * Provides access to external resources, like R.string
     */
    protected final ResourceProvider preferences;

    /**
     * Repository holding the state of selected DueDate
     */
    private final DatePickerModel datePicker;

    /**
     * The selector of assignees
     */
    private final AssigneeDataStore assigneeSelector;

    /**
     * The util class for handling dates
     */
    private final DateFormatter dateUtils;

    /**
     * The helper class for managing image markup
     */
    protected final MarkupStateHolder imageMarkupHelper;

    /**
     * Repository for Issues and Points
     */
    public final IssueSyncManager issueRepository;

    /**
     * The lookup of assignees
     */
    protected final AssigneeManager assigneeRepository;

    /**
     * The settings store
     */
    protected final AppSettingsStore database;

    /**
     * The repository to retrieve the filters
     */
    private final IssueFilterRepository filterManager;

    /**
     * Issue save state manager
     */
    protected final IssueFormState stateManager;

    /**
     * The issue text helper class
     */
    private final IssueTextHelper dateFormatter;

    /**
     * Builds updated copies of the Issue
     */
    protected final IssueRequestBuilder issueEntityUpdater;

    /**
     * These three hold at most one picker listener each. The schedule methods cancel the old one
     * before subscribing again, and detachView cancels all three.
     */
    private Subscription dueDateSubscription;
    private Subscription assigneeSubscription;
    private Subscription statusSubscription;

    /**
     * The repository holding the issue attachment details
     */
    private final PhotoAttachmentStore attachmentStore;

    /**
     * Emits the photo sources to show
     */
    private PhotoSourceSubject photoState;

    /**
     * Foundation constructor used by all derived presenters
     *
     * @param preferences        the resource provider
     * @param database           the settings store
     * @param assigneeRepository the lookup of assignees
     * @param issueRepository    the repository for Issues and Points
     * @param filterManager      the manager holding applied Filters
     * @param stateManager       the manager holding Issue save state
     * @param dateFormatter      the date formatter
     * @param issueEntityUpdater the builder of updated Issues
     * @param dateUtils          the date util class
     * @param imageMarkupHelper  the helper for image markup
     * @param assigneeSelector   the helper for picking the issue assignees
     * @param datePicker         the helper for picking the due date
     * @param attachmentStore    the repository holding the issue attachment details
     */
    public BaseCreateIssuePresenter(ResourceProvider preferences,
                                    AppSettingsStore database,
                                    AssigneeManager assigneeRepository,
                                    IssueSyncManager issueRepository,
                                    IssueFilterRepository filterManager,
                                    IssueFormState stateManager,
                                    IssueTextHelper dateFormatter,
                                    IssueRequestBuilder issueEntityUpdater,
                                    DateFormatter dateUtils,
                                    MarkupStateHolder imageMarkupHelper,
                                    AssigneeDataStore assigneeSelector,
                                    DatePickerModel datePicker,
                                    PhotoAttachmentStore attachmentStore) {
        // A new subject per presenter, so photo sources from another screen instance are never
        // replayed here.
        photoState = new PhotoSourceSubject();
        this.preferences = preferences;
        this.database = database;
        this.assigneeRepository = assigneeRepository;
        this.issueRepository = issueRepository;
        this.filterManager = filterManager;
        this.stateManager = stateManager;
        this.dateFormatter = dateFormatter;
        this.issueEntityUpdater = issueEntityUpdater;
        this.dateUtils = dateUtils;
        this.imageMarkupHelper = imageMarkupHelper;
        this.assigneeSelector = assigneeSelector;
        this.datePicker = datePicker;
        this.attachmentStore = attachmentStore;

    }

    @StringRes
    public abstract int getTitleRes();

    /**
     * Sets the status object into the Issue or Point
     *
     * @param statusType the status type
     */
    protected abstract void setIssueType(S statusType);

    /**
     * Returns the filter list type used to check the created issue against the active filters
     *
     * @return the filter list type depending on the Issue or Point classes
     */
    protected abstract FilterListType createIssueFilter();

    /**
     * Creates the default status type for a new issue
     *
     * @return the new instance of type S
     */
    protected abstract S createDefaultIssueType();

    /**
     * Returns the model used to pick the status of the new issue
     *
     * @return the status picker model
     */
    protected abstract StatusListModel<S> createStatusCreator();

    /**
     * Attaches the view and restores the UI state
     */
    @Override
    public void attachView(T view) {
        // Must run first, because every restore step below calls getView().
        super.attachView(view);

        // Restore UI state
        getView().setIssueModel(getOrCreateIssueType());
        // Restored before the state stream is observed, so the view shows the assignee and due
        // date even before any state is emitted.
        applyAssignee(getSelectedAssignee());
        showDueDate(getFormattedDueDate());

        // Subscribing here can immediately replay the current IssueState, which may reopen a
        // picker or a save step.
        observeEditState();

        subscribePhotoUpdates();

        subscribeToAttachments();

        subscribeToAttachmentChanges();

        // Clear any pending input error
        RobotPointController.inputError = false;
    }

    /**
     * Combines the issue state, the image markup state and the active filters
     */
    private void observeEditState() {
        // combineLatest emits only after all three sources have produced a value. After that, a
        // change in any one of them re-runs handleEditState with the latest of the others.
        addSubscription(Observable.combineLatest(stateManager.stateStream(), imageMarkupHelper.stateStream(),
                filterManager.fetchFilters(createIssueFilter(), issueRepository.getProjectId()),
                Tuple::new)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleEditState));
    }

    /**
     * Subscribe to photo attachment updates
     */
    private void subscribePhotoUpdates() {
        addSubscription(photoState.asObservable()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::showPhoto));
    }

    /**
     * Subscribe to the attachments of the current issue
     */
    private void subscribeToAttachments() {
        // The stream is transformed by u() after the thread switch and before delivery to
        // showAttachments.
        addSubscription(issueRepository.observeAttachments(stateManager.currentItem())
                .compose(AppUtils.getIoMainTransformer())
                .distinctUntilChanged()
                .subscribe(this::showAttachments));
    }

    /**
     * Subscribe to attachment changes on the current issue
     */
    private void subscribeToAttachmentChanges() {
        // Only null values pass the z filter, so onAttachmentUpdated fires when the current
        // attachment is cleared. Its argument is then always null.
        addSubscription(attachmentStore.asObservable()
                .skip(1)
                .filter(attachment -> attachment == null)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAttachmentUpdated));
    }

    /**
     * Returns to the issue overview once the attachment is cleared
     *
     * @param attachment the cleared attachment
     */
    private void onAttachmentUpdated(PhotoAttachment attachment) {
        stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
    }

    /**
     * Passes captured photo files on to the photo review
     *
     * @param capture the photo paths observable
     */
    public void subscribeToPhotoCapture(Observable<File> capture) {
        // onPhotoFileSelected runs inside map, so the state change to IN_PHOTO_REVIEW happens on
        // the thread where capture emits. The result only drives a log line, and a null file logs
        // "canceled".
        addSubscription(capture
                .map(this::onPhotoFileSelected)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(pair ->
                                Timber.i("Photo Attachment %s", pair != null && pair ? "created" : "canceled"),
                        error -> Timber.e(error, "Creating photo attachment failed")));
    }

    /**
     * start editing the Assigned To field
     */
    public void requestAssigneeEdit() {
        stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_ASSIGNED_TO);
    }

    /**
     * Exit current view and remove any pending background operations on Detach
     */
    @Override
    public void detachView() {
        // The pickers are cancelled before finishView, so a late selection cannot write into a
        // closing screen.
        AppUtils.unsubscribeEach(dueDateSubscription, assigneeSubscription, statusSubscription);
        if (isViewAttached()) {
            getView().finishView();
        }
        super.detachView();
    }

    /**
     * Handles the BACK press
     */
    public boolean handleBackPress() {
        // Always returns true, so the presenter consumes every back press.
        return handleEditOperation();
    }

    /**
     * start editing the due date field
     */
    public void requestDueDateEdit() {
        stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_DUE_DATE);
    }

    /**
     * start picking a gallery image
     */
    public void requestGalleryEdit() {
        stateManager.setState(IssueStateHolder.IssueState.IN_GALLERY);
    }

    /**
     * Stores the given issue attachment as the current photo and opens it
     *
     * @param image the issue attachment
     */
    public void addPhotoAttachment(IssueAttachment image) {
        // The attachment is registered by id only, without a URL, before the photo state is
        // entered.
        attachmentStore.setValue(PhotoAttachment.createWithoutUrl(image.getId(), PhotoAttachment.AttachmentType.Issue,
                AttachmentEvent.AttachmentSource.None));
        stateManager.setState(IssueStateHolder.IssueState.IN_PHOTO);
    }

    /**
     * Remove any attachments (other than already submitted) from the Issue and continue to editing
     */
    public void discardAttachments() {
        // Clear the point location
        RobotPointController.currentNorthing = 0d;
        // The static point coordinates are reset to zero before the local issue is removed, so the
        // next screen starts without a stale location.
        RobotPointController.currentEasting = 0d;
        BaseIssueEntity issue = stateManager.currentItem();
        // Completion is handled by onAttachmentsDiscarded, which always finishes and clears the
        // state whatever the result. Errors have no handler here.
        issueRepository.removeLocalIssue(issue)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAttachmentsDiscarded);
    }

    /**
     * Cancel issue creation and exit screen
     */
    public void cancelCreation() {
        stateManager.clearItem();
        stateManager.setState(IssueStateHolder.IssueState.FINISHED);
    }

    /**
     * Returns the Issue being edited
     */
    public BaseIssueEntity getIssue() {
        return stateManager.currentItem();
    }

    /**
     * Handle focus changes on EditText field and provide message if no value entered
     *
     * @param description the description text
     * @param hasFocus    <code>true</code> indicates focus gain
     */
    public void onDescriptionFocusChanged(String description, boolean hasFocus) {
        if (isViewAttached()) {
            if (!hasFocus) { //focus lost
                validateDescription(description);
            }
        }
    }

    /**
     * Finishes editing unless an input error is pending
     */
    public void onSaveClicked() {
        // The static flag is cleared in bindView, so a pending error only blocks saving until the
        // view is bound again.
        if (RobotPointController.inputError) {
            Timber.e("input error, can't save yet");
        } else {
            stateManager.startEditSaving();
        }
    }

    /**
     * start editing the status
     */
    public void requestStatusEdit() {
        stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STATUS);
    }

    /**
     * Sets the description of the Issue in progress
     *
     * @param description the description
     */
    public void setDescription(String description) {
        stateManager.setDescription(description);
        updateSaveButton();
    }

    /**
     * enable or disable the save button based on current state
     */
    public void updateSaveButton() {
        // Saving is enabled only when a description exists and every required attribute is filled.
        getView().setSaveEnabled(stateManager.hasDescription() &&
                stateManager.areRequiredAttributesFilled());
    }

    /**
     * Listens for the status picked for the new issue
     */
    private void scheduleIssueCreation() {
        // The previous status listener is cancelled so that a re-entered EDIT_ISSUE_STATUS never
        // delivers two selections.
        AppUtils.unsubscribeQuietly(statusSubscription);

        S type = getOrCreateIssueType();

        AppUtils.incrementSubscriptions();
        // The current status is passed as the preselected item, labelled with its localized title.
        // Selections are then transformed by r with 100 ms before delivery.
        statusSubscription = createStatusCreator()
                .request(StatusListModel.StatusAction.CREATE_ISSUE.ordinal()
                        , new StatusListItem<>(type, preferences.getString(type.getTitleRes())))
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onStatusSelected);
    }

    /**
     * Applies the status picked by the user
     *
     * @param status the selected status
     */
    private void onStatusSelected(StatusListItem<S> status) {
        S type = status.getEntity();
        // A selection arriving after detach is dropped without changing the state or the entity.
        if (isViewAttached()) {
            Timber.d("Status Selected: %s", status);
            getView().setIssueModel(type);
            stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STARTED);
            // A model was selected
            setIssueType(type);
        }
    }

    /**
     * Persists the current Issue in the repository
     */
    private void saveIssue() {
        getView().showSaveDialog();

        BaseIssueEntity candidate = buildEditedIssue();
        addSubscription(issueRepository.saveIssue(candidate)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onIssueSaved, this::onIssueSaveFailed));
    }

    /**
     * Used to handle the collected Issue state, image markup state and filters
     *
     * @param editState the current state of modifications
     */
    private void handleEditState(Tuple editState) {

        // The casts follow the argument order in observeEditState's combineLatest: issue state,
        // markup state, filters.
        IssueState state = (IssueState) editState.value1;
        State imageState = (State) editState.value2;
        List filters = (List) editState.value3;

        // While detached, states are ignored rather than queued, and re-attaching replays only the
        // latest one.
        if (isViewAttached()) {
            // run the step operations based on the IssueState
            switch (state) {
                case EDIT_ISSUE_STARTED:
                    getView().hideChildFragment();
                    getView().dismissDialog();
                    break;

                case EDIT_ISSUE_STATUS:
                    scheduleIssueCreation();
                    getView().finishView();
                    getView().showRoleSelector();
                    break;

                case EDIT_ISSUE_ASSIGNED_TO:
                    scheduleAssigneeSelection();
                    getView().finishView();
                    getView().showPhotoList();
                    break;

                case EDIT_ISSUE_DUE_DATE:
                    scheduleDueDateSelection();
                    getView().finishView();
                    getView().hideKeyboard();
                    break;

                case IN_GALLERY:
                    getView().finishView();
                    getView().showPhotoGallery();
                    break;

                case IN_PHOTO_REVIEW:
                    if (isReviewState(imageState)) {
                        handlePhotoReview(imageState);
                    }
                    break;

                case EDIT_ISSUE_SAVING_STARTED:
                    getView().finishView();
                    getView().showLoading();
                    String description = getView().getTitle().trim();
                    // For Points whose project check passes, the trimmed title is handed to the
                    // view together with the issue id instead of saving. Otherwise the save starts
                    // right away.
                    if (stateManager.currentItem().getKind() == IssueType.Point && issueRepository
                            .isProjectSynced(description)) {
                        getView().setDescriptionAndNotes(description, stateManager.currentItem().getId());
                    } else {
                        saveIssueInProgress();
                    }
                    break;

                case EDIT_ISSUE_SAVED:
                    getView().clearErrors();
                    BaseIssueEntity currentIssue = stateManager.currentItem();
                    List<FilterCriteria> issues = Collections.singletonList(currentIssue);
                    // The saved issue is checked alone against the active filters to pick the
                    // confirmation message.
                    List<FilterCriteria> mismatch = filterManager.applyFilters(issues, filters);
                    if (stateManager.currentItem().getKind() == IssueType.Point) {
                        // An empty mismatch list selects the "with filter" message. The Point and
                        // Issue branches are mirrored.
                        getView().showMessage(AppUtils.isEmptyCollection(mismatch)
                                ? R.string.point_created_with_filter
                                : R.string.point_created);
                    } else {
                        getView().showMessage(AppUtils.isEmptyCollection(mismatch)
                                ? R.string.issue_created_with_filter
                                : R.string.issue_created);
                    }
                    // FINISHED is set from inside the state handler, so the next emission goes to
                    // the default branch.
                    stateManager.setState(IssueStateHolder.IssueState.FINISHED);
                    break;

                case EDIT_ISSUE_SAVE_FAILURE:
                    getView().clearErrors();
                    getView().showLoading();
                    getView().showTypeSelector();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Only these three markup states are passed to handlePhotoReview. Any other state while in
     * IN_PHOTO_REVIEW is ignored.
     */
    private boolean isReviewState(State status) {
        switch (status) {
            case REVIEW:
            case CANCELED:
            case FINISHED_SUCCESSFULLY:
                return true;

            default:
                return false;
        }
    }

    /**
     * Leaves a picker sub state or asks before exiting without saving
     */
    private boolean handleEditOperation() {
        // Blocks until the state stream has a current value, and reads only the first one.
        IssueState currentState = stateManager.stateStream().toBlocking().first();
        switch (currentState) {
            case EDIT_ISSUE_STATUS:
            case EDIT_ISSUE_ASSIGNED_TO:
            case EDIT_ISSUE_DUE_DATE:
            case IN_GALLERY:
            case EDIT_POINT_ROLE:
            case EDIT_POINT_TYPE:
                // return to normal state
                resetEditState();
                break;

            // Show Dialog only if in a different substate
            default:
                if (isViewAttached()) {
                    getView().showDiscardDialog();
                }
                break;
        }

        return true;
    }

    /**
     * Return to the issue overview state
     */
    void resetEditState() {
        stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STARTED);
    }

    /**
     * Start the saving process
     */
    void saveIssueInProgress() {
        // saveIssue subscribes before the state becomes SAVING_IN_PROGRESS. The result callbacks
        // only advance the state from SAVING_IN_PROGRESS, so a result that arrives before this
        // line is ignored.
        saveIssue();
        stateManager.setState(IssueStateHolder.IssueState.EDIT_ISSUE_SAVING_IN_PROGRESS);
    }

    /**
     * Sets the status of the duplicate point to Void
     *
     * @param guid      the point guid
     * @param projectId the project id
     */
    void markDuplicateVoid(String guid, String projectId) {
        // A null result is logged and skipped, leaving the duplicate's status unchanged.
        PointEntity pointEntity = issueRepository.loadPointByGuid(guid, projectId);
        if (pointEntity == null) {
            Timber.e("Error reading point %s, not updated", guid);
            return;
        }

        // Blocks the calling thread until the status change emits.
        issueRepository.setIssueStatus(pointEntity, PointStatus.VOID).toBlocking().first();
        Timber.i("Set status on duplicate %s to void", guid);
    }

    /**
     * Moves to the saved state if saving is still in progress
     *
     * @param issue the save result
     */
    private void onIssueSaved(Boolean issue) {
        Timber.d("Issue saved.");
        // End current operation
        if (stateManager.currentState() == IssueState.EDIT_ISSUE_SAVING_IN_PROGRESS) {
            stateManager.setState(IssueState.EDIT_ISSUE_SAVED);
        }
    }

    /**
     * Log error on save failure
     *
     * @param error the generated error
     */
    private void onIssueSaveFailed(Throwable error) {
        Timber.e(error, "Issue save failed");
        // End current operation
        if (stateManager.currentState() == IssueState.EDIT_ISSUE_SAVING_IN_PROGRESS) {
            stateManager.setState(IssueState.EDIT_ISSUE_SAVE_FAILURE);
        }
    }

    /**
     * Called with deferred Results as the user exits this screen
     *
     * @param AttachmentsSuccesful the result of deleting the attachments
     */
    private void onAttachmentsDiscarded(Boolean AttachmentsSuccesful) {
        // Any outcome, success or not, ends editing and clears the stored state.
        Timber.i("discard attachments %s", AttachmentsSuccesful ? "successful" : "failed");
        stateManager.setState(IssueStateHolder.IssueState.FINISHED);
        stateManager.clear();
    }

    /**
     * Creates the new Issue status or returns the existing one
     *
     * @return the Issue status metadata
     */
    private S getOrCreateIssueType() {
        // Blocks for the current entity. The unchecked cast assumes the stored metadata is of the
        // subclass's type S.
        S type = (S) stateManager.itemStream().toBlocking().first().getStatusMetadata();

        // A null status is replaced by the subclass default and written back, so later calls
        // return that same object.
        if (type == null) {
            // Initialize new status metadata
            type = createDefaultIssueType();
            setIssueType(type);
        }
        return type;
    }

    /**
     * Shows the attachments of the issue
     *
     * @param attachments the issue attachments list
     */
    private void showAttachments(List attachments) {
        if (isViewAttached()) {
            getView().setAttachments(attachments);
        }
    }

    /**
     * Process new gallery image selected
     *
     * @param file the selected file
     */
    private Boolean onPhotoFileSelected(File file) {
        // Returns FALSE for a null file, and the state is then left unchanged.
        Boolean selected = Boolean.FALSE;

        if (file != null) {
            // Stores the file path together with this class name for the markup editor.
            // createPhotoAttachment later reads the path back through getText.
            imageMarkupHelper.setTextAndNote(file.getPath(), getClass().getName());
            stateManager.setState(IssueStateHolder.IssueState.IN_PHOTO_REVIEW);
            selected = Boolean.TRUE;
        }

        return selected;
    }

    /**
     * Show edit options for the new photo
     *
     * @param source the photo source containing the image path
     */
    private void showPhoto(PhotoSource source) {
        if (source != null && isViewAttached()) {
            getView().setPhotoList(source);
        }
    }

    /**
     * Handles the post-review control flow for the current Photo source
     *
     * @param state the review modes like CANCEL or OK
     */
    private void handlePhotoReview(State state) {
        switch (state) {
            case REVIEW:
                getView().refreshView();
                break;

            case CANCELED:
                resetEditState();
                break;

            case FINISHED_SUCCESSFULLY:
                // The attachment is created before returning to the overview. It completes
                // asynchronously, and failures are only logged.
                createPhotoAttachment();
                resetEditState();
                break;

            default:
                Timber.e("Got to IN_PHOTO_REVIEW action with image markup state %s that was " +
                        "filtered out, please handle, doing nothing", state);
                break;
        }
    }

    /**
     * Adds a new photo attachment to the current Issue
     */
    private void createPhotoAttachment() {
        addSubscription(issueRepository.addPhotoAttachment(stateManager.currentItem()
                , new File(imageMarkupHelper.getText()))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(s -> Timber.i("Photo Attachment created")
                        , e -> Timber.e(e, "Creating photo attachment failed")));
    }

    /**
     * Start to listen for the assignee picked by the user
     * <p>
     * must unsubscribe from previous subscription to avoid multiple writes to Activity
     */
    private void scheduleAssigneeSelection() {
        AppUtils.unsubscribeQuietly(assigneeSubscription);
        AppUtils.incrementSubscriptions();
        // The current assignee is preselected, and this listener is keyed by the date picker's
        // CREATE_ISSUE origin ordinal.
        assigneeSubscription = assigneeSelector
                .request(DatePickerModel.Origin.CREATE_ISSUE.ordinal(), getSelectedAssignee())
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAssigneeSelected);
    }

    /**
     * Set new assignee user
     *
     * @param selectedAssignee the assignee, may be null in get cleared state
     */
    private void onAssigneeSelected(AssigneeEntity selectedAssignee) {
        if (isViewAttached()) {
            Timber.d("Assignee Selected: %s", selectedAssignee);
            // show at location in view or clear view if no one is assigned
            applyAssignee(selectedAssignee);
            // end current operation
            stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
            // Update the Issue
            updateAssignee(selectedAssignee);
        }
    }

    /**
     * Sets the issue assignee UI
     *
     * @param assignee the new assignee
     */
    private void applyAssignee(AssigneeEntity assignee) {
        // Besides the view, the static RobotPointController fields are updated. With no assignee
        // they are reset to an empty name and null code and key.
        if (assignee != null) {
            getView().setLocationText(assignee.getSubtitle(preferences.getResources()));
            RobotPointController.assigneeName = assignee.getSubtitle(preferences.getResources());
            RobotPointController.lastSetupKey = assignee.getOxygenId();
            RobotPointController.assigneeCode = assignee.getEntitlement().getCode();
        } else {
            getView().showDatePicker();
            RobotPointController.assigneeName = "";
            RobotPointController.assigneeCode = null;
            RobotPointController.lastSetupKey = null;
        }
    }

    /**
     * Updates the Issue with new assignment data
     *
     * @param assignee the assignee object
     */
    private void updateAssignee(AssigneeEntity assignee) {
        BaseIssueEntity initialState = stateManager.currentItem();
        BaseIssueEntity candidate = issueEntityUpdater
                .updateAssignee(initialState, initialState.getKind(), assignee);
        stateManager.setItem(candidate);
    }

    /**
     * Returns the selected assignee, loading them from database
     */
    private AssigneeEntity getSelectedAssignee() {
        // The key cached in applyAssignee takes priority over the assignee stored on the entity.
        String setupId = RobotPointController.lastSetupKey;
        if (setupId != null) {
            return assigneeRepository.getById(setupId);
        } else {
            String assigneeId = stateManager.itemStream().toBlocking().first().getAttributes().getAssignedTo();
            // A null or empty stored id means no assignee, with no lookup.
            return AppUtils.isNullOrEmpty(assigneeId) ? null : assigneeRepository.getById(assigneeId);
        }
    }

    /**
     * Start to listen for the due date picked by the user
     * <p>
     * must unsubscribe from previous subscription to avoid multiple writes to Activity
     */
    private void scheduleDueDateSelection() {
        AppUtils.unsubscribeQuietly(dueDateSubscription);
        // The stored due date is parsed into the picker's preselected date. This uses
        // parseServerDate, while getFormattedDueDate uses parseDate.
        String dateValue = stateManager.itemStream().toBlocking().first().getAttributes().getDueDate();
        Date selectedDate = dateUtils.parseServerDate(dateValue);
        AppUtils.incrementSubscriptions();
        dueDateSubscription = datePicker
                .request(DatePickerModel.Origin.CREATE_ISSUE.ordinal(), selectedDate)
                .delay(100, TimeUnit.MILLISECONDS)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onDueDateSelected);
    }

    /**
     * Sets the DueDate Issue UI
     *
     * @param dueDate the new date, may be null in cleared state
     */
    private void showDueDate(String dueDate) {
        // May be null in cleared State if no date is specified
        if (dueDate != null) {
            getView().setIssueTitle(dueDate);
        } else {
            getView().showPhotoPicker();
        }
    }

    /**
     * Set new due date
     *
     * @param dueDate the due date, may be null in cleared state
     */
    private void onDueDateSelected(Date dueDate) {
        if (isViewAttached()) {
            Timber.d("Due DateSelected : %s", dueDate);
            // clear or show the due date
            String formattedDate = dateFormatter.formatDateEmd(dueDate);
            showDueDate(formattedDate);
            // end current operation
            String isoDate = formattedDate != null ? dateUtils.formatIsoUtcAlt(dueDate) : null;
            stateManager.setState(IssueState.EDIT_ISSUE_STARTED);
            // Update Issue model
            updateDueDate(isoDate);
        }
    }

    /**
     * Updates the Issue with new due date data
     *
     * @param dueDate the due date object
     */
    private void updateDueDate(String dueDate) {
        BaseIssueEntity initialState = stateManager.currentItem();
        BaseIssueEntity candidate = issueEntityUpdater
                .updateTitle(initialState, initialState.getKind(), dueDate);
        stateManager.setItem(candidate);
    }

    /**
     * Returns the formatted due date of the Issue
     */
    private String getFormattedDueDate() {
        String value = stateManager.itemStream().toBlocking().first().getAttributes().getDueDate();
        Date dueDate = dateUtils.parseDate(value, true);
        return dateFormatter.formatDateEmd(dueDate);
    }

    public void validateDescription(String title) {
        if (isViewAttached()) {
            // Throws if title is null. setPointError is called only for non-empty text, and always
            // with false.
            boolean isEmpty = AppUtils.isNullOrEmpty(title.trim());
            if (!isEmpty) {
                getView().setPointError(isEmpty);
            }
            setDescription(title);
        }
    }

    /**
     * Builds a new Issue with the changed data from the view
     *
     * @return the new instance of Issue
     */
    BaseIssueEntity buildEditedIssue() {
        BaseIssueEntity candidate = stateManager.currentItem();
        // Without a view, the stored entity is returned unchanged and the view fields are not
        // merged in.
        if (isViewAttached()) {
            String title = getView().getTitle();
            String description = getView().getDescription();
            String assignee = getView().getAssignee();
            candidate = issueEntityUpdater
                    .updateLocation(candidate, candidate.getKind(), title, description, assignee);
            stateManager.setItem(candidate);
        }
        return candidate;
    }

    public PhotoSourceSubject getPhotoState() {
        return photoState;
    }
}
