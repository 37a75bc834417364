package com.evrinex.bim.docs.sync;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.NetworkConnectivityChecker;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.data.CreateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.DeleteMarkupActionData2;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupActionData;
import com.evrinex.bim.docs.data.model.action.data.SyncMarkupsActionData;
import com.evrinex.bim.docs.data.model.action.data.UpdateMarkupActionData;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.error.ActionException;
import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.issue.activities.SyncStatus2;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.MarkupResponse;
import com.evrinex.bim.docs.data.model.markup.MarkupUtils;
import com.evrinex.bim.docs.data.model.markup.MarkupsResponse;
import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequest2;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributes2;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestBody;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupResponseEnvelope;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequest;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestAttributes;
import com.evrinex.bim.docs.data.model.markup.update.UpdateMarkupRequestData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;

import g.a.a.b;

import java.util.ArrayList;
import java.util.List;

import n.e_2;

import o.a.a;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Runs queued markup actions (sync list, sync one, create, update, delete) against the server and
 * mirrors the results into the local database, emitting a success or failure event for each
 * action.
 */
public class MarkupSyncManager implements ActionProcessor {

    private final ForgeServiceSelector apiService;
    private final DatabaseHelper markupDao;
    private final FileViewerManager fileStore;
    private final MarkupFileProvider thumbnailService;
    private final MarkupEntityFactory markupEntityFactory;
    private final NetworkConnectivityChecker errorClassifier;
    private final ActionEventBus eventBus;
    private final OfflineFileStore fileUploader;

    public MarkupSyncManager(
            ForgeServiceSelector apiService,
            DatabaseHelper markupDao,
            FileViewerManager fileStore,
            MarkupFileProvider thumbnailService,
            MarkupEntityFactory markupEntityFactory,
            NetworkConnectivityChecker errorClassifier,
            ActionEventBus eventBus,
            OfflineFileStore fileUploader) {
        this.apiService = apiService;
        this.markupDao = markupDao;
        this.fileStore = fileStore;
        this.thumbnailService = thumbnailService;
        this.markupEntityFactory = markupEntityFactory;
        this.errorClassifier = errorClassifier;
        this.eventBus = eventBus;
        this.fileUploader = fileUploader;
    }

    private e_2<ActionEntity> executeSyncMarkups(ActionEntity actionEntity) {
        return e_2.G(() -> (SyncMarkupsActionData) actionEntity.getData(SyncMarkupsActionData.class))
                .v0(syncMarkupsActionData -> syncAllMarkups(actionEntity, syncMarkupsActionData));
    }

    private e_2 syncAllMarkups(ActionEntity actionEntity, SyncMarkupsActionData data) {
        String projectId = data.getProjectId();
        String fileUrn = data.getFileUrn();
        Boolean refreshMarkupState = data.getRefreshMarkupState();

        boolean pullToRefresh = AppUtils.isTrue(data.getPullToRefresh());

        boolean hasNextPage;
        int start = 0;
        do {
            try {
                // Each page is fetched and stored synchronously; a failing page is logged and ends
                // paging instead of failing the whole sync, so the pages already stored are kept.
                PaginatedResponse2 markupsPage = (PaginatedResponse2) fetchMarkupPage(projectId, fileUrn, PAGE_SIZE, start).H0().b();
                // Offsets step by PAGE_SIZE: 0, 100, 200, and so on until the server reports no
                // next page.
                start += PAGE_SIZE;
                hasNextPage = markupsPage.hasNextPage();
            } catch (Exception e) {
                a.e(e, "There is some error syncing markups page %s", start);
                hasNextPage = false;
            }
        } while (hasNextPage);

        return markupDao.getMarkups(fileUrn)
                .v0(list -> refreshAfterSync(refreshMarkupState, fileUrn, list))
                .c0(throwable -> onSyncError(actionEntity, throwable))
                .P(new ActionStatusAction(this, actionEntity, pullToRefresh));
    }

    private e_2<MarkupsResponse> fetchMarkupPage(String projectId, String fileUrn, int pagesize, int start) {
        return apiService.select().getMarkups(projectId, fileUrn, pagesize, start)
                .v0(markupsResponse -> buildMarkupPage(fileUrn, start, markupsResponse));
    }

    private e_2 buildMarkupPage(String fileUrn, int start, MarkupsResponse markupsResponse) {
        return markupDao.getMarkups(fileUrn)
                .A().P(dbMarkups -> {
                    // Server markups are merged with local ones so that rows with unsynced local
                    // edits are not overwritten; local rows that are not synced are added back
                    // after the server rows.
                    List markupEntities = SyncableListUtils.excludeUnsyncedItems(markupsResponse.getMarkups(), dbMarkups);
                    List markupsToStore = new ArrayList<>(markupEntities.size());
                    for (MarkupEntity markup : (List<MarkupEntity>) markupEntities) {
                        markupsToStore.add(markup.toBuilder().setSyncStatus(SyncStatus.SYNCED.getValue()).build());
                    }
                    markupsToStore.addAll(SyncableListUtils.filterSyncedOut(dbMarkups));
                    return markupsToStore;
                })
                .v0(data -> saveMarkupPage(fileUrn, start, data))
                .P(new MarkupListCall(markupsResponse));
    }

    private e_2 saveMarkupPage(String fileUrn, int start, List markupsToStore) {
        // Only the first page (start 0) passes true, so the stored list is handled differently
        // once per sync and later pages add to it.
        return markupDao.saveMarkups(markupsToStore, fileUrn, start == 0);
    }

    private Integer advanceProgress(String fileUrn, List list, Integer progress, MarkupEntity ignored) {
        progress++;
        // Progress runs from 10 to 100 across the markups; for example, 15 of 30 done gives about
        // 55.
        markupDao.updateSyncProgress(fileUrn, AppUtils.interpolate(10, 100, progress.intValue(), list.size()));
        return progress;
    }

    private Boolean reportProgressDone(String fileUrn, Integer ignored) {
        markupDao.updateSyncProgress(fileUrn, 100);
        return Boolean.TRUE;
    }

    private e_2 refreshAfterSync(Boolean refreshMarkupState, String fileUrn, List list) {
        // Progress starts at 10 before thumbnails load, and reportProgressDone sets 100 at the
        // end.
        return refreshMarkupState
                ? markupDao.updateSyncProgress(fileUrn, 10)
                .v0(updated -> refreshMarkupState(fileUrn, updated))
                .v0(ignored -> e_2.K(Boolean.TRUE))
                : e_2.K(Boolean.TRUE);
    }

    private e_2 onSyncError(ActionEntity actionEntity, Throwable throwable) {
        eventBus.emitFailure(actionEntity);
        return e_2.y(throwable);
    }

    private e_2 refreshMarkupState(String fileUrn, Boolean ignored) {
        return refreshMarkup(fileUrn);
    }

    private e_2<Boolean> refreshMarkup(String fileUrn) {
        return loadMarkupState(fileUrn)
                .c0(throwable -> markSyncFailed(fileUrn, throwable));
    }

    private e_2 markSyncFailed(String fileUrn, Throwable throwable) {
        // Network errors leave the progress as it is so a later retry can continue; any other
        // error stores -1 to mark the sync as failed.
        if (!errorClassifier.isNetworkError(throwable)) {
            markupDao.updateSyncProgress(fileUrn, -1);
        }

        return e_2.y(throwable);
    }

    @NonNull
    private e_2<Boolean> loadMarkupState(String fileUrnValue) {
        return e_2.T0(markupDao.getMarkups(fileUrnValue), markupDao.getFile(fileUrnValue), Pair::new)
                .A()
                .v0(pair -> loadMarkupPages(fileUrnValue, pair));
    }

    private e_2 loadMarkupPages(String fileUrn, Pair pair) {
        List markups = (List) pair.first;
        FileEntity versionFile = (FileEntity) pair.second;

        // Markups are handled in batches of THUMBNAIL_PAGE_SIZE (30), and progress advances once
        // per markup.
        return e_2.D(markups)
                .a(THUMBNAIL_PAGE_SIZE)
                .n(batch -> serveThumbnails(versionFile, batch))
                .i0(0, (counter, markup) -> advanceProgress(fileUrn, markups, counter, markup))
                .M()
                .P(number -> reportProgressDone(fileUrn, number));
    }

    private e_2 serveThumbnails(FileEntity file, List markups) {
        return e_2.D(markups)
                .C(markupEntity -> fetchMarkupThumbnail(file, (MarkupEntity) markupEntity));
    }

    private e_2 fetchMarkupThumbnail(FileEntity file, MarkupEntity markup) {
        return resolveMarkupFile(file, markup).t0(n.t.a.c());
    }

    @NonNull
    private e_2<MarkupEntity> resolveMarkupFile(FileEntity file, MarkupEntity markup) {
        return markupDao.getOfflineFilesRecord(file.getUrn())
                .A()
                .v0(viewsFile -> serveThumbnail(file, markup, viewsFile));
    }

    private e_2 serveThumbnail(FileEntity file, MarkupEntity markup, OfflineFilesRecordEntity viewsFile) {
        // The thumbnail is served from the copy of the file that is stored offline, so the path,
        // storage id and version come from the offline record.
        FileEntity actualFileEntity = file.toBuilder()
                .setLocalPath(viewsFile.getLocalPath())
                .setStorageId(viewsFile.getStorageId())
                .setVersionUrn(viewsFile.getVersionUrn())
                .build();
        return e_2.j(
                thumbnailService.serveMarkupThumbnail(actualFileEntity, markup, true)
                        .c0(throwable -> {
                            a.e(throwable, "Failed to serve markup thumbnail");
                            return e_2.K(null);
                        }),
                e_2.K(new ViewableIdParser(markup.getAttributes().getResourceUrns().getMarkupUrn()))
                        .C(viewableIdParser -> serveThumbnailFile(actualFileEntity, viewableIdParser)),
                new MarkupDataSaver(markup));
    }

    private e_2 serveThumbnailFile(FileEntity actualFileEntity, ViewableIdParser viewableIdParser) {
        a.a("7 on thread: %s", Thread.currentThread().getName());
        // An unparsable markup URN yields an empty string in place of a file fetch.
        return viewableIdParser.isValid()
                ? thumbnailService.serveMarkupFile(actualFileEntity, viewableIdParser.getId(), viewableIdParser.getVersion(), true)
                : e_2.K("");
    }

    private e_2 onDeleteError(MarkupEntity markupEntity, ActionEntity actionEntity, Throwable throwable) {
        e_2<MarkupEntity> handleDeletion = handleSyncFailure(throwable, markupEntity.getId(), actionEntity);
        eventBus.emitFailure(actionEntity);
        return handleDeletion;
    }

    private e_2<ActionEntity> executeSyncMarkup(ActionEntity actionEntity) {
        SyncMarkupActionData data = actionEntity.getData(SyncMarkupActionData.class);
        String projectId = data.getProjectId();
        String markupServerId = data.getMarkupId();

        return apiService.select().getMarkup(projectId, markupServerId)
                .v0(markupResponse -> toSyncedMarkup(markupResponse))
                .c0(throwable -> handleGoneMarkup(markupServerId, throwable))
                .P(new MarkupActionCall(actionEntity));
    }

    private e_2 handleGoneMarkup(String markupServerId, Throwable throwable) {
        // HTTP 410 means the markup is gone on the server, so the local copy is dropped; every
        // error, including 410, ends in a null result rather than a failure.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 410) {
            markupDao.deleteMarkup(markupServerId);
        }
        return e_2.K(null);
    }

    private e_2 toSyncedMarkup(MarkupResponse markupResponse) {
        return markupDao.saveMarkup(
                markupEntityFactory.setMarkupValue(markupResponse.getMarkup(), SyncStatus2.EXISTING.getValue()),
                SyncStatus.SYNCED);
    }

    private e_2<ActionEntity> executeUpdateMarkup(ActionEntity actionEntity) {
        UpdateMarkupActionData data = actionEntity.getData(UpdateMarkupActionData.class);
        String markupUniqueId = data.getMarkupId();
        String projectId = data.getProjectId();
        Integer closeVersion = data.getCloseVersion();
        String viewableId = data.getViewableId();
        String title = data.getTitle();
        String description = data.getDescription();
        String linkedDocumentId = data.getLinkedDocument();
        String markupSvg = data.getMarkupSvg();
        String thumbnail = data.getThumbnail();
        String fileUrn = data.getFileUrn();
        String changedFieldName = data.getChangedFieldName();
        String requestId = data.getRequestId();

        // The linked document is parsed as JSON only when present; otherwise null is sent.
        com.google.gson.m_2 attributes = !AppUtils.isNullOrEmpty(linkedDocumentId)
                ? new com.google.gson.o_2().c(linkedDocumentId).l()
                : null;

        // Holds the stored markup's id and local id for the later steps.
        String[] ids = new String[2];

        return markupDao.getMarkup(markupUniqueId)
                .v0(markup -> setSyncInProgress(ids, markup))
                .v0(inProgress -> createMarkup(ids, projectId, closeVersion, viewableId, fileUrn, title, description,
                        attributes, markupSvg, thumbnail, changedFieldName, inProgress))
                .v0(updated -> finishUpdateMarkup(fileUrn, markupSvg, thumbnail, ids, updated))
                .c0(throwable -> handleUpdateError(ids, actionEntity, throwable))
                .P(new MarkupActionCall2(this, actionEntity, requestId));
    }

    /**
     * Stores the markup's id and local id in ids for finishUpdateMarkup and the error handler,
     * then marks the markup as in progress.
     */
    private e_2 setSyncInProgress(String[] ids, MarkupEntity markup) {
        ids[0] = markup.getId();
        ids[1] = markup.getLocalId();
        return markupDao.updateSyncStatus(ids[0], SyncStatus.SYNC_IN_PROGRESS);
    }

    private e_2 finishUpdateMarkup(String fileUrn, String markupSvg, String thumbnail, String[] ids, MarkupEntity markup) {
        saveMarkupFiles(fileUrn, markup, markupSvg, thumbnail);
        // Any failed action still recorded for this markup keeps it in SYNC_ERROR even after this
        // update succeeds.
        List<ActionEntity> failedActions = (List) markupDao.getFailedActions(ids[0], DatabaseHelper.FailureType.MARKUP).H0().b();
        SyncStatus status = failedActions != null && !failedActions.isEmpty() ? SyncStatus.SYNC_ERROR : SyncStatus.SYNCED;
        // The server response has no local id, so it is copied back from the stored markup to keep
        // the local link.
        MarkupEntity updated = withLocalId(markup, ids[1]);
        return markupDao.saveMarkup(updated, status);
    }

    private MarkupEntity withLocalId(MarkupEntity markup, String localId) {
        return markup.toBuilder().setLocalId(localId).build();
    }

    private e_2<MarkupEntity> updateMarkupRemote(
            String markupId,
            String projectId,
            Integer closeVersion,
            String viewableId,
            String fileUrn,
            String title,
            String description,
            com.google.gson.m_2 linkedDocument,
            String markupSvg,
            String thumbnail,
            String changedFieldName) {

        // New SVG and thumbnail files are uploaded only when both are non-empty; otherwise the
        // update sends no resource URNs and no tags.
        boolean isLabelNeeded = !AppUtils.isNullOrEmpty(markupSvg) && !AppUtils.isNullOrEmpty(thumbnail);

        e_2 fileUrl = isLabelNeeded ?
                e_2.T0(
                        fileStore.uploadContent(projectId, AppUtils.getUtf8Bytes(markupSvg)),
                        fileStore.uploadContent(projectId, AppUtils.getUtf8Bytes(thumbnail)),
                        Pair::new) : e_2.K(null);

        return fileUrl.v0((n.o.e_2<Pair, e_2>) urnPair -> sendMarkupUpdate(isLabelNeeded, changedFieldName, markupId,
                viewableId, fileUrn, title, description, linkedDocument, closeVersion, projectId, urnPair));
    }

    private e_2 sendMarkupUpdate(
            boolean isFileUrlPresent, String changedFieldName, String markupId, String viewableId,
            String fileUrn, String title, String description, com.google.gson.m_2 linkedDocument,
            Integer closeVersion, String projectId, Pair urnPair) {
        // Update markup remotely after successfully uploading label.
        UpdateMarkupRequest request = UpdateMarkupRequest.create(
                UpdateMarkupRequestData.create(markupId,
                        UpdateMarkupRequestAttributes.create(
                                viewableId,
                                fileUrn,
                                title,
                                isFileUrlPresent ? ResourceUrns.create((String) urnPair.first, (String) urnPair.second) : null,
                                description,
                                isFileUrlPresent ? CreateMarkupRequestAttributesTags.create(changedFieldName, "") : null,
                                linkedDocument,
                                closeVersion)));

        a.a("Updating Server with Markup change %s", request);

        return apiService.select()
                .updateMarkup(projectId, markupId, request)
                .P(CreateMarkupResponseEnvelope::toMarkupEntity);
    }

    private e_2 handleUpdateError(String[] ids, ActionEntity actionEntity, Throwable throwable) {
        return handleSyncFailure(throwable, ids[0], actionEntity);
    }

    private e_2<MarkupEntity> handleSyncFailure(Throwable throwable, String localMarkupId, ActionEntity actionEntity) {
        if (!errorClassifier.isNetworkError(throwable)) {
            // Other errors mark the markup SYNC_ERROR and store the action as failed; network
            // errors only reset it to NOT_SYNCED so it can be retried later.
            markupDao.updateSyncStatus(localMarkupId, SyncStatus.SYNC_ERROR).H0().b();
            // Errors other than network errors are kept as failed markup actions
            actionEntity.setFailureReason(ActionEntity.FailureReason.FailedMarkupUpdate);
            markupDao.saveFailedAction(localMarkupId, actionEntity, DatabaseHelper.FailureType.MARKUP);
        } else {
            markupDao.updateSyncStatus(localMarkupId, SyncStatus.NOT_SYNCED).H0().b();
        }
        eventBus.emitFailure(actionEntity);
        return e_2.y(throwable);
    }

    private e_2<ActionEntity> executeCreateMarkup(ActionEntity actionEntity) {
        CreateMarkupActionData actionEntityData = actionEntity.getData(CreateMarkupActionData.class);
        final String localMarkupId = actionEntityData.getMarkupId();
        final String projectId = actionEntityData.getProjectId();
        final String fileUrn = actionEntityData.getFileUrn();
        final String title = actionEntityData.getTitle();
        final String linkedDocument = actionEntityData.getLinkedDocument();
        final String markupSvg = actionEntityData.getMarkupSvg();
        final String thumbnail = actionEntityData.getThumbnail();
        final String changedFieldName = actionEntityData.getChangedFieldName();
        // The linked document is always parsed here, unlike in the update path, so a create action
        // needs a parseable value.
        com.google.gson.m_2 linkedDocumentJson = new com.google.gson.o_2().c(linkedDocument).l();
        final String viewableId = actionEntityData.getViewableId();

        return markupDao.updateSyncStatus(localMarkupId, SyncStatus.SYNC_IN_PROGRESS)
                .v0(inProgress -> createMarkupWithFiles(
                        projectId,
                        markupSvg,
                        thumbnail,
                        fileUrn,
                        title,
                        changedFieldName,
                        linkedDocumentJson,
                        viewableId,
                        inProgress))
                .v0(server -> finishCreateMarkup(fileUrn, markupSvg, thumbnail, actionEntityData, server))
                .c0(throwable -> handleCreateError(localMarkupId, actionEntity, throwable))
                .P(new SaveMarkupFunc(this, localMarkupId, actionEntity))
                .v0(action -> deleteMarkupRecord(actionEntityData, action))
                .P(new ActionCallback(actionEntity));
    }

    private MarkupEntity postMarkup(String fileUrn1, String fileUrn2, String fileUrn, String title,
                                    String changedFieldName, com.google.gson.m_2 linkedDocument,
                                    String viewableId, String projectId) {
        CreateMarkupRequest2 request = CreateMarkupRequest2.create(
                CreateMarkupRequestBody.create(
                        CreateMarkupRequestAttributes2.create(
                                viewableId,
                                fileUrn,
                                title,
                                ResourceUrns.create(fileUrn1, fileUrn2),
                                "",
                                CreateMarkupRequestAttributesTags.create(changedFieldName, ""),
                                linkedDocument)));

        // Blocks until the create request finishes; this runs inside the zip of the two uploads.
        return (MarkupEntity) apiService.select()
                .createMarkup(projectId, request)
                .P(CreateMarkupResponseEnvelope::toMarkupEntity)
                .H0()
                .b();
    }

    private e_2 handleCreateError(String markupId, ActionEntity actionEntity, Throwable throwable) {
        return handleSyncFailure(throwable, markupId, actionEntity);
    }

    private e_2<ActionEntity> executeDeleteMarkup(ActionEntity actionEntity) {
        DeleteMarkupActionData2 actionData = actionEntity.getData(DeleteMarkupActionData2.class);
        String localMarkupId = actionData.getMarkupId();
        String projectId = actionData.getProjectId();
        final String requestId = actionData.getRequestId();

        return markupDao.getMarkup(localMarkupId)
                .A()
                .v0(markupToDelete -> deleteMarkupRemote(projectId, requestId, actionEntity, markupToDelete));
    }

    @Override
    public e_2<ActionEntity> process(ActionEntity actionEntity) {
        a.a("Invoking action: %s", actionEntity);
        switch (actionEntity.getType()) {
            case SYNC_MARKUPS:
                return executeSyncMarkups(actionEntity);
            case SYNC_MARKUP:
                return executeSyncMarkup(actionEntity);
            case CREATE_MARKUP:
                return executeCreateMarkup(actionEntity);
            case UPDATE_MARKUP:
                return executeUpdateMarkup(actionEntity);
            case DELETE_MARKUP:
                return executeDeleteMarkup(actionEntity);
            default:
                return e_2.y(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
        }
    }

    static ActionEntity access$3700(ActionEntity actionEntity, MarkupEntity markup) {
        return actionEntity;
    }

    static MarkupsResponse access$3800(MarkupsResponse markupsResponse, List list) {
        return markupsResponse;
    }

    static ActionEntity access$3900(ActionEntity actionEntity, MarkupEntity markup) {
        return actionEntity;
    }

    static MarkupEntity access$4000(MarkupEntity markup, byte[] bytes, String value) {
        return markup;
    }

    static ActionEntity access$4100(ActionEntity actionEntity, Boolean result) {
        return actionEntity;
    }

    private ActionEntity recordUpdateAction(ActionEntity entityData, String requestId, MarkupEntity markupEntityResult) {
        recordActionSuccess(entityData, requestId, markupEntityResult);
        return entityData;
    }

    public ActionEntity recordAction(ActionEntity entityData, String requestId, MarkupEntity markupEntityResult) {
        recordUpdateAction(entityData, requestId, markupEntityResult);
        return entityData;
    }

    public e_2 createMarkup(
            String[] newServerId, String projectId, Integer closeVersion, String viewableId,
            String fileUrn, String title, String description, com.google.gson.m_2 linkedDocument,
            String markupSvg, String thumbnail, String changedFieldName, Boolean handleSavingMarkup) {

        return uploadFileAndLabelAndCreateMarkup(newServerId, projectId, closeVersion, viewableId,
                fileUrn, title, description, linkedDocument, markupSvg, thumbnail,
                changedFieldName, handleSavingMarkup);
    }

    private MarkupEntity handleDeleteResponse(MarkupEntity markup, String requestId, ActionEntity actionEntity, Response response) {
        // Anything other than 204 No Content is treated as failure and thrown, so onDeleteError
        // takes over.
        if (response.code() != b.n_2.c.NO_CONTENT.c()) {
            String message = String.format("Deletion of markup %s failed", markup.getId());
            a.c(message);
            throw new IllegalStateException(message);
        }
        a.a("Markup %s was deleted, requestId %s", markup.getId(), requestId);
        // The success event is sent before the local row is deleted.
        recordActionSuccess(actionEntity, requestId, markup);
        markupDao.deleteMarkup(markup.getId());
        return markup;
    }

    public MarkupEntity recordDeletion(MarkupEntity markupDataRecord, final String requestId, final ActionEntity actionEntity, Response response) {
        handleDeleteResponse(markupDataRecord, requestId, actionEntity, response);
        return markupDataRecord;
    }

    public ActionEntity recordRefresh(ActionEntity actionEntity, boolean pullToRefresh, Boolean refreshSuccess) {
        recordRefreshEvent(actionEntity, pullToRefresh, refreshSuccess);
        return actionEntity;
    }

    public e_2 createMarkupWithFiles(String projectId, String markupSvg, String thumbnail,
                                     String fileUrn, String title, String changedFieldName,
                                     com.google.gson.m_2 linkedDocument, String viewableId,
                                     Boolean handleSavingMarkup) {
        return resolveFilesAndCreate(projectId, markupSvg, thumbnail, fileUrn, title,
                changedFieldName, linkedDocument, viewableId, handleSavingMarkup);
    }

    public ActionEntity recordMarkupAction(String markupId, ActionEntity actionEntity, MarkupEntity markupData) {
        recordDeleteAction(markupId, actionEntity, markupData);
        return actionEntity;
    }

    private void recordActionSuccess(ActionEntity entityData, String requestId, MarkupEntity markupData) {
        ActionEventBus eventBus = this.eventBus;
        ActionEventBus.ActionEvent markupEvent = ActionEventBus.createEvent(entityData, ActionEventBus.ActionResult.SUCCESS);
        markupEvent.putExtra("REQUEST_ID", requestId);
        markupEvent.putExtra("MARKUP_ENTITY", markupData);
        eventBus.emit(markupEvent);
    }

    private ActionEntity recordDeleteAction(String markupId, ActionEntity actionEntity, MarkupEntity markupData) {
        recordActionSuccess(actionEntity, MarkupUtils.toRequestId(markupId), markupData);
        return actionEntity;
    }

    private e_2 deleteMarkupRemote(String projectId, String requestId, ActionEntity
            actionEntity, MarkupEntity markupToDelete) {
        return apiService.select().deleteMarkup(projectId, markupToDelete.getId())
                .P(new MarkupResponseFunc(this, markupToDelete, requestId, actionEntity))
                .c0(throwable -> onDeleteError(markupToDelete, actionEntity, throwable))
                .P(new MarkupSyncCallback(actionEntity));
    }

    private e_2 resolveFilesAndCreate(String projectId, String markupSvg, String thumbnail,
                                      String fileUrn, String title, String changedFieldName,
                                      com.google.gson.m_2 linkedDocument, String viewableId,
                                      Boolean handleSavingMarkup) {
        // Both uploads must succeed before the create request is sent; the first URN is the SVG
        // and the second is the thumbnail.
        return e_2.T0(
                fileStore.uploadContent(projectId, AppUtils.getUtf8Bytes(markupSvg)),
                fileStore.uploadContent(projectId, AppUtils.getUtf8Bytes(thumbnail)),
                (fileUrn1, fileUrn2) -> createMarkupOnServer(fileUrn, title, changedFieldName,
                        linkedDocument, viewableId, projectId, fileUrn1, fileUrn2));
    }

    private e_2 uploadFileAndLabelAndCreateMarkup(String[] newServerId, String projectId,
                                                  Integer closeVersion, String viewableId,
                                                  String fileUrn, String title, String description,
                                                  com.google.gson.m_2 linkedDocument, String markupSvg,
                                                  String thumbnail, String changedFieldName,
                                                  Boolean handleSavingMarkup) {
        return updateMarkupRemote(newServerId[0], projectId, closeVersion, viewableId, fileUrn, title,
                description, linkedDocument, markupSvg, thumbnail, changedFieldName);
    }

    private MarkupEntity createMarkupOnServer(String fileUrn, String title, String changedFieldName,
                                              com.google.gson.m_2 linkedDocument, String viewableId,
                                              String projectId, String fileUrn1, String fileUrn2) {

        return postMarkup(fileUrn1, fileUrn2, fileUrn, title, changedFieldName, linkedDocument,
                viewableId, projectId);
    }

    private ActionEntity recordRefreshEvent(ActionEntity actionEntity, boolean pullToRefresh, Boolean success) {
        ActionEventBus eventBus = this.eventBus;
        // The result is always reported as SUCCESS; the success flag passed in is not put into the
        // event.
        ActionEventBus.ActionEvent event = ActionEventBus.createEvent(actionEntity, ActionEventBus.ActionResult.SUCCESS);
        event.putExtra("PULL_TO_REFRESH", pullToRefresh);
        eventBus.emit(event);
        return actionEntity;
    }

    private e_2 finishCreateMarkup(String fileUrn, String markupSvg,
                                   String thumbnail, CreateMarkupActionData
                                           createMarkupActionData, MarkupEntity server) {
        saveMarkupFiles(fileUrn, server, markupSvg, thumbnail);

        // The server copy is stored as EXISTING with the local action's markup id as its local id.
        MarkupEntity synced = server.toBuilder()
                .setAttributes(
                        server.getAttributes()
                                .toBuilder()
                                .setStatus(SyncStatus2.EXISTING.getValue())
                                .build()).setLocalId(createMarkupActionData.getMarkupId()).build();
        return markupDao.saveMarkup(synced, SyncStatus.SYNCED);
    }

    private e_2 deleteMarkupRecord(CreateMarkupActionData entityData, ActionEntity actionEntity) {
        return markupDao.deleteMarkup(entityData.getMarkupId());
    }

    private void saveMarkupFiles(String fileUrn, MarkupEntity server, String markupSvg, String thumbnail) {
        // Runs in the background on the IO scheduler and only logs the outcome, so a failed file
        // save never fails the action.
        prepareMarkupFiles(fileUrn, server, markupSvg, thumbnail)
                .A()
                .k(AppUtils.getIoTransformer())
                .s0(saved -> a.a("Markup %s svg and thumbnail saved successfully", server.getId()),
                        throwable -> a.e(throwable, "Markup %s svg and thumbnail save failed", server.getId()));
    }

    private e_2<Boolean> prepareMarkupFiles(final String fileUrn, final MarkupEntity server, final String markupSvg, final String thumbnail) {
        return markupDao.getFile(fileUrn)
                .A()
                .v0(file -> resolveFile(file))
                .P(actualFile -> uploadMarkupFiles(server, markupSvg, thumbnail, actualFile));
    }

    private e_2 resolveFile(FileEntity file) {
        // Falls back to the given file when no newer version is found.
        return file != null
                ? fileStore.getLatestFile(file).A().P(entry -> entry != null ? entry : file)
                : e_2.K(null);
    }

    private Boolean uploadMarkupFiles(MarkupEntity server, String markupSvg, String thumbnail, FileEntity actualFile) {
        if (actualFile != null) {
            ViewableIdParser svgRef = new ViewableIdParser(server.getAttributes().getResourceUrns().getMarkupUrn());
            ViewableIdParser thumbRef = new ViewableIdParser(server.getAttributes().getResourceUrns().getThumbnailUrn());

            // Returns true only when both the SVG and the thumbnail are saved; an invalid URN
            // counts as not saved.
            boolean svgOk = svgRef.isValid()
                    && fileUploader.saveMarkupSvg(actualFile, svgRef.getId(), svgRef.getVersion(), markupSvg);

            boolean thumbOk = false;
            if (thumbRef.isValid()) {
                byte[] thumbContent = AppUtils.decodeBase64(thumbnail);
                thumbOk = fileUploader.saveMarkupThumbnail(actualFile,
                        thumbRef.getId(), thumbRef.getVersion(), thumbContent);
            }

            return svgOk && thumbOk;
        }

        return Boolean.FALSE;
    }

    private static final int PAGE_SIZE = 100;
    private static final int THUMBNAIL_PAGE_SIZE = 30;
}
