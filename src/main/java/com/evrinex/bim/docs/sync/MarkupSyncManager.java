/*
 * Runs queued markup actions against the remote markup service and mirrors the results in the
 * local database. process picks one of five flows by action type: bulk sync with paging and an
 * optional thumbnail pass, single sync, create, update or delete. Create and update first mark the
 * local markup SYNC_IN_PROGRESS, upload SVG and thumbnail content where needed, call the server,
 * then store the result and its files. Success and failure are reported through ActionEventBus.
 * Failures of create, update and delete share handleSyncFailure, which separates network errors
 * (NOT_SYNCED) from others (SYNC_ERROR plus a stored failed action).
 */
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

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

import retrofit2.HttpException;
import retrofit2.Response;

public class MarkupSyncManager implements ActionProcessor {

    /**
     * select() is called again for every request, so each call uses whatever service the selector
     * returns at that moment.
     */
    private final ForgeServiceSelector apiService;
    /**
     * Local store for markups, files, offline records, failed actions and per-file sync progress;
     * several calls here block on it with toBlocking().
     */
    private final DatabaseHelper markupDao;
    private final FileViewerManager fileStore;
    private final MarkupFileProvider thumbnailService;
    /**
     * Only setSyncStatus is used, in toSyncedMarkup.
     */
    private final MarkupEntityFactory markupEntityFactory;
    /**
     * Only isNetworkError is used: it decides between NOT_SYNCED and SYNC_ERROR handling and
     * whether progress is set to -1.
     */
    private final NetworkConnectivityChecker errorClassifier;
    /**
     * Receives SUCCESS events with extras from the record methods and failure events through
     * emitFailure.
     */
    private final ActionEventBus eventBus;
    /**
     * Writes the markup SVG and decoded thumbnail beside the resolved file in uploadMarkupFiles.
     */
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

    /**
     * fromCallable defers reading the action data until subscription, so a bad payload surfaces as
     * an error of the returned Observable rather than a throw from process.
     */
    private Observable<ActionEntity> executeSyncMarkups(ActionEntity actionEntity) {
        return Observable.fromCallable(() -> (SyncMarkupsActionData) actionEntity.getData(SyncMarkupsActionData.class))
                .switchMap(syncMarkupsActionData -> syncAllMarkups(actionEntity, syncMarkupsActionData));
    }

    /**
     * Pages are fetched synchronously when this runs, before the returned Observable is built;
     * only afterwards are the stored markups read and the optional thumbnail pass started.
     */
    private Observable syncAllMarkups(ActionEntity actionEntity, SyncMarkupsActionData data) {
        String projectId = data.getContainerId();
        String fileUrn = data.getFileUrn();
        Boolean refreshMarkupState = data.getSyncData();

        boolean pullToRefresh = AppUtils.isTrue(data.getPullToRefresh());

        boolean hasNextPage;
        int start = 0;
        // Offsets advance by PAGE_SIZE, for example 0, 100, 200, stopping after the page whose
        // hasNextPage is false.
        do {
            try {
                // Each page is blocked on; fetchMarkupPage has already stored the merged page by
                // the time it emits, and its result is read only for hasNextPage.
                PaginatedResponse2 markupsPage = (PaginatedResponse2) fetchMarkupPage(projectId, fileUrn, PAGE_SIZE, start).toBlocking().first();
                start += PAGE_SIZE;
                hasNextPage = markupsPage.hasNextPage();
            } catch (Exception e) {
                // A failing page is logged and ends the loop; pages stored so far stay and the
                // method continues, so a paging error does not fail the action.
                Timber.e(e, "There is some error syncing markups page %s", start);
                hasNextPage = false;
            }
        } while (hasNextPage);

        // Errors from the later steps emit the failure event and are rethrown, so
        // ActionStatusAction runs only when they succeed.
        return markupDao.getMarkupsWithCreator(fileUrn)
                .switchMap(list -> refreshAfterSync(refreshMarkupState, fileUrn, list))
                .onErrorResumeNext(throwable -> onSyncError(actionEntity, (Throwable) throwable))
                .map(new ActionStatusAction(this, actionEntity, pullToRefresh));
    }

    private Observable<MarkupsResponse> fetchMarkupPage(String projectId, String fileUrn, int pagesize, int start) {
        // listMarkups takes the page size before the start offset.
        return apiService.select().listMarkups(projectId, fileUrn, pagesize, start)
                .switchMap(markupsResponse -> buildMarkupPage(fileUrn, start, markupsResponse));
    }

    private Observable buildMarkupPage(String fileUrn, int start, MarkupsResponse markupsResponse) {
        // first() takes one snapshot of the stored markups, so a later database change does not
        // rebuild and resave the same page.
        return markupDao.getMarkupsWithCreator(fileUrn)
                .first().map(dbMarkups -> {
                    // Server markups are filtered against the stored list by excludeUnsyncedItems
                    // and the survivors are marked SYNCED; stored markups kept by filterSyncedOut
                    // are appended, so both end up in the list written for this page.
                    List markupEntities = SyncableListUtils.excludeUnsyncedItems(markupsResponse.getMarkups(), dbMarkups);
                    List markupsToStore = new ArrayList<>(markupEntities.size());
                    for (MarkupEntity markup : (List<MarkupEntity>) markupEntities) {
                        markupsToStore.add(markup.toBuilder().setExtraSyncStatus(SyncStatus.SYNCED.getValue()).build());
                    }
                    markupsToStore.addAll(SyncableListUtils.filterSyncedOut(dbMarkups));
                    return markupsToStore;
                })
                .switchMap(data -> saveMarkupPage(fileUrn, start, data))
                .map(new MarkupListCall(markupsResponse));
    }

    private Observable saveMarkupPage(String fileUrn, int start, List markupsToStore) {
        // The flag is true only for the first page (start 0) and false for start 100, 200 and so
        // on.
        return markupDao.saveMarkups(markupsToStore, fileUrn, start == 0);
    }

    /**
     * Called once per item emitted by the thumbnail pass; the incremented count, the list size and
     * the bounds 10 and 100 go to AppUtils.interpolate and the result is stored as the file's
     * progress. The bounds match the 10 set by refreshAfterSync and the 100 set by
     * reportProgressDone.
     */
    private Integer advanceProgress(String fileUrn, List list, Integer progress, MarkupEntity ignored) {
        progress++;
        markupDao.updateMarkupsSyncProgress(fileUrn, AppUtils.interpolate(10, 100, progress.intValue(), list.size()));
        return progress;
    }

    /**
     * Runs after the last scan value even for a file with no markups, because scan still emits its
     * seed 0 and last() then takes it.
     */
    private Boolean reportProgressDone(String fileUrn, Integer ignored) {
        markupDao.updateMarkupsSyncProgress(fileUrn, 100);
        return Boolean.TRUE;
    }

    /**
     * When refreshMarkupState is true, progress is set to 10 before the thumbnail pass; when false
     * the step ends at once and no progress is written. Either way the emitted value is TRUE, and
     * errors from the pass propagate.
     */
    private Observable refreshAfterSync(Boolean refreshMarkupState, String fileUrn, List list) {
        return refreshMarkupState
                ? markupDao.updateMarkupsSyncProgress(fileUrn, 10)
                .switchMap(updated -> refreshMarkupState(fileUrn, updated))
                .switchMap(ignored -> Observable.just(Boolean.TRUE))
                : Observable.just(Boolean.TRUE);
    }

    private Observable onSyncError(ActionEntity actionEntity, Throwable throwable) {
        // The failure event goes out before the error is rethrown to the caller.
        eventBus.emitFailure(actionEntity);
        return Observable.error(throwable);
    }

    private Observable refreshMarkupState(String fileUrn, Boolean ignored) {
        return refreshMarkup(fileUrn);
    }

    private Observable<Boolean> refreshMarkup(String fileUrn) {
        return loadMarkupState(fileUrn)
                .onErrorResumeNext(throwable -> markSyncFailed(fileUrn, throwable));
    }

    private Observable markSyncFailed(String fileUrn, Throwable throwable) {
        // Network errors leave the stored progress as it is; any other error stores -1 before the
        // error propagates.
        if (!errorClassifier.isNetworkError(throwable)) {
            markupDao.updateMarkupsSyncProgress(fileUrn, -1);
        }

        return Observable.error(throwable);
    }

    @NonNull
    private Observable<Boolean> loadMarkupState(String fileUrnValue) {
        // zip pairs the first emission of both database streams and first() stops there, so later
        // database changes do not restart the thumbnail pass through switchMap.
        return Observable.zip(markupDao.getMarkupsWithCreator(fileUrnValue), markupDao.observeFile(fileUrnValue), Pair::new)
                .first()
                .switchMap(pair -> loadMarkupPages(fileUrnValue, pair));
    }

    private Observable loadMarkupPages(String fileUrn, Pair pair) {
        List markups = (List) pair.first;
        FileEntity versionFile = (FileEntity) pair.second;

        // Markups go in batches of THUMBNAIL_PAGE_SIZE, one batch at a time through concatMap; 65
        // markups give batches of 30, 30 and 5. Inside a batch each markup runs on the io
        // scheduler, so a whole batch can be in flight together.
        return Observable.from(markups)
                .buffer(THUMBNAIL_PAGE_SIZE)
                .concatMap(batch -> serveThumbnails(versionFile, (List) batch))
                .scan(0, (counter, markup) -> advanceProgress(fileUrn, markups, (Integer) counter, (MarkupEntity) markup))
                .last()
                .map(number -> reportProgressDone(fileUrn, (Integer) number));
    }

    private Observable serveThumbnails(FileEntity file, List markups) {
        // flatMap merges results in completion order, not list order.
        return Observable.from(markups)
                .flatMap(markupEntity -> fetchMarkupThumbnail(file, (MarkupEntity) markupEntity));
    }

    private Observable fetchMarkupThumbnail(FileEntity file, MarkupEntity markup) {
        // subscribeOn moves each markup's offline lookup and file work onto the io scheduler,
        // which is what lets flatMap in serveThumbnails run them in parallel.
        return resolveMarkupFile(file, markup).subscribeOn(rx.schedulers.Schedulers.io());
    }

    @NonNull
    private Observable<MarkupEntity> resolveMarkupFile(FileEntity file, MarkupEntity markup) {
        // Looks up the offline record by the file's URN and uses only its first value.
        return markupDao.getOfflineRecordByUrn(file.getUrn())
                .first()
                .switchMap(viewsFile -> serveThumbnail(file, markup, viewsFile));
    }

    private Observable serveThumbnail(FileEntity file, MarkupEntity markup, OfflineFilesRecordEntity viewsFile) {
        // The thumbnail is served from the copy of the file that is stored offline, so the path,
        // storage id and version come from the offline record.
        // The downloaded version is kept in the record's download progress (builderForSyncedFile).
        FileEntity actualFileEntity = file.toBuilder()
                .setLocalVersion(viewsFile.getDownloadProgress())
                .build();
        // combineLatest needs one value from each source; a thumbnail failure is logged and
        // replaced by null so the markup still gets its SVG result, while an SVG error is not
        // caught here and ends the pass.
        return Observable.combineLatest(
                thumbnailService.getMarkupThumbnail(actualFileEntity, markup, true)
                        .onErrorResumeNext((Throwable throwable) -> {
                            Timber.e(throwable, "Failed to serve markup thumbnail");
                            return Observable.just(null);
                        }),
                Observable.just(new ViewableIdParser(markup.getAttributes().getResourceUrns().getUrn()))
                        .flatMap(viewableIdParser -> serveThumbnailFile(actualFileEntity, viewableIdParser)),
                new MarkupDataSaver(markup));
    }

    private Observable serveThumbnailFile(FileEntity actualFileEntity, ViewableIdParser viewableIdParser) {
        Timber.d("7 on thread: %s", Thread.currentThread().getName());
        // An invalid viewable reference yields an empty string instead of an SVG fetch.
        return viewableIdParser.isValid()
                ? thumbnailService.getMarkupSvg(actualFileEntity, viewableIdParser.getPrimaryId(), viewableIdParser.getSecondaryId(), true)
                : Observable.just("");
    }

    private Observable onDeleteError(MarkupEntity markupEntity, ActionEntity actionEntity, Throwable throwable) {
        // handleSyncFailure updates the status, may store a failed action and emits a failure
        // event; another failure event follows here before its error Observable is returned.
        Observable<MarkupEntity> handleDeletion = handleSyncFailure(throwable, markupEntity.getId(), actionEntity);
        eventBus.emitFailure(actionEntity);
        return handleDeletion;
    }

    private Observable<ActionEntity> executeSyncMarkup(ActionEntity actionEntity) {
        // Refreshes one markup from the server by its server id and stores it as EXISTING and
        // SYNCED.
        SyncMarkupActionData data = actionEntity.getData(SyncMarkupActionData.class);
        String projectId = data.getContainerId();
        String markupServerId = data.getMarkupId();

        // Every error becomes a null value through handleGoneMarkup, so this flow completes and
        // reaches MarkupActionCall even when the fetch fails.
        return apiService.select().getMarkup(projectId, markupServerId)
                .switchMap(markupResponse -> toSyncedMarkup(markupResponse))
                .onErrorResumeNext(throwable -> handleGoneMarkup(markupServerId, (Throwable) throwable))
                .map(new MarkupActionCall(actionEntity));
    }

    private Observable handleGoneMarkup(String markupServerId, Throwable throwable) {
        // HTTP 410 (Gone) deletes the local copy; any other error leaves it in place.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 410) {
            markupDao.deleteMarkup(markupServerId);
        }
        return Observable.just(null);
    }

    private Observable toSyncedMarkup(MarkupResponse markupResponse) {
        return markupDao.saveMarkup(
                markupEntityFactory.setSyncStatus(markupResponse.getMarkup(), SyncStatus2.EXISTING.getValue()),
                SyncStatus.SYNCED);
    }

    private Observable<ActionEntity> executeUpdateMarkup(ActionEntity actionEntity) {
        UpdateMarkupActionData data = actionEntity.getData(UpdateMarkupActionData.class);
        String markupUniqueId = data.getId();
        String projectId = data.getContainerId();
        Integer closeVersion = data.getCloseVersion();
        String viewableId = data.getStatus();
        String title = data.getStartingVersion();
        String description = data.getDescription();
        String linkedDocumentId = data.getMarkupMetadata();
        String markupSvg = data.getSvgContent();
        String thumbnail = data.getScreenContent();
        String fileUrn = data.getTargetUrn();
        String changedFieldName = data.getRevisionNumber();
        String requestId = data.getRequestId();

        // The metadata string is parsed to a JSON object only when it is non-empty; otherwise null
        // is sent as the linked document.
        com.google.gson.JsonObject attributes = !AppUtils.isNullOrEmpty(linkedDocumentId)
                ? new com.google.gson.JsonParser().parse(linkedDocumentId).getAsJsonObject()
                : null;

        // Holds the stored markup's id and local id for the later steps.
        String[] ids = new String[2];

        // The ids array is filled by setSyncInProgress and then read by the update call (ids[0] as
        // markup id), by finishUpdateMarkup and by the error handler; if getMarkup itself fails,
        // ids[0] is still null when handleSyncFailure receives it.
        return markupDao.getMarkup(markupUniqueId)
                .switchMap(markup -> setSyncInProgress(ids, markup))
                .switchMap(inProgress -> createMarkup(ids, projectId, closeVersion, viewableId, fileUrn, title, description,
                        attributes, markupSvg, thumbnail, changedFieldName, (Boolean) inProgress))
                .switchMap(updated -> finishUpdateMarkup(fileUrn, markupSvg, thumbnail, ids, (MarkupEntity) updated))
                .onErrorResumeNext(throwable -> handleUpdateError(ids, actionEntity, (Throwable) throwable))
                .map(new MarkupActionCall2(this, actionEntity, requestId));
    }

    private Observable setSyncInProgress(String[] ids, MarkupEntity markup) {
        ids[0] = markup.getId();
        ids[1] = markup.getExtraTmpLocalId();
        // The stored markup is marked SYNC_IN_PROGRESS before any upload, so a later failure moves
        // it on to SYNC_ERROR or NOT_SYNCED.
        return markupDao.setMarkupSyncStatus(ids[0], SyncStatus.SYNC_IN_PROGRESS);
    }

    private Observable finishUpdateMarkup(String fileUrn, String markupSvg, String thumbnail, String[] ids, MarkupEntity markup) {
        // The file save runs on its own subscription and its outcome is only logged; the status
        // chosen below does not depend on it.
        saveMarkupFiles(fileUrn, markup, markupSvg, thumbnail);
        // Blocks to check for failed MARKUP actions stored under this markup id; if any exist, the
        // fresh server copy is still saved but with SYNC_ERROR.
        List<ActionEntity> failedActions = (List) markupDao.getActionsByFilter(ids[0], DatabaseHelper.FailureType.MARKUP).toBlocking().first();
        SyncStatus status = failedActions != null && !failedActions.isEmpty() ? SyncStatus.SYNC_ERROR : SyncStatus.SYNCED;
        // The entity built from the server response gets the stored tmp local id from ids[1] back
        // before it is saved.
        MarkupEntity updated = withLocalId(markup, ids[1]);
        return markupDao.saveMarkup(updated, status);
    }

    private MarkupEntity withLocalId(MarkupEntity markup, String localId) {
        return markup.toBuilder().setExtraTmpLocalId(localId).build();
    }

    private Observable<MarkupEntity> updateMarkupRemote(
            String markupId,
            String projectId,
            Integer closeVersion,
            String viewableId,
            String fileUrn,
            String title,
            String description,
            com.google.gson.JsonObject linkedDocument,
            String markupSvg,
            String thumbnail,
            String changedFieldName) {

        // Label files are uploaded only when both SVG and thumbnail text are non-empty; if either
        // is empty nothing is uploaded and the request carries null resource URNs and null tags.
        boolean isLabelNeeded = !AppUtils.isNullOrEmpty(markupSvg) && !AppUtils.isNullOrEmpty(thumbnail);

        // zip emits a pair only when both uploads succeed, the SVG URN first and the thumbnail URN
        // second, and that order is kept in ResourceUrns.create below.
        Observable fileUrl = isLabelNeeded ?
                Observable.zip(
                        fileStore.uploadMarkup(projectId, AppUtils.getUtf8Bytes(markupSvg)),
                        fileStore.uploadMarkup(projectId, AppUtils.getUtf8Bytes(thumbnail)),
                        Pair::new) : Observable.just(null);

        return fileUrl.switchMap((rx.functions.Func1<Pair, Observable>) urnPair -> sendMarkupUpdate(isLabelNeeded, changedFieldName, markupId,
                viewableId, fileUrn, title, description, linkedDocument, closeVersion, projectId, urnPair));
    }

    private Observable sendMarkupUpdate(
            boolean isFileUrlPresent, String changedFieldName, String markupId, String viewableId,
            String fileUrn, String title, String description, com.google.gson.JsonObject linkedDocument,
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

        Timber.d("Updating Server with Markup change %s", request);

        // The response envelope is turned into a MarkupEntity, which finishUpdateMarkup then
        // stores.
        return apiService.select()
                .updateMarkup(projectId, markupId, request)
                .map(CreateMarkupResponseEnvelope::toMarkupEntity);
    }

    private Observable handleUpdateError(String[] ids, ActionEntity actionEntity, Throwable throwable) {
        return handleSyncFailure(throwable, ids[0], actionEntity);
    }

    /**
     * Status writes block, so the new state is stored before the failure event and the error reach
     * subscribers.
     */
    private Observable<MarkupEntity> handleSyncFailure(Throwable throwable, String localMarkupId, ActionEntity actionEntity) {
        if (!errorClassifier.isNetworkError(throwable)) {
            markupDao.setMarkupSyncStatus(localMarkupId, SyncStatus.SYNC_ERROR).toBlocking().first();
            // Errors other than network errors are kept as failed markup actions
            actionEntity.setFailureReason(ActionEntity.FailureReason.FailedMarkupUpdate);
            // The failed action is stored under the local markup id with type MARKUP, which is
            // what finishUpdateMarkup later looks up through getActionsByFilter.
            markupDao.saveFailedAction(localMarkupId, actionEntity, DatabaseHelper.FailureType.MARKUP);
        } else {
            markupDao.setMarkupSyncStatus(localMarkupId, SyncStatus.NOT_SYNCED).toBlocking().first();
        }
        eventBus.emitFailure(actionEntity);
        // The error is passed on, so the mapping steps after onErrorResumeNext in the calling flow
        // do not run.
        return Observable.error(throwable);
    }

    private Observable<ActionEntity> executeCreateMarkup(ActionEntity actionEntity) {
        CreateMarkupActionData actionEntityData = actionEntity.getData(CreateMarkupActionData.class);
        final String localMarkupId = actionEntityData.getId();
        final String projectId = actionEntityData.getContainerId();
        final String fileUrn = actionEntityData.getTargetUrn();
        final String title = actionEntityData.getStartingVersion();
        final String linkedDocument = actionEntityData.getMarkupMetadata();
        final String markupSvg = actionEntityData.getSvgContent();
        final String thumbnail = actionEntityData.getScreenContent();
        final String changedFieldName = actionEntityData.getRevisionNumber();
        // The metadata is parsed here, before the Observable is built and without the emptiness
        // check used in executeUpdateMarkup, so a parse failure throws from this method instead of
        // reaching handleCreateError.
        com.google.gson.JsonObject linkedDocumentJson = new com.google.gson.JsonParser().parse(linkedDocument).getAsJsonObject();
        final String viewableId = actionEntityData.getStatus();

        // Order: mark in progress, upload both files and create on the server, save files and the
        // synced copy, map the success, delete the record under the local id, then map to the
        // action.
        return markupDao.setMarkupSyncStatus(localMarkupId, SyncStatus.SYNC_IN_PROGRESS)
                .switchMap(inProgress -> createMarkupWithFiles(
                        projectId,
                        markupSvg,
                        thumbnail,
                        fileUrn,
                        title,
                        changedFieldName,
                        linkedDocumentJson,
                        viewableId,
                        inProgress))
                .switchMap(server -> finishCreateMarkup(fileUrn, markupSvg, thumbnail, actionEntityData, (MarkupEntity) server))
                .onErrorResumeNext(throwable -> handleCreateError(localMarkupId, actionEntity, (Throwable) throwable))
                .map(new SaveMarkupFunc(this, localMarkupId, actionEntity))
                .switchMap(action -> deleteMarkupRecord(actionEntityData, (ActionEntity) action))
                .map(new ActionCallback(actionEntity));
    }

    private MarkupEntity postMarkup(String fileUrn1, String fileUrn2, String fileUrn, String title,
                                    String changedFieldName, com.google.gson.JsonObject linkedDocument,
                                    String viewableId, String projectId) {
        // The description is sent empty and the tags carry changedFieldName with an empty second
        // value.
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

        // Blocks on the create request; because this runs inside the zip combiner of
        // resolveFilesAndCreate, the call happens on the thread that delivers the second upload
        // result.
        return (MarkupEntity) apiService.select()
                .createMarkup(projectId, request)
                .map(CreateMarkupResponseEnvelope::toMarkupEntity)
                .toBlocking()
                .first();
    }

    private Observable handleCreateError(String markupId, ActionEntity actionEntity, Throwable throwable) {
        return handleSyncFailure(throwable, markupId, actionEntity);
    }

    private Observable<ActionEntity> executeDeleteMarkup(ActionEntity actionEntity) {
        DeleteMarkupActionData2 actionData = actionEntity.getData(DeleteMarkupActionData2.class);
        String localMarkupId = actionData.getMarkupId();
        String projectId = actionData.getContainerId();
        final String requestId = actionData.getRequestId();

        // The stored markup is read once by local id; its getId() is then the id sent to the
        // delete endpoint.
        return markupDao.getMarkup(localMarkupId)
                .first()
                .switchMap(markupToDelete -> deleteMarkupRemote(projectId, requestId, actionEntity, markupToDelete));
    }

    @Override
    public Observable<ActionEntity> process(ActionEntity actionEntity) {
        Timber.d("Invoking action: %s", actionEntity);
        // Types other than these five return an error Observable with UNKNOWN_ACTION rather than
        // throwing.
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
                return Observable.error(new ActionException(ActionException.ActionErrorType.UNKNOWN_ACTION));
        }
    }

    /**
     * Each access$ method here returns its first argument unchanged.
     */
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

    /**
     * Emits a SUCCESS event carrying the request id and markup, then returns the same action.
     */
    public ActionEntity recordAction(ActionEntity entityData, String requestId, MarkupEntity markupEntityResult) {
        recordUpdateAction(entityData, requestId, markupEntityResult);
        return entityData;
    }

    public Observable createMarkup(
            String[] newServerId, String projectId, Integer closeVersion, String viewableId,
            String fileUrn, String title, String description, com.google.gson.JsonObject linkedDocument,
            String markupSvg, String thumbnail, String changedFieldName, Boolean handleSavingMarkup) {

        return uploadFileAndLabelAndCreateMarkup(newServerId, projectId, closeVersion, viewableId,
                fileUrn, title, description, linkedDocument, markupSvg, thumbnail,
                changedFieldName, handleSavingMarkup);
    }

    private MarkupEntity handleDeleteResponse(MarkupEntity markup, String requestId, ActionEntity actionEntity, Response response) {
        // Only a code equal to NanoHTTPD's NO_CONTENT (204) counts as success; a 200, for example,
        // throws IllegalStateException. On success the event is emitted before the local markup is
        // deleted.
        if (response.code() != NanoHTTPD.Response.Status.NO_CONTENT.getRequestStatus()) {
            String message = String.format("Deletion of markup %s failed", markup.getId());
            Timber.e(message);
            throw new IllegalStateException(message);
        }
        Timber.d("Markup %s was deleted, requestId %s", markup.getId(), requestId);
        recordActionSuccess(actionEntity, requestId, markup);
        markupDao.deleteMarkup(markup.getId());
        return markup;
    }

    public MarkupEntity recordDeletion(MarkupEntity markupDataRecord, final String requestId, final ActionEntity actionEntity, Response response) {
        // Returns the markup it was given once handleDeleteResponse has accepted the response; a
        // rejected response throws instead.
        handleDeleteResponse(markupDataRecord, requestId, actionEntity, response);
        return markupDataRecord;
    }

    public ActionEntity recordRefresh(ActionEntity actionEntity, boolean pullToRefresh, Boolean refreshSuccess) {
        // Emits the refresh event and returns the same action.
        recordRefreshEvent(actionEntity, pullToRefresh, refreshSuccess);
        return actionEntity;
    }

    public Observable createMarkupWithFiles(String projectId, String markupSvg, String thumbnail,
                                     String fileUrn, String title, String changedFieldName,
                                     com.google.gson.JsonObject linkedDocument, String viewableId,
                                     Boolean handleSavingMarkup) {
        return resolveFilesAndCreate(projectId, markupSvg, thumbnail, fileUrn, title,
                changedFieldName, linkedDocument, viewableId, handleSavingMarkup);
    }

    public ActionEntity recordMarkupAction(String markupId, ActionEntity actionEntity, MarkupEntity markupData) {
        // Reports a success whose request id is MarkupUtils.getBaseId of markupId.
        recordDeleteAction(markupId, actionEntity, markupData);
        return actionEntity;
    }

    private void recordActionSuccess(ActionEntity entityData, String requestId, MarkupEntity markupData) {
        ActionEventBus eventBus = this.eventBus;
        ActionEventBus.ActionEvent markupEvent = ActionEventBus.createEvent(entityData, ActionEventBus.ActionResult.SUCCESS);
        // The extras REQUEST_ID and MARKUP_ENTITY are attached before the event is emitted.
        markupEvent.putExtra("REQUEST_ID", requestId);
        markupEvent.putExtra("MARKUP_ENTITY", markupData);
        eventBus.emit(markupEvent);
    }

    private ActionEntity recordDeleteAction(String markupId, ActionEntity actionEntity, MarkupEntity markupData) {
        recordActionSuccess(actionEntity, MarkupUtils.getBaseId(markupId), markupData);
        return actionEntity;
    }

    private Observable deleteMarkupRemote(String projectId, String requestId, ActionEntity
            actionEntity, MarkupEntity markupToDelete) {
        // Uses the server id from the stored entity; errors from the delete call or from the first
        // map step both reach onDeleteError, which rethrows, so MarkupSyncCallback runs only on
        // success.
        return apiService.select().deleteMarkup(projectId, markupToDelete.getId())
                .map(new MarkupResponseFunc(this, markupToDelete, requestId, actionEntity))
                .onErrorResumeNext(throwable -> onDeleteError(markupToDelete, actionEntity, throwable))
                .map(new MarkupSyncCallback(actionEntity));
    }

    private Observable resolveFilesAndCreate(String projectId, String markupSvg, String thumbnail,
                                      String fileUrn, String title, String changedFieldName,
                                      com.google.gson.JsonObject linkedDocument, String viewableId,
                                      Boolean handleSavingMarkup) {
        // Both uploads must succeed before the create call; their URNs reach the request as
        // fileUrn1 and fileUrn2, SVG first.
        return Observable.zip(
                fileStore.uploadMarkup(projectId, AppUtils.getUtf8Bytes(markupSvg)),
                fileStore.uploadMarkup(projectId, AppUtils.getUtf8Bytes(thumbnail)),
                (fileUrn1, fileUrn2) -> createMarkupOnServer(fileUrn, title, changedFieldName,
                        linkedDocument, viewableId, projectId, fileUrn1, fileUrn2));
    }

    private Observable uploadFileAndLabelAndCreateMarkup(String[] newServerId, String projectId,
                                                  Integer closeVersion, String viewableId,
                                                  String fileUrn, String title, String description,
                                                  com.google.gson.JsonObject linkedDocument, String markupSvg,
                                                  String thumbnail, String changedFieldName,
                                                  Boolean handleSavingMarkup) {
        // Only ids[0] is taken from the array; the remaining values pass straight to
        // updateMarkupRemote, which sends the update.
        return updateMarkupRemote(newServerId[0], projectId, closeVersion, viewableId, fileUrn, title,
                description, linkedDocument, markupSvg, thumbnail, changedFieldName);
    }

    private MarkupEntity createMarkupOnServer(String fileUrn, String title, String changedFieldName,
                                              com.google.gson.JsonObject linkedDocument, String viewableId,
                                              String projectId, String fileUrn1, String fileUrn2) {

        return postMarkup(fileUrn1, fileUrn2, fileUrn, title, changedFieldName, linkedDocument,
                viewableId, projectId);
    }

    private ActionEntity recordRefreshEvent(ActionEntity actionEntity, boolean pullToRefresh, Boolean success) {
        ActionEventBus eventBus = this.eventBus;
        ActionEventBus.ActionEvent event = ActionEventBus.createEvent(actionEntity, ActionEventBus.ActionResult.SUCCESS);
        // The pullToRefresh flag is the event's only extra.
        event.putExtra("PULL_TO_REFRESH", pullToRefresh);
        eventBus.emit(event);
        return actionEntity;
    }

    private Observable finishCreateMarkup(String fileUrn, String markupSvg,
                                   String thumbnail, CreateMarkupActionData
                                           createMarkupActionData, MarkupEntity server) {
        saveMarkupFiles(fileUrn, server, markupSvg, thumbnail);

        // The server entity is stored with deletion status EXISTING and the action's local id as
        // tmp local id, so the local id stays linked to the server copy after deleteMarkupRecord
        // removes the local record.
        MarkupEntity synced = server.toBuilder()
                .setAttributes(
                        server.getAttributes()
                                .toBuilder()
                                .setDeletionStatus(SyncStatus2.EXISTING.getValue())
                                .build()).setExtraTmpLocalId(createMarkupActionData.getId()).build();
        return markupDao.saveMarkup(synced, SyncStatus.SYNCED);
    }

    private Observable deleteMarkupRecord(CreateMarkupActionData entityData, ActionEntity actionEntity) {
        // Removes the record stored under the action's local id; the synced copy saved in
        // finishCreateMarkup keeps the server's id.
        return markupDao.deleteMarkup(entityData.getId());
    }

    private void saveMarkupFiles(String fileUrn, MarkupEntity server, String markupSvg, String thumbnail) {
        // The Subscription is not kept and both outcomes are only logged, so callers never wait on
        // it and a failed save never reaches the action flow.
        prepareMarkupFiles(fileUrn, server, markupSvg, thumbnail)
                .first()
                .compose(AppUtils.getIoTransformer())
                .subscribe(saved -> Timber.d("Markup %s svg and thumbnail saved successfully", server.getId()),
                        throwable -> Timber.e(throwable, "Markup %s svg and thumbnail save failed", server.getId()));
    }

    private Observable<Boolean> prepareMarkupFiles(final String fileUrn, final MarkupEntity server, final String markupSvg, final String thumbnail) {
        // Reads the file once, resolves its offline copy and writes the SVG and thumbnail there;
        // emits FALSE when there is no file.
        return markupDao.observeFile(fileUrn)
                .first()
                .switchMap(file -> resolveFile(file))
                .map(actualFile -> uploadMarkupFiles(server, markupSvg, thumbnail, (FileEntity) actualFile));
    }

    private Observable resolveFile(FileEntity file) {
        // A missing file gives null, which uploadMarkupFiles turns into FALSE; a missing offline
        // record falls back to the file itself.
        return file != null
                ? fileStore.findOfflineRecord(file).map(entry -> entry != null ? entry : file)
                : Observable.just(null);
    }

    private Boolean uploadMarkupFiles(MarkupEntity server, String markupSvg, String thumbnail, FileEntity actualFile) {
        if (actualFile != null) {
            ViewableIdParser svgRef = new ViewableIdParser(server.getAttributes().getResourceUrns().getUrn());
            ViewableIdParser thumbRef = new ViewableIdParser(server.getAttributes().getResourceUrns().getScreenCapture());

            // With an invalid SVG reference writeSvg is not called at all.
            boolean svgOk = svgRef.isValid()
                    && fileUploader.writeSvg(actualFile, svgRef.getPrimaryId(), svgRef.getSecondaryId(), markupSvg);

            boolean thumbOk = false;
            if (thumbRef.isValid()) {
                // The thumbnail text is Base64 and is decoded to bytes before writing.
                byte[] thumbContent = AppUtils.decodeBase64(thumbnail);
                thumbOk = fileUploader.writeThumbnail(actualFile,
                        thumbRef.getPrimaryId(), thumbRef.getSecondaryId(), thumbContent);
            }

            // TRUE only if both writes succeed; a valid SVG reference with an invalid
            // screen-capture reference still writes the SVG but returns FALSE.
            return svgOk && thumbOk;
        }

        return Boolean.FALSE;
    }

    /**
     * Markups requested per server page in syncAllMarkups.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Markups per thumbnail batch in loadMarkupPages.
     */
    private static final int THUMBNAIL_PAGE_SIZE = 30;
}
