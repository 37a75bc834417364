/*
 * Drives a photo gallery for one issue's attachments, including multi-select and batch deletion.
 * setIssue must come first; onViewAttached then starts three streams. The first loads the issue
 * and its attachments with the current user and rebuilds allPhotos. The second tracks the offline
 * flag. The third watches delete-action events for ids this presenter queued. Selection state is
 * shared by most methods: selectMode, allSelected, selectedPhotos and the per-item visibility.
 * Items are replaced with SelectableAttachment copies rather than edited in place, and updateView
 * pushes the whole state to the view afterwards. Deletion is two-step: deleteSelected opens a
 * confirmation, and deleteSelectedAttachments queues the deletes and later reports the total once
 * every queued id succeeds.
 */
package com.evrinex.bim.docs.ui.photos;

import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.data.DeleteIssueAttachmentActionData2;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.event.AttachmentEvent;
import com.evrinex.bim.docs.data.model.issue.activities.IssueActivityBase;
import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.evrinex.bim.docs.data.model.issue.activities.SelectableAttachment;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.issues.photos.PhotoAttachmentStore;
import com.evrinex.bim.docs.data.model.issues.status.IssueStatusBasic;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.sync.ActionEventBus;
import com.evrinex.bim.docs.core.sync.IssueRequestBuilder;
import com.evrinex.bim.docs.sync.IssueSyncManager;
import com.evrinex.bim.docs.sync.MarkupPermissionHelper;
import com.evrinex.bim.docs.sync.LoginManager;
import com.evrinex.bim.docs.appstate.AppNetworkMonitor;
import com.evrinex.bim.docs.ui.base.BasePresenter;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.Tuple;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PhotoGalleryPresenter extends BasePresenter<PhotoGalleryView2> {
    private final IssueSyncManager issueRepository;
    private final PhotoAttachmentStore attachmentStore;
    private final ActionEventBus actionEventBus;
    private final AppSettingsStore appSettings;
    private final AppNetworkMonitor networkMonitor;
    private final IssueRequestBuilder issueRequestBuilder;
    private final LoginManager userRepository;
    private final MarkupPermissionHelper markupPermissionHelper;

    /**
     * Number of attachments the current user may delete, recounted on each load. It is the target
     * that selectedPhotos must reach for allSelected to become true. Example: with 5 photos of
     * which 3 are deletable, selecting those 3 sets allSelected.
     */
    private int issuePhotoCount = 0;
    private boolean selectMode = false;
    private boolean allSelected = false;
    /**
     * Offline flag from the network monitor, passed to showPhotos so the view can hide images.
     */
    private Boolean hideImages = false;

    private String issueId;
    private IssueType issueType;
    private List<SelectableAttachment> allPhotos;
    private List<SelectableAttachment> selectedPhotos;
    private List<String> deletingIds;
    /**
     * Set by ensureIssue on each issue emission and read by isEditable; it stays null until the
     * first emission.
     */
    private BaseIssueEntity issue;

    /**
     * True between enableDeleteMode and the end of the delete flow. onViewAttached uses it to show
     * the selected count again after the view is recreated.
     */
    private boolean deleteMode;
    /**
     * Running total of photos sent for deletion. It grows in deleteSelected and is shown and
     * zeroed once deletingIds empties.
     */
    private int deletedCount;

    public PhotoGalleryPresenter(IssueSyncManager issueRepository,
                                 PhotoAttachmentStore attachmentStore,
                                 AppNetworkMonitor networkMonitor,
                                 ActionEventBus actionEventBus,
                                 AppSettingsStore appSettings, IssueRequestBuilder issueRequestBuilder, LoginManager userRepository, MarkupPermissionHelper markupPermissionHelper) {
        this.issueRepository = issueRepository;
        this.attachmentStore = attachmentStore;
        this.actionEventBus = actionEventBus;
        this.appSettings = appSettings;

        this.networkMonitor = networkMonitor;
        this.issueRequestBuilder = issueRequestBuilder;
        this.userRepository = userRepository;

        this.markupPermissionHelper = markupPermissionHelper;
        allPhotos = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        deletingIds = new ArrayList<>();
    }

    /**
     * Leaves select and delete mode. Every item is replaced by a copy with hidden selection, then
     * the selection is emptied and the view refreshed.
     */
    private void resetSelection() {
        selectMode = false;
        deleteMode = false;
        List<SelectableAttachment> newAttachments = new ArrayList<>();

        for (SelectableAttachment attachment : allPhotos) {
            SelectableAttachment a = new SelectableAttachment(attachment);
            a.setSelectionVisibility(SelectableAttachment.SelectionVisibility.GONE);
            newAttachments.add(a);
        }
        allPhotos = newAttachments;
        selectedPhotos.clear();
        allSelected = false;
        updateView();
    }


    /**
     * Must run before selectedPhotos is replaced, because onAttachmentsLoaded uses these ids to
     * carry the selection over to the newly loaded items.
     */
    private List<String> collectSelectedIds() {
        List<String> selectedIds = new ArrayList<>();
        for (SelectableAttachment a : selectedPhotos) {
            selectedIds.add(a.getAttachment().getId());
        }
        return selectedIds;
    }

    /**
     * Handles a tap in select mode. An item with a sync error is forced to hidden selection and an
     * error is shown. A deletable item is flipped between SELECTED and NOT_SELECTED, and a copy is
     * put back at the same index. Any other item only shows a hint. The clicked item must be in
     * allPhotos, since its index is used for the reinsert. Removal from selectedPhotos is done by
     * equals against the clicked instance.
     */
    private void toggleSelection(SelectableAttachment selectableAttachment) {
        if (selectableAttachment.getAttachment().getDefaultSyncStatus() == SyncStatus.SYNC_ERROR) {
            selectableAttachment.setSelectionVisibility(SelectableAttachment.SelectionVisibility.GONE);
            if (isViewAttached()) {
                getView().showSyncError();
            }
        } else if (selectableAttachment.isDeletable()) {
            SelectableAttachment a = new SelectableAttachment(selectableAttachment);
            a.setSelectionVisibility(selectableAttachment.isSelected() ?
                    SelectableAttachment.SelectionVisibility.NOT_SELECTED :
                    SelectableAttachment.SelectionVisibility.SELECTED);
            int i = allPhotos.indexOf(selectableAttachment);
            allPhotos.remove(selectableAttachment);
            allPhotos.add(i, a);
            if (a.isSelected()) {
                selectedPhotos.add(a);
            } else {
                selectedPhotos.remove(selectableAttachment);
            }
        } else if (isViewAttached()) {
            getView().showSelectHint();
        }
        // Compares against the count of deletable items, not the full list size, so items that
        // cannot be deleted do not block the all-selected state.
        allSelected = selectedPhotos.size() == issuePhotoCount;
        if (isViewAttached()) {
            getView().setSelectAllVisible(allSelected);
            if (isEditable()) {
                getView().setActionsState(selectMode, hasSelection(), selectedPhotos.size() > 0);
            }
            getView().showPhotos(allPhotos, hideImages);
            getView().setDeleteMode(selectMode);

        } else if (isViewAttached()) {
            getView().showEmptyState();
        }
    }

    /**
     * Despite its name, this selects nothing. It turns on select mode and shows an empty checkbox
     * on every item; selectedPhotos is left as it is.
     */
    private void selectAll() {
        selectMode = true;
        List<SelectableAttachment> newAttachments = new ArrayList<>();

        for (SelectableAttachment attachment : allPhotos) {
            SelectableAttachment a = new SelectableAttachment(attachment);
            a.setSelectionVisibility(SelectableAttachment.SelectionVisibility.NOT_SELECTED);
            newAttachments.add(a);
        }
        allPhotos = newAttachments;
        updateView();

    }

    /**
     * True when at least one loaded photo can be deleted, meaning there is something that could be
     * selected. It is false for an empty or null list.
     */
    private boolean hasSelection() {
        if (AppUtils.isEmptyCollection(allPhotos)) {
            return false;
        }
        for (SelectableAttachment p : allPhotos) {
            if (p.isDeletable()) {
                return true;
            }
        }
        return false;
    }

    private boolean isEditable() {
        return MarkupPermissionHelper.canAddPhotos(appSettings, issue);
    }

    /**
     * Runs for every issue emission. When the repository gives no issue and the id counts as new,
     * it builds a local draft entity with an empty title. It caches the result for isEditable.
     */
    private BaseIssueEntity ensureIssue(BaseIssueEntity issue) {
        // Create a local draft issue for a new issue id
        if (issue == null && BaseIssueEntity.isNewId(issueId)) {
            issue = issueRequestBuilder.createIssueEntity(null, issueType, issueId, "", IssueStatusBasic.DRAFT, null, null);
        }
        this.issue = issue;
        return issue;
    }

    /**
     * combineLatest emits again whenever either the attachment list or the current user changes.
     * The issue rides along in the Tuple so the handler sees the issue that matches the list, in
     * the order attachments, issue, user.
     */
    private Observable<Tuple> loadAttachments(final BaseIssueEntity issue) {
        return Observable.combineLatest(issueRepository.loadIssueAttachmentsList(issue), userRepository.getCurrentUser(),
                (attachments, user) -> new Tuple<>(attachments, issue, user));
    }

    /**
     * The casts depend on the Tuple order built in loadAttachments. Ids selected before the reload
     * stay in selectedPhotos unless the item now has a sync error. Outside select mode they are
     * kept with hidden selection. When the list is null, allPhotos stays empty and the old
     * selection is kept unchanged.
     */
    private void onAttachmentsLoaded(Tuple state) {
        List<IssueAttachment> attachments = (List<IssueAttachment>) state.value1;
        BaseIssueEntity issue = (BaseIssueEntity) state.value2;
        UserEntity currentUser = (UserEntity) state.value3;
        allPhotos.clear();
        if (attachments != null) {
            List<SelectableAttachment> newlySelectedPhotos = new ArrayList<>();
            issuePhotoCount = 0;
            List<String> selectedIds = collectSelectedIds();
            for (IssueAttachment a : attachments) {
                boolean deletableAttachment = markupPermissionHelper.canDeleteAttachment(a, currentUser, issue);
                SelectableAttachment selectableAttachment = new SelectableAttachment(a, SelectableAttachment.SelectionVisibility.GONE, deletableAttachment);
                if (deletableAttachment) {
                    issuePhotoCount++;
                }

                if (a.getDefaultSyncStatus() != SyncStatus.SYNC_ERROR && selectedIds.contains(a.getId())) {
                    selectableAttachment.setSelectionVisibility(selectMode ? SelectableAttachment.SelectionVisibility.SELECTED : SelectableAttachment.SelectionVisibility.GONE);
                    newlySelectedPhotos.add(selectableAttachment);
                }
                allPhotos.add(selectableAttachment);
            }
            selectedPhotos = newlySelectedPhotos;
        }
        if (isViewAttached()) {
            // Draws with the live offline state; updateView below then draws again using the
            // stored hideImages flag.
            getView().showPhotos(allPhotos, networkMonitor.isOffline());
            getView().setEmptyVisible(AppUtils.isEmptyCollection(allPhotos));
            getView().setEditable(isEditable());
        }
        updateView();

        // Leave select mode when no photos are left
        if (allPhotos.size() == 0 && selectMode) {
            clearAll();
        }
    }

    /**
     * Only redraws when photos are loaded; an empty gallery just stores the flag for the next
     * draw.
     */
    private void onSyncStateChanged(Boolean hideImages) {
        this.hideImages = hideImages;
        if (isViewAttached() && allPhotos.size() > 0) {
            getView().showPhotos(allPhotos, this.hideImages);
        }
    }

    /**
     * Lets through only delete events for attachments this presenter queued. Deletes started
     * elsewhere reach no handler here.
     */
    private Boolean isDeleting(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData2 deleteAction = event.getEntity().getData(DeleteIssueAttachmentActionData2.class);
        // Compares the action's attachment id against the attachment ids collected in
        // deleteSelectedAttachments.
        return deletingIds.contains(deleteAction.getAttachmentId());
    }

    /**
     * Only a successful event clears its id, so a failed delete keeps the batch open and the count
     * is never shown. Example: confirming 3 photos sets deletedCount to 3 and queues 3 ids; after
     * the third success, showDeletedCount(3) is called and the total goes back to 0.
     */
    private void onAttachmentDeleted(ActionEventBus.ActionEvent event) {
        DeleteIssueAttachmentActionData2 deleteAction = event.getEntity().getData(DeleteIssueAttachmentActionData2.class);

        if (event.isSuccess()) {
            deletingIds.remove(deleteAction.getAttachmentId());

            if (deletingIds.isEmpty()) {
                if (isViewAttached()) {
                    getView().showDeletedCount(deletedCount);
                }
                deletedCount = 0;
            }
        }
    }

    /**
     * switchMap drops the previous attachment stream whenever the issue emits again.
     * distinctUntilChanged skips a Tuple equal to the previous one, so an unchanged result is not
     * redrawn.
     */
    private void subscribeAttachments() {
        addSubscription(issueRepository.loadIssueOfType(issueId, issueType)
                .map(this::ensureIssue)
                .switchMap(this::loadAttachments)
                .distinctUntilChanged()
                .compose(AppUtils.<Tuple>getIoMainTransformer())
                .subscribe(this::onAttachmentsLoaded));
    }

    private void subscribeSyncState() {
        addSubscription(networkMonitor.observeOffline()
                .compose(AppUtils.<Boolean>getIoMainTransformer())
                .subscribe(this::onSyncStateChanged));
    }

    private void subscribeDeletes() {
        addSubscription(actionEventBus.observeActionType(ActionType.DELETE_ISSUE_ATTACHMENT)
                .filter(this::isDeleting)
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onAttachmentDeleted));
    }

    /**
     * Pushes the full selection state to the view. Action buttons are only updated when the issue
     * allows adding photos.
     */
    private void updateView() {
        if (isViewAttached()) {
            getView().setSelectAllChecked(selectMode);
            getView().showPhotos(allPhotos, hideImages);
            getView().setSelectEnabled(selectMode);
            if (isEditable()) {
                getView().setActionsState(selectMode, hasSelection(), selectedPhotos.size() > 0);
            }
            getView().setDeleteMode(selectMode);
            getView().setSelectAllVisible(allSelected);
        }
    }

    /**
     * With true, it selects every deletable item that has no sync error and marks all others
     * NOT_SELECTED. With false, everything becomes NOT_SELECTED and selectedPhotos ends empty. It
     * does not change selectMode.
     */
    private void applySelection(boolean selected) {
        selectedPhotos.clear();
        List<SelectableAttachment> newlySelectedPhotos = new ArrayList<>();
        for (SelectableAttachment attachment : allPhotos) {
            boolean useSelection = selected && attachment.isDeletable() && attachment.getAttachment().getDefaultSyncStatus() != SyncStatus.SYNC_ERROR;
            SelectableAttachment a = new SelectableAttachment(attachment);
            a.setSelectionVisibility(useSelection ? SelectableAttachment.SelectionVisibility.SELECTED : SelectableAttachment.SelectionVisibility.NOT_SELECTED);
            if (useSelection) {
                selectedPhotos.add(a);
            }
            newlySelectedPhotos.add(a);
        }
        allPhotos = newlySelectedPhotos;
        updateView();
    }

    /**
     * setIssue must have been called first, since the attachment stream reads issueId and
     * issueType. A new subscription set is added on each attach.
     */
    public void onViewAttached(PhotoGalleryView2 view) {
        super.attachView(view);
        subscribeAttachments();
        subscribeDeletes();
        subscribeSyncState();
        // Brings back the selected count when the view is recreated while a delete confirmation is
        // pending.
        if (isViewAttached() && selectMode && deleteMode) {
            getView().showSelectedCount(deletedCount);
        }
        updateView();
    }


    /**
     * Calls getView() without a check, so a view must be attached. The total grows before the user
     * confirms.
     */
    public void deleteSelected() {
        deletedCount += selectedPhotos.size();
        getView().openDeleteConfirmation(selectedPhotos);
    }

    /**
     * Maps each given item to its position in allPhotos, or -1 when it is not there. Because items
     * are replaced by copies, matching depends on equals.
     */
    public List<Integer> indexesOf(List<SelectableAttachment> attachments) {
        List<Integer> indexes = new ArrayList<>();
        for (SelectableAttachment a : attachments) {
            indexes.add(allPhotos.indexOf(a));
        }
        return indexes;
    }

    public int selectedCount() {
        return selectedPhotos.size();
    }

    public void clearAll() {
        resetSelection();
    }

    /**
     * Ids are recorded before any delete is subscribed, so an event emitted right away already
     * passes isDeleting. The selection is then cleared and the gallery leaves select mode without
     * waiting for results.
     */
    public void deleteSelectedAttachments() {
        for (SelectableAttachment a : selectedPhotos) {
            deletingIds.add(a.getAttachment().getId());
        }

        for (SelectableAttachment a : selectedPhotos) {
            IssueAttachment attachment = a.getAttachment();
            addSubscription(issueRepository.deleteAttachmentOfType(attachment.getActionType(), attachment.getContainerId(), attachment)
                    .subscribe());
        }
        selectedPhotos.clear();
        deleteMode = false;
        resetSelection();
    }

    /**
     * Does nothing when nothing is selected; otherwise it shows the count and marks the
     * confirmation as pending.
     */
    public void enableDeleteMode() {
        if (selectedPhotos.size() == 0) {
            return;
        }
        if (isViewAttached()) {
            getView().showSelectedCount(selectedPhotos.size());
        }
        deleteMode = true;
    }

    /**
     * Enters select mode only when some photo is deletable; otherwise it shows a hint.
     */
    public void toggleSelectAll() {
        if (hasSelection()) {
            selectAll();
        } else if (isViewAttached()) {
            getView().showSelectHint();
        }
    }

    public void disableDeleteMode() {
        deleteMode = false;
    }

    /**
     * Outside select mode, an offline tap shows the no-permission message. Online, it publishes a
     * PhotoAttachment with the item's id, type Issue and no source to the attachment store. Inside
     * select mode, the tap toggles selection.
     */
    public void onItemClicked(SelectableAttachment attachment) {
        if (!selectMode) {
            if (networkMonitor.isOffline()) {
                if (isViewAttached()) {
                    getView().showNoPermission();
                }
            } else {
                IssueAttachment item = attachment.getAttachment();
                attachmentStore.setValue(PhotoAttachment.createWithoutUrl(item.getId(),
                        PhotoAttachment.AttachmentType.Issue, AttachmentEvent.AttachmentSource.None));
            }
        } else {
            toggleSelection(attachment);
        }
    }

    /**
     * When photo deletion is disabled in settings, this acts like a click. Otherwise it toggles
     * the item when already in select mode or when nothing is deletable, and enters select mode in
     * the remaining case. It always returns true.
     */
    public boolean onItemSelected(SelectableAttachment attachment) {
        if (!appSettings.isDeletePhotoAttachmentsEnabled()) {
            onItemClicked(attachment);
            return true;
        }
        if (selectMode || !hasSelection()) {
            toggleSelection(attachment);
        } else {
            selectAll();
        }
        return true;
    }

    public void toggleAllSelected() {
        // Flips allSelected first, then applies the new value to every item.
        applySelection(allSelected = !allSelected);
    }

    /**
     * The type name is turned into an IssueType here; both values are read when onViewAttached
     * subscribes.
     */
    public void setIssue(String issueId, String issueTypeName) {
        this.issueId = issueId;
        this.issueType = IssueType.fromValue(issueTypeName);
    }
}
