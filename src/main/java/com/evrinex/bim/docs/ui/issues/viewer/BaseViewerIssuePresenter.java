/*
 * Drives an issue viewer screen for one issue entity. It pairs the repository's issue-action
 * stream with the image markup state and routes each new pair to view calls, data edits or the
 * photo flow. The public update methods save one field through dataProvider and then call
 * navigateBack, or call navigateBack alone when nothing changed. Photo attachment is a chain:
 * attachPhotoFile stores the path, posts REVIEW_PHOTO, and a finished markup state uploads that
 * same path. The locator validators share the static RobotPointController.inputInvalid flag with
 * updateAssignee, updateTitle and detachView.
 */
package com.evrinex.bim.docs.ui.issues.viewer;

import timber.log.Timber;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.IssueViewerState;
import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.issue.base.IssueSelectionPresenter;
import com.evrinex.bim.docs.issue.change.IssueAction;
import com.evrinex.bim.docs.issue.change.IssueActionType;
import com.evrinex.bim.docs.issue.presenter.BaseIssueListPresenter;
import com.evrinex.bim.docs.ui.base.BackPressHandler;
import com.evrinex.bim.docs.ui.common.assignee.AssigneeDataStore;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.issues.point.RobotPointController;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.ui.photos.PhotoSourceSubject;
import com.evrinex.bim.docs.ui.viewer.ViewerHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim360.docs.layout.R;

import java.io.File;

import rx.Observable;
import rx.Subscription;

/**
 * Provides common Presenter features for {@link BaseViewerIssueFragment} class presenter
 * implementations.
 *
 * @param <T> The type of {@link com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity} for this
 *            Presenter.
 * @param <S> The type of {@link com.evrinex.bim.docs.data.model.issues.status.StatusType} used to
 *            represent the issue's status flow.
 * @see com.evrinex.bim.docs.ui.issues.viewer.FieldIssueViewerPresenter for the field issues
 * presenter implementation.
 */
public abstract class BaseViewerIssuePresenter<T extends BaseIssueEntity,
        S extends StatusType>
        extends IssueSelectionPresenter<T, IssueViewerView<T, S>>
        implements BackPressHandler {

    private static final int VIEWER_REQUEST_CODE = 7001;

    /**
     * Shared state for the photo flow: its text holds the picked file path and its note holds the
     * class name of the presenter that started the flow.
     */
    protected final MarkupStateHolder imageMarkupHelper;
    protected final AppSettingsStore localSettings;
    /**
     * Gate for the save button, starting at false, so combineLatest in subscribeToEditability can
     * emit as soon as the first entity arrives; save stays disabled until setEditable(true) is
     * called.
     */
    private final rx.subjects.BehaviorSubject<Boolean> enabledSubject = rx.subjects.BehaviorSubject.create(false);
    private final PhotoSourceSubject photoManager;
    private final IssueViewerState storageHelper;

    // Subscriptions for the data model actions, a new instance will be created on every entity
    //update.
    private Subscription actionSubscription;

    /**
     * Creates an issue viewer presenter with the given parameters.
     */
    public BaseViewerIssuePresenter(IssueSyncManager connectivityService,
            BaseIssueListPresenter<T> presenter,
            AppNetworkMonitor appConnectivityMonitor,
            MarkupStateHolder imageMarkupHelper,
            AssigneeDataStore dataStore,
            PhotoSourceSubject photoManager,
            IssueViewerState storageHelper,
            AppSettingsStore appSettings) {
        super(presenter, appConnectivityMonitor, connectivityService);
        this.imageMarkupHelper = imageMarkupHelper;
        this.photoManager = photoManager;
        this.storageHelper = storageHelper;
        this.localSettings = appSettings;
    }

    private void subscribeToPhotoSelection() {
        // Photo sources arrive off the main thread and are delivered on the main thread, where
        // onPhotoSelected can touch the view.
        addSubscription(photoManager
                .asObservable()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onPhotoSelected));
    }

    private void subscribeToEditability() {
        // Save is enabled only when setEditable(true) was last called and the current entity's
        // status is not closed; for example, true with a closed issue yields false.
        addSubscription(Observable.combineLatest(enabledSubject, getEntityStream()
                        .map(BaseIssueEntity::getStatusMetadata),
                (enabled, statusMetadata) -> enabled && !statusMetadata.isClosed())
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onEditableChanged));
    }

    private void subscribeToActions() {
        // Drops the previous action subscription first, so repeated entity updates never leave two
        // subscriptions handling the same action twice.
        AppUtils.unsubscribeQuietly(actionSubscription);
        AppUtils.incrementSubscriptions();

        // Each time a potentially new dataset is created will have to re-subscribe to issue
        // actions from the data, in which case newly updating issue actions should be handled.
        // Also, we keep track of image markup state changes which are used in issue/point photo
        // attachment flow.
        actionSubscription = Observable.combineLatest(issueRepository.getItemStream(),
                imageMarkupHelper.stateStream(),
                Pair::new)
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(viewModePair -> handleIssueAction(viewModePair));
    }

    @SuppressWarnings("unchecked")
    private void handleIssueAction(Pair pair) {
        final ViewMode viewMode = (IssueAction) pair.first;
        final MarkupStateHolder.State markupState = (MarkupStateHolder.State) pair.second;

        // Actions that arrive while no view is attached are dropped rather than queued.
        if (!isViewAttached()) {
            return;
        }
        switch ((IssueActionType) viewMode.getMode()) {
            case POINT_OFFSET_VERTICAL:
                getView().onBackPressed();
                break;
            case POINT_OFFSET_AZIMUTH:
                getView().hideKeyboard();
                break;
            case POINT_OFFSET_DISTANCE:
                getView().hideNewComment();
                break;
            case DUE_DATE:
                // Set the issue due date
                getView().showEmptyState();
                break;
            case ASSIGN_TO:
                // Set the issue assignee
                getView().hideEmptyState();
                break;
            case TITLE:
                // Set the issue name
                getView().finishScreen();
                break;
            case RESPONSE:
                getView().dismissScreen();
                break;
            case POINT_NOTES:
                getView().refreshViews();
                break;
            case POINT_TYPE:
                getView().showCommentsTab();
                break;
            case POINT_ROLE:
                getView().showLoadingIndicator();
                break;
            // The pending filter is saved before the selected id is read and passed to the view
            // with the file; the file is also stored in storageHelper for the attachment screen.
            case OPEN_DOCUMENT:
                // File entity attachment clicked
                issueRepository.savePendingFilter();
                final String direction = issueRepository.getSelectedId();
                FileEntity fileEntity = (FileEntity) viewMode.getParam("FILE_ENTITY_KEY");
                storageHelper.setFile(fileEntity);
                getView().showAttachment(fileEntity, direction, issueRepository.getModelType());
                break;
            case LOCATION_DESCRIPTION:
                getView().showProgress();
                break;
            case DESCRIPTION:
                getView().clearInput();
                break;
            case OFFICIAL_RESPONSE:
                getView().showStatusPicker((IssueStatusBasic) viewMode.getParam(
                        "OFFICIAL_RESPONSE_INITIAL_STATUS_KEY"));
                break;
            // The network error is hidden by default and shown again only when the markup note
            // matches this presenter's class name, which attachPhotoFile writes when this
            // presenter started the photo flow.
            case NONE:
                getView().hideNetworkError();
                if (this.getClass().getName().equals(this.imageMarkupHelper.getNote())) {
                    getView().showNetworkError();
                }
                break;
            case OWNER:
                getView().showDiscardChangesDialog();
                break;
            case ROOT_CAUSE:
                // The setting decides between showing the root-cause search message and triggering
                // save on the view.
                if (localSettings.isCustomRootCauseEnabled()) {
                    getView().showMessageResource(R.string.search_root_cause);
                } else {
                    getView().onSaveClicked();
                }
                break;
            case ISSUE_TYPE:
                getView().showMessageResource(R.string.search_type);
                break;
            case LBS_LOCATION:
                getView().showDetailsTab();
                break;
            case REVIEW_PHOTO:
                // The photo review step runs only when MarkupStateHolder reports an idle state;
                // otherwise the REVIEW_PHOTO action is ignored for this pair.
                if (MarkupStateHolder.isIdleState(markupState)) {
                    handleImageMarkupState(markupState);
                }
                break;
            case PHOTO_GALLERY:
                getView().hideLoadingIndicator();
                break;
            case ISSUE_CUSTOM_ATTRIBUTE:
                onCustomAttributeChanged((CustomAttribute) viewMode.getParam(
                        "CUSTOM_ATTRIBUTE_KEY"));
                break;
            default:
                Timber.e("Missing handling for issue action mode %s", viewMode.getMode());
                break;
        }
    }

    /**
     * Completes the photo flow based on the markup result: REVIEW shows the saving state,
     * FINISHED_SUCCESSFULLY uploads and returns, CANCELED only returns, and any other state is
     * logged.
     */
    private void handleImageMarkupState(MarkupStateHolder.State newState) {
        switch (newState) {
            case REVIEW:
                // Picked a photo (edited or not), show it for review.
                getView().showSaving();
                break;
            case FINISHED_SUCCESSFULLY:
                createPhotoAttachment();
                // New photo was added/edited/or not on the point or issue, return to last
                // fragment.
                issueRepository.navigateBack();
                break;
            case CANCELED:
                // Picking a photo was canceled
                issueRepository.navigateBack();
                break;
            default:
                Timber.e("Got to REVIEW_PHOTO action with image markup "
                        + "state %s that was filtered out, please handle, doing nothing", newState);
                break;
        }
    }

    private void createPhotoAttachment() {
        // Uploads the file at the path that attachPhotoFile stored as the markup text, so that
        // call must run first in the flow. Only the first emission is taken, and failures are only
        // logged.
        dataProvider.addIssueAttachment(currentEntity, new File(imageMarkupHelper.getText()))
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(ignored -> Timber.i("Photo Attachment created"),
                        e -> Timber.e(e, "Creating photo attachment failed"));
    }

    private void onEditableChanged(Boolean enabled) {
        if (!isViewAttached()) {
            return;
        }
        getView().setSaveEnabled(enabled);
    }

    private void onPhotoSelected(PhotoSource source) {
        // A null source is ignored; a real source opens the picker only while a view is attached.
        if (source == null) {
            return;
        }
        if (isViewAttached()) {
            getView().showImagePicker(source);
        }
    }

    private void onDescriptionUpdated(BaseIssueEntity entity) {
        issueRepository.navigateBack();
    }

    /**
     * Returns false for a null file so attachPhoto can log the flow as canceled. Otherwise it
     * records the path and owner class, then posts REVIEW_PHOTO, which comes back through the
     * action stream to handleIssueAction.
     */
    private Boolean attachPhotoFile(File output) {
        if (output == null) {
            return false;
        }
        // New image is selected/edited we need to display it.
        imageMarkupHelper.setTextAndNote(output.getPath(), this.getClass().getName());
        issueRepository.setItem(IssueAction.REVIEW_PHOTO);
        return true;
    }

    public void onAzimuthChanged(String data) {
    }

    public void onOffsetDistanceChanged(double data) {
    }

    public void onOffsetAzimuthChanged(double data) {
    }

    public void onOffsetVerticalChanged(double data) {
    }

    private void onTitleUpdated(BaseIssueEntity entity) {
        issueRepository.navigateBack();
    }

    private void onLocationUpdated(BaseIssueEntity entity) {
        issueRepository.navigateBack();
    }

    /**
     * After a point note is saved, this returns and also asks the shared viewer to refresh.
     */
    private void onIssueSaved(BaseIssueEntity entity) {
        issueRepository.navigateBack();
        ViewerHolder.instance.viewerEvents.requestRefresh();
    }

    private void onAssigneeUpdated(BaseIssueEntity entity) {
        issueRepository.navigateBack();
    }

    @Override
    public void detachView() {
        // Stops action handling and clears the shared invalid-input flag, so the next screen
        // starts with it reset.
        AppUtils.unsubscribeQuietly(actionSubscription);
        RobotPointController.inputInvalid = false;
        super.detachView();
    }

    @Override
    public boolean handleBackPress(boolean isRobotProject) {
        // Back is consumed only when the repository reports a changed item mode; the
        // isRobotProject argument is not used.
        if (issueRepository.isItemModeChanged()) {
            issueRepository.navigateBack();
            return true;
        }
        return false;
    }

    /**
     * Updates the assignee of an issue.
     *
     * @param addedTag      the tag of the new assignee.
     */
    public void updateAssignee(String addedTag) {
        // While a locator field is marked invalid, the assignee change is ignored and the screen
        // stays open.
        if (RobotPointController.inputInvalid) {
            return;
        }
        // A null tag or the current assignee's tag skips the save and only navigates back; a
        // different tag is saved, and the first result navigates back.
        if (addedTag != null && !addedTag.equals(currentEntity.getAttributes().getAssignedTo())) {
            dataProvider.setIssueTag(currentEntity, addedTag)
                    .compose(AppUtils.getIoMainTransformer())
                    .first()
                    .subscribe(this::onAssigneeUpdated);
        } else {
            issueRepository.navigateBack();
        }
    }

    /**
     * Clears the assignee of the issue.
     */
    public void clearAssignee() {
        issueRepository.navigateBack();
    }

    /**
     * Updates the description of an issue.
     *
     * @param text the new description.
     */
    public void updateDescription(String text) {
        // Unchanged or null text only navigates back; new text is sent through
        // setIssueLocationDescription, and the first result navigates back.
        if (text != null && !text.equals(currentEntity.getAttributes().getDescription())) {
            dataProvider.setIssueLocationDescription(currentEntity, text)
                    .compose(AppUtils.getIoMainTransformer())
                    .first()
                    .subscribe(this::onDescriptionUpdated);
        } else {
            issueRepository.navigateBack();
        }
    }

    /**
     * Attaches a photo to the issue.
     *
     * @param fileStream the image file stream to attach.
     */
    public void attachPhoto(Observable<File> fileStream) {
        // Only the first emitted file is handled; for example, a null file logs "canceled" and a
        // real file logs "created" once the review step is queued.
        fileStream
                .map(this::attachPhotoFile)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(bool -> Timber.i("Photo Attachment %s",
                        (bool != null && bool) ? "created" : "canceled"),
                        e -> Timber.e(e, "Creating photo attachment failed"));
    }

    /**
     * Sets editable status for saving.
     *
     * @param editable the edit state of the save button.
     */
    public void setEditable(boolean editable) {
        enabledSubject.onNext(editable);
    }

    /**
     * Updates the location description of an issue.
     *
     * @param locationDescription the new location description.
     */
    public void updateLocationDescription(String locationDescription) {
        // Same pattern as the other updates: null or unchanged text returns directly, and
        // otherwise the value is saved through setIssueAnswer before returning.
        if (locationDescription != null && !locationDescription.equals(
                currentEntity.getAttributes().getLocationDescription())) {
            dataProvider.setIssueAnswer(currentEntity,
                    locationDescription)
                    .compose(AppUtils.getIoMainTransformer())
                    .first()
                    .subscribe(this::onLocationUpdated);
        } else {
            issueRepository.navigateBack();
        }
    }

    /**
     * Updates the title of an issue/point.
     * @param text the new title.
     */
    @SuppressWarnings("PMD")
    public void updateTitle(String text) {
        // The comparison uses the untrimmed text, so " Foo" against a title "Foo" counts as a
        // change and "Foo" is then saved again after trimming.
        if (text != null && !currentEntity.getAttributes().getTitle().equals(text)) {
            text = text.trim();
            // Blank input shows the point or title error message only while a view is attached;
            // with no view, the blank value continues into the save branches below.
            if (text.isEmpty() && isViewAttached()) {
                if (currentEntity.getKind() == IssueType.Point) {
                    getView().setTabPosition(R.string.edit_issue_point_error_message);
                } else {
                    getView().setTabPosition(R.string.edit_issue_title_error_message);
                }
            } else if (currentEntity.getKind() == IssueType.Point) {
                // For points, the trimmed text is stored as pendingNote and applied first;
                // saveIssuePoint later reads pendingNote. A note at its limit opens the delete
                // dialog instead of saving.
                if (!RobotPointController.inputInvalid) {
                    RobotPointController.pendingNote = text;
                    RobotPointController.applyNote(text);
                    if (dataProvider.isNoteLimitReached(text)) {
                        getView().showDeleteDialog();
                    } else {
                        saveIssuePoint();
                    }
                }
            } else {
                dataProvider.setIssueStatusText(currentEntity, text)
                        .compose(AppUtils.getIoMainTransformer())
                        .first()
                        .subscribe(this::onTitleUpdated);
            }
        } else {
            issueRepository.navigateBack();
        }
    }

    /**
     * Saves the notes to the field issue.
     */
    public void saveIssuePoint() {
        // Saves whatever pendingNote holds at call time, so updateTitle must set it before this
        // runs.
        dataProvider.setIssueNote(currentEntity, RobotPointController.pendingNote)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(this::onIssueSaved);
    }

    /**
     * Shows modified entity.
     */
    @Override
    public void onEntityUpdated() {
        if (isViewAttached()) {
            // Passes both the new and previous entity plus the offline state, so the view can
            // compare them.
            getView().onIssueUpdated(currentEntity, previousEntity, connectivityService.isOffline(), false);
        }
        // Re-subscribes even when no view is attached, so a new entity always gets a fresh action
        // subscription.
        subscribeToActions();
    }

    /**
     * Attaches the view to the presenter and starts listening to photo selection and editability.
     * @param viewerInterface the updated version of the view.
     **/
    @Override
    public void attachView(IssueViewerView<T, S> viewerInterface) {
        // The view is attached before the photo and editability subscriptions start, so their
        // first emissions find a view.
        attachIssueView(viewerInterface);
        subscribeToPhotoSelection();
        subscribeToEditability();
    }

    public int getTabCount() {
        // Fixed count of three tabs.
        return 3;
    }

    /**
     * Called when the given
     * {@link com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute}
     * is selected for editing.
     */
    protected void onCustomAttributeChanged(@NonNull CustomAttribute customAttribute) {
    }

    /**
     * Validates the azimuth of locator.
     * @param azimuth of locator.
     */
    public void validateAzimuth(String azimuth) {
        // Empty or null input counts as valid and clears both the error and the invalid flag.
        if (azimuth == null || azimuth.length() == 0) {
            getView().setTabPosition(R.string.blank);
            RobotPointController.inputInvalid = false;
            return;
        }
        double azimuthDouble = 0.0d;
        try {
            azimuthDouble = Double.parseDouble(azimuth);
        } catch (NumberFormatException e) {
            // A parse failure shows the error but leaves the invalid flag as it was; this method
            // never sets the flag to true.
            getView().setTabPosition(R.string.invalid_az_input);
            return;
        }

        // Accepts up to 16 digits or dots with a value from 0 through 360; for example, "45.5"
        // passes, "400" fails the range, and "-10" fails the pattern.
        if(azimuth.matches("^[0-9.]{0,16}$")
                && azimuthDouble >= 0
                && azimuthDouble <= 360) {
            getView().setTabPosition(R.string.blank);
            RobotPointController.inputInvalid = false;
            return;
        } else {
            getView().setTabPosition(R.string.invalid_az_input);
            return;
        }
    }

    /**
     * Validates the distance of locator.
     * @param distance of locator.
     */
    public void validateDistance(String distance) {
        // Empty, "0" and "0'0\"" mark the input invalid, which blocks updateAssignee and point
        // title saves; "00" is not caught here and goes on to the pattern check.
        if (distance == null || distance.length() == 0 || distance.equals("0")
                || distance.equals("0'0\"")) {
            getView().setTabPosition(R.string.zero_input);
            RobotPointController.inputInvalid = true;
            return;
        }
        // The pattern allows up to 8 digits or hyphens, an optional single "." or "'", and up to 9
        // digits, "&", quote, "/" or space characters, for example "12'6\"" or "3.25". The parsed
        // value must also differ from -99999.
        if(distance.matches("^[0-9-]{0,8}[.']{0,1}[0-9&\"/ ]{0,9}$")
                && RobotPointController.parseDistance(distance)!=-99999) {
            getView().setTabPosition(R.string.blank);
            RobotPointController.inputInvalid = false;
            return;
        } else {
            // A rejected distance shows the error but keeps the previous invalid-flag value.
            getView().setTabPosition(R.string.invalid_distance);
            return;
        }
    }

    /**
     * Validates the point of locator.
     * @param point of locator.
     */
    public void validatePoint(String point) {
        // Null input or any comma, double quote or apostrophe is rejected before the pattern
        // check.
        if (point == null || point.contains(",") || point.contains("\"")
                || point.contains("'")) {
            getView().setTabPosition(R.string.invalid_point);
            return;
        }
        // Accepts digits with at most one decimal digit, optionally preceded by up to 9
        // non-digits; for example, "12.5" and "A12" pass, while "12.55" fails. An empty string
        // also matches.
        if (point.matches("(^[0-9]{1,9}|(^[0-9]{1,9}\\.{0,1}[0-9]{0,1})|(^\\D{0,9}[0-9]{0,9})|(^\\D{0,9}[0-9]{0,9}\\.{0,1}[0-9]{0,1}))$")) {
            getView().setTabPosition(R.string.blank);
            RobotPointController.inputInvalid = false;
            return;
        } else {
            getView().setTabPosition(R.string.invalid_point);
            return;
        }
    }

    /** Request code of the viewer opened from the issue's document link. */
    public int getViewerRequestCode() {
        return VIEWER_REQUEST_CODE;
    }
}
