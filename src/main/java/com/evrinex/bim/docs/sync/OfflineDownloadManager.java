/*
 * Takes files and folders offline by moving offline file records through sync statuses in RxJava 1
 * chains over the database helper and the issue, checklist and callout repositories. downloadFile
 * writes a STARTING record, syncs related resources for viewable files and then enqueues a
 * DOWNLOAD_FILE action, while the cancel methods remove records and system downloads
 * synchronously. restoreOfflineState, once per instance, starts long-lived subscriptions: marking
 * completed and failed records, starting the next PENDING file whenever nothing is in progress,
 * and restoring records left in STARTING or SYNC_IN_PROGRESS. Folder changes are signalled by
 * writing a folder urn into the StringHolder.
 */
package com.evrinex.bim.docs.sync;

import android.app.DownloadManager;
import android.content.Context;

import androidx.core.util.Pair;
import androidx.work.WorkManager;

import com.evrinex.bim.docs.data.local.ResourceProvider;
import com.evrinex.bim.docs.data.local.cache.FeatureVisibility;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.action.enums.SyncTrigger;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.worker.storage.DownloadFileWorker;
import com.evrinex.bim.docs.data.worker.storage.DownloadFolderWorker;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class OfflineDownloadManager {

    /**
     * Source of the Android Context from which the constructor obtains the system DownloadManager.
     */
    private final ResourceProvider appContext;

    /**
     * Database access for offline records, files, folders and the cancellation queries.
     */
    private final DatabaseHelper fileDao;

    /**
     * Queue that receives the DOWNLOAD_FILE actions built in downloadFile and resumeDownload.
     */
    private final ActionQueueManager actionRepo;

    /**
     * System download service; the cancel methods pass it to DocUtils so queued system downloads
     * are removed along with their records.
     */
    private final DownloadManager downloadManager;

    /**
     * Receives a folder urn whenever that folder's offline content changes: the parent after a
     * file cancel or confirmed download, the folder itself after a folder cancel.
     */
    private final StringHolder storageWorker;

    /**
     * Supplies lmv-viewability, streams of completed and failed records, file lookup by urn and
     * saving of records.
     */
    private final FileViewerManager filesRecordRepo;

    private final IssueSyncManager issueRepo;

    private final MarkupRepository checklistRepo;

    private final CalloutSyncManager actionDownloadRepo;

    /**
     * Guards restoreOfflineState; volatile makes a write from one thread visible to calls on other
     * threads.
     */
    private volatile boolean started = false;

    public OfflineDownloadManager(ResourceProvider appContext,
                                  DatabaseHelper appDatabase,
                                  FileViewerManager filesRecordRepo,
                                  ActionQueueManager actionRepo,
                                  AppSettingsStore appSettings,
                                  IssueSyncManager issueRepo,
                                  MarkupRepository checklistRepo,
                                  CalloutSyncManager actionDownloadRepo,
                                  FeatureVisibility featureVisibility,
                                  StringHolder storageWorker) {
        this.appContext = appContext;
        this.fileDao = appDatabase;
        this.filesRecordRepo = filesRecordRepo;
        this.actionRepo = actionRepo;
        this.issueRepo = issueRepo;
        this.checklistRepo = checklistRepo;
        this.actionDownloadRepo = actionDownloadRepo;
        this.storageWorker = storageWorker;

        // Fetched once here and reused by every cancel call.
        this.downloadManager = ((DownloadManager) appContext.getContext().
                getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Saves the record as SYNCED, which also forces texture progress to 100, then looks up its
     * file to notify the parent folder.
     */
    private Observable markFileSynced(OfflineFilesRecordEntity record) {
        return updateFileStatus(record, SyncStatus.SYNCED)
                .switchMap(record1 -> verifyDownloadedFile(record1));
    }

    /**
     * Same path as markFileSynced but with SYNC_ERROR, so a failed file still notifies its folder.
     */
    private Observable markFileSyncError(OfflineFilesRecordEntity record) {
        return updateFileStatus(record, SyncStatus.SYNC_ERROR)
                .switchMap(record1 -> verifyDownloadedFile(record1));
    }

    /**
     * Emits the file only when its parent folder is missing or not in the PENDING state.
     */
    private Observable<FileEntity> downloadIfNotPending(FileEntity fileEntity) {
        // first() takes the first folder value passing the filter; if the stream completes with
        // only PENDING folders, first() errors with NoSuchElementException instead of emitting.
        return fileDao.getFolderByUrn(fileEntity.getParentFolderUrn())
                .filter(folderEntity -> folderEntity == null || !SyncStatus.PENDING.equals(folderEntity.getDefaultSyncStatus()))
                .first()
                .map(new FolderFileCallback(fileEntity));
    }

    /**
     * Creates or updates the offline record of the file in the STARTING state and saves it.
     */
    private Observable<OfflineFilesRecordEntity> buildStartingRecord(FileEntity fileEntity,
                                           boolean lmvViewable,
                                           boolean retryCallout, OfflineFilesRecordEntity coreRecord) {
        OfflineFilesRecordEntity.Builder startRecord;
        // With no existing record a fresh builder is made from the file; otherwise the existing
        // record's builder keeps its other fields.
        if (coreRecord == null) {
            // start a new one
            startRecord = OfflineFilesRecordEntity.builderForViewableFile(fileEntity);
        } else {
            startRecord = coreRecord.newBuilder();
        }
        // Progress fields start at 0 for a viewable file and at -2 otherwise; -2 falls outside the
        // 0 to 99 range isValidProgress accepts, so resumeDownload skips, for example, the
        // checklist step when thumbnail progress is -2. Sync version is 0 only when viewable and
        // retryCallout are both true; downloadFile passes retryCallout false, so even a viewable
        // file gets -2 there.
        startRecord.setStatusRaw(SyncStatus.STARTING.getValue())
                .setFileId(fileEntity.getExtraParentFolderViewOption())
                .setViewProgress(0)
                .setLegacyProgress(lmvViewable ? 0 : -2)
                .setTextureProgress(lmvViewable ? 0 : -2)
                .setMetadataProgress(lmvViewable ? 0 : -2)
                .setSheetProgress(lmvViewable ? 0 : -2)
                .setThumbnailProgress(lmvViewable ? 0 : -2)
                .setSyncVersion(lmvViewable && retryCallout ? 0 : -2);

        // The emitted saved record is what downloadFile continues with.
        return fileDao.insertOfflineFileRecord(startRecord.build());
    }

    /**
     * A null file is logged and answered with false rather than throwing; otherwise true is
     * emitted for each value the enqueue step emits.
     */
    public Observable<Boolean> downloadFile(FileEntity fileEntity) {
        if (fileEntity == null) {
            timber.log.Timber.e("Attempting to download null file to offline, please investigate");
            return Observable.just(false);
        }

        timber.log.Timber.d("Downloading file \"%s\"", fileEntity.getName());

        // Viewability decides both the starting progress values and whether related resources are
        // synced before the action is queued.
        boolean lmvViewable = filesRecordRepo.isLmvViewable(fileEntity);
        FileEntity fileCopy = fileEntity.copy();
        // The action's payload is the JSON of fileCopy and its id is the original file's id, both
        // fixed before any record is written.
        ActionEntity downloadAction = ActionEntity.create(ActionType.DOWNLOAD_FILE,
                fileCopy.toJsonString(), SyncTrigger.SYNC, fileEntity.getId());

        // first() takes only the current record, so later database changes do not rerun the chain;
        // buildStartingRecord also accepts a null record.
        return fileDao
                .getOfflineRecordByUrn(fileEntity.getUrn())
                .first()
                .switchMap(record -> buildStartingRecord(fileEntity, lmvViewable, false, record))
                .switchMap(record -> buildOfflineSyncFlow(lmvViewable, false, fileCopy, record))
                .switchMap(enqueue -> enqueueDownloadAction(downloadAction, enqueue))
                .map(a -> true);
    }

    /**
     * For viewable files, zips four streams: RFIs (just true unless retryCallout), checklists,
     * field issues and callouts. zip emits true once every stream has emitted, and emits nothing
     * if any completes empty; non-viewable files go straight to true.
     */
    private Observable<Boolean> buildOfflineSyncFlow(boolean lmvViewable, boolean retryCallout, FileEntity fileCopy, OfflineFilesRecordEntity record) {
        return lmvViewable
                // viewable files sync their related resources too
                ? Observable.zip(
                retryCallout
                        ? issueRepo.syncBaseIssuesDetailed(IssueType.RFI, fileCopy, true, false, true)
                        : Observable.just(true),
                checklistRepo.queueStatusChangeWithDetails(fileCopy.getUrn(), true, fileCopy.getId(), false),
                issueRepo.syncBaseIssuesDetailed(IssueType.FieldIssue, fileCopy, true, false, true),
                actionDownloadRepo.queueFileAction(fileCopy, true),
                (rfis, checklists, fieldIssues, sync) -> true
        )
                // if not, the sync is done at this point
                : Observable.just(true);
    }

    /**
     * Enqueues the DOWNLOAD_FILE action; downloadFile maps each value the queue emits to true.
     */
    private Observable enqueueDownloadAction(ActionEntity downloadAction, Boolean start) {
        return actionRepo
                .enqueue(downloadAction);
    }


    /**
     * Runs synchronously: pending rows are cancelled first because their download ids are needed
     * to remove the system downloads and the record, then the parent folder is notified and the
     * file marked not synced.
     */
    public void cancelFileDownload(FileEntity file) {
        long start = System.currentTimeMillis();

        // Ids of the file's downloads, used by DocUtils to remove them from DownloadManager.
        List<Long> downloadIds = fileDao.cancelPendingDownloads(file.getUrn());

        timber.log.Timber.d("Canceled file in %sms", System.currentTimeMillis() - start);

        DocUtils.deleteDownloadAndRecord(downloadManager, fileDao, downloadIds, file.getUrn());

        timber.log.Timber.d("Canceled file and removed downloads in %sms", System.currentTimeMillis() - start);

        storageWorker.setValue(file.getParentFolderUrn());

        filesRecordRepo.setFileSynced(file.getUrn(), false);
    }

    /**
     * Delegates using the folder's urn.
     */
    public void cancelFolderDownload(FolderEntity folder) {
        cancelFolderContent(folder.getUrn());
    }

    /**
     * Runs on the caller's thread and blocks on the folder lookup, so the urn must resolve to an
     * existing folder for getPath to be reached.
     */
    public void cancelFolderContent(String folderId) {
        long start = System.currentTimeMillis();

        // The pair holds in-progress file identifiers (strings) first and pending download ids
        // (longs) second; both lists go to DocUtils to delete downloads and files.
        Pair<List<String>, List<Long>> pair = fileDao.cancelDownloadsInFolder(fileDao.getFolderByUrn(folderId).toBlocking().first().getPath());
        List<String> inProgress = pair.first;
        List<Long> pending = pair.second;

        timber.log.Timber.d("Canceled all folder content in %sms, %s files are in progress, %s pending files to cancel",
                System.currentTimeMillis() - start, inProgress.size(), pending.size());

        DocUtils.deleteDownloadsAndFiles(downloadManager, fileDao, pending, inProgress);

        timber.log.Timber.d("Canceled all folder content and removed downloads in %sms, %s files are in progress, %s pending files to cancel",
                System.currentTimeMillis() - start, inProgress.size(), pending.size());

        // Notifies with the folder urn itself, not a parent urn.
        storageWorker.setValue(folderId);
    }

    /**
     * Resets the folder's content by path, then leaves the rest to DownloadFolderWorker through
     * WorkManager; the method returns before any file is downloaded.
     */
    public void downloadFolder(FolderEntity folder) {
        timber.log.Timber.d("Download folder to offline: %s", folder);

        long start = System.currentTimeMillis();

        // Runs synchronously on the folder path before the worker request is enqueued.
        fileDao.cancelFolderSync(folder.getPath());

        timber.log.Timber.d("Marked all folder content for download in %sms", System.currentTimeMillis() - start);

        // The worker readies the folder's files and then starts the full sync.
        WorkManager.getInstance().enqueue(DownloadFolderWorker.createRequest(folder));
    }

    /**
     * Emits on each change of the limited query; since only emptiness matters, one row is enough
     * to report true.
     */
    public Observable<Boolean> hasFilesInProgress() {
        return fileDao
                .observeOfflineFilesLimited(1)
                .map(list -> !list.isEmpty());
    }

    /**
     * Only the first call starts the status watchers, the pending-download loop and the restore
     * pass; later calls do nothing.
     */
    public void restoreOfflineState() {
        if (!started) {
            started = true;

            scheduleStatusUpdates();
            startPendingDownloads();

            AppUtils.incrementSubscriptions();
            // The restore runs through AppUtils' io-main transformer, and its single emitted value
            // only triggers a log line.
            restoreDownloadState()
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(okay -> timber.log.Timber.d("Restore done"));
        }
    }

    /**
     * Both subscriptions last as long as their record streams; lastOrDefault(true) makes each emit
     * once on completion.
     */
    private void scheduleStatusUpdates() {
        // Process downloaded files, check whether desired files have been completed/errored out
        filesRecordRepo
                .observeCompletedRecords()
                .onBackpressureBuffer()
                .switchMap(record -> markFileSynced(record))
                .lastOrDefault(true)
                .compose(AppUtils.getIoTransformer())
                .subscribe();

        filesRecordRepo
                .observeFailedRecords()
                .onBackpressureDrop()
                .switchMap(record -> markFileSyncError(record))
                .lastOrDefault(true)
                .compose(AppUtils.getIoTransformer())
                .subscribe();
    }

    /**
     * Reads the file once and notifies its parent folder; the result is always true, even when no
     * file is found.
     */
    private Observable<Boolean> verifyDownloadedFile(OfflineFilesRecordEntity record) {
        return fileDao
                .observeFile(record.getViewUrn())
                .first()
                .map(downloaded -> markDownloadComplete(downloaded));
    }

    private Boolean markDownloadComplete(FileEntity downloaded) {
        // A null file means the row is gone, and then no folder is notified.
        if (downloaded != null) {
            storageWorker.setValue(downloaded.getParentFolderUrn());
        }
        return true;
    }

    /**
     * Resets records left in the "STARTING" state to "PENDING" and resumes the records that were
     * in the "SYNC_IN_PROGRESS" state.
     */
    private Observable<Boolean> restoreDownloadState() {
        // Phase one resets every STARTING record (Integer.MAX_VALUE means no cap) to PENDING so
        // the pending loop starts it again; toList waits for all resets, emitting an empty list
        // when there were none, before phase two runs.
        return fileDao
                .getOfflineRecordsByStatus(SyncStatus.STARTING, Integer.MAX_VALUE)
                .first()
                .switchMap((list) -> {
                    timber.log.Timber.d("Resetting %s files in 'STARTING' state", list.size());
                    return Observable.from(list);
                })
                .flatMap(file -> markFilePending(file))
                .toList()
                .switchMap(status -> fetchInProgressFiles(status))
                .first()
                .switchMap((list) -> {
                    timber.log.Timber.d("Restarting %s files in 'SYNC_IN_PROGRESS' state", list.size());
                    return Observable.from(list);
                })
                .flatMap(file -> pairWithFileEntity(file))
                .flatMap(pair -> resumeDownload(pair))
                .lastOrDefault(true);
    }

    /**
     * Loads the records in the "SYNC_IN_PROGRESS" state.
     */
    private Observable<List<OfflineFilesRecordEntity>> fetchInProgressFiles(List<OfflineFilesRecordEntity> list) {
        // The caller applies first(), so only the current snapshot is restarted.
        return fileDao
                .getOfflineRecordsByStatus(SyncStatus.SYNC_IN_PROGRESS, Integer.MAX_VALUE);
    }

    private Observable<Pair<OfflineFilesRecordEntity, FileEntity>> pairWithFileEntity(OfflineFilesRecordEntity offlineFilesRecordEntity) {
        // first() fixes the current file so the pairing does not repeat on later changes.
        return filesRecordRepo
                .findFileByUrn(offlineFilesRecordEntity.getViewUrn())
                .first()
                .map(fileEntity -> new Pair<>(offlineFilesRecordEntity, fileEntity));
    }

    /**
     * Chains steps onto just(true) according to the record's state; each switchMap waits for the
     * previous step's value, so the order is re-download, checklists, field issues, callouts.
     */
    private Observable resumeDownload(Pair pair) {
        OfflineFilesRecordEntity record = (OfflineFilesRecordEntity)pair.first;

        FileEntity fileEntity = (FileEntity)pair.second;
        Observable synced = Observable.just(true);

        // check file sync version, if it doesn't match, repeat the process
        if (!record.getVersion().equals(fileEntity.getLatestVersion())
                || 100 != AppUtils.unboxInt(record.getSheetProgress())) {

            ActionEntity downloadAction = ActionEntity.create(
                    ActionType.DOWNLOAD_FILE,
                    fileEntity.toJsonString(),
                    SyncTrigger.SYNC,
                    fileEntity.getId());


            synced = synced
                    .switchMap((Func1<Boolean, Observable>) recoverFile -> startDownloadRecord(record, recoverFile))
                    .switchMap(recoverRecord -> createDownloadAction(downloadAction, (OfflineFilesRecordEntity) recoverRecord))
                    .map(recoverRecord -> true);
        }
        // sync related resources
        if (isValidProgress(AppUtils.unboxInt(record.getThumbnailProgress()))) {
            synced = synced
                    .switchMap((Func1<Boolean, Observable>) recover -> syncFileDocuments(fileEntity, recover));
        }
        // Manifest progress gates the field-issue sync the same way.
        if (isValidProgress(AppUtils.unboxInt(record.getManifestProgress()))) {
            synced = synced
                    .switchMap((Func1<Boolean, Observable>) recover -> syncFieldIssues(fileEntity, recover));
        }
        // Download progress gates the callout queue the same way.
        if (isValidProgress(AppUtils.unboxInt(record.getDownloadProgress()))) {
            synced = synced
                    .switchMap((Func1<Boolean, Observable>) recover -> queueFileCallouts(fileEntity, recover));
        }
        return synced;
    }

    /**
     * The saved record only orders this enqueue after the STARTING save.
     */
    private Observable createDownloadAction(ActionEntity downloadAction, OfflineFilesRecordEntity recoverRecord) {
        return actionRepo.enqueue(downloadAction);
    }

    private Observable queueFileCallouts(FileEntity fileEntity, Boolean recover) {
        return actionDownloadRepo.queueFile(fileEntity);
    }

    /**
     * Same arguments as the field-issue sync in buildOfflineSyncFlow, so a resumed file syncs
     * field issues as a fresh download does.
     */
    private Observable syncFieldIssues(FileEntity fileEntity, Boolean recover) {
        return issueRepo.syncBaseIssuesDetailed(IssueType.FieldIssue, fileEntity, true, false, true);
    }

    /**
     * Mirrors the checklist call in buildOfflineSyncFlow.
     */
    private Observable syncFileDocuments(FileEntity fileEntity, Boolean aBoolean) {
        return checklistRepo.queueStatusChangeWithDetails(fileEntity.getUrn(), true, fileEntity.getId(), false);
    }

    /**
     * Unlike buildStartingRecord, only the status changes to STARTING; progress fields keep their
     * old values, and the save goes through filesRecordRepo.
     */
    private Observable<OfflineFilesRecordEntity> startDownloadRecord(OfflineFilesRecordEntity record, Boolean recover) {
        OfflineFilesRecordEntity downloadRecord = record
                .newBuilder()
                .setStatusRaw(SyncStatus.STARTING.getValue())
                .build();

        return filesRecordRepo.saveOfflineRecord(downloadRecord);
    }

    /**
     * Range 0 to 99 inclusive: 0 and 99 give true, 100 and -2 give false.
     */
    private boolean isValidProgress(int value) {
        return value < 100 && value >= 0;
    }

    /**
     * Watches the files in progress and, while none is running, starts the download of the next
     * pending file.
     */
    private void startPendingDownloads() {
        // A loop lasting as long as the query stream: changes are debounced by 1200 ms (50 * 24),
        // and only when the in-progress list is empty is one PENDING record fetched and its file
        // started.
        fileDao
                .observeOfflineFilesLimited(1)
                .onBackpressureDrop()
                .debounce(50 * 24, TimeUnit.MILLISECONDS)
                .map(ListSortCall.INSTANCE)
                // check if the download is enqueue-able
                .filter(folders -> {
                    // The query is limited to one row, so any file in progress blocks a new start.
                    return folders.size() < 1;
                })
                .switchMap(ok -> checkPendingDownloads(ok))
                // Grab the first one
                .filter(list -> list.size() > 0)
                .map(a -> a.get(0))
                // Check if parent folder does not have pending downloads
                .switchMap(entity -> downloadNextFile(entity))
                .compose(AppUtils.getIoTransformer())
                .subscribe();
    }

    /**
     * Reads the record's file once, skips a missing file, waits for the parent-folder check, then
     * enqueues a DownloadFileWorker request.
     */
    private Observable downloadNextFile(OfflineFilesRecordEntity entity) {
        timber.log.Timber.d("Number of files in progress is under the limit, triggering download for a new file if it stands in the criteria");
        return fileDao
                .observeFile(entity.getViewUrn())
                .first()
                .filter(file -> file != null)
                .switchMap((fileEntity) -> downloadIfNotPending(fileEntity))
                .map(file -> WorkManager.getInstance().enqueue(DownloadFileWorker.createRequest(file)));
    }

    /**
     * Logs how many files are in progress or starting and passes the list on.
     */
    static List logInProgressCount(List list) {
        timber.log.Timber.d("%s files are currently in progress or starting", list.size());
        return list;
    }

    /**
     * The incoming list is only a trigger; the query returns at most one PENDING record, taken
     * once.
     */
    private Observable<List<OfflineFilesRecordEntity>> checkPendingDownloads(List<OfflineFilesRecordEntity> ok) {
        return fileDao
                .getOfflineRecordsByStatus(SyncStatus.PENDING, 1)
                .first();
    }

    /**
     * Passes the file on once its parent folder has been checked.
     */
    static FileEntity keepFile(FileEntity entity, FolderEntity folder) {
        return entity;
    }

    /**
     * Update an existing {@link OfflineFilesRecordEntity} to pending status.
     */
    private Observable<OfflineFilesRecordEntity> markFilePending(OfflineFilesRecordEntity entity) {
        // Through updateFileStatus this also sets texture progress to 100.
        return updateFileStatus(entity, SyncStatus.PENDING);
    }

    /**
     * Update an existing {@link OfflineFilesRecordEntity} with given status.
     */
    private Observable<OfflineFilesRecordEntity> updateFileStatus(
            OfflineFilesRecordEntity entity,
            SyncStatus status) {
        // The record keeps its progress (a synced file's download progress of 100 is what marks
        // it available offline); only the status and texture progress 100 change.
        OfflineFilesRecordEntity updated = entity
                .newBuilder()
                .setStatusRaw(status.getValue())
                .setTextureProgress(100)
                .build();
        // The emitted saved record feeds markFileSynced, markFileSyncError and
        // restoreDownloadState.
        return filesRecordRepo
                .saveOfflineRecord(updated);
    }
}
