/*
 * Keeps the local database copy of a project's folders and files in step with the storage service
 * and answers queries about what is kept offline. getFolderPage fetches 200 entries, keeps stored
 * sync state on known folders, and processFolderPage sets inherited permission types and BIM set
 * names before syncFolder merges them with the stored children, files and offline records and
 * writes the result through DatabaseHelper. getAllFolderPages repeats this until no next page is
 * reported. Most other methods read the database for the first selected project id from
 * ProjectManager and derive downloaded folders and files from sync statuses.
 */
package com.evrinex.bim.docs.sync;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.auth.AuthTokenType;
import com.evrinex.bim.docs.data.model.storage.FileAdditionalInfoEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderMetadataResponse;
import com.evrinex.bim.docs.data.model.storage.FolderResponse2;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;
import com.evrinex.bim.docs.data.model.storage.FolderType;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordMap;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.data.worker.storage.FolderSyncScheduler;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

import timber.log.Timber;

public class FolderSyncRepository {
    /**
     * Used only by updateBimSets to store the parsed BIM sets.
     */
    private final Bim360RoomDb roomDb;
    /**
     * Passed to DocumentFileUtils.parseBimSets when reading a file's sets.
     */
    private final Moshi moshi;
    /**
     * select() is called on every request, so the service is picked per call rather than held.
     */
    private final StorageServiceSelector apiService;
    private final SessionManager sessionStore;
    private final DatabaseHelper folderDao;
    /**
     * Source of the selected project id; project-scoped queries take only its first value, so they
     * do not follow later project changes.
     */
    private final ProjectManager projectRepository;


    public FolderSyncRepository(final ProjectManager projectRepository, final StorageServiceSelector apiService,
                                final DatabaseHelper folderDao, final SessionManager sessionStore,
                                Bim360RoomDb roomDb, Moshi moshi) {
        this.projectRepository = projectRepository;
        this.apiService = apiService;
        this.folderDao = folderDao;
        this.sessionStore = sessionStore;
        this.roomDb = roomDb;
        this.moshi = moshi;
    }

    public Observable<Boolean> syncFolder(final String projectId,
                                          final String folderUrn,
                                          final String folderType,
                                          final String extraParentPermissionType,
                                          final String viewOption,
                                          final List<FolderEntity> folders,
                                          final List<FileEntity> documents,
                                          final int page,
                                          final int pageSize,
                                          final boolean isFirstPage) {
        // Loads the stored folder once, then waits for both the merged child folder list and the
        // merged file list with offline records before writing; if getFolderById completes without
        // a value, first() signals an error and nothing is saved.
        return getFolderById(folderUrn)
                .first()
                .switchMap(it -> Observable.zip(
                        observeFolderFiles(it, folders), combineFileRecords(it, documents),
                        (folders2, zippedDocuments) -> saveFolderFiles(projectId, folderUrn, folderType,
                                extraParentPermissionType, viewOption, page, pageSize, isFirstPage, folders2,
                                zippedDocuments)
                ));
    }

    private Pair<List<FileEntity>, List<OfflineFilesRecordEntity>> pairFilesWithRecords(final FolderEntity folder,
                                                                                        final List<FileEntity> files) {
        // New offline records are built only when the parent folder itself is PENDING; otherwise
        // the files pass through with an empty record list.
        List<OfflineFilesRecordEntity> records = new ArrayList<>();
        if (isPendingSync(folder)) {
            for (FileEntity document : files) {
                // Only unshared files with no default status, NOT_SYNCED or CANCELED get a record:
                // CANCELED stays CANCELED, the rest become PENDING. A shared file or one already
                // SYNCED gets none.
                if (!document.isShared() && (document.getDefaultSyncStatus() == null
                        || document.getDefaultSyncStatus() == SyncStatus.NOT_SYNCED
                        || document.getDefaultSyncStatus() == SyncStatus.CANCELED)) {
                    records.add(OfflineFilesRecordEntity
                            .forStatus(document, document.getDefaultSyncStatus() == SyncStatus.CANCELED
                                    ? SyncStatus.CANCELED
                                    : SyncStatus.PENDING));
                }
            }
        }
        return new Pair<>(files, records);
    }

    public void saveFoldersToSync(final List<FolderToSyncEntity> folders) {
        folderDao.saveFoldersToSync(folders);
    }

    /**
     * Merges freshly fetched child folders with the stored ones by urn, keeping stored sync state
     * for known folders and seeding it for new ones.
     */
    private List<FolderEntity> buildFolderSyncList(FolderEntity folder, List<FolderEntity> newFolders,
                                                   List<FolderEntity> savedFolders) {
        // Children inherit the parent's own inherited permission type when it has one, otherwise
        // the parent's permission type.
        String extraParentPermissionType = folder.getExtraParentPermissionType() != null
                ? folder.getExtraParentPermissionType() : folder.getPermissionType();
        final Map<String, FolderEntity> map = DocUtils.mapFoldersByUrn(savedFolders);
        List<FolderEntity> folderList = new ArrayList<>();
        boolean isPendingSync = isPendingSync(folder);

        for (FolderEntity newFolder : newFolders) {
            FolderEntity.Builder builder;
            // XOR with true negates, so isNew is true when the urn is not among the stored
            // folders.
            boolean isNew = map.containsKey(newFolder.getUrn()) ^ true;
            builder = newFolder.toBuilder().setExtraParentPermissionType(extraParentPermissionType);
            if (isNew) {
                // New folders under a PENDING parent start PENDING with the pending download
                // order; otherwise they start NOT_SYNCED and not downloaded.
                if (isPendingSync) {
                    builder.setSyncStatusRaw(SyncStatus.PENDING.getValue())
                            .setOrder(FolderEntity.DownloadProgress.PENDING.getProgress());
                } else {
                    builder.setSyncStatusRaw(SyncStatus.NOT_SYNCED.getValue())
                            .setOrder(FolderEntity.DownloadProgress.NOT_DOWNLOADED.getProgress());
                }
            } else {
                FolderEntity savedFolder = map.get(newFolder.getUrn());
                String defaultViewOption = savedFolder.getViewOption();
                String newViewOption = newFolder.getViewOption();
                String defaultSyncStatus = savedFolder.getSyncStatusRaw();
                Integer defaultDownloadProgress = savedFolder.getPriority();
                // A changed view option forces a full sync of that folder, and a folder that was
                // SYNCED or SYNC_IN_PROGRESS is reset to PENDING with progress 0; other statuses
                // keep their stored values. A null option on either side counts as unchanged.
                if (defaultViewOption != null && newViewOption != null && !defaultViewOption.equals(newViewOption)) {
                    Timber.e("View option changed for folder %s, triggering folder sync", newFolder.getName());
                    FolderSyncScheduler.forceFullSync(newFolder);
                    if (savedFolder.getDefaultSyncStatus() != null)
                    switch (savedFolder.getDefaultSyncStatus()) {
                        case SYNC_IN_PROGRESS:
                        case SYNCED:
                            defaultSyncStatus = SyncStatus.PENDING.getValue();
                            defaultDownloadProgress = 0;
                        default:
                            break;
                    }
                }
                // Known folders keep the stored raw status and use the stored priority as order,
                // unless reset above.
                builder.setSyncStatusRaw(defaultSyncStatus).setOrder(defaultDownloadProgress);
            }
            folderList.add(builder.build());
        }
        return folderList;
    }

    private boolean isPendingSync(final FolderEntity folderEntity) {
        // getByValue maps the raw string to the enum; only PENDING gives true.
        switch (SyncStatus.getByValue(folderEntity.getSyncStatusRaw())) {
            case PENDING:
                return true;
            default:
                return false;
        }
    }

    public Observable<List<FileEntity>> getFilesByIds(List<String> id) {
        return folderDao.getFilesByUrns(id);
    }

    private Boolean saveFolderFiles(String projectId, String folderUrn, String folderType,
                                    String extraParentPermissionType, String viewOption, int page, int pageSize,
                                    boolean isFirstPage, List folders, Pair pair) {
        // Offline records are inserted before the folders and files are updated; pair.first is the
        // merged file list and pair.second the new records from pairFilesWithRecords. The result
        // is TRUE whenever both calls return.
        List second = (List) pair.second;
        folderDao.insertOfflineFileRecords(second);
        folderDao.updateFoldersAndFiles(projectId, folderUrn, folderType, extraParentPermissionType, viewOption, folders,
                (List) pair.first, page, pageSize, isFirstPage);
        return Boolean.TRUE;
    }


    public void removeFolder(final FolderEntity folderEntity) {
        folderDao.deleteFolderToSync(folderEntity);
    }

    public Observable<FolderResponse2> getFolderPage(final FolderEntity rootFolder, final int page) {
        Timber.d("Getting folder page: %s", page);
        // Pages hold 200 entries, so page 2 asks for offset 400 with limit 200; processFolderPage
        // passes the same 200 on as the page size.
        final int offset = page * 200;
        final String projectId = rootFolder.getProjectId();
        final String folderId = rootFolder.getUrn();
        final FolderType folderType = rootFolder.getFolderTypeEnum();
        // With a known file type the filter is that type's enum name followed by ",SUB_FOLDER", so
        // subfolders are listed too; with no folder type or no file type no filter is sent.
        final String typeFilter = folderType == null || folderType.fileType == null ? null
                : String.format("%s,SUB_FOLDER", folderType.fileType.name());
        final String viewOption = rootFolder.getViewOption();
        // The permission type handed down to children prefers the folder's inherited type over its
        // own.
        final String permissionType = rootFolder.getExtraParentPermissionType() != null
                ? rootFolder.getExtraParentPermissionType() : rootFolder.getPermissionType();
        // The page request is zipped with the first snapshot of the project's stored folders, so
        // one merged page comes out per response.
        return Observable.zip(apiService.select().getFolderContents(
                        projectId, folderId, String.valueOf(offset), String.valueOf(200), typeFilter),
                folderDao.getFolders(projectId).first(), (folderPage, savedFolders) -> {
                    final List<FolderEntity> mergedFolders = new ArrayList<>();
                    final Map<String, FolderEntity> foldersById = new HashMap<>();
                    // Stored folders are keyed by id here, not urn. A page folder with a stored
                    // match takes that folder's priority as order and its raw sync status, so
                    // fetching a page does not wipe local sync state.
                    for (FolderEntity f : savedFolders) {
                        foldersById.put(f.getId(), f);
                    }
                    for (FolderEntity pageFolder : folderPage.getFolders()) {
                        if (foldersById.containsKey(pageFolder.getId())) {
                            final FolderEntity savedFolder = foldersById.get(pageFolder.getId());
                            pageFolder = pageFolder.toBuilder().setOrder(savedFolder.getPriority())
                                    .setSyncStatusRaw(savedFolder.getSyncStatusRaw())
                                    .build();
                        }
                        mergedFolders.add(pageFolder);
                    }
                    return folderPage
                            .toBuilder()
                            .setFolders(mergedFolders)
                            .build();
                })
                .switchMap(folderPage -> processFolderPage(
                        page, permissionType, projectId, folderId, rootFolder, viewOption, folderPage))
                .onErrorResumeNext(err -> {
                    Timber.e(err, "Couldn't sync folder page %d for folder %s", page, rootFolder.getId());
                    return Observable.error(err);
                });
    }

    private Observable<FolderResponse2> processFolderPage(
            int page,
            String extraParentPermissionType,
            String projectId,
            String folderId,
            FolderEntity rootFolder,
            String viewOption,
            FolderResponse2 folderPage) {
        // Page 0 is marked as the first page for updateFoldersAndFiles.
        final boolean isFirstPage = page == 0;
        final List<FolderEntity> newFolders = folderPage.getFolders();
        final List<FolderEntity> mappedFolders = new ArrayList<>();
        for (FolderEntity f : newFolders) {
            // Every folder on the page gets the parent's permission type as its inherited type.
            final FolderEntity.Builder b = f.toBuilder()
                    .setExtraParentPermissionType(extraParentPermissionType);
            // When a folder has no permission type, it takes the inherited permission type.
            if (f.getPermissionType() == null) {
                b.setPermissionType(extraParentPermissionType);
            }
            mappedFolders.add(b.build());
        }
        // BIM set names are written onto each document, and the sets are stored, before the merge.
        final List<FileEntity> updatedDocs = updateBimSets(folderPage.getDocuments());
        // The emitted response carries the permission-mapped folders, but its documents stay as
        // fetched, without the joined set names.
        return syncFolder(projectId, folderId, rootFolder.getFolderType(), extraParentPermissionType,
                viewOption, mappedFolders, updatedDocs, page, 200, isFirstPage)
                .map(ignore -> folderPage.toBuilder().setFolders(mappedFolders).build());
    }

    public List<FileEntity> updateBimSets(List<FileEntity> documents) {
        List<FileEntity> updatedDocs = new ArrayList<>(documents.size());
        for (FileEntity f : documents) {
            // Each file's sets are parsed with Moshi, joined into a comma-separated name string on
            // the current version, and inserted into the BIM set table one file at a time; an
            // empty input gives an empty list.
            Set<BimSet> bimSets = DocumentFileUtils.parseBimSets(f, moshi);
            String bimSetNames = joinBimSets(bimSets);
            FileEntity doc = f.toBuilder()
                    .setCurrentVersion(f.getCurrentVersion().toBuilder().setSets(bimSetNames).build())
                    .build();
            updatedDocs.add(doc);
            roomDb.getBimSetDao().insert(bimSets);
        }
        return updatedDocs;

    }

    public void saveFileAdditionalInfo(final FileAdditionalInfoEntity fileInfo) {
        folderDao.saveFile(fileInfo);
    }

    public Observable<FileEntity> getFile(final String projectId, final String fileId) {
        // Only fileId is used; projectId does not take part in the query.
        return folderDao.observeFile(fileId);
    }

    public Observable<List<FolderEntity>> getRootFolders() {
        // Uses only the first selected project id, so a later project change does not switch this
        // query.
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(folderDao::getRootFolders);
    }

    public Observable<List<FolderEntity>> getFoldersByProject(final String projectId) {
        return folderDao.getFolders(projectId);
    }

    public Observable<List<FileEntity>> getOfflineFiles() {
        //noinspection CodeBlock2Expr
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(this::observeFileRecords)
                .switchMap(zippedFiles -> {
                    return Observable.from(zippedFiles.second)
                            .toMap(OfflineFilesRecordEntity::getViewUrn, OfflineRecordFunc.INSTANCE)
                            .switchMap(offlineRecordMap -> Observable.from(zippedFiles.first)
                                    .filter(document -> offlineRecordMap.get(document.getUrn()) != null)
                                    .map(document -> DocumentFileUtils
                                            .withOfflineRecord(document, offlineRecordMap.get(document.getUrn())))
                                    .toList()
                            );
                });
    }

    private Observable<Pair<List<FileEntity>, List<OfflineFilesRecordEntity>>> observeFileRecords(
            final String projectUrn) {
        return Observable.combineLatest(folderDao.getOfflineFilesInProject(projectUrn),
                folderDao.observeOfflineFilesForProject(projectUrn), Pair::new);
    }

    public Observable<List<FileEntity>> getFilesWithOfflineStatus(final String folderId) {
        // Scoped to one folder's files and records; files without an offline record are dropped,
        // so only files with one are returned.
        return Observable.combineLatest(folderDao.getFilesInFolder(folderId),
                folderDao.getOfflineRecordsByFolder(folderId), Pair::new)
                //noinspection CodeBlock2Expr
                .switchMap(zippedFiles -> {
                    return Observable.from(zippedFiles.second)
                            .toMap(OfflineFilesRecordEntity::getViewUrn, OfflineRecordFunc2.instance)
                            .switchMap(offlineRecordMap -> Observable.from(zippedFiles.first)
                                    .filter(document -> offlineRecordMap.get(document.getUrn()) != null)
                                    .map(document -> DocumentFileUtils
                                            .withOfflineRecord(document, offlineRecordMap.get(document.getUrn())))
                                    .toList()
                            );
                });
    }

    public Observable<List<FileEntity>> getFilesForFolder(final String folderId) {
        return folderDao.getFilesInFolder(folderId);
    }

    public Observable<FolderEntity> getFolderById(final String folderId) {
        return folderDao.getFolderByUrn(folderId);
    }

    public Observable<FolderEntity> getFolderByName(final String viewName) {
        // Looks the folder up on the service, not the database, by view name within the first
        // selected project, and emits only its attributes.
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(projectId -> fetchFolder(viewName, projectId))
                .map(FolderMetadataResponse::getAttributes);
    }

    private Observable<FolderMetadataResponse> fetchFolder(String viewName, String projectId) {
        return apiService.select().getFolder(projectId, viewName);
    }

    /**
     * Folders of the selected project kept for offline use whose parent is not kept itself.
     */
    public Observable<List<FolderEntity>> getDownloadedFolders() {
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(folderDao::getFolders)
                .map(folders -> {
                    // Two passes: first collect the urns of all downloaded folders, then keep
                    // downloaded folders whose parent urn is not among them. With downloaded A and
                    // its downloaded child B only A is returned; a folder with a null parent urn
                    // is kept.
                    final Set<String> downloaded = new HashSet<>();
                    for (FolderEntity f : folders) {
                        if (isDownloaded(f)) {
                            downloaded.add(f.getUrn());
                        }
                    }
                    final List<FolderEntity> tops = new ArrayList<>();
                    for (FolderEntity f : folders) {
                        if (isDownloaded(f) && !downloaded.contains(f.getParentUrn())) {
                            tops.add(f);
                        }
                    }
                    return tops;
                });
    }

    /**
     * Offline files of the selected project that are not inside a folder kept for offline use.
     */
    public Observable<List<FileEntity>> getDownloadedFiles() {
        // Re-evaluated whenever the offline files or the downloaded folder urns change; a file
        // whose parent folder is downloaded is left out because it is reached through that folder.
        return Observable.combineLatest(getOfflineFiles(), getDownloadedFolderUrns(), (files, folderUrns) -> {
            final List<FileEntity> result = new ArrayList<>();
            for (FileEntity file : files) {
                if (!folderUrns.contains(file.getParentFolderUrn())) {
                    result.add(file);
                }
            }
            return result;
        });
    }

    public Observable<List<FolderEntity>> getDownloadedSubfolders(final String folderUrn) {
        // Keeps only direct children counted as downloaded; deeper levels are not included.
        return getFolderChildren(folderUrn).map(folders -> {
            final List<FolderEntity> result = new ArrayList<>();
            for (FolderEntity f : folders) {
                if (isDownloaded(f)) {
                    result.add(f);
                }
            }
            return result;
        });
    }

    public Observable<List<FileEntity>> getDownloadedFolderFiles(final String folderUrn) {
        // Goes through getFilesWithOfflineStatus, so only files with an offline record are listed.
        return getFilesWithOfflineStatus(folderUrn);
    }

    private Observable<Set<String>> getDownloadedFolderUrns() {
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(folderDao::getFolders)
                .map(folders -> {
                    final Set<String> urns = new HashSet<>();
                    for (FolderEntity f : folders) {
                        if (isDownloaded(f)) {
                            urns.add(f.getUrn());
                        }
                    }
                    return urns;
                });
    }

    private static boolean isDownloaded(final FolderEntity folder) {
        // Any non-null status other than NOT_SYNCED counts, including PENDING and
        // SYNC_IN_PROGRESS.
        final SyncStatus status = folder.getDefaultSyncStatus();
        return status != null && status != SyncStatus.NOT_SYNCED;
    }

    public Observable<List<FolderEntity>> getFolderChildren(final String folderUrn) {
        return folderDao.getChildFolders(folderUrn);
    }

    public Observable<List<FolderEntity>> getSubFolders(final String folderUrn) {
        // Same query as getFolderChildren.
        return folderDao.getChildFolders(folderUrn);
    }

    public Observable<List<FileEntity>> getOtherFilesInFolder(final FileEntity document,
                                                              final int limit) {
        // The query is the first selected project's recent files via fetchFilesPage, limit + 1 of
        // them; the document only decides which file is removed by urn.
        return projectRepository.observeSelectedProjectId()
                .first()
                .switchMap(projectId -> fetchFilesPage(limit, projectId)).first()
                .map(otherFiles -> {
                    // With limit 5, six files are fetched: if the given file is among them five
                    // remain after filtering; if not, six remain and the last is dropped.
                    final List<FileEntity> otherFilesFiltered = new ArrayList<>(otherFiles.size());
                    for (FileEntity f : otherFiles) {
                        if (!f.getUrn().equals(document.getUrn())) {
                            otherFilesFiltered.add(f);
                        }
                    }
                    // One extra file is fetched; drop it when the given file was not among the results.
                    if (otherFilesFiltered.size() > limit) {
                        otherFilesFiltered.remove(otherFilesFiltered.size() - 1);
                    }
                    return otherFilesFiltered;
                });
    }

    public Observable<String> getSession() {
        return sessionStore.getToken(AuthTokenType.SESSION);
    }

    private String joinBimSets(Set<BimSet> sets) {
        // Appends each name with a trailing comma, then cuts at the last comma, so sets named a
        // and b give "a,b" in the set's iteration order; no sets give an empty string.
        String bimSets = "";
        for (BimSet set : sets) {
            bimSets += set.getName() + ",";
        }
        if (!AppUtils.isNullOrEmpty(bimSets)) {
            bimSets = bimSets.substring(0, bimSets.lastIndexOf(','));
        }
        return bimSets;
    }

    private Observable<List<FileEntity>> fetchFilesPage(final int limit, final String projectId) {
        // Asks for one more than the limit so getOtherFilesInFolder can still return limit files
        // after removing the given one.
        return folderDao.getRecentFiles(projectId, limit + 1);
    }


    private Observable<List<FolderEntity>> observeFolderFiles(FolderEntity folder, List<FolderEntity> newFolders) {
        // Takes one snapshot of the folder's stored children and merges the new folders into it.
        return folderDao.getChildFolders(folder.getUrn()).first().map(
                savedFolders -> buildFolderSyncList(folder, newFolders, savedFolders));
    }

    public Observable<Pair<List<FileEntity>, List<OfflineFilesRecordEntity>>> combineFileRecords(FolderEntity folder,
                                                                                                 List<FileEntity> documents) {
        // Starts from the fetched documents and appends stored files whose urn is not on the page,
        // so stored files missing from this page are kept rather than removed.
        return Observable.zip(folderDao.getFilesInFolder(folder.getUrn()).first().map(savedFiles -> {
                            final Map<String, FileEntity> filesMap = DocUtils.mapFilesByUrn(documents);
                            final List<FileEntity> newFiles = new ArrayList<>(documents);
                            for (FileEntity f : savedFiles) {
                                if (!filesMap.containsKey(f.getUrn())) {
                                    newFiles.add(f);
                                }
                            }
                            return newFiles;
                        }),
                        folderDao.getOfflineRecordsByFolder(folder.getUrn()).first().map(OfflineFilesRecordMap::new),
                        DocumentFileUtils::applyOfflineRecords)
                .first()
                .map(files -> pairFilesWithRecords(folder, files));
    }

    /**
     * Fetches pages one after another with blocking calls until hasNextPage is false. The folders
     * of every page are returned in page order. res collects them as each page arrives.
     */
    private List<FolderEntity> collectAllFolderPages(FolderEntity rootFolder) throws Exception {
        int pageIndex = 0;
        boolean hasNextPage = true;
        final List<FolderEntity> res = new ArrayList<>();
        while (hasNextPage) {
            // Blocks the calling thread on each page; an error from getFolderPage is thrown out
            // and ends the loop, while pages already synced stay saved.
            final FolderResponse2 folderPage = getFolderPage(rootFolder, pageIndex).toBlocking().first();
            hasNextPage = folderPage.hasNextPage();
            pageIndex += 1;
            res.addAll(folderPage.getFolders());
        }
        return res;
    }

    public Observable<List<FolderEntity>> getAllFolderPages(FolderEntity rootFolder) {
        // fromCallable defers the blocking loop until subscription and emits the whole list once,
        // on whatever scheduler the subscriber uses.
        return Observable.fromCallable(() -> collectAllFolderPages(rootFolder));
    }

    /**
     * The files a callout can link to: every stored file in the project's folders.
     */
    public Observable<List<FileEntity>> getFileLinks(final String projectId) {
        // Takes one snapshot of the project's folder urns, then follows the live file query for
        // those folders.
        return folderDao.getFolders(projectId).first().switchMap(folders -> {
            final List<String> folderUrns = new ArrayList<>(folders.size());
            for (FolderEntity folder : folders) {
                folderUrns.add(folder.getUrn());
            }
            return folderDao.getFilesByFolderUrns(folderUrns);
        });
    }

    /**
     * Both helpers return their argument unchanged.
     */
    static OfflineFilesRecordEntity access$3700(OfflineFilesRecordEntity entity) {
        return entity;
    }

    static OfflineFilesRecordEntity access$3800(OfflineFilesRecordEntity entity) {
        return entity;
    }

}
