/*
 * Presenter for a checklist's item list. It merges the checklist, its items, linked field issues,
 * photo attachments, the offline flag and the download flag into a ChecklistItemsModel, and pushes
 * that model to the attached view. Each user action on an item or section first stores the pending
 * change in currentItemState and then runs a permission check. That check may show a dialog, wait
 * for a reopen through signatureSubject, or allow the change; only an allowed result reaches the
 * repository update. Signature steps move through the signature flow manager's states and the
 * shared boolean state. Most public methods read checklistState without a null check, so the first
 * model must have been applied before they are called.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.details.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.injection.ScreenListener;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.appstate.ViewMode;
import com.evrinex.bim.docs.sync.ChecklistRequestBuilder;
import com.evrinex.bim.docs.sync.ChecklistSyncRepository;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueFormState;
import com.evrinex.bim.docs.sync.IssueStateHolder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.sync.ProjectManager;
import com.evrinex.bim.docs.data.local.AssigneeManager;
import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.event.DocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.checklist.SectionItemPossibleAnswer;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistElement;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistIssueMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemType;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAction;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItem;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.checklist.ProcessedChecklistSection;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemsSummary;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestAttributes;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequestData;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueEntity;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.FieldIssueAttributes;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.checklist.action.ChecklistActionType;
import com.evrinex.bim.docs.checklist.provider.ChecklistBooleanState;
import com.evrinex.bim.docs.checklist.signature.ChecklistSignatureFlowStateManager;
import com.evrinex.bim.docs.issue.presenter.ChecklistPresenter;
import com.evrinex.bim.docs.issue.presenter.FieldIssueListPresenter;
import com.evrinex.bim.docs.ui.base.ItemType;
import com.evrinex.bim.docs.ui.base.ModelDataSource;
import com.evrinex.bim.docs.ui.base.RefreshPresenter;
import com.evrinex.bim.docs.ui.base.text.EditTextData;
import com.evrinex.bim.docs.ui.base.text.EditTextInteractor;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsPresenter;
import com.evrinex.bim.docs.ui.checklists.checklist.details.ChecklistDetailsTab;
import com.evrinex.bim.docs.ui.checklists.template.item.AttachmentNamesProvider;
import com.evrinex.bim.docs.ui.imagemarkup.view.MarkupStateHolder;
import com.evrinex.bim.docs.ui.photos.PhotoSource;
import com.evrinex.bim.docs.util.Tuple;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ChangeEvents;
import com.evrinex.bim.docs.util.ErrorInfo;
import com.evrinex.bim.docs.util.DateFormatter;
import com.evrinex.bim.docs.util.ErrorReporter;
import com.evrinex.bim360.docs.layout.R;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;

import org.jetbrains.annotations.NotNull;
import timber.log.Timber;

/**
 * Presenter of the checklist items list.
 */
public class ChecklistItemsPresenter extends RefreshPresenter<ChecklistItemsView> implements ChecklistItemAdapterView {

    private final ChecklistSyncRepository checklistRepository;
    private final IssueSyncManager issueRepository;
    private final LoginManager userRepository;
    private final ProjectManager projectManager;
    private final FieldIssueListPresenter fieldIssueListPresenter;
    private final ChecklistPresenter checklistPresenter;
    private final IssueFormState issueFormState;
    private final AppNetworkMonitor appNetworkMonitor;
    private final ResourceProvider resourceProvider;
    private final AssigneeManager assigneeManager;
    private final IssueRequestBuilder issueEditor;
    private final DateFormatter dateFormatter;
    private final PhotoAttachmentStore photoAttachmentStore;
    private final AppSettingsStore appSettingsStore;
    private final EditTextInteractor editTextInteractor;
    private final MarkupStateHolder markupStateHolder;
    private final ModelDataSource modelDataSource;
    private final ChecklistSignatureFlowStateManager signatureFlowStateManager;
    private final ChecklistBooleanState booleanState;

    private final ScreenListener screenListener;
    /**
     * Id of the checklist shown. loadChecklist sets it from the checklist presenter's selected id,
     * and every repository call here uses it.
     */
    private String checklistId;
    /**
     * Taken from the fifth tuple value in toChecklistState, which is the project's
     * download-enabled flag. It gates issue creation in showItemHistory and the Issue option in
     * getAnswerOptions.
     */
    private boolean canCreateIssue;
    /**
     * The pending change that the permission callbacks and updateItem read. Each entry point
     * replaces it before it starts a permission check, because checkItemPermissions reads its
     * target id and entity at the time of the check.
     */
    private ChecklistItemUpdateData currentItemState;
    /**
     * Filled from the third tuple value, the checklist's modified-by attribute. It is written into
     * customField2 of every issue built here.
     */
    private String currentSectionId;
    /**
     * Null until applyChecklistState runs for the first time. After that it is replaced wholesale
     * on each new emission from loadChecklist.
     */
    private ChecklistItemsModel checklistState;
    /**
     * Index of a row in the visible list. findSectionForItem sets it, and applyChecklistState
     * publishes the row at this index. It starts at 0.
     */
    private int sectionIndex;
    /**
     * noteSubscription is shared by every permission-check entry point. Each entry point
     * unsubscribes it before storing a new one, so only the latest request's callback can still
     * run.
     */
    private Subscription checklistSubscription, noteSubscription, noteDialogSubscription, retrySubscription, discardSubscription;
    private Subscription signatureSubscription;
    private ChecklistSignatureEntity signature;

    /**
     * The same set instance is handed to every model that toChecklistState creates.
     */
    private Set<String> openItemIds = new HashSet<>();
    /**
     * Maps an item id to its expanded flag. showItemComments toggles an entry, and
     * resetMultiChoiceState forces list-type items to false. The map is passed to showItems on
     * each refresh.
     */
    private Map<String, Boolean> expandedStates = new HashMap<>();

    /**
     * Once forceSign sets this flag, every later attachView calls showPhotos.
     */
    private boolean pendingForceSign = false;
    /**
     * File entities by id, replaced as a whole in setAttachments. getFile returns null for an id
     * that has no entry.
     */
    private Map<String, FileEntity> attachmentFiles = new HashMap<>();
    /**
     * Shared by every permission check that must wait for a reopen. Because a PublishSubject only
     * delivers to current subscribers, a value emitted before a check subscribes is not seen by
     * that check.
     */
    private rx.subjects.PublishSubject<Boolean> signatureSubject;

    public ChecklistItemsPresenter(final ChecklistSyncRepository checklistRepository,
                            final IssueSyncManager issueRepository, final LoginManager userRepository,
                            final ProjectManager projectManager, final FieldIssueListPresenter fieldIssueListPresenter,
                            final ChecklistPresenter checklistPresenter, final IssueFormState issueFormState,
                            final AppNetworkMonitor appNetworkMonitor, final ResourceProvider resourceProvider,
                            final AssigneeManager assigneeManager, final IssueRequestBuilder issueEditor,
                            final DateFormatter dateFormatter, PhotoAttachmentStore photoAttachmentStore, AppSettingsStore appSettingsStore,
                            final EditTextInteractor editTextInteractor,
                            MarkupStateHolder markupStateHolder, ModelDataSource modelDataSource,
                            ChecklistSignatureFlowStateManager signatureFlowStateManager, ChecklistBooleanState booleanState, ScreenListener screenListener) {
        this.checklistRepository = checklistRepository;
        this.issueRepository = issueRepository;
        this.userRepository = userRepository;
        this.projectManager = projectManager;
        this.fieldIssueListPresenter = fieldIssueListPresenter;
        this.checklistPresenter = checklistPresenter;
        this.issueFormState = issueFormState;
        this.appNetworkMonitor = appNetworkMonitor;
        this.resourceProvider = resourceProvider;
        this.assigneeManager = assigneeManager;
        this.issueEditor = issueEditor;
        this.dateFormatter = dateFormatter;
        this.photoAttachmentStore = photoAttachmentStore;
        this.appSettingsStore = appSettingsStore;
        this.editTextInteractor = editTextInteractor;
        this.markupStateHolder = markupStateHolder;
        this.modelDataSource = modelDataSource;
        this.signatureFlowStateManager = signatureFlowStateManager;
        this.booleanState = booleanState;
        this.screenListener = screenListener;
        // One subject is created per presenter and kept for its whole life, so all waiting
        // permission checks receive the same emissions.
        this.signatureSubject = rx.subjects.PublishSubject.create();
    }

    /**
     * Create combined Observable
     */
    private rx.Observable<Tuple> combineChecklistData(final ChecklistEntity2 checklist) {
        // combineLatest emits only after every source has emitted once. The three just() sources
        // are fixed values, so later emissions come from changes to the issues or the photos, and
        // distinctUntilChanged drops repeated equal values. The emitted Tuple holds issues,
        // photos, modified-by, draft flag and checklist, in that order, and loadChecklist reads it
        // by position.
        return rx.Observable.combineLatest(
                issueRepository.loadFieldIssuesByChecklist(checklist.getId()).distinctUntilChanged(),
                checklistRepository.getPhotoAttachments(checklist.getId()).distinctUntilChanged(),
                rx.Observable.just(checklist.getAttributes().getModifiedBy()),
                rx.Observable.just(checklist.getAttributes().isDraft()),
                rx.Observable.just(checklist),
                Tuple::new);
    }

    private void onItemNoteConfirmed(ChecklistSectionItem itemChanged, Boolean allowed) {
        // When the permission check emits false, nothing happens; only an allowed check opens the
        // note editor.
        if (allowed) {
            addNote(itemChanged);
        }
    }

    private void resetChecklistState() {
        // Expanding and then collapsing every section leaves all of them collapsed. After that one
        // fixed section is expanded again before the list is redrawn.
        checklistState.expandAllSections();
        checklistState.collapseAllSections();
        checklistState.expandSection("0bdfa806-afa9-410b-b520-387c65dc11fd");

        updateViews();
    }

    private void onChecklistSigned(ChecklistEntity2 checklist) {
        // Ignores the emitted checklist and only rebuilds the section expansion state.
        resetChecklistState();
    }

    private ChecklistItemsModel toChecklistState(Tuple tuple) {
        // Outer tuple positions, as built in loadChecklist: 1 items, 2 field issues, 3
        // modified-by, 4 offline flag, 5 download flag, 6 photos, 7 draft flag, 8 checklist. For
        // example, value5 equal to true means issues may be created.
        ChecklistEntity2 checklist = (ChecklistEntity2) tuple.value8;
        currentSectionId = (String) tuple.value3;
        canCreateIssue = (Boolean) tuple.value5;

        // Passes items, issues, the offline flag, photos, the draft flag and the open-item set to
        // the model factory.
        return ChecklistItemsModel.create(
                checklist,
                (List) tuple.value1,
                (List) tuple.value2,
                (Boolean) tuple.value4,
                (List) tuple.value6,
                (Boolean) tuple.value7,
                openItemIds);
    }

    private rx.Observable deleteSignatureForChecklist(String signatureId, ChecklistEntity2 checklist) {
        // first() ends the stream after one emission, so the chain in reopenAndDeleteSignature
        // completes once the signature is cleared.
        return checklistRepository.clearSignature(checklistId, signatureId).first();
    }

    /**
     * Create Observable with merge data
     */
    private rx.Observable<ChecklistItemsModel> buildItemsStream(ChecklistItemsModel state) {
        // Keeps only the items that implement AttachmentNamesProvider. toList gathers them into
        // one list, which is empty when there are none. switchMap fetches their template
        // attachments and drops any earlier lookup still running. The result goes through
        // ChecklistItemsMapCallback, which receives this presenter and the model.
        return rx.Observable.from(state.getItems())
                .ofType(AttachmentNamesProvider.class)
                .toList()
                .switchMap(checklistRepository::getTemplateAttachments)
                .map(new ChecklistItemsMapCallback(this, state));
    }

    /**
     * Show Checklist Items when data loaded
     *
     * @param checklistState Model to apply
     */
    private void applyChecklistState(ChecklistItemsModel checklistState) {
        // The field must be stored before updateViews and updateHeaderViews run, because both read
        // it.
        this.checklistState = checklistState;

        updateViews();
        updateHeaderViews();

        if (isViewAttached()) {
            // Holds hasVisibleItems, so the view becomes editable exactly when the model has
            // visible rows.
            boolean listHidden = checklistState.hasVisibleItems();
            getView().setEditable(listHidden);

            // updateHeaderViews has already set the buttons using the offline flag. When sync
            // errors exist, this second call overwrites it and passes the model's pending flag
            // instead.
            if (checklistState.hasSyncErrors()) {
                getView().setButtonsState(checklistState.hasSyncErrors(),
                        checklistState.getPendingFlag());
            }

            if (listHidden) {
                // Publishes the row at sectionIndex, which is 0 until findSectionForItem has
                // picked a section row.
                checklistPresenter.publishChecklist(checklistState.getVisibleItem(sectionIndex));
            }
        }
    }

    /**
     * Navigate to the section when the change is allowed
     */
    private void onSectionPhotoConfirmed(ChecklistSectionEntity section, Boolean allowed) {
        if (allowed) {
            // Navigates to the section only when the permission check allowed it.
            checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.forSection(section));
        }
    }

    private rx.Observable updateFormalSignature(String signatureId,
                                             Date date,
                                             String svg,
                                             ChecklistSignatureEntity signature) {
        // Reuses the required name and company of the stored signature record and adds the new
        // date and SVG drawing.
        return checklistRepository.createSignature(checklistId,
                signatureId,
                date,
                signature.getAttributes().getRequiredName(),
                signature.getAttributes().getRequiredCompany(),
                svg);
    }

    /**
     * If there is any errors when service failed
     */
    private void handleCompleteError(Throwable error) {
        ErrorReporter.presentError(this, error, R.string.error_generic_message, ErrorInfo.ErrorType.GENERAL_ERROR);
    }

    /**
     * Update state button Complete
     */
    private void updateCompleteButtonState(ChecklistEntity2 checklist) {
        // The Complete button is enabled only when the checklist is not already completed, every
        // section is completed, there is at least one section, and the user may edit every section
        // and the checklist. For example, three completed sections with edit rights on an
        // in-progress checklist give true.
        boolean isChecklistCompleted = (checklist.getAttributes().getStatus()
                == ChecklistStatus.COMPLETED);
        boolean sectionCompleted = !isChecklistCompleted &&
                checklistState.areAllSectionsCompleted() && checklistState.getSectionCount() > 0 && canEditAllItems();

        // When signatures are enabled and the checklist requires one, the model must also report
        // isReadyToComplete before the button is enabled.
        if (appSettingsStore.isChecklistSignatureEnabled()
                && checklist.requiresSignature()) {
            sectionCompleted = sectionCompleted && checklistState.isReadyToComplete();
        }

        if (isViewAttached()) {
            getView().setLoadingState(sectionCompleted, isChecklistCompleted);

            // Shown only while the checklist is neither completable nor completed. The signature
            // progress uses the counts of signed signatures and completed items.
            if (!sectionCompleted && !isChecklistCompleted) {
                boolean submitEnabled = appSettingsStore.isChecklistSignatureEnabled()
                        && checklistState.getChecklist().requiresSignature();
                getView().setSubmitEnabled(submitEnabled);
                if (submitEnabled) {
                    getView().showProgress(checklistState.countSignedSignatures(), checklistState.getCompletedItemCount());
                }
            }
        }
    }

    /**
     * Create and Edit issue
     *
     * @param item item
     * @return Created Item Entity
     */
    private FieldIssueEntity createFieldIssue(ChecklistSectionItem item) {
        // Tags the issue with the checklist URN, the section name and the item URN. The item's
        // section must be present in the current model, or getSectionEntity yields nothing to read
        // a name from.
        final String rootChecklist = getChecklist().getAttributes().getUrn();
        final String section = checklistState.getSectionEntity(item.getSectionId()).getAttributes().getName();
        final String checklistItem = item.getAttributes().getUrn();

        List<String> categories = Arrays.asList(rootChecklist, section, checklistItem);
        // A temporary id made from the current time in milliseconds. At 12345 ms it reads
        // NewId___12345, and two issues made in the same millisecond get the same id.
        final String id = "NewId___" + System.currentTimeMillis();

        String title = resourceProvider.getString(R.string.new_label);

        final IssueRequestBuilder issueEditor = this.issueEditor;

        final FieldIssueEntity mAttrs = (FieldIssueEntity) issueEditor.createIssueEntity(null, IssueType.FieldIssue, id, title, IssueStatus.OPEN, null, null);
        // Replaces the default "new" title with the item description and stores currentSectionId
        // in customField2.
        final FieldIssueAttributes attrs = mAttrs
                .getAttributes()
                .toBuilder()
                .setTitle(item.getAttributes().getDescription())
                .setCustomField2(currentSectionId)
                .build();

        final FieldIssueEntity fieldIssueEntity = mAttrs
                .toBuilder()
                .setAttributes(attrs)
                .build();
        // updateTags attaches the three categories and returns the final entity. That entity is
        // not saved here; showItemHistory hands it to the issue form.
        return (FieldIssueEntity) this.issueEditor.updateTags(fieldIssueEntity, IssueType.FieldIssue, categories);
    }

    /**
     * When you choice item, table has been updated
     */
    private void refreshIfConfirmed(Boolean allowed) {
        // updateItem sends whatever currentItemState holds, which onNoteChanged set just before
        // the check.
        if (allowed) {
            updateItem();
        }
    }

    /**
     * Sections, items and the checklist are all passed here, so each is a ChecklistEntity that
     * carries its own permission set.
     */
    private boolean canEditItem(final ChecklistEntity checklist) {
        return checklist.hasPermission(ChecklistAction.EDIT);
    }

    /**
     * Save the item note when the change is allowed
     *
     * @param item    item
     * @param message note text
     * @param allowed whether the change is allowed
     * @return Observable data
     */
    private rx.Observable getSignatureIfPermitted(final ChecklistSectionItem item, final String message, final Boolean allowed) {
        // An allowed change saves the note through the repository. A refused one emits false, so
        // the caller's stream still gets a value.
        if (allowed) {
            return checklistRepository.setItemNote(item, message);
        } else {
            return rx.Observable.just(Boolean.FALSE);
        }
    }

    /**
     * Check all sections and the checklist can be edited
     */
    private boolean canEditAllItems() {
        // Returns false at the first section without EDIT. With no sections at all, only the
        // checklist's own EDIT permission decides.
        final Map<String, ChecklistSectionEntity> sections = checklistState.getSectionEntities();
        for (final String sectionId : sections.keySet()) {
            if (!canEditItem(sections.get(sectionId))) {
                return false;
            }
        }
        // getChecklist blocks until the checklist presenter emits.
        return getChecklist().hasPermission(ChecklistAction.EDIT);
    }

    /**
     * Updating Checklist Table
     */
    private void updateItem() {
        // Sends the answer, then waits for the first combination of checklist, current user and
        // loaded assignees. With that data it starts or assigns the checklist if needed. Each
        // first() stops the chain after one value, so later checklist changes do not resend the
        // update. A stream that completes empty makes first() fail, and handleItemUpdateError
        // reports it.
        addSubscription(updateItemResponse(currentItemState.getEntity(), currentItemState.getAnswer(), currentItemState.isAnswerRemoved(), currentItemState.getIssueLocalId())
                .switchMap(this::loadSignatureData)
                .first()
                .switchMap(this::startItemIfNeeded)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(b -> Timber.d("Item updated successfully"), this::handleItemUpdateError));
    }

    /**
     * Show the signature dialog if a signature is required first
     *
     * @return true if a signature is required
     */
    private boolean checkSignatureRequired() {
        // Returns true when the signature setting is off but the checklist requires a signature.
        // Callers then stop early. The dialog is shown only when a view is attached, but true is
        // returned either way.
        if (!appSettingsStore.isChecklistSignatureEnabled()
                && checklistState.getChecklist().requiresSignature()) {

            if (isViewAttached()) {
                getView().showDialog();
            }
            return true;
        }

        return false;
    }

    private rx.Observable onNoteEdited(ChecklistSectionItem itemChanged, EditTextData data) {
        // The checklist presenter is refreshed before the new text is compared.
        checklistPresenter.refresh();
        final String curNote = itemChanged.getAttributes().getNote() == null ? null : itemChanged.getAttributes().getNote().getContent();
        // AppUtils.isEqualOrBothEmpty decides whether the note is unchanged; when it is, no
        // permission check or update runs.
        if (AppUtils.isEqualOrBothEmpty(curNote, data.getContent())) {
            // nothing changed
            return rx.Observable.just(Boolean.FALSE);
        }
        // Edited text goes through a fresh permission check before it is saved.
        return updateAnswerState(data.getContent(), itemChanged);
    }

    /**
     * Emit a signature event
     *
     * @param changed value to emit
     * @return the emitted value
     */
    private Boolean publishSignatureEvent(Boolean changed) {
        // Releases every permission check that is waiting on signatureSubject, and returns the
        // value so it can be used inside map.
        signatureSubject.onNext(changed);
        return changed;
    }

    /**
     * Build an auto filled issue for the section item
     *
     * @param item item
     * @return created issue
     */
    private rx.Observable<FieldIssueEntity> saveIssueForItemHelper(ChecklistSectionItem item) {
        // Uses the same three tag categories as createFieldIssue.
        final String rootChecklist = getChecklist().getAttributes().getUrn();
        final String section = checklistState.getSectionEntity(item.getSectionId()).getAttributes().getName();
        final String checklistItem = item.getAttributes().getUrn();
        List<String> categories = Arrays.asList(rootChecklist, section, checklistItem);

        // Reads the item's template metadata once and builds the issue from it. The issue is not
        // saved here.
        return checklistRepository.getTemplateSection(checklistId, item.getId())
                .subscribeOn(rx.schedulers.Schedulers.io()) // Room refuses the main thread, where the answer waits for it
                .first()
                .map(template -> buildFieldIssue(item, categories, template));
    }

    /**
     * When you saved, get data pair Issue and Entity
     *
     * @param item item
     * @return Pair data
     */
    private rx.Observable<Pair<Boolean, FieldIssueEntity>> saveIssueForItem(final ChecklistSectionItem item) {
        // switchMap saves the built issue and emits it paired with the save result.
        return saveIssueForItemHelper(item)
                .switchMap(this::pairIssueWithEntity);
    }

    /**
     * distinctUntilChanged lets each flow state be handled once per change. handleSignatureState
     * emits the next state itself, which moves the flow from SAVE_TO_QUEUE to SAVED_TO_QUEUE, then
     * to FINISHED, and finally to clear.
     */
    private void subscribeToSignatureChanges() {
        addSubscription(signatureFlowStateManager.observeState()
                .distinctUntilChanged()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::handleSignatureState));
    }

    /**
     * Show Data
     */
    private void updateViews() {
        if (isViewAttached()) {
            // The list gets the visible rows, issues, responses, the expansion map and the current
            // offline flag.
            getView().showItems(checklistState.getVisibleItemList(), checklistState.getFieldIssues(),
                    checklistState.getResponsesByKey(), expandedStates, appNetworkMonitor.isOffline());
            // Shows completed sections out of all sections, for example 2 of 5.
            getView().showCounts(checklistState.getCompletedSectionCount(), checklistState.getSectionCount());

            // Runs on every redraw. subscribeToChecklistChanges cancels its previous subscription
            // first, so only one checklist listener is active.
            subscribeToChecklistChanges();
        }
    }

    /**
     * Show the selected section info
     */
    private void onSignatureResult(ChecklistItemsSummary summary) {
        // Null summaries are ignored, and so is any summary that arrives while no view is
        // attached.
        if (summary == null || !isViewAttached()) {
            return;
        }

        getView().showSectionInfo(summary);
    }

    /**
     * Show Edit Note
     *
     * @param item item
     */
    private void editNote(final ChecklistSectionItem item) {
        // Only one note dialog result is handled at a time; an earlier pending dialog subscription
        // is dropped.
        AppUtils.unsubscribeQuietly(noteDialogSubscription);

        final String noteText = item.getAttributes().getNote() == null ? null : item.getAttributes().getNote().getContent();

        AppUtils.incrementSubscriptions();
        // The request is keyed by the item's hashCode. It carries the title, the current note
        // (null when the item has none), a hint and a maximum length from an integer resource.
        noteDialogSubscription = editTextInteractor
                .request(item.hashCode(), new EditTextData(
                        resourceProvider.getString(R.string.note),
                        noteText,
                        resourceProvider.getString(R.string.checklist_item_note_hint),
                        resourceProvider.getResources().getInteger(R.integer.checklist_item_note_max_length)
                        , false))
                .compose(AppUtils.getIoMainTransformer())
                .switchMap(t -> onNoteEdited(item, t))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(b -> Timber.i("Done Edit note"));

    }

    /**
     * Updating headers
     */
    private void updateHeaderViews() {
        if (isViewAttached()) {
            // The not-synced message appears only when the model is not synced and the device is
            // offline.
            getView().setNotSyncedMessageVisible(checklistState.isNotSyncedState() && appNetworkMonitor.isOffline());
            getView().setButtonsState(checklistState.hasSyncErrors(), appNetworkMonitor.isOffline());
        }
    }

    /**
     * Subscribe to the selected section changes
     */
    private void subscribeToItemEdits() {
        // Each distinct debounced summary from the checklist presenter is shown through
        // onSignatureResult.
        addSubscription(
                checklistPresenter.observeChecklistsDebounced()
                        .distinctUntilChanged()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onSignatureResult));
    }

    /**
     * Apply template metadata to the issue attributes
     *
     * @param metadata    metadata
     * @param builder     builder
     * @param defaultName defaultName
     */
    private void applyIssueMetadata(final ChecklistIssueMetadata metadata,
                                    FieldIssueAttributes.Builder builder,
                                    final String defaultName) {
        // The title falls back to defaultName when the template has none; buildFieldIssue passes
        // the item description as that fallback.
        if (!AppUtils.isNullOrEmpty(metadata.getTitle())) {
            builder.setTitle(metadata.getTitle());
        } else {
            builder.setTitle(defaultName);
        }

        // Each later field is set only when the template gives a non-empty value, so otherwise the
        // defaults from createIssueEntity stay.
        if (!AppUtils.isNullOrEmpty(metadata.getDescription())) {
            builder.setDescription(metadata.getDescription());
        }
        if (!AppUtils.isNullOrEmpty(metadata.getIssueTypeId())) {
            // The same template type id is written to both the issue type id and its other type id
            // field.
            builder.setIssueTypeId(metadata.getIssueTypeId()).setNgIssueTypeId(metadata.getIssueTypeId());
        }
        if (!AppUtils.isNullOrEmpty(metadata.getIssueSubtypeId())) {
            builder.setNgIssueSubtypeId(metadata.getIssueSubtypeId());
        }
        if (!AppUtils.isNullOrEmpty(metadata.getDueDate())) {
            builder.setDueDate(metadata.getDueDate());
        }
        if (!AppUtils.isNullOrEmpty(metadata.getStartDate())) {
            builder.setStartDate(metadata.getStartDate());
        }
        if (!AppUtils.isNullOrEmpty(metadata.getAssigneeId())) {
            // An assignee id with no match in the assignee manager sets both the assigned-to id
            // and its type to null.
            AssigneeEntity assignee = assigneeManager.getById(metadata.getAssigneeId());
            builder.setAssignedTo((assignee != null) ? assignee.getOxygenId() : null);
            builder.setAssignedToType((assignee != null) ? assignee.getEntitlement().getName() : null);
        }
    }

    private void onSignatureCleared(Boolean removed) {
        // Resetting the state to false lets the next true pass the distinctUntilChanged filter in
        // subscribeToSignatureDelete again.
        booleanState.setValue(Boolean.FALSE);
        resetChecklistState();
    }

    private void subscribeToSignatureDelete() {
        // Replaces any earlier listener, so there is a single one per attach.
        AppUtils.unsubscribeQuietly(signatureSubscription);
        AppUtils.incrementSubscriptions();
        // Reacts only to changes to true; each one resets the flag and rebuilds the section
        // expansion.
        signatureSubscription = booleanState.asObservable()
                .distinctUntilChanged()
                .filter(AppUtils::isTrue)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onSignatureCleared);
    }

    /**
     * Get Single Checklist
     *
     * @return ChecklistEntity2 data
     */
    private ChecklistEntity2 getChecklist() {
        // Blocks the calling thread until the checklist presenter emits for checklistId. The cast
        // fails if the emitted item is not a ChecklistEntity2.
        return (ChecklistEntity2) checklistPresenter.loadItem(checklistId).toBlocking().first();
    }

    /**
     * Checklist data requests
     */
    private void loadChecklist() {
        // Must run first, because every source below is keyed by this id.
        checklistId = checklistPresenter.getSelectedId();

        // Emits only after the items, the combined checklist data, the offline flag and the
        // download flag have each emitted. After that, any change to one of them rebuilds the
        // model.
        addSubscription(
                rx.Observable.combineLatest(
                        checklistRepository.getChecklistItems(checklistId).distinctUntilChanged(),
                        checklistRepository.getChecklistById(checklistId)
                                .ofType(ChecklistEntity2.class)
                                .switchMap(this::combineChecklistData),
                        appNetworkMonitor.observeOffline(),
                        projectManager.observeDownloadEnabled(),
                        (items, pair, online, syncable) ->
                                new Tuple<>(
                                        items,
                                        pair.value1,
                                        pair.value3,
                                        online,
                                        syncable,
                                        pair.value2,
                                        pair.value4,
                                        pair.value5))
                        .distinctUntilChanged()
                        .map(this::toChecklistState)
                        .switchMap(this::buildItemsStream)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::applyChecklistState));
    }

    /**
     * Store the attachment files and pass the state on
     */
    private ChecklistItemsModel setAttachments(ChecklistItemsModel state, Map<String, FileEntity> files) {
        // Replaces the whole map and returns the model unchanged, so it can be used inside a
        // mapping step.
        attachmentFiles = files;
        return state;
    }

    /**
     * Update Item responses
     *
     * @param item     item
     * @return Observable data
     */
    private rx.Observable<Boolean> updateItemResponse(ChecklistSectionItem item, final JsonElement jsonAnswer,
                                                   final boolean answerRemoved, final String linkedFIS) {
        EditSectionItemRequestAttributes attributes = EditSectionItemRequestAttributes.create();
        // A removed answer sends null as the answer, but the note text is still taken from the
        // original JSON answer.
        attributes.setAnswer(answerRemoved ? null : jsonAnswer);

        final String note = ChecklistRequestBuilder.elementToString(jsonAnswer);

        final EditSectionItemRequest request = EditSectionItemRequest
                .create(EditSectionItemRequestData.create(attributes));

        // linkedFIS is the id of an auto-created issue, or null when no issue was made.
        return checklistRepository.updateItemNote(item, request, note, linkedFIS);
    }

    /**
     * Returns the attachment file for the given id
     *
     * @param fileId fileId
     * @return file entity
     */
    @NotNull
    @Override
    public FileEntity getFile(@NotNull String fileId) {
        // Returns null for an unknown id.
        return attachmentFiles.get(fileId);
    }

    /**
     * Permitted or not data
     */
    private rx.Observable<Boolean> checkItemPermissions() {
        // Turns the permission state into view feedback and a single allow result. The refusing
        // cases emit false at once, NONE emits true, and the two reopen cases return
        // signatureSubject. In those cases the caller's callback waits until publishSignatureEvent
        // or disableSignatureEvents emits.
        ItemPermissionState state = resolveItemAction(currentItemState.getSectionOrItemEntity(),
                currentItemState.getTargetId());
        switch (state) {
            case CHECKLIST_NO_PERMISSION:
                if (isViewAttached()) {
                    getView().showError(R.string.checklist_reopen_checklist_title, R.string.checklist_checklist_no_permissions_description);
                }
                return rx.Observable.just(Boolean.FALSE);
            case ITEM_NO_PERMISSION:
                if (isViewAttached()) {
                    getView().showError(R.string.checklist_item_no_permissions, R.string.checklist_item_no_permissions_description);
                }
                return rx.Observable.just(Boolean.FALSE);
            case SIGNATURE_EXIST:
                showSignatureRequirement();
                return rx.Observable.just(Boolean.FALSE);
            case SIGNATURE_REQUIRED:
                if (isViewAttached()) {
                    getView().showDialog();
                }
                return rx.Observable.just(Boolean.FALSE);
            case REOPEN_CHECKLIST:
                if (isViewAttached()) {
                    getView().showEmptyState();
                }
                return signatureSubject;
            case REOPEN_SECTION:
                if (isViewAttached()) {
                    getView().showRetryMessage();
                }
                return signatureSubject;
            default:
                return rx.Observable.just(Boolean.TRUE);
        }
    }

    /**
     * The flow manager holds the drawing, the date and the signature record between states.
     */
    private void handleSignatureState(ChecklistSignatureFlowStateManager.FlowState state) {
        switch (state) {
            case SAVE_TO_QUEUE:
                final String svg = signatureFlowStateManager.getSignatureSvg();
                final Date created = signatureFlowStateManager.getSignedDate();
                final ChecklistEntity signature = signatureFlowStateManager.getSignature();
                final String signatureId = (signature != null) ? signature.getId() : null;
                // Nothing happens without a signature id. Otherwise SAVED_TO_QUEUE is emitted
                // before the repository call, so the flow moves on whatever the save result.
                if (!AppUtils.isNullOrEmpty(signatureId)) {
                    signatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.SAVED_TO_QUEUE);
                    // Loads the stored signature record once and writes it back with the new
                    // drawing and date. Errors go to handleSignatureError.
                    checklistRepository.getSignatures(checklistId, signatureId)
                            .first()
                            .switchMap(e -> updateFormalSignature(signatureId, created, svg, e))
                            .compose(AppUtils.getIoMainTransformer())
                            .subscribe(e -> Timber.d("Formal Signature Updated"), e -> handleSignatureError((Throwable) e));
                }
                break;
            case SAVED_TO_QUEUE:
                // Moves the flow on to FINISHED, which then clears the manager's stored signature
                // data.
                signatureFlowStateManager.emitState(ChecklistSignatureFlowStateManager.FlowState.FINISHED);
                break;
            case FINISHED:
                signatureFlowStateManager.clear();
                break;
            default:
                break;
        }
    }

    /**
     * Select from options dialog when you have to be able to choose
     */
    private void onResponseTypeSelected(SectionItemResponseType.ResponseValue responseTypeValue,
                                        ChecklistSectionItem item, Boolean allowed) {
        if (allowed) {
            // isTypeChanged is true when the picked value equals the item's current value. It is
            // passed as the answer-removed flag, so picking the current value again clears the
            // answer.
            boolean isTypeChanged = responseTypeValue.equals(item.getResponseValue());
            ChecklistItemUpdateData data;
            // An issue is auto-created only for a NEGATIVE value that differs from the current
            // one. The answer is sent once the issue save has finished.
            if (appSettingsStore.isIssueAutoCreationEnabled()
                    && item.isIssueAutoCreated()
                    && (responseTypeValue == SectionItemResponseType.ResponseValue.NEGATIVE)
                    && !isTypeChanged
                    && item.hasIssueTemplate()) {
                // For AutoFilledIssue
                addSubscription(saveIssueWithResult(item,
                        ChecklistRequestBuilder.createSingleChoiceAnswer(responseTypeValue.getValue(), isTypeChanged),
                        isTypeChanged)
                        .first()
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(result -> {
                            // The update data, now holding the issue id, is stored only after the
                            // issue save emits. That is why this branch returns early instead of
                            // falling through to the update below.
                            setCurrentItem(result);
                            updateItem();
                        }, this::handleItemUpdateError));
                return;
            } else {
                // Every other case sends the answer directly with no issue link.
                data = ChecklistItemUpdateData.forAnswer(item,
                        ChecklistRequestBuilder.createSingleChoiceAnswer(responseTypeValue.getValue(), isTypeChanged),
                        isTypeChanged);
            }
            setCurrentItem(data);
            updateItem();
        }
    }

    private rx.Observable<ChecklistItemUpdateData> saveIssueWithResult(final ChecklistSectionItem item, JsonElement jsonAnswer,
                                                                    boolean isAnswerRemoved) {
        // pair.second is the issue that was just saved; its id becomes the linked issue id sent
        // with the answer.
        return saveIssueForItem(item)
                .map(pair -> {
                    Timber.d("Saved for checklistItem = %s issue = %s", item.getId(), pair);
                    return ChecklistItemUpdateData.forAnswerWithIssue(item, jsonAnswer, isAnswerRemoved, pair.second.getId());
                });
    }

    /**
     * Check permission Status
     */
    private Subscription subscribeToPermissionCheck(rx.functions.Action1<Boolean> permissionCallback) {
        // The subscription is returned so the caller can store it in noteSubscription and cancel
        // it on the next request.
        AppUtils.incrementSubscriptions();
        return checkItemPermissions()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(permissionCallback);
    }

    /**
     * Validate data if checked all
     *
     * @param item           item
     * @param possibleAnswer possibleAnswer
     * @param allowed        whether the change is allowed
     */
    private void onAnswerSelected(ChecklistSectionItem item, SectionItemPossibleAnswer possibleAnswer,
                                  Boolean allowed) {
        if (allowed) {
            // contains tells whether the tapped label is already selected.
            final boolean contains = item.isAnswerSelected(possibleAnswer.getLabel());

            boolean setAnswer = true;
            // For a multi-choice list the answer is marked removed only when the tapped label is
            // the only selected answer. With [A] tapping A gives true; with [A, B] tapping A gives
            // false. For other types, tapping a selected label removes it.
            if (item.getResponseType().equals(SectionItemResponseType.ResponseType.LIST_MULTIPLE)) {
                if (!contains || item.getAttributes().getAnswers().size() != 1) {
                    setAnswer = false;
                }
            } else {
                setAnswer = contains;
            }
            ChecklistItemUpdateData data;
            // An issue is auto-created only for a non-conforming answer code that is not yet
            // selected, with auto creation enabled and an issue template on the item.
            if (appSettingsStore.isIssueAutoCreationEnabled()
                    && item.isIssueAutoCreated()
                    && (possibleAnswer.getAnswerCode() == SectionItemPossibleAnswer.ConformanceType.NON_CONFORMING.getValue())
                    && !contains
                    && item.hasIssueTemplate()) {
                // toBlocking waits here until the issue is saved, so currentItemState holds the
                // issue id before updateItem runs.
                data = (ChecklistItemUpdateData) saveIssueWithResult(item,
                        ChecklistRequestBuilder.createAnswerResponse(item, possibleAnswer, contains),
                        setAnswer)
                        .toBlocking()
                        .first();
            } else {
                data = ChecklistItemUpdateData.forAnswer(item,
                        ChecklistRequestBuilder.createAnswerResponse(item, possibleAnswer, contains),
                        setAnswer);
            }
            setCurrentItem(data);

            updateItem();
        }
    }

    private void subscribeToChecklistChanges() {
        // Cancels the previous listener so redraws do not pile up subscriptions.
        AppUtils.unsubscribeQuietly(checklistSubscription);

        AppUtils.incrementSubscriptions();
        // Each checklist emission recomputes the Complete button and signature progress.
        checklistSubscription = checklistPresenter.loadItem(checklistId)
                .ofType(ChecklistEntity2.class)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::updateCompleteButtonState);
    }

    /**
     * When you updated your State
     *
     * @param value value
     * @param item  item
     * @return Update Items
     */
    private rx.Observable<Boolean> updateAnswerState(@Nullable String value, ChecklistSectionItem item) {
        // The state must be set before the check, because checkItemPermissions reads its target
        // id.
        setCurrentItem(ChecklistItemUpdateData.forNote(item, value));
        return checkItemPermissions().switchMap(allowed -> getSignatureIfPermitted(item, value, allowed));
    }

    /**
     * If there were pick any item
     */
    private void onItemTypeSelected(ChecklistSectionItem item, Boolean allowed) {
        if (allowed) {
            // TEXT shows the item value in a snackbar and NUMERIC in a subtitle. Other types are
            // only logged. Both read the entity stored in currentItemState.
            final SectionItemResponseType.ResponseType type = item.getResponseType();

            switch (type) {
                case TEXT:
                    showTextItem();
                    break;
                case NUMERIC:
                    showNumericItem();
                    break;
                default:
                    Timber.w("Text item type not implemented for type %s ", type);
                    break;
            }
        }
    }

    private boolean isNoteEnabled() {
        return appSettingsStore.isChecklistItemNoteEnabled();
    }

    private boolean isPhotoEnabled() {
        return appSettingsStore.isChecklistItemAttachmentEnabled();
    }

    /**
     * Blocks through getChecklist.
     */
    private boolean isChecklistCompleted() {
        return isCompleted(getChecklist());
    }

    /**
     * If checklist status completed
     *
     * @param checklist checklist
     * @return State
     */
    private boolean isCompleted(final ChecklistEntity2 checklist) {
        return checklist.getAttributes().getStatus()
                == ChecklistStatus.COMPLETED;
    }

    private boolean isSectionCompleted(@Nullable ChecklistSectionEntity checklistSectionEntity) {
        // A null section counts as not completed.
        return (checklistSectionEntity != null)
                && checklistSectionEntity.getAttributes().getStatus() == ChecklistSectionStatus.COMPLETED;
    }

    /**
     * Waits until the assignee manager reports loaded as true. combineLatest then emits the item's
     * checklist, the current user and that flag, and startItemIfNeeded reads the first two.
     */
    private rx.Observable<Tuple> loadSignatureData(Boolean signatureEvent) {
        return rx.Observable.combineLatest(
                checklistRepository.getChecklist(currentItemState.getEntity().getChecklistId()),
                userRepository.getCurrentUser(),
                assigneeManager.observeLoaded().filter(loaded -> loaded != null && loaded),
                Tuple::new);
    }

    private void onSessionClosed(Boolean closed) {
        Timber.d("Session closed successfully");

        // The no-items view is hidden only when every section is completed and the checklist
        // requires a signature.
        if (isViewAttached() && checklistState.areAllSectionsCompleted() && checklistState.getChecklist().requiresSignature()) {
            getView().hideNoItems();
        }
    }

    /**
     * Reopen the current section, and the checklist when it is completed
     *
     * @return Observable value
     */
    private rx.Observable<Boolean> refreshSectionCompletion() {
        // The current target is looked up as a section of the model, so currentItemState must hold
        // a section target.
        ChecklistSectionEntity currentSection = checklistState.getSectionEntity(currentItemState.getTargetId());
        rx.Observable<ChecklistEntity2> updateStatus = checklistRepository.updateItemStatus(currentSection.getChecklistId(), ChecklistStatus.IN_PROGRESS);
        rx.Observable<Boolean> updateSection = checklistRepository.updateSection(currentSection, EditSectionRequest.fromSectionStatus(ChecklistSectionStatus.NOT_COMPLETED));
        // A completed checklist is first set back to IN_PROGRESS and then the section to
        // NOT_COMPLETED; otherwise only the section is changed. The result is published to
        // signatureSubject, which releases waiting permission checks.
        return (isChecklistCompleted() ? updateStatus.switchMap(checklist -> updateSection) : updateSection)
                .map(this::publishSignatureEvent);
    }

    private void resetMultiChoiceState(ProcessedChecklistSection section) {
        // Collapses every single- and multi-choice item of the section; other item types keep
        // their state.
        for (ChecklistSectionItem item : section.getItems()) {
            switch (item.getResponseType()) {
                case LIST_SINGLE:
                case LIST_MULTIPLE:
                    expandedStates.put(item.getId(), Boolean.FALSE);
                    break;
                default:
                    break;
            }
        }
    }

    private rx.Observable<?> startItemIfNeeded(final Tuple tuple) {
        ChecklistEntity2 checklistEntity2 = (ChecklistEntity2) tuple.value1;
        AssigneeEntity userEntity = (UserEntity) tuple.value2;
        // A non-draft checklist in NOT_STARTED is started on its first answer. Any other checklist
        // goes to removeItem with IN_PROGRESS.
        if (!checklistEntity2.getAttributes().isDraft() && checklistEntity2.getAttributes().getStatus().equals(ChecklistStatus.NOT_STARTED)) {
            rx.Observable startStream = rx.Observable.just(checklistEntity2);
            // A missing start date is filled with the formatted current time; otherwise the start
            // stream just re-emits the checklist.
            if (AppUtils.isNullOrEmpty(checklistEntity2.getAttributes().getStartDate())) {
                startStream = checklistRepository.updateChecklistTitle(checklistEntity2.getId(), dateFormatter.formatNow());
            }

            rx.Observable assignStream = rx.Observable.just(checklistEntity2);
            // A checklist with no assignees is assigned to the current user, matched by the user's
            // Oxygen id.
            if (!checklistEntity2.getAttributes().hasAssignees()) {
                AssigneeEntity assigneeEntity = assigneeManager.getById(userEntity.getOxygenId());
                assignStream = checklistRepository.assignChecklist(checklistEntity2.getId(), assigneeEntity);
            }
            // zip waits for both streams and emits a single true.
            return rx.Observable.zip(startStream, assignStream, (startResult, assignResult) -> Boolean.TRUE);
        } else {
            return checklistRepository.removeItem(checklistEntity2.getId(), ChecklistStatus.IN_PROGRESS);
        }
    }

    /**
     * Report a section update error
     */
    private void handleSignatureError(Throwable error) {
        ErrorReporter.presentError(this, error, R.string.error_generic_message, ErrorInfo.ErrorType.GENERAL_ERROR);
    }

    private void setCurrentItem(ChecklistItemUpdateData display) {
        this.currentItemState = display;
    }

    private void setSignature(ChecklistSignatureEntity signatureEvent) {
        this.signature = signatureEvent;
    }

    /**
     * The issue is stored in the form state before the edit-started state is set, so the form
     * holds the issue when that state appears.
     */
    private void onIssueCreated(FieldIssueEntity issue) {
        issueFormState.setItem(issue);
        issueFormState.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STARTED);
    }

    private void handleItemUpdateError(Throwable throwable) {
        ErrorReporter.presentError(this, throwable, R.string.error_generic_message,
                ErrorInfo.ErrorType.GENERAL_ERROR);
    }

    /**
     * Check and get which policy for permission
     */
    private ItemPermissionState resolveItemAction(final ChecklistEntity item, String targetId) {
        // The checks run in order and the first match wins. Example: on a completed checklist with
        // full edit rights, signatures enabled and required, and one signed signature, the result
        // is SIGNATURE_EXIST, not REOPEN_CHECKLIST.
        ChecklistEntity2 checklist = getChecklist();
        if (!appSettingsStore.isChecklistSignatureEnabled()
                && checklist.requiresSignature()) {
            return ItemPermissionState.SIGNATURE_REQUIRED;
        } else if (isCompleted(checklist) && !canEditItem(checklist)) {
            Timber.d("No permission on update section item %s, no permissions to reopen closed checklist", item);
            return ItemPermissionState.CHECKLIST_NO_PERMISSION;
        } else if (!canEditItem(item)) {
            Timber.d("No permission on update section item %s", item);
            return ItemPermissionState.ITEM_NO_PERMISSION;
        } else if (appSettingsStore.isChecklistSignatureEnabled()
                && checklist.requiresSignature()
                && checklistState.countSignedSignatures() > 0) {
            // signatures exist
            return ItemPermissionState.SIGNATURE_EXIST;
        } else if (isCompleted(checklist)) {
            // checklist is completed, reopen it
            return ItemPermissionState.REOPEN_CHECKLIST;
        } else if (isSectionCompleted(checklistState.getSectionEntity(targetId))) {
            // section completed, reopen it
            return ItemPermissionState.REOPEN_SECTION;
        }
        return ItemPermissionState.NONE;
    }

    /**
     * Add Note Action
     *
     * @param item item
     */
    private void addNote(ChecklistSectionItem item) {
        // Opens the note editor and then moves the checklist presenter to the item-note action;
        // attachView reopens the editor while that action is still current.
        editNote(item);
        checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.forSectionItem(item));
    }

    /**
     * Metadata for issues
     *
     * @param item       item
     * @param categories categories
     * @param metadata   metadata
     * @return Created entity
     */
    private FieldIssueEntity buildFieldIssue(ChecklistSectionItem item,
                                             List<String> categories,
                                             ChecklistIssueMetadata metadata) {
        // Same temporary id scheme as createFieldIssue: "NewId___" followed by the current
        // millisecond count.
        final String id = "NewId___" + System.currentTimeMillis();
        final String defaultName = resourceProvider.getString(R.string.new_label);

        final IssueRequestBuilder issueEditor = this.issueEditor;

        final FieldIssueEntity mAttrs = (FieldIssueEntity) issueEditor.createIssueEntity(null, IssueType.FieldIssue, id, defaultName, IssueStatus.OPEN, null, null);
        final FieldIssueAttributes.Builder builder = mAttrs
                .getAttributes()
                .toBuilder();
        // With a template, its metadata fills the issue, custom attributes start as an empty JSON
        // array and the form enters template edit mode. Without one, the item description becomes
        // the title and edit mode is off.
        if (metadata.hasTemplate()) {
            applyIssueMetadata(metadata, builder, item.getAttributes().getDescription());
            //Set default empty json array
            builder.setCustomAttributes(JsonElementStringWrapper.of("[]"));
            issueFormState.onEditModeChanged(true);
        } else {
            builder.setTitle(item.getAttributes().getDescription());
            issueFormState.onEditModeChanged(false);
        }

        // Set in both cases, after the template metadata has been applied.
        builder.setCustomField2(currentSectionId);
        final FieldIssueEntity fieldIssueEntity = mAttrs
                .toBuilder()
                .setAttributes(builder.build())
                .build();
        return (FieldIssueEntity) this.issueEditor.updateTags(fieldIssueEntity, IssueType.FieldIssue, categories);
    }

    /**
     * Picked Photos
     */
    private Boolean onPhotoPicked(ChecklistSectionItem item, File file) {
        // A null file means the pick was cancelled, and the result is false. Otherwise the file
        // path and the ChecklistDetailsPresenter class name are stored before the screen moves to
        // photo review.
        if (file != null) {
            markupStateHolder.setTextAndNote(file.getPath(), ChecklistDetailsPresenter.class.getName());
            checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.forReviewPhoto(item));
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * If item was number
     */
    private void showNumericItem() {
        if (isViewAttached()) {
            // Reads the entity stored in currentItemState, so the caller must set it first.
            getView().showSubtitle(currentItemState.getEntity().getAttributes().getValue());
        }
    }


    /**
     * If item was text
     */
    private void showTextItem() {
        if (isViewAttached()) {
            getView().showSnackbar(currentItemState.getEntity().getAttributes().getValue());
        }
    }

    /**
     * Get pair Issue and Entity
     *
     * @param issue issue
     * @return Pair
     */
    private rx.Observable pairIssueWithEntity(final FieldIssueEntity issue) {
        // Emits one pair per save emission; the second value is always the issue that was passed
        // in.
        return rx.Observable
                .combineLatest(issueRepository
                                .saveIssueChanges(issue, Boolean.FALSE),
                        rx.Observable.just(issue),
                        Pair::new);
    }

    /**
     * Show Signature Status
     */
    private void showSignatureStatus() {
        if (isViewAttached()) {
            // An already-signed status shows the empty list and a revision conflict closes the
            // screen. Any other status shows the photos.
            switch (checklistState.getSyncStatus()) {
                case CHECKLIST_ALREADY_SIGNED:
                    getView().showEmptyList();
                    break;
                case CHECKLIST_REVISION_CONFLICT:
                    getView().closeScreen();
                    break;
                default:
                    getView().showPhotos();
                    break;
            }
        }
    }

    /**
     * Show signature requirement status
     */
    private void showSignatureRequirement() {
        if (isViewAttached()) {
            // Blocks through getChecklist. An open checklist gets the signature dialog and a
            // completed one shows the list.
            if (!isChecklistCompleted()) {
                getView().showSignatureDialog();
            } else {
                getView().showList();
            }
        }
    }

    @Override
    public void showSignature(ChecklistSignatureEntity signature) {
        // While any section is incomplete and a view is attached, the submit dialog is shown.
        // Otherwise, including with no view attached, the signature is handed to the flow manager
        // and the signature action opens.
        if (!checklistState.areAllSectionsCompleted() && isViewAttached()) {
            getView().showSubmitDialog();
        } else {
            signatureFlowStateManager.setSignature(signature);
            checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.signatureAction);
        }
    }

    public Boolean isValidName(String o) {
        // True for null or empty text and for text that AppUtils.isNumeric accepts. For example ""
        // and "123" give true and "abc" gives false.
        return AppUtils.isNullOrEmpty(o) || AppUtils.isNumeric(o);
    }

    @Override
    public void detachView() {
        // Cancels these four subscriptions before the base class detaches the view.
        AppUtils.unsubscribeEach(checklistSubscription, noteDialogSubscription, noteSubscription, signatureSubscription);
        super.detachView();
    }

    @Override
    protected rx.Observable<?> getRefreshObservable() {
        // Pull-to-refresh reloads the status of the current checklist.
        return checklistRepository.refreshChecklistStatus(checklistId);
    }

    @Override
    public void attachView(ChecklistItemsView view) {
        // The base attach comes first so that isViewAttached is true for the loads below.
        // loadChecklist then sets checklistId before the other listeners need it.
        super.attachView(view);
        loadChecklist();
        subscribeToItemEdits();

        subscribeToSignatureChanges();
        subscribeToSignatureDelete();

        ViewMode cs = checklistPresenter.getItem();
        // If the checklist presenter is still in the item-note action, the note editor is reopened
        // for the stored section item.
        if (cs.getMode() == ChecklistActionType.SECTION_ITEM_NOTE) {
            editNote((ChecklistSectionItem) cs.getParam("EXTRA_SECTION_ITEM"));
        }

        if (pendingForceSign) {
            // Calls getView directly, because attach has just completed.
            getView().showPhotos();
        }

        // Set after the delete listener is attached. false is filtered out there, so this only
        // resets the flag and a later true is seen as a change.
        booleanState.setValue(Boolean.FALSE);
    }

    public void forceSignature() {
        AppUtils.incrementSubscriptions();
        // Refreshes the checklist on the io transformer; success and failure are only logged.
        checklistRepository.refreshChecklist(checklistId)
                .compose(AppUtils.getIoTransformer())
                .subscribe(b -> Timber.i("Force Signature succeed"), error -> Timber.e("Force Signature failed"));
    }

    public void discardChecklist() {
        Timber.d("Discard checklist action for items.");

        // Cancels a previous discard before a new bundle request starts.
        AppUtils.unsubscribeQuietly(discardSubscription);

        discardSubscription = checklistRepository
                .getChecklistBundle(checklistId)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(result -> Timber.d("Discard checklist success."),
                        throwable -> Timber.d("Discard checklist failed."));

        addSubscription(discardSubscription);
    }

    @Override
    public void showSignatureDetails(ChecklistSignatureEntity entity) {
        // Stores the signature for the later delete, update and reopen calls, and shows its
        // required name.
        setSignature(entity);
        String note = entity.getAttributes().getRequiredName();
        if (isViewAttached()) {
            getView().showNote(note);
        }
    }

    public void retryChecklistAction() {
        Timber.d("Retry checklist action for items.");

        // Cancels a previous retry before a new one starts; the result is only logged.
        AppUtils.unsubscribeQuietly(retrySubscription);

        retrySubscription = checklistRepository
                .retryFailedChanges(checklistId)
                .compose(AppUtils.getIoMainTransformer())
                .first()
                .subscribe(result -> Timber.d("Retry checklist action success."),
                        e -> Timber.e(e, "Retry checklist action failed."));

        addSubscription(retrySubscription);
    }

    @Override
    public void showPhoto(PhotoSource photoSource, ChecklistSectionItem item) {
        if (isViewAttached()) {
            getView().showPhotoForItem(photoSource, item);
        }
    }

    public ChecklistElement getChecklistItem(int sectionIndex) {
        // A negative index is clamped to 0, the first visible row.
        if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        return checklistState.getVisibleItem(sectionIndex);
    }

    public void refreshAll() {
        // Toggles every section and redraws the list.
        checklistState.toggleAllSections();
        updateViews();
    }

    @Override
    public void showItemNote(final ChecklistSectionItem item) {
        // Items without edit permission are ignored silently. Otherwise the permission check
        // decides whether the note editor opens.
        if (!canEditItem(item)) {
            return;
        }

        setCurrentItem(ChecklistItemUpdateData.forNote(item, null));
        AppUtils.unsubscribeQuietly(noteSubscription);
        noteSubscription = subscribeToPermissionCheck(allowed -> this.onItemNoteConfirmed(item, allowed));
    }

    public ChecklistElement findSectionForItem(final ChecklistElement item) {
        // Walks back from the item's row to the nearest section or section-signature row. Example:
        // rows [S0, i1, i2, S3, i4] and item i4 give 3. An item that is not in the list has index
        // -1, so the loop is skipped and row 0 is used.
        int index = checklistState.indexOfVisibleItem(item);

        sectionIndex = 0;
        for (; index >= 0; index--) {
            if (checklistState.getVisibleItem(index).type() == ChecklistItemType.SECTION
                    || checklistState.getVisibleItem(index).type() == ChecklistItemType.SECTION_SIGNATURE) {
                sectionIndex = index;
                break;
            }
        }
        return checklistState.getVisibleItem(sectionIndex);
    }

    /**
     * Public entry for setAttachments: stores the file map and returns the model unchanged.
     */
    public ChecklistItemsModel setAttachmentsMap(final ChecklistItemsModel model, Map<String, FileEntity> attachments) {
        return setAttachments(model, attachments);
    }

    public void deleteSignature() {
        // Requires a signature stored earlier by showSignatureDetails, showSignatureEditor or
        // hideSignature. The listener is told before the repository request starts.
        screenListener.onSignatureRemoved(signature);

        final String signatureId = signature.getId();
        AppUtils.incrementSubscriptions();
        checklistRepository.clearSignature(checklistId, signatureId).first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(empty -> Timber.d("Signature %s deleted: ", signatureId));
    }

    public void createPhotoAttachmentFlow(rx.Observable<File> maybeFile, ChecklistSectionItem item) {
        AppUtils.incrementSubscriptions();
        // Each emitted file, or null when the pick was cancelled, goes through onPhotoPicked. Only
        // the outcome is logged.
        maybeFile.map(file -> onPhotoPicked(item, file))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(res -> Timber.i("Photo Attachment %s", (res != null && res) ? "created" : "canceled"),
                        e -> Timber.e(e, "Creating photo attachment failed"));
    }

    public void reopenChecklist() {
        // After the status is set to IN_PROGRESS, the section expansion is rebuilt.
        checklistRepository.updateItemStatus(checklistId, ChecklistStatus.IN_PROGRESS)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onChecklistSigned);
    }

    @Override
    public void showSection(ProcessedChecklistSection processedSection) {
        // Stops when checkSignatureRequired has shown the dialog.
        final boolean isSignatureRequired = checkSignatureRequired();
        if (isSignatureRequired) {
            return;
        }

        resetMultiChoiceState(processedSection);

        // A section the model reports as completed is sent to the repository with status
        // COMPLETED.
        final boolean sessionClosed = processedSection.isCompleted();
        if (sessionClosed) {
            final Subscription sessionClosedRequest = checklistRepository
                    .updateSection(processedSection.getEntity(), EditSectionRequest.fromSectionStatus(ChecklistSectionStatus.COMPLETED))
                    .first()
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::onSessionClosed, this::handleSignatureError);
            addSubscription(sessionClosedRequest);
        }
    }

    public void reopenAndDeleteSignature() {
        // Reopens the checklist first, then clears the signature, one after the other through
        // switchMap. The stored signature must be set.
        screenListener.onSignatureRemoved(signature);

        final String signatureId = signature.getId();
        checklistRepository.updateItemStatus(checklistId, ChecklistStatus.IN_PROGRESS)
                .first()
                .switchMap(checklist -> deleteSignatureForChecklist(signatureId, checklist))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(empty -> Timber.d("Checklist reopened and signature %s deleted: ", signatureId));
    }

    @Override
    public void showIssue(ChecklistSectionItem item, FieldIssueEntity fis) {
        Timber.d("Checklist item issues clicked");

        // Stops when checkSignatureRequired has shown the dialog.
        final boolean isSignatureRequired = checkSignatureRequired();
        if (isSignatureRequired) {
            return;
        }

        // Records the item and, when an issue was tapped, selects it in the issue list before the
        // issues screen opens.
        checklistPresenter.setSelectedChecklist(item);
        if (fis != null) {
            fieldIssueListPresenter.updateSelection(fis.getId(), ItemType.CHECKLIST_ITEM);
        }

        checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.issuesAction);
    }

    public void completeChecklist() {
        AppUtils.incrementSubscriptions();
        // Reopens the current section, and the checklist if completed. Its result is published to
        // signatureSubject, which releases waiting permission checks.
        refreshSectionCompletion()
                .compose(AppUtils.getIoTransformer())
                .subscribe(b -> Timber.d("Section reopened"), e -> Timber.e(e, "Section reopen failed"));
    }

    @Override
    public List<ChecklistItemOptions> getAnswerOptions(ChecklistSectionItem item) {
        // Always returns three options: Issue, Note and Photo, in that order. Issue also carries
        // whether any option is enabled. Example: an editable item with photos enabled, notes
        // disabled and no issue rights gives Issue(any true, own false), Note false, Photo true.
        List<ChecklistItemOptions> options = new ArrayList<>();
        boolean isItemEditable = canEditItem(item);
        boolean addPhoto = isItemEditable && isPhotoEnabled();
        boolean addNote = isItemEditable && isNoteEnabled();
        boolean addIssue = isItemEditable && canCreateIssue;
        boolean hasSetting = addIssue || addPhoto || addNote;
        options.add(ChecklistItemOptions.createWithFlags(ChecklistItemOptions.ChecklistAttachmentType.Issue, hasSetting, addIssue));
        options.add(ChecklistItemOptions.create(ChecklistItemOptions.ChecklistAttachmentType.Note, addNote));
        options.add(ChecklistItemOptions.create(ChecklistItemOptions.ChecklistAttachmentType.Photo, addPhoto));
        return options;
    }

    public void disableSignatureEvents() {
        // Emits false to waiting permission checks, so pending reopen requests end as not allowed.
        signatureSubject.onNext(Boolean.FALSE);
    }

    @Override
    public void setAnswer(ChecklistSectionItem item, SectionItemPossibleAnswer possibleAnswer) {
        Timber.d("ID - %s, answer id - %s", item.getId(), possibleAnswer.getAnswerCode());

        // A placeholder with no answer, so the permission check can read the item.
        // onAnswerSelected builds the real answer.
        setCurrentItem(ChecklistItemUpdateData.forAnswer(item, null, false));

        AppUtils.unsubscribeQuietly(noteSubscription);

        noteSubscription = subscribeToPermissionCheck(allowed -> this.onAnswerSelected(item, possibleAnswer, allowed));
    }

    public void reloadItems() {
        screenListener.onItemsReloaded();
        // Rebuilds the section expansion after the listener is notified.
        resetChecklistState();
    }

    @Override
    public boolean isReadOnly() {
        // Read-only once every section of the model is completed.
        return checklistState.areAllSectionsCompleted();
    }

    public void hideSignatureDialog() {
        screenListener.onSignatureDialogHidden();
    }

    @Override
    public void viewAttachments(@NotNull List<String> fileLinkedFISIds) {
        checklistPresenter.setItem(com.evrinex.bim.docs.checklist.action.ChecklistAction.forAttachments(fileLinkedFISIds));
    }

    public void updateSignatureCompany(String company) {
        // Requires a stored signature; the new company is written to its record.
        screenListener.onCompanyUpdated(checklistState.getSectionCount(), checklistState.getVisibleItemCount());

        checklistRepository.createSignatureRecord(checklistId, signature.getId(), company)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(empty -> Timber.d("Signature required company updated"));
    }

    public void updateSignatureName(String name) {
        screenListener.onNameUpdated(checklistState.getSectionCount(), checklistState.getVisibleItemCount());

        // Passes the stored signature's id and the new name to the repository's deleteSignature.
        checklistRepository.deleteSignature(checklistId, signature.getId(), name)
                .first()
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(empty -> Timber.d("Signature required name updated"));
    }

    @Override
    public void showItemDetails(final ChecklistSectionItem item) {
        // The permission check decides whether the text or numeric value is shown.
        setCurrentItem(ChecklistItemUpdateData.forAnswer(item, null, false));
        AppUtils.unsubscribeQuietly(noteSubscription);

        noteSubscription = subscribeToPermissionCheck(allowed -> this.onItemTypeSelected(item, allowed));
    }

    public void completeChecklistAction() {
        // Nothing is sent while checkSignatureRequired shows its dialog.
        if (checkSignatureRequired()) {
            return;
        }
        screenListener.onChecklistCompleted(checklistState.getChecklist());
        // Switches to the overview tab before the status request finishes; failures go to
        // handleCompleteError.
        checklistPresenter.publishItem(ChecklistDetailsTab.OVERVIEW);
        addSubscription(checklistRepository.updateItemStatus(checklistId, ChecklistStatus.COMPLETED)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(checklist -> Timber.d("Checklist completed successfully"),
                        this::handleCompleteError));
    }


    @Override
    public void showItemComments(final ChecklistSectionItem item) {
        // A missing entry reads as null, which isTrue treats as false, so the first tap expands
        // the item.
        Boolean expanded = expandedStates.get(item.getId());
        expandedStates.put(item.getId(), !AppUtils.isTrue(expanded));
        updateViews();
    }

    public void forceSign() {
        // Without an attached view nothing happens. With one, the flag also makes every later
        // attach show the photos.
        if (isViewAttached()) {
            pendingForceSign = true;
            showSignatureStatus();
        }
    }

    @Override
    public void showItemHistory(final ChecklistSectionItem item) {
        final boolean isSignatureRequired = checkSignatureRequired();
        if (isSignatureRequired) {
            return;
        }

        // With auto creation on, the template-based issue is built on a background stream and
        // handed to the form when ready. Otherwise a plain issue is built at once.
        if (canCreateIssue) {
            if (appSettingsStore.isIssueAutoCreationEnabled()) {
                Timber.d("Creating auto filled issue for item: %s", item.getAttributes().getDescription());
                saveIssueForItemHelper(item)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onIssueCreated, this::handleItemUpdateError);
            } else {
                Timber.d("Creating issue for item: %s", item.getAttributes().getDescription());

                FieldIssueEntity issue = createFieldIssue(item);
                issueFormState.setItem(issue);
                issueFormState.setState(IssueStateHolder.IssueState.EDIT_ISSUE_STARTED);
            }
        } else {
            Timber.w("Creating issue for item: %s, is not permitted", item.getAttributes().getDescription());
            if (isViewAttached()) {
                // Users who may not create issues see the no-items view.
                getView().showNoItems();
            }
        }
    }

    public void onNoteChanged(String s) {
        // An empty string marks the answer as deleted. The item comes from the existing
        // currentItemState, which must already be set, and s must not be null.
        boolean isDeleted = s.length() == 0;
        setCurrentItem(ChecklistItemUpdateData.forAnswer(currentItemState.getEntity(), ChecklistRequestBuilder.createSingleChoiceAnswer(s, isDeleted), isDeleted));
        AppUtils.unsubscribeQuietly(noteSubscription);

        noteSubscription = subscribeToPermissionCheck(allowed -> this.refreshIfConfirmed(allowed));
    }

    @Override
    public boolean isAvailableOffline(@NotNull FileEntity fileEntity) {
        // A file needs a parent folder URN. It is then available when the model has no pending
        // flag or the file itself is synced. Example: with the pending flag set, only SYNCED files
        // open.
        return fileEntity.getParentFolderUrn() != null &&
                (!checklistState.getPendingFlag() || fileEntity.getSyncState() == SyncStatus.SYNCED);
    }

    /**
     * Toggles the given section and refreshes the list.
     * @param summary of the selected section.
     */
    @Override
    public void showSectionDetails(final ChecklistItemsSummary summary) {
        // Toggles the section of the tapped summary and redraws.
        checklistState.toggleSection(summary.getSectionId());
        updateViews();
    }

    @Override
    public void openFile(@NotNull FileEntity fileEntity) {
        // Files that are not available show a message whose wording depends on whether the parent
        // folder URN is missing. Available files are posted as a checklist document attachment
        // with count 1.
        if (isViewAttached()) {
            if (!isAvailableOffline(fileEntity)) {
                int title = fileEntity.getParentFolderUrn() == null ?
                        R.string.attachment_not_available_offline_title :
                        R.string.document_not_available_offline_title;

                int message = fileEntity.getParentFolderUrn() == null ?
                        R.string.attachment_not_available_message : R.string.not_available_offline_message;
                getView().showMessage(title, message);
                return;
            }

            modelDataSource.post(new DocumentAttachment(fileEntity, AttachmentEvent.AttachmentSource.Checklist, 1));
        }
    }

    @Override
    public void showSignatureEditor(ChecklistSignatureEntity entity) {
        // Stores the signature and shows its required company as the title.
        setSignature(entity);
        String title = entity.getAttributes().getRequiredCompany();
        if (isViewAttached()) {
            getView().showTitle(title);
        }
    }

    /**
     * Open the section of the given entry when allowed
     *
     * @param clickedUser clickedUser
     */
    @Override
    public void showResponse(ChecklistSectionAssignee clickedUser) {
        // The section becomes the current target, so the permission check and any reopen apply to
        // it.
        final ChecklistSectionEntity section = clickedUser.getSection();
        setCurrentItem(ChecklistItemUpdateData.forSectionAssignee(section));
        AppUtils.unsubscribeQuietly(noteSubscription);
        noteSubscription = subscribeToPermissionCheck(Allowed -> ChecklistItemsPresenter.this.onSectionPhotoConfirmed(section, Allowed));
    }

    public void openSection(ChecklistItemsSummary sectionItem) {
        // Hands the summary straight to the checklist presenter.
        checklistPresenter.publishChecklist(sectionItem);
    }

    @Override
    public void showResponseDetails(ChecklistItemAttachmentEntity itemPhoto) {
        // Stops when checkSignatureRequired has shown the dialog.
        final boolean isSignatureRequired = checkSignatureRequired();
        if (isSignatureRequired) {
            return;
        }

        // Offline, the view only hides its error. Online, a photo attachment without a URL is
        // stored for the item photo's id.
        if (appNetworkMonitor.isOffline()) {
            if (isViewAttached()) {
                getView().hideError();
            }
        } else {
            PhotoAttachment attachment = PhotoAttachment.createWithoutUrl(itemPhoto.getId(),
                    PhotoAttachment.AttachmentType.ChecklistItem, AttachmentEvent.AttachmentSource.None);
            photoAttachmentStore.setValue(attachment);
        }
    }

    @Override
    public void hideSignature(ChecklistSignatureEntity entity) {
        // Stores the signature; a completed checklist then shows the filters and an open one hides
        // the photos.
        setSignature(entity);
        if (isViewAttached()) {
            boolean checklistCompleted = isChecklistCompleted();
            if (checklistCompleted) {
                getView().showFilters();
            } else {
                getView().hidePhotos();
            }
        }
    }

    /**
     * Set response type for item
     *
     * @param item              item
     * @param responseTypeValue value
     */
    @Override
    public void setResponseType(final ChecklistSectionItem item, @NonNull SectionItemResponseType.ResponseValue responseTypeValue) {
        Timber.d("ID - %s, responseTypeValue - %s", item.getId(), responseTypeValue);

        // Same placeholder pattern as setAnswer; onResponseTypeSelected builds the answer after
        // the check.
        setCurrentItem(ChecklistItemUpdateData.forAnswer(item, null, false));

        AppUtils.unsubscribeQuietly(noteSubscription);

        noteSubscription = subscribeToPermissionCheck(allowed -> this.onResponseTypeSelected(responseTypeValue, item, allowed));
    }

    /**
     * Whether the item needs a permission check or a reopen before it can be changed
     *
     * @param item the item that should be checked
     * @return true if an action is required first
     */
    @Override
    public boolean isItemCollapsed(ChecklistSectionItem item) {
        // Any state other than NONE starts a permission check, so its dialog or reopen prompt
        // appears, and true is returned. That check's result is only logged.
        final boolean requiresAction = resolveItemAction(item, item.getSectionId()) != ItemPermissionState.NONE;
        if (requiresAction) {
            setCurrentItem(ChecklistItemUpdateData.forNote(item, null));
            AppUtils.unsubscribeQuietly(noteSubscription);
            noteSubscription = subscribeToPermissionCheck(result -> Timber.d("No action required, result %s", result));
            return true;
        }
        return false;
    }

    public Boolean publishSignature(Boolean changed) {
        // Public entry that emits to waiting permission checks and returns the same value.
        return publishSignatureEvent(changed);
    }

    /**
     * Results of resolveItemAction. NONE lets the change go ahead. The two REOPEN states make the
     * check wait on signatureSubject, and the others refuse the change.
     */
    private enum ItemPermissionState {
        NONE, CHECKLIST_NO_PERMISSION,
        ITEM_NO_PERMISSION, REOPEN_SECTION,
        REOPEN_CHECKLIST, SIGNATURE_EXIST,
        SIGNATURE_REQUIRED
    }
}
