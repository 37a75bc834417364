/*
 * Drives offline file and folder downloads by connecting database-backed Rx streams to the
 * platform DownloadManager, and every pipeline is started from the constructor. Pending downloads
 * are claimed and enqueued while fewer than 20 are in progress. A 5-second poll feeds file URNs
 * into a throttle whose consumer queries DownloadManager, then finalizes or retries downloads and
 * writes per-file progress. Each change in file progress pushes the parent folder URN into a
 * second throttle, whose consumer recomputes folder progress from its children and then pushes the
 * next parent, so updates climb the folder tree. Most pipelines are gated by login and
 * selected-project state through subscribeAndLog, and pendingRecordTimes is shared state used to
 * detect stuck records.
 */
package com.evrinex.bim.docs.data.worker.storage

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import com.evrinex.bim.docs.data.local.LoginSessionStore
import com.evrinex.bim.docs.data.local.ResourceProvider
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity
import com.evrinex.bim.docs.sync.FileDownloader
import com.evrinex.bim.docs.sync.FileViewerManager
import com.evrinex.bim.docs.sync.ProjectManager
import com.evrinex.bim.docs.util.AppUtils
import com.evrinex.bim.docs.util.DocUtils
import com.evrinex.bim.docs.util.DocumentFileUtils
import com.evrinex.bim.docs.util.ThrottledSubject as PeriodicUniqueEmitter
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Every subscription is made during construction and the returned subscriptions are discarded, so
 * each pipeline lives as long as its source and, where used, the gating stream.
 */
@SuppressLint("BinaryOperationInTimber")
class DownloadManager2(
    appPreferencesProvider: AppSettingsStore,
    private val userCredentialsProvider: LoginSessionStore,
    private val fileDataManager: FileViewerManager,
    private val databaseHelper: DatabaseHelper,
    private val projectDataManager: ProjectManager,
    private val offlineSyncManager: FileDownloader,
    private val appContextProvider: ResourceProvider,
    private val requestFolderSyncSubject: StringHolder
) {

    /**
     * Obtained in init; it is queried for the state of enqueued downloads and used to remove them
     * once a file has finished.
     */
    private var downloadManager: DownloadManager

    /**
     * URNs of files whose download progress should be rechecked, with a 5000 ms period;
     * pollFilesInProgress fills it and observeViewableProgress drains it.
     */
    private val viewableProgressThrottle: PeriodicUniqueEmitter<String> = PeriodicUniqueEmitter(5000, TimeUnit.MILLISECONDS)
    /**
     * Folder URNs waiting for a progress recalculation, with a 200 ms period;
     * requestFolderProgress fills it and observeFolderProgress drains it.
     */
    private val folderProgressThrottle: PeriodicUniqueEmitter<String> = PeriodicUniqueEmitter(200, TimeUnit.MILLISECONDS)
    /**
     * Viewable URNs of canceled records, with a 50 ms period; it is filled and drained inside
     * cancelFileDownloads.
     */
    private val fileProgressThrottle: PeriodicUniqueEmitter<String> = PeriodicUniqueEmitter(50, TimeUnit.MILLISECONDS)

    /**
     * First-seen times in milliseconds for records or downloads that look stuck. File URNs and
     * download URIs are keys in this same map, and an entry older than 60000 ms makes
     * checkStuckRecords reset the item to PENDING.
     */
    private var pendingRecordTimes: HashMap<String, Long> = HashMap()

    /**
     * Combines login state and the mapped selected project through LoggedInProjectCombiner.
     * Because distinctUntilChanged is applied to each input and to the output, only real changes
     * reach the switchMap in subscribeAndLog.
     */
    private fun observeSyncAllowed(): Observable<Boolean> {
        return Observable.combineLatest(
            userCredentialsProvider.observeLoggedIn().distinctUntilChanged(),
            projectDataManager.observeSelectedProjectId()
                .map(CurrentProjectMapper())
                .distinctUntilChanged(),
            LoggedInProjectCombiner()
        )
            .distinctUntilChanged()
    }

    init {
        // Assigned before any pipeline is built, because observeViewableProgress calls query and
        // remove on it when its stream emits.
        downloadManager = appContextProvider.getContext()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The order here only sets the subscription order. The pipelines exchange data through the
        // throttles and the database, not through return values.
        pollFolderSyncStatus()
        pollFilesInProgress()
        observeViewableProgress()
        observeFolderProgress()
        observeFolderRequests()
        startPendingDownloads()
        cancelFileDownloads()
        removeOrphanedDownloads()
        resetStaleRecords()
    }

    /**
     * Poll for the sync status of folders.
     */
    private fun pollFolderSyncStatus() {
        // Restarts whenever the pending-folder flag changes, after a 200 ms debounce; switchMap
        // drops any earlier polling run when the flag flips.
        subscribeAndLog(
            databaseHelper.hasPendingFolders()
                .distinctUntilChanged()
                .debounce(200, TimeUnit.MILLISECONDS)
                .switchMap { waitingForSync ->
                    if (!waitingForSync) {
                        Timber.d("No folders are syncing and waiting to download, stopping folder sync status polling")
                        // With nothing pending, a single true is emitted and no polling runs, so
                        // the interval in observeFolderCompletion stays unsubscribed.
                        return@switchMap Observable.just<Boolean>(true)
                    }
                    Timber.d("Folders are syncing and are waiting to download, polling folder sync status")
                    // Waits for the first completion signal, then reads the pending offline
                    // folders once to learn which folders still hold files to download.
                    return@switchMap observeFolderCompletion()
                        .switchMap {
                            Timber.d("Sync finished, getting files to download")
                            return@switchMap databaseHelper.getPendingOfflineFolders()
                                .first()
                        }
                        .switchMap { folders ->
                            val folderUrns = folders.map { it.urn }.toHashSet()
                            return@switchMap databaseHelper.getPendingFolders()
                                .first()
                                .switchMap(FolderListToObservable())
                                .flatMap { folder ->
                                    val allFilesDownloaded = !folderUrns.contains(folder.urn) && !folder.hasPendingDownloads()
                                    val newSyncStatus = if (allFilesDownloaded) SyncStatus.SYNCED else SyncStatus.SYNC_IN_PROGRESS
                                    val newDownloadStatus = if (allFilesDownloaded) FolderEntity.DownloadProgress.FINISHED.progress else FolderEntity.DownloadProgress.PENDING.progress
                                    // Every pending folder is written, including those that stay
                                    // in progress, so each pass rewrites their status and download
                                    // progress.
                                    return@flatMap databaseHelper.updateFolderSyncState(
                                        folder,
                                        newSyncStatus,
                                        newDownloadStatus)
                                        .map(object : Func1<Boolean, Boolean> {
                                            override fun call(aBoolean: Boolean?): Boolean {
                                                if (allFilesDownloaded) {
                                                    // Once folder status is changed to synced
                                                    // emit folder progress for folder
                                                    requestFolderProgress(folder.parentUrn)
                                                }
                                                // The Boolean for each folder is collected by toList
                                                // and then reduced by TrueListMapper.
                                                return allFilesDownloaded
                                            }
                                        })
                                }
                                .toList()
                        }
                        .map(TrueListMapper())
                })
    }

    /**
     * Polls on a 500 ms interval; because of switchMap, a fetch still running is dropped when the
     * next tick arrives.
     */
    private fun observeFolderCompletion(): Observable<Boolean> {
        // The wait passed to WorkFinishedWaiter is 500 * 2.1 = 1050 ms, a little over two polling
        // ticks.
        val pollingSpeed = 500L
        // onBackpressureDrop discards ticks the consumer cannot take, and the filter passes only
        // true, so the stream emits only when completion is reported.
        return Observable.interval(pollingSpeed, TimeUnit.MILLISECONDS)
            .switchMap(WorkInfoFetcher())
            .distinctUntilChanged()
            .switchMap(WorkFinishedWaiter((pollingSpeed * 2.1).toLong()))
            .onBackpressureDrop()
            .filter { isComplete: Boolean? -> isComplete }
    }

    /**
     * Attaches the given pipeline to the sync-allowed stream through ListenToChangesMapper.
     * Because of switchMap, each new login or project value unsubscribes the previous pipeline
     * before the mapper supplies the next one.
     */
    private fun subscribeAndLog(observable: Observable<Boolean>) {
        AppUtils.checkThread()
        observeSyncAllowed()
            .switchMap(ListenToChangesMapper(observable))
            .compose(AppUtils.applySchedulers())
            .subscribe()
    }

    /**
     * Statuses that count toward folder progress. Unlike isPendingStatus, this also accepts
     * SYNC_ERROR and CANCELED, and null always gives false.
     */
    private fun isInProgressStatus(status: SyncStatus?): Boolean {
        return status != null &&
                when (status) {
                    SyncStatus.SYNCED,
                    SyncStatus.SYNC_IN_PROGRESS,
                    SyncStatus.STARTING,
                    SyncStatus.PENDING,
                    SyncStatus.SYNC_ERROR,
                    SyncStatus.CANCELED -> true
                    else -> false
                }
    }

    /**
     * Folder statuses for which progress is still recomputed. A folder at SYNC_ERROR, CANCELED or
     * any status not listed is skipped by observeFolderProgress.
     */
    private fun isPendingStatus(status: SyncStatus?): Boolean {
        return status != null &&
                when (status) {
                    SyncStatus.SYNCED,
                    SyncStatus.SYNC_IN_PROGRESS,
                    SyncStatus.STARTING,
                    SyncStatus.PENDING -> true
                    else -> false
                }
    }

    /**
     * Entry point for folder progress updates. It is also called with parent URNs, so a null
     * parent at the top of the tree ends the upward chain here.
     */
    fun requestFolderProgress(folderUrn: String?) {
        if (folderUrn != null) {
            folderProgressThrottle.add(folderUrn)
        }
    }

    /**
     * Two linked pipelines that are not gated by login state: canceled records push their viewable
     * URNs into fileProgressThrottle, and its consumer resets and deletes each file.
     */
    private fun cancelFileDownloads() {
        AppUtils.checkThread()
        databaseHelper.getCanceledOfflineFilesRecord()
            .onBackpressureDrop()
            .map { fileToDelete ->
                fileToDelete.viewUrn?.let { fileProgressThrottle.add(it) }
                fileToDelete
            }
            .compose(AppUtils.applySchedulers())
            .subscribe()

        AppUtils.checkThread()
        fileProgressThrottle.bufferedObservable
            .flatMap { fileUrn ->
                val cancelled = databaseHelper.resetFileSyncProgress(fileUrn)
                Timber.d("File progress cancellation " + if (cancelled) "succeeded" else "failed")
                if (cancelled) {
                    fileDataManager.deleteFile(fileUrn)
                } else Observable.just(false)
            }
            .compose(AppUtils.applySchedulers())
            .subscribe()
    }

    /**
     * Clears pending downloads for file URNs the database reports as not in download. The 3-second
     * debounce waits for the list to settle, and empty lists are filtered out.
     */
    private fun removeOrphanedDownloads() {
        AppUtils.checkThread()
        databaseHelper.observePendingDownloadUrns()
            .debounce(3, TimeUnit.SECONDS)
            .filter(NonEmptyListFilter())
            .map { fileUrns ->
                Timber.e(fileUrns.size.toString() + " files are not in download but have pending downloads, removing their pending downloads")
                // The result of the map is not used further; the deletion happens as a side effect
                // of mapping.
                databaseHelper.deletePendingDownloads(fileUrns)
            }
            .compose(AppUtils.applySchedulers())
            .subscribe()
    }

    /**
     * After each change to the offline records and a 1-second quiet period, passes the viewable
     * URNs of all records to downloadOutdatedViewOptionFiles; an empty list does nothing.
     */
    private fun resetStaleRecords() {
        AppUtils.checkThread()
        databaseHelper.getOfflineFilesRecords()
            .debounce(1, TimeUnit.SECONDS)
            .map { records ->
                if (!AppUtils.isEmpty(records)) {
                    val recordUrns = records.map { record -> record.viewUrn }
                    databaseHelper.downloadOutdatedViewOptionFiles(recordUrns)
                }
            }
            .compose(AppUtils.applySchedulers())
            .subscribe()
    }

    /**
     * Recomputes one folder's status and progress from its children and queues its parent if
     * anything changed, so a change to a file ripples up one level per pass.
     */
    private fun observeFolderProgress() {
        subscribeAndLog(
            folderProgressThrottle.bufferedObservable
                .map(StringIdentity())
                .flatMap { folderUrn ->
                    val folderObs = databaseHelper.getFolderByUrn(folderUrn).first()
                    folderObs
                }
                .filter { folder ->
                    // Update progress for pending folders
                    isPendingStatus(folder.defaultSyncStatus)
                }
                .flatMap { folder ->
                    Timber.v("Progress of folder `" + folder.name + "` was probably changed - URN: " + folder.urn)
                    // The zip arguments line up as child folders, files in the folder and the
                    // folder's offline records, so directFiles holds the child folders and
                    // recursiveFiles holds the files.
                    return@flatMap Observable.zip(
                        databaseHelper.getChildFolders(folder.urn).first(),
                        databaseHelper.getFilesInFolder(folder.urn).first(),
                        databaseHelper.getOfflineRecordsByFolder(folder.urn).first()
                    ) { directFiles, recursiveFiles, offlineFilesRecords ->
                        val folderProgressStatus: SyncStatus
                        val downloadProgress: Int
                        // the offline records of the files under this folder
                        val recursiveUrns = recursiveFiles.map { it.urn }.toHashSet()
                        // Only records whose viewable URN matches a file in this folder are
                        // counted.
                        val recordsStatus = offlineFilesRecords.filter { recursiveUrns.contains(it.viewUrn) }
                        // Calculate progress of folder; a non-empty folder without items in progress is canceled
                        var allCanceled = !(directFiles.isEmpty() && recordsStatus.isEmpty())
                        var downloadingCount = 0
                        var fileCount = 0
                        for (fileStatus in recordsStatus) {
                            if (isInProgressStatus(fileStatus.syncStatus)) {
                                downloadingCount++

                                if (SyncStatus.SYNC_ERROR == fileStatus.syncStatus) {
                                    // Example: one record at progress 40 and one at SYNC_ERROR
                                    // give fileCount 140 over downloadingCount 2.
                                    fileCount += 100  // Sync error skip progress
                                } else {
                                    fileCount += fileStatus.overallProgress
                                }

                                allCanceled = false
                            }
                        }
                        for (fileStatus in directFiles) {
                            if (isInProgressStatus(fileStatus.defaultSyncStatus)) {
                                downloadingCount++
                                fileCount += fileStatus.order ?: throw NullPointerException() // a folder's order holds its sync progress

                                allCanceled = false
                            }
                        }
                        if (downloadingCount > 0) {
                            // Integer division truncates. The example above gives 140 / 2 = 70 and
                            // SYNC_IN_PROGRESS, and 199 / 2 gives 99 rather than 100.
                            downloadProgress = fileCount / downloadingCount
                        } else {
                            downloadProgress = 100
                        }
                        // Cancellation takes priority over progress: a folder with children but
                        // none in an in-progress status becomes CANCELED even though its progress
                        // is 100.
                        if (allCanceled) {
                            folderProgressStatus = SyncStatus.CANCELED
                        } else if (downloadProgress == 100) {
                            folderProgressStatus = SyncStatus.SYNCED
                        } else {
                            folderProgressStatus = SyncStatus.SYNC_IN_PROGRESS
                        }
                        Triple(folder, folderProgressStatus, downloadProgress)
                    }
                        .switchMap { (folder, newStatus, newDownloadProgress) ->
                            if (newStatus == folder.defaultSyncStatus
                                && newDownloadProgress == folder.order
                            ) {
                                return@switchMap Observable.just<Boolean>(true)
                            }
                            // Progress changed: request a progress update of the parent folder and store the new values
                            requestFolderProgress(folder.parentUrn)
                            // The first() below limits each folder to one result.
                            return@switchMap databaseHelper.updateFolderSyncState(
                                folder,
                                newStatus,
                                newDownloadProgress
                            )
                        }
                        .first()
                }
        )
    }

    /**
     * Reacts to changes in the list of downloads in progress, read with a limit of 25 rows and
     * debounced by 500 ms, and starts at most one new download per emission.
     */
    private fun startPendingDownloads() {
        subscribeAndLog(
            databaseHelper.getPendingDownloadsInProgress(25)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map { offlineFileEntities ->
                    val maxAllowedDownloads = 20
                    // Example: with 19 in progress, one download is claimed; with 20 or more, null
                    // is returned and the next filter drops it.
                    if (offlineFileEntities.size < maxAllowedDownloads) {
                        Timber.d("There are " + offlineFileEntities.size + " downloads in progress, maximum allowed " + maxAllowedDownloads + ", adding more downloads if found")
                        val firstPendingDownload = databaseHelper.claimPendingDownload()
                        if (firstPendingDownload != null) {
                            Timber.v("Download with URI:" + firstPendingDownload.downloadUri + " is starting")
                        } else {
                            Timber.v("No pending downloads found")
                        }
                        return@map firstPendingDownload
                    }
                    null
                }
                .filter(NonNullItemFilter())
                .flatMap { firstPendingDownload ->
                    Timber.v("Getting file for URI:" + firstPendingDownload!!.downloadUri)
                    // The file entity is needed because enqueue takes it together with the
                    // download URI.
                    databaseHelper.observeFile(firstPendingDownload.fileUrn).first()
                        .map { fileEntity ->
                            if (fileEntity != null) {
                                val downloadId =
                                    offlineSyncManager.enqueue(
                                        fileEntity,
                                        firstPendingDownload.downloadUri
                                    )
                                Timber.v(
                                    "Added download URI:" + firstPendingDownload.downloadUri + " to download manager," +
                                            " RefId:" + downloadId +
                                            " viewable URN:" + firstPendingDownload.viewableUrn
                                )
                                // Stores the DownloadManager ID with the pending download, so
                                // observeViewableProgress can query it later.
                                return@map databaseHelper.markDownloadStarted(
                                    firstPendingDownload,
                                    downloadId
                                )
                            } else {
                                Timber.e("File not found when downloading viewable!, fail download?")
                            }
                            // If the file is missing, the claimed download gets no ID and false is
                            // emitted.
                            false
                        }
                }
        )
    }

    /**
     * Called on every progress check of a file. The first sighting of a stuck state stores a
     * timestamp, and a later check more than 60000 ms after that resets the state; for example,
     * first seen at t = 0, a check at t = 65000 passes because 0 + 60000 < 65000.
     */
    private fun checkStuckRecords(
        offlineFilesRecordEntity: OfflineFilesRecordEntity,
        downloads: List<OfflineFileEntity>,
        fileUrn: String
    ) {
        // Change the offline files record status to pending if it is still STARTING
        // (or its metadata is not finished) after a minute
        val isInStartingStatus = offlineFilesRecordEntity.syncStatus == SyncStatus.STARTING
        // A record that has not reached its sync threshold is treated as stuck just like one in
        // STARTING, but it is reset through a different database call.
        if (isInStartingStatus || !offlineFilesRecordEntity.hasReachedSyncThreshold()) {
            if (pendingRecordTimes.containsKey(fileUrn)) {
                val pendingRecordTime = pendingRecordTimes[fileUrn] ?: throw NullPointerException()
                if (pendingRecordTime + 60000L < System.currentTimeMillis()) {
                    val updateSuccessful = if (isInStartingStatus)
                        databaseHelper.updateOfflineSyncStatus(
                            fileUrn,
                            SyncStatus.STARTING,
                            SyncStatus.PENDING,
                            null)
                    else
                        databaseHelper.updateOfflineFileStatusIfIncomplete(
                            fileUrn,
                            SyncStatus.PENDING
                        )

                    // Only picks the wording of the log lines below; it does not affect the
                    // update.
                    val errorMessage = if (isInStartingStatus)
                        "in starting status"
                    else
                        "with metadata not finished"
                    if (updateSuccessful) {
                        Timber.v("Offline file record " + fileUrn + " is stuck " + errorMessage + ", status changed to pending")
                        // On failure the timestamp stays, so the reset is retried on every later
                        // check.
                        pendingRecordTimes.remove(fileUrn)
                    } else {
                        Timber.v("Offline file record " + fileUrn + " is stuck " + errorMessage + ", changing status to pending failed")
                    }
                }
            } else {
                // The minute is counted from when this check first saw the state, not from when
                // the record entered it.
                pendingRecordTimes[fileUrn] = System.currentTimeMillis()
            }
        }

        // Change pending downloads that are still STARTING after a minute back to PENDING
        for (download in downloads) {
            // Only downloads in STARTING are tracked, keyed by their URI in the same map as the
            // file URNs.
            if (download.syncStatus == SyncStatus.STARTING) {
                val pendingDownloadUri = download.downloadUri
                if (pendingRecordTimes.containsKey(pendingDownloadUri)) {
                    val pendingRecordTime = pendingRecordTimes[pendingDownloadUri] ?: throw NullPointerException()
                    if (pendingRecordTime + 60000L < System.currentTimeMillis()) {
                        val updateSuccessful =
                            databaseHelper.updateDownloadStatus(
                                download.downloadUri,
                                download.fileUrn,
                                SyncStatus.PENDING
                            )

                        if (updateSuccessful) {
                            Timber.v("Pending download uri " + pendingDownloadUri + " is stuck for file " + fileUrn + " status changed to pending")
                            pendingRecordTimes.remove(pendingDownloadUri)
                        } else {
                            Timber.v("Pending download uri " + pendingDownloadUri + " is stuck for file " + fileUrn + " changing status to pending failed")
                        }
                    }
                } else {
                    pendingRecordTimes[pendingDownloadUri] = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Takes file URNs from viewableProgressThrottle, reads the file, its pending downloads and its
     * offline record once, and turns DownloadManager state into file progress, failure or
     * completion.
     */
    private fun observeViewableProgress() {
        subscribeAndLog(
            viewableProgressThrottle.bufferedObservable
                .map(StringIdentityMapper())
                .flatMap { fileUrn ->
                    Timber.v("Handling viewable download progress for file $fileUrn")
                    // zip with first() on each source yields exactly one combined result per URN.
                    Observable.zip(
                        databaseHelper.observeFile(fileUrn).first(),
                        databaseHelper.getPendingDownloadsByFileUrn(fileUrn).first(),
                        databaseHelper.getOfflineRecordByUrn(fileUrn).first()) { file, downloads, record ->
                        if (record == null) {
                            Timber.e("Got null offline file record, record probably deleted for some reason, please investigate")
                            // Without a record there is nothing to check or update, so false is
                            // returned.
                            return@zip false
                        }
                        // Runs before the downloads are counted, so stuck items are handled even
                        // when the file has no downloads.
                        checkStuckRecords(record, downloads, fileUrn)
                        if (!downloads.isEmpty()) {
                            Timber.v("File " + fileUrn + " has total of " + downloads.size + " downloads")
                            var finishedDownloads = 0
                            val totalDownloads = downloads.size
                            var downloadFailed = false

                            for (download in downloads) {
                                // A single SYNC_ERROR download fails the whole file and skips the
                                // DownloadManager query.
                                if (SyncStatus.SYNC_ERROR == download.syncStatus) {
                                    // If at least one pending download with download failed status,
                                    // then file will be marked as failed by removing all downloads from download manager and updating DB
                                    downloadFailed = true
                                    break
                                }
                            }

                            if (!downloadFailed) {
                                val pendingDownloadRefs: MutableList<Long> = ArrayList()
                                for (download in downloads) {

                                    // Mark downloads counted by status
                                    when (download.syncStatus) {
                                        // SYNCED downloads count as finished straight from the
                                        // database. STARTING and other statuses are neither
                                        // finished nor queried, but they still count in
                                        // totalDownloads.
                                        SyncStatus.SYNCED -> finishedDownloads++
                                        SyncStatus.PENDING,
                                        SyncStatus.SYNC_IN_PROGRESS -> {
                                            // Only PENDING and SYNC_IN_PROGRESS downloads are
                                            // queried, by their DownloadManager ID.
                                            pendingDownloadRefs.add(download.downloadId ?: throw NullPointerException())
                                        }
                                        else -> {}
                                    }
                                }
                                Timber.v("File " + fileUrn + " has " + pendingDownloadRefs.size + " pending downloads")

                                if (!pendingDownloadRefs.isEmpty()) {
                                    val downloadQueryResults: MutableList<Triple<Long, Int, Int>> = ArrayList()
                                    // Query the DownloadManager in batches of 20 download IDs
                                    val maxBatchSize = 20
                                    // Example: 45 IDs are queried in batches of 20, 20 and 5.
                                    val downloadRefBatches = pendingDownloadRefs.chunked(maxBatchSize)
                                    for (batch in downloadRefBatches) {
                                        val downloadQuery = DownloadManager.Query()
                                        val batchIds = batch.toLongArray()
                                        downloadQuery.setFilterById(*batchIds)

                                        try {
                                            // use closes the cursor even if reading throws; any
                                            // exception is logged and that batch adds no results.
                                            downloadManager.query(downloadQuery).use { cursor ->
                                                val idIdx =
                                                    cursor.getColumnIndex(DownloadManager.COLUMN_ID)
                                                val statusIdx = cursor.getColumnIndex(
                                                    DownloadManager.COLUMN_STATUS
                                                )
                                                val reasonIdx = cursor.getColumnIndex(
                                                    DownloadManager.COLUMN_REASON
                                                )
                                                // An empty cursor means DownloadManager knows none
                                                // of the IDs in the batch, and the file is marked
                                                // failed.
                                                if (!cursor.moveToFirst()) {
                                                    Timber.e("Pending downloads not found, marking file as failed (even though it's not really failed)")
                                                    downloadFailed = true
                                                } else {
                                                    do {
                                                        val downloadId =
                                                            cursor.getLong(idIdx)
                                                        val downloadStatus =
                                                            cursor.getInt(
                                                                statusIdx
                                                            ) // Status here could be one of the DownloadManager.STATUS_* values (not SyncStatus enum)
                                                        val failureCode =
                                                            cursor.getInt(reasonIdx)
                                                        downloadQueryResults.add(
                                                            Triple(
                                                                downloadId,
                                                                downloadStatus,
                                                                failureCode
                                                            )
                                                        )
                                                    } while (cursor.moveToNext())
                                                }
                                            }
                                        } catch (e: Exception) {
                                            Timber.e(e)
                                        }
                                    }

                                    if (!downloadQueryResults.isEmpty()) {
                                        // Each result is handled in turn, and toBlocking().last()
                                        // makes this thread wait until all have been processed
                                        // before progress is computed below.
                                        Observable.from(downloadQueryResults)
                                            .flatMap { resultTriple ->
                                                val downloadId = resultTriple.first
                                                val downloadStatus = resultTriple.second
                                                val failureCode = resultTriple.third
                                                val downloadUri =
                                                    downloadManager.getUriForDownloadedFile(
                                                        downloadId
                                                    )
                                                // A successful download is handed to
                                                // finalizePendingDownload, and its pending row is
                                                // marked SYNCED in the success callback; a null URI
                                                // skips finalization.
                                                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                                                    Timber.v("Download with ID " + downloadId + " was completed by the DownloadManager successfully")
                                                    if (downloadUri != null) {
                                                        fileDataManager.finalizePendingDownload(
                                                            downloadUri,
                                                            downloadId
                                                        )
                                                            .compose(AppUtils.applySchedulers())
                                                            .subscribe(
                                                                Action1<Boolean> {
                                                                    Timber.v("Download with ID " + downloadId + " finished and finalized successfully")
                                                                    databaseHelper.updatePendingDownloadStatus(
                                                                        downloadId,
                                                                        SyncStatus.SYNCED
                                                                    )
                                                                    finishedDownloads++
                                                                },
                                                                DownloadErrorLogger(downloadId, downloadUri)
                                                            )
                                                    }

                                                } else if (downloadStatus == DownloadManager.STATUS_FAILED) {
                                                    // A failed status with reason 0 is ignored. Any
                                                    // other reason fails the file, except 401, which may
                                                    // retry.
                                                    if (failureCode != 0) {
                                                        //There was a download error
                                                        Timber.e("Download with ID " + downloadId + " failed in the DownloadManager. Failure code: " + failureCode)
                                                        // handle errors individually
                                                        if (failureCode == 401) {
                                                            // handle auth failure
                                                            val faileddownload =
                                                                downloads.firstOrNull {
                                                                    it.downloadId == downloadId
                                                                }
                                                            if (faileddownload != null) {
                                                                if (faileddownload.retriesLeft != null) {
                                                                    val tries = faileddownload.retriesLeft ?: throw NullPointerException()
                                                                    // A retry enqueues the same URI again for this file
                                                                    // and stores the new ID through markDownloadRetry.
                                                                    // Having no retries left, a null retry count or no
                                                                    // URI fails the file.
                                                                    if (tries > 0 && faileddownload.downloadUri != null) {
                                                                        // create new download and update record
                                                                        val newDownloadId =
                                                                            offlineSyncManager.enqueue(
                                                                                file,
                                                                                faileddownload.downloadUri
                                                                            )
                                                                        databaseHelper.markDownloadRetry(
                                                                            faileddownload,
                                                                            newDownloadId
                                                                        )
                                                                        Timber.w("Retry download: downloadId = $downloadId, refId = $newDownloadId, viewable = ${faileddownload.viewableUrn}")
                                                                    } else {
                                                                        downloadFailed = true
                                                                    }
                                                                } else {
                                                                    downloadFailed = true
                                                                }
                                                            }
                                                        } else {
                                                            downloadFailed = true
                                                        }
                                                    }
                                                } else if (downloadStatus == DownloadManager.STATUS_PAUSED && failureCode == DownloadManager.PAUSED_WAITING_TO_RETRY) {
                                                    databaseHelper.markDownloadPaused(
                                                        fileUrn
                                                    )
                                                }
                                                Observable.just(true)
                                            }
                                            .toBlocking()
                                            .last()
                                    }
                                }
                            }

                            val downloadsFinished: Boolean
                            val progressChanged: Boolean
                            if (downloadFailed) {
                                // Both flags follow the result of the database write; a failed
                                // write leaves both false, so the file is handled again on a later
                                // check.
                                if (databaseHelper.markOfflineFileRecordFailed(
                                        fileUrn,
                                        record
                                    )) {
                                    downloadsFinished = true
                                    progressChanged = true
                                } else {
                                    downloadsFinished = false
                                    progressChanged = false
                                }
                            } else {
                                // Scale download progress to the 5%-100% range
                                val downloadProgress =
                                    95 * (finishedDownloads.toDouble() / totalDownloads) + 5
                                if (downloadProgress < 0) {
                                    Timber.e("Updating download progress is $downloadProgress negative, something is wrong")
                                }
                                Timber.v("Updating file " + fileUrn + " download progress to " + downloadProgress + " - " + finishedDownloads + "/" + totalDownloads + " completed")
                                val currentProgress = record.downloadProgress
                                val newProgress = downloadProgress.toInt()
                                // Writes only on change, so repeated checks with the same count
                                // cause no write and no folder request.
                                if (currentProgress == null || currentProgress != newProgress) {
                                    databaseHelper.updateSyncProgress(
                                        fileUrn,
                                        newProgress
                                    )
                                    progressChanged = true
                                } else {
                                    progressChanged = false
                                }
                                // Reached only when finishedDownloads equals totalDownloads, since
                                // any shortfall gives less than 100.
                                if (downloadProgress >= 100) {
                                    Timber.d("File $fileUrn has completed all its downloads, removing downloads from DownloadManager and clearing pending downloads")
                                    downloadsFinished = true
                                } else {
                                    downloadsFinished = false
                                }
                            }
                            if (downloadsFinished) {
                                // Downloads without an ID are skipped when removing from
                                // DownloadManager.
                                val downloadIds = downloads.mapNotNull { it.downloadId }
                                // The file and its offline record stay: only the finished
                                // downloads and the file's pending downloads are cleared.
                                if (downloadIds.isNotEmpty()) {
                                    downloadManager.remove(*downloadIds.toLongArray())
                                }
                                databaseHelper.deletePendingDownloads(listOf(fileUrn))
                                // Drops the file's stuck timestamp, so a later pass starts fresh.
                                pendingRecordTimes.remove(fileUrn)
                            }
                            if (progressChanged) {
                                Timber.v("Changes made to progress of file " + fileUrn + ", requesting containing folder progress update")
                                // A null parent is ignored by requestFolderProgress.
                                requestFolderProgress(file?.parentFolderUrn)
                            }
                            return@zip true
                        }
                        // A file without pending downloads still had its stuck check run above.
                        Timber.v("File $fileUrn has no pending downloads, doing nothing")
                        true
                    }
                        .first()
                }
                .toList()
                .map { true }
        )
    }

    /**
     * Forwards folder URNs from the external subject into the folder throttle and is not gated by
     * login state. onBackpressureBuffer keeps requests that arrive faster than they are consumed.
     */
    private fun observeFolderRequests() {
        AppUtils.checkThread()
        requestFolderSyncSubject.asObservable()
            .onBackpressureBuffer()
            .map { folderUrn ->
                requestFolderProgress(folderUrn)
                folderUrn
            }
            .compose(AppUtils.applySchedulers())
            .subscribe()
    }

    /**
     * Every 5 seconds, dispatches request events for the files currently in progress. These
     * events will later be used to update their download progress.
     */
    private fun pollFilesInProgress() {
        // Every 5000 ms reads up to 10 offline file records once and queues their viewable URNs;
        // switchMap drops a read still running when the next tick fires.
        subscribeAndLog(
            Observable.interval(5000, TimeUnit.MILLISECONDS)
                .switchMap { databaseHelper.observeOfflineFilesLimited(10).first() }
                .map { records ->
                    for (record in records) {
                        Timber.v("File in progress - URN:" + record.viewUrn + " SyncStatus:" + record.syncStatus + " Progress:" + record.overallProgress)
                        record.viewUrn?.let { viewableProgressThrottle.add(it) }
                    }
                    true
                }
        )
    }
}
