/*
 * Screen and event callbacks for presenters, all with empty bodies, so calling any of them records
 * nothing whatever arguments are passed, null included. The only state is a Boolean subject that
 * starts at FALSE and becomes TRUE through enableTracking. The constructor touches the resource
 * provider's resources but keeps nothing from it.
 */
package com.evrinex.bim.docs.injection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.status.MarkupStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageLayoutType;
import com.evrinex.lmv.bridge.control.ErrorHandler;

import rx.subjects.BehaviorSubject;

public class ScreenListener {
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a subscriber sees
     * FALSE until enableTracking has run and TRUE afterwards.
     */
    private BehaviorSubject<Boolean> enabledSubject;

    public ScreenListener(ResourceProvider resourceProvider) {
        // The returned resources are not kept.
        resourceProvider.getResources();

        enabledSubject = BehaviorSubject.create(Boolean.FALSE);
    }

    /**
     * Each call emits TRUE again, even when it is already TRUE. No method in this class sets the
     * flag back to FALSE.
     */
    public void enableTracking() {
        enabledSubject.onNext(Boolean.TRUE);
    }

    public void onAppOpened() {}

    public void onDataCleared() {}

    public void onAppClosed() {}

    public void onLogin() {}

    public void onLogout() {}

    /**
     * Accepts any AnalyticsScreen, including null, and does nothing with it.
     */
    public void onScreenViewed(AnalyticsScreen screen) {}

    public void onSyncStarted() {}

    public void onIssueStatusSelected(StatusType status) {}

    public void onStorageLayoutChanged(StorageLayoutType layoutType) {}

    public void onSyncFinished() {}

    public void onFileOpened(FileEntity entity) {}

    public void onFolderOpened(FolderEntity entity) {}

    public void onSearchStarted() {}

    public void onFilterApplied() {}

    public void onSortApplied() {}

    public void onRefresh() {}

    public void onShareClicked() {}

    /**
     * The error code type comes from the viewer bridge's ErrorHandler. Neither argument is read.
     */
    public void onViewerError(ErrorHandler.ErrorCodes errorCode, String message) {}

    public void onOfflineModeChanged(boolean enabled) {}

    public void onIssueCreated() {}

    public void onProjectSelected(String projectId) {}

    public void onIssueUpdated(BaseIssueEntity entity, boolean isNew) {}

    /**
     * oldStatus is marked nullable, presumably for a markup with no earlier status. Both statuses
     * are ignored here.
     */
    public void onMarkupStatusChanged(MarkupStatus newStatus,
            @Nullable MarkupStatus oldStatus) {}

    public void onMarkupSaved(@NonNull MarkupEntity entity) {}

    public void onMarkupDeleted() {}

    public void onRfiCreated() {}

    public void onPointCreated() {}

    public void onPushNotificationsChanged(boolean enabled) {}

    public void onChecklistSigned(ChecklistSignatureEntity signature) {}

    /**
     * Positions are taken as given with no range check, because the body is empty.
     */
    public void onItemMoved(int fromPosition, int toPosition) {}

    public void onListScrolled(int firstVisible, int lastVisible) {}

    public void onChecklistCreated() {}

    public void onPhotoAttached() {}

    public void onCommentAdded() {}

    public void onAttachmentOpened() {}

    public void onChecklistOpened(ChecklistEntity2 checklist) {}

    public void onSettingsOpened() {}

    public void onWhatsNewOpened() {}

    public void onAboutOpened() {}

    public void onFeedbackSent() {}

    public void onModelBrowserOpened() {}

    public void onSheetsListOpened() {}

    /**
     * The success flag is ignored, so failed and successful downloads are handled alike.
     */
    public void onFileDownloaded(boolean succeeded) {}

    public void onMessage(String viewerType) {}

    public void onVisibilityChanged(boolean previewed) {}

    // Further screen events the presenters report; like the ones above they record nothing.

    public void onItemSelected(StatusType status) {}

    public void onSignatureRemoved(ChecklistSignatureEntity signature) {}

    public void onSignatureDialogHidden() {}

    public void onItemsReloaded() {}

    /**
     * The counts are not validated. Negative or zero values are accepted and ignored.
     */
    public void onCompanyUpdated(int sectionCount, int visibleItemCount) {}

    public void onNameUpdated(int sectionCount, int visibleItemCount) {}

    public void onChecklistCompleted(ChecklistEntity2 checklist) {}

    public void onSheetNavigation() {}

    public void onFileNavigation() {}

    public void onHome() {}

    public void onNavigateUp() {}

    public void onConfirm() {}

    public void onCancel() {}

    public void onAttach() {}

    public void onResume() {}

    public void onPause() {}

    public void onSignedOut() {}

    public void onShowProgress() {}

    /**
     * Both true and false are ignored. No loading state is stored.
     */
    public void setLoading(boolean loading) {}

    public void trackSectionTool() {}

    public void trackMarkupCreated() {}

    public void onPointIssueCreationStarted() {}

    public void onCreateContentClosed() {}

    /**
     * Like every callback in this class, this ends the chain without effect. Adding real tracking
     * later means changing these bodies.
     */
    public void onLoadFinished() {}
}
