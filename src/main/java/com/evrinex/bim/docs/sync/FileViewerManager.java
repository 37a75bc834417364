package com.evrinex.bim.docs.sync;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.network.ForgeServiceSelector;
import com.evrinex.bim.docs.network.RawForgeServiceSelector;
import com.evrinex.bim.docs.network.SessionNetworkConfig;
import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.data.local.GeoRegionStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.PreferenceAccessor;
import com.evrinex.bim.docs.data.local.prefs.keys.RemotePrefKey;
import com.evrinex.bim.docs.data.local.prefs.keys.SessionPrefKey;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestData;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectRequestEnvelope;
import com.evrinex.bim.docs.data.model.markup.create.CreateOssObjectResponseEnvelope;
import com.evrinex.bim.docs.data.model.markup.create.MarkupCreateData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordMap;
import com.evrinex.bim.docs.data.model.storage.OfflineFileEntity;
import com.evrinex.bim.docs.data.model.storage.StorageEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionsResponse;
import com.evrinex.bim.docs.data.model.viewer.BubbleChild;
import com.evrinex.bim.docs.data.model.viewer.BubblesResponse;
import com.evrinex.bim.docs.data.model.viewer.Manifest;
import com.evrinex.bim.docs.data.model.viewer.ManifestBundle;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.evrinex.bim.docs.data.worker.storage.StringHolder;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;
import com.evrinex.bim.docs.util.DocumentFileUtils;
import com.evrinex.bim.docs.util.SheetUtils;
import com.evrinex.bim.docs.util.ViewableIdParser;
import com.evrinex.bim.docs.util.ViewerSheets;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Provides operations related to the file viewer.
 */
public class FileViewerManager {
    // extensions that can be opened in LMV
    private static final List<String> lmvExtensions = Arrays.asList("ipt",
            "stla", "stl", "jt", "skp", "prt", "dwf", "sldasm", "step", "dwg",
            "nwc", "model", "sim", "stp", "ste", "f3d", "iges", "idw", "dwt",
            "dxf", "catproduct", "igs", "sldprt", "cgr", "3dm", "sab",
            "cam360", "exp", "wire", "ige", "rcp", "x_b", "rvt", "g",
            "sim360", "iam", "asm", "dlv3", "x_t", "session", "xas", "xpr",
            "catpart", "stlb", "nwd", "sat", "fbx", "smb", "smt", "ifc", "neu",
            "dwfx", "pdf");

    /**
     * Lower-case extensions that count as images for isImageFileName and isImageFile. Matching is
     * exact against what the extension helpers return, so an upper-case or dotted value never
     * matches here.
     */
    private static final List<String> imageExtensions =
            Arrays.asList("png", "jpg", "jpeg");
    private final ForgeServiceSelector apiService;
    private final RawForgeServiceSelector storageService;
    private final StorageServiceSelector versionService;

    private final DatabaseHelper fileDao;
    private final PreferenceAccessor configStore;
    /**
     * Built once from the Forge base URL read at construction, so a later change to that
     * preference is not picked up. The first placeholder takes the bucket key and the second the
     * object key.
     */
    private final String ossUrlFormat; //an url format for the "GET object" OSS endpoint.
    private final OfflineFileStore localFileStore; // provides access to the local file store.
    private final ViewerSheets viewerDataMapper;
    private final GeoRegionStore authStore;
    /**
     * This is the only collaborator that is not final. It gives the selected project id
     * when syncing versions.
     */
    private ProjectManager syncStatusHolder;
    /**
     * Its emissions drive local deletion via observeFilesToRemove, which subscribes from the
     * constructor.
     */
    private final FileListState pendingDownloads;

    /**
     * the file viewer types.
     */
    public enum ViewerType {
        /**
         * The first value is compared with the parent folder's view option in isPdfViewable, so it
         * must match that stored value exactly. The second value is a display label.
         */
        PDF_VIEWER("PDF_NATIVE_VIEWER", "PDF"),
        LMV("LMV", "LMV"),
        /**
         * WEB, EXTERNAL_APP and PHOTO share the same placeholder name and label, so a lookup by
         * name cannot tell them apart.
         */
        WEB("N/A", "N/A"),
        EXTERNAL_APP("N/A", "N/A"),
        PHOTO("N/A", "N/A");

        private final String name;
        private final String label;

        ViewerType(String name, String label) {
            this.name = name;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }
    }

    public FileViewerManager(final ForgeServiceSelector apiService,
                             final RawForgeServiceSelector storageService,
                             final StorageServiceSelector versionService,
                             final DatabaseHelper fileDao,
                             final PreferenceAccessor configStore,
                             final OfflineFileStore localFileStore,
                             final ViewerSheets viewerDataMapper,
                             final GeoRegionStore authStore,
                             final ProjectManager syncStatusHolder,
                             final FileListState pendingDownloads,
                             final StringHolder viewerConfig) {
        this.apiService = apiService;
        this.storageService = storageService;
        this.versionService = versionService;
        this.fileDao = fileDao;
        this.configStore = configStore;
        // The preference is read as a blocking first value during construction, so the preference
        // store must be able to emit one at that point.
        String baseUrl = (String) configStore.getString(RemotePrefKey.BASE_URL_FORGE_API).toBlocking()
                .first();
        this.ossUrlFormat = baseUrl + "/oss/v1/buckets/%1$s/objects/%2$s";
        this.localFileStore = localFileStore;
        this.viewerDataMapper = viewerDataMapper;
        this.authStore = authStore;
        this.syncStatusHolder = syncStatusHolder;
        this.pendingDownloads = pendingDownloads;

        // Subscribing here means the manager starts deleting files as soon as it is built. The
        // subscription result is never kept, so it cannot be cancelled later.
        observeFilesToRemove();
    }

    /**
     * Listens for changes in the observed file list. Every file of an emitted list is deleted locally
     * and its offline record is removed.
     */
    private void observeFilesToRemove() {
        // Null lists are filtered out before processing. Each file in a list is processed in turn,
        // and the processing runs on the IO transformer.
        pendingDownloads.asObservable()
                .filter(files -> files != null)
                .compose(AppUtils.getIoTransformer())
                .switchMap(files -> processPendingList(files))
                .last()
                .subscribe();
    }

    /**
     * Processes the items of an emitted file list.
     *
     * @param pendingFiles a file list
     * @return an Observable object that wraps component's logic.
     */
    private Observable processPendingList(List<? extends FileEntity> pendingFiles) {
        return Observable.from(pendingFiles)
                .flatMap(f -> syncOfflineFile(f));
    }

    // deletes the local file and then removes its offline record.
    private Observable syncOfflineFile(FileEntity entity) {
        // Deletion comes first and the record is removed afterwards. A false result from
        // deleteFile (entity not in the db) still leads to the record being removed, because the
        // mapping ignores the boolean.
        return deleteFile(entity.getUrn())
                .map(deleted -> entity.getUrn())
                .map(urn -> removeOfflineRecord(urn))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private Boolean removeOfflineRecord(String urn) {
        fileDao.deleteFileByUrn(urn);
        timber.log.Timber.d("Removed file %s", urn);
        return Boolean.TRUE;
    }

    /**
     * Saves/updates an offline file record.
     *
     * @param record the record to save.
     * @return a single observable that emits the saved record.
     */
    public Observable<OfflineFilesRecordEntity> saveOfflineRecord(OfflineFilesRecordEntity record) {
        return fileDao.insertOfflineFileRecord(record);
    }

    /**
     * Writes a json text into the file designated by the
     * (locally generated) path that is built by combining the entity's path and the url parameter.
     *
     * @param entity the file entity the writing applies to.
     * @param url    the download url whose part after the colon is appended to the entity's path to form the file's name.
     * @param text   the json content written into the file.
     */
    public void writeFileContent(FileEntity entity, String url, String text) {
        // The file name is the part of the url after the colon, placed inside the entity's
        // directory. Two urls with the same suffix therefore overwrite each other.
        String newPath = localFileStore.entityDir(entity).getAbsolutePath() + "/" + SheetUtils.extractAfterColon(url);
        File outputFile = new File(newPath);
        // Nothing is written if the parent directories cannot be created, and no error is
        // reported.
        if (DocumentFileUtils.ensureParentDirs(outputFile)) {
            DocumentFileUtils.writeFileText(outputFile, text);
        }
    }

    /**
     * Writes the json text with structure that has relevance to the viewable item.
     *
     * @param entity                the viewable item
     * @param manifestAsJsonAsString the text that needs to be stored to the file.
     */
    public void writeBubbleJson(FileEntity entity, String manifestAsJsonAsString) {
        // Uses the same fixed name that readBubbleData reads, so the two must stay in sync.
        File file = new File(localFileStore.entityDir(entity), "bubble.json");
        if (DocumentFileUtils.ensureParentDirs(file)) {
            DocumentFileUtils.writeFileText(file, manifestAsJsonAsString);
        }
    }

    /**
     * Reads bubble data, if the file exists. Returns null otherwise.
     *
     * @param entity the viewable item
     * @return the mapped/transformed bubble data.
     */
    public Manifest readBubbleData(final FileEntity entity) {
        final File file = new File(localFileStore.entityDir(entity), "bubble.json");
        if (file.exists()) {
            final String text = DocumentFileUtils.readFileText(file);
            // Assumes the file holds valid bubble JSON. The parse is not guarded, so malformed
            // content surfaces as a parse exception.
            final BubblesResponse bubbles = AppUtils.getGson().fromJson(text, BubblesResponse.class);
            return viewerDataMapper.buildSheetData(entity, bubbles);
        }
        return null;
    }

    /**
     * Fetches the manifest information, transforms it and saves it to the db.
     *
     * @param entity the material/document
     * @return a single observable that emits the extracted manifest data together with the raw manifest json.
     */
    public Observable<ManifestBundle> fetchManifest(final FileEntity entity) {
        return fetchDownloadUrl(entity)
                .map(j -> processManifest(entity, j));
    }

    /**
     * Returns whether the offline record associated with the urn is synced.
     *
     * @param syncedFileUrn file urn to identify the record.
     * @return a single observable that emits true for a synced record. False otherwise.
     */
    public Observable<Boolean> isSyncedById(String syncedFileUrn) {
        return fileDao.getOfflineRecordByUrn(syncedFileUrn)
                .map(this::isSynced);
    }

    private boolean isSynced(OfflineFilesRecordEntity record) {
        return record != null && record.getSyncStatus() == SyncStatus.SYNCED;
    }

    /**
     * Parses the manifest json, replaces the entity's stored sheets with the parsed ones and
     * bundles the result with the raw json.
     *
     * @param fileEntity the file the manifest belongs to.
     * @return the entity's (updated) bubble data.
     */
    private ManifestBundle processManifest(FileEntity fileEntity, JsonElementStringWrapper bubbleUrlHolder) {
        timber.log.Timber.d("manifest: %s", bubbleUrlHolder.getValue());

        BubblesResponse response =
                AppUtils.getGson().fromJson(bubbleUrlHolder.getValue(), BubblesResponse.class);

        Manifest manifest = viewerDataMapper.buildSheetData(fileEntity, response);

        List<BubbleChild> resources = manifest.getResources();
        // The sheet is looked up by the entity's viewable GUID. A null result keeps the full
        // manifest.
        SheetEntity sheet = Manifest.findSheet(manifest.sheets, fileEntity.getViewableGuid());

        // For plan files only the matching sheet is kept, but every resource from the full
        // manifest is carried over.
        if (sheet != null && fileEntity.isPlanFile()) {
            // keep only the matching sheet
            manifest = new Manifest();
            manifest.sheets.add(sheet);
            manifest.addResources(resources);
        }
        // Old bubbles are deleted before the new manifest is saved, so the stored sheets for the
        // entity are replaced rather than merged.
        fileDao.deleteSheetsForFile(fileEntity);
        fileDao.saveSheetSet(manifest);
        return new ManifestBundle(manifest, bubbleUrlHolder.getValue());
    }

    /**
     * Fetches the manifest of the entity's version, within the selected project scope if one is set.
     *
     * @param entity the entity to fetch the manifest for.
     * @return a typed observable that emits the manifest json.
     */
    private Observable<JsonElementStringWrapper> fetchDownloadUrl(FileEntity entity) {
        // A non-empty selected project scope switches to the scoped manifest endpoint. Otherwise
        // the unscoped endpoint is used with the same user id and version urn.
        String scope = (String) configStore.getString(SessionPrefKey.SELECTED_PROJECT_SCOPE).toBlocking().first();
        if (!AppUtils.isEmpty(scope)) {
            return apiService.select().getDerivativeManifestWithScopes(scope, "true", authStore.getGeoRegion().getRegionKey(),
                    entity.getVersionUrn(), null);
        }
        return apiService.select().getDerivativeManifest(authStore.getGeoRegion().getRegionKey(), entity.getVersionUrn(), null);
    }

    private Observable syncVersions(FileEntity file, String versionsUrn) {
        return syncVersionsForFile(versionsUrn, file);
    }

    /**
     * Fetches the manifest json for the given urn.
     *
     * @param urn the urn of the viewable.
     * @return an observable that emits the manifest json.
     */
    public Observable<String> fetchManifestJson(String urn) {
        // The urn is split into a base urn and a GUID, and both are passed to the request.
        ViewableIdParser ids = new ViewableIdParser(urn);
        return apiService.select().getDerivativeManifest(authStore.getGeoRegion().getRegionKey(), ids.getPrimaryId(),
                ids.getSecondaryId()).map(JsonElementStringWrapper::getValue);
    }

    public void updateOfflineRecord(OfflineFilesRecordEntity record) {
        fileDao.saveOfflineFilesRecord(record);
    }

    /**
     * Applies the stored offline records to the given files. Files without a record are marked as not synced.
     *
     * @param localEntities the local materials.
     * @return an observable that emits the updated files.
     */
    public Observable<List<FileEntity>> syncOfflineFiles(List<FileEntity> localEntities) {
        // Keys are urns. Each matched record removes its file from the map, so whatever remains
        // afterwards is the set of files that have no record.
        final Map<String, FileEntity> sharedUrns = DocUtils.mapFilesByUrn(localEntities);
        final List<String> urns = new ArrayList<>(sharedUrns.keySet());

        return fileDao.getOfflineRecordsByUrns(new ArrayList<>(urns)).map(recordList -> {
            List<FileEntity> synced = new ArrayList<>(recordList.size());
            for (OfflineFilesRecordEntity record : recordList) {
                // The lookup key is the record's view urn. If it is not among the keys, shared is
                // null and withOfflineRecord receives null.
                FileEntity shared = sharedUrns.remove(record.getViewUrn());
                FileEntity files = DocumentFileUtils.withOfflineRecord(shared, record);
                synced.add(files);
            }
            for (FileEntity value : sharedUrns.values()) {
                // Files without any record are copied with NOT_SYNCED. They appear after all files
                // that have a record, so the input order is not preserved.
                synced.add(value.toBuilder().setSyncState(SyncStatus.NOT_SYNCED).build());
            }
            return synced;
        }).first();
    }

    /**
     * Applies the viewable item's offline record to it, if the record is synced.
     *
     * @param entity the viewable item
     * @return an observable that emits the modified item, or null if no synced record exists.
     */
    public Observable<FileEntity> findOfflineRecord(final FileEntity entity) {
        return fileDao.getOfflineRecordByUrn(entity.getUrn())
                .first()
                .map(r -> withSyncedRecord(entity, r));
    }

    private FileEntity withSyncedRecord(FileEntity entity, OfflineFilesRecordEntity record) {
        // Records that exist but are not SYNCED are treated the same as missing ones, and null is
        // emitted.
        if (isSynced(record)) {
            return DocumentFileUtils.withOfflineRecord(entity, record);
        }
        return null;
    }

    /**
     * Sets the "synced" field of a record to true or false and writes it to the db.
     *
     * @param fileUrn     the file's urn
     * @param syncedValue the "synced" value
     */
    public void setFileSynced(String fileUrn, boolean syncedValue) {
        // a record counts as synced when its sheet progress (extra_sync_progress) is finished
        fileDao.updateSyncProgress(fileUrn, syncedValue ? OfflineFilesRecordEntity.SYNC_PROGRESS_FINISHED : 0);
    }

    /**
     * Deletes the file associated by the given urn.
     *
     * @param fileUrn the entity's urn.
     * @return a single observable that emits whether the file was found.
     */
    public Observable<Boolean> deleteFile(String fileUrn) {
        return fileDao.observeFile(fileUrn)
                .first()
                .map(this::removeFile);
    }

    /**
     * Delete the file if applicable, else it does nothing.
     *
     * @param fileEntity the file to be deleted.
     * @return a boolean value.
     */
    private Boolean removeFile(FileEntity fileEntity) {
        // A missing db entry yields false, and nothing on disk is touched.
        if (fileEntity == null) {
            // the file has already been removed from the db.
            timber.log.Timber.e("Attempting to remove file that was already removed from the DB, stopping removal");
            return false;
        }
        // LMV files delete only the file stored under their urn. All other files delete the whole
        // parent directory recursively, which also removes anything else stored in it.
        if (isLmvViewable(fileEntity)) {
            deleteLocalFile(fileEntity);
        } else {
            // deletes the entity's parent directory
            DocumentFileUtils.deleteRecursively(localFileStore.parentDir(fileEntity));
        }
        return true;
    }

    // called when a single file needs to be deleted.
    public void deleteLocalFile(FileEntity fileEntity) {
        localFileStore.deleteFile(fileEntity.getUrn());
    }

    /**
     * Returns a flag indicating whether the file (in the associated context [path]) exists and isn't empty.
     *
     * @param parent   the viewable item
     * @param fileName the name of the file to be searched for
     * @return a flag indicating whether the file was found.
     */
    public boolean hasDownloadedFile(FileEntity parent, String fileName) {
        String path = localFileStore.entityDir(parent).getAbsolutePath() + "/"
                + SheetUtils.extractAfterColon(fileName);
        File file = new File(path);
        // A zero-length file counts as not downloaded, so an interrupted write is treated as
        // missing.
        return file.exists() && file.length() > 0;
    }

    /**
     * Creates the OSS url of the file's content.
     *
     * @param url the material for which the url is created.
     * @return the OSS url, or "about:blank" if it can't be built.
     */
    @Nullable
    public String getViewerUrl(FileEntity url) {
        if (url != null) {
            // Throws if url has no current version. Only a null url falls through to about:blank.
            ViewableIdParser parser = new ViewableIdParser(url.getCurrentVersion().getStorageUrn());
            if (parser.isValid()) {
                // Example: a parser whose primary id is b1 and secondary id is o1 gives
                // base/oss/v1/buckets/b1/objects/o1.
                return String.format(ossUrlFormat, parser.getPrimaryId(), parser.getSecondaryId());
            }
        }
        return "about:blank";
    }

    /**
     * Returns whether the file can be loaded in a webviewer.
     *
     * @param entity a viewable item.
     * @return true if the file's extension is an image extension.
     */
    public boolean isWebLoadable(FileEntity entity) {
        // The extension is derived with ossUrlFormat as the first argument. Null means there is no
        // extension, and such a file is not web-loadable.
        String ext = DocumentFileUtils.getFormattedExtension(ossUrlFormat, entity);
        return ext != null && DocumentFileUtils.isImageExtension(ext);
    }

    /**
     * Returns whether the given file name has one of the image extensions.
     *
     * @param fileName the file name
     * @return true for an image file name
     */
    public boolean isImageFileName(String fileName) {
        String extension = DocumentFileUtils.getExtension(fileName);
        return imageExtensions.contains(extension);
    }

    /**
     * Determines the viewer type to be invoked, if such action was requested, based on the
     * material's extension and other criteria.
     *
     * @param viewFile the material for which we're trying to trigger opening it in the designated viewer.
     * @return the viewer type that should be used to open the current file.
     */
    public ViewerType getViewerType(FileEntity viewFile) {
        // The order matters. LMV is checked first, and isLmvViewable itself excludes PDF-viewer
        // and seed files. Images fall back to WEB only after those checks fail.
        if (isLmvViewable(viewFile)) {
            return ViewerType.LMV;
        }
        if (isPdfViewable(viewFile)) {
            return ViewerType.PDF_VIEWER;
        }
        if (isSeedFile(viewFile)) {
            return ViewerType.PHOTO;
        }
        if (isImageFile(viewFile)) {
            return ViewerType.WEB;
        }
        return ViewerType.EXTERNAL_APP;
    }

    // returns true if the current entity has native pdf capabilities, based on the (current) extension and other criteria.
    private boolean isPdfViewable(FileEntity existingFile) {
        // All three must hold: the file is a normal file, the parent folder's view option equals
        // PDF_NATIVE_VIEWER, and the extension is pdf.
        return existingFile != null && existingFile.isNormalFile()
                && ViewerType.PDF_VIEWER.getName().equals(existingFile.getExtraParentFolderViewOption()) && isPdf(existingFile);
    }

    /**
     * checks to see if the item is a pdf file.
     *
     * @param viewFile the viewable item
     * @return a boolean value indicating whether the item is pdf.
     */
    private boolean isPdf(FileEntity viewFile) {
        String ext = DocumentFileUtils.getFormattedExtension(ossUrlFormat, viewFile);
        return "pdf".equals(ext);
    }

    /**
     * Syncs the versions of the given file.
     *
     * @param entity the file the versions belong to.
     * @return an observable that emits true once the versions are saved.
     */
    public Observable<Boolean> syncFileVersions(FileEntity entity) {
        return syncStatusHolder.observeSelectedProjectId().first().switchMap(versionsUrn -> syncVersions(entity, versionsUrn));
    }

    /**
     * Fetches the versions of the given file and saves them.
     *
     * @param item the viewable item the versions belong to.
     * @return an observable that emits true once the versions are saved.
     */
    private Observable<Boolean> syncVersionsForFile(final String versionsUrn, final FileEntity item) {
        timber.log.Timber.d("syncing file versions. file: %s", item.getUrn());
        final String projectId = item.getParentFolderUrn();
        final String itemId = item.getUrn();
        final Observable<FileVersionsResponse> fullVersions =
                versionService.select().getVersions(versionsUrn, projectId, itemId);
        // The emitted value is always true once saving completes. Failures propagate as errors
        // rather than false.
        return fullVersions.switchMap(this::fetchVersionFile).map(v -> true);
    }

    private Observable fetchVersionFile(FileVersionsResponse versionsResponse) {
        return fileDao.saveFileVersions(versionsResponse.getVersions());
    }

    /**
     * Gets the local file of the given entity, downloading it first if it isn't shared and missing.
     *
     * @return a typed observable that emits the file.
     */
    public Observable<File> getFile(final FileEntity base) {
        // the shared case is handled differently.
        if (base.isShared()) {
            // Shared files are never downloaded. Only a File for the local path is emitted,
            // whether or not it exists.
            return Observable.fromCallable(() -> getLocalFileOrThrow(base));
        } else {
            // Non-shared files are resolved against the current version's OSS urn and downloaded
            // when absent.
            return Observable.fromCallable(() -> getEntityFileOrThrow(base))
                    .switchMap(f -> downloadEntity(base, f));
        }
    }

    // downloads the item contents if it does not exist locally.
    private Observable downloadEntity(FileEntity base, File v) {
        return resolveFileEntity(base, v);
    }

    // resolves the file
    @NonNull
    public Observable<File> resolveFileEntity(FileEntity base, File v) {
        return downloadIfMissing(base.getCurrentVersion().getStorageUrn(), v);
    }

    private File getLocalFileOrThrow(FileEntity base) throws Exception {
        return new File(getLocalPath(base));
    }

    /**
     * Creates an OSS object at the given url and uploads the given bytes to it.
     *
     * @param url   the url the object is created at
     * @param input the bytes to upload
     * @return an observable that emits the result of the upload as a string
     */
    public Observable<String> uploadMarkup(String url, byte[] input) {
        // The OSS object is created first, and the bytes are then put to the bucket and object
        // keys returned by the creation response.
        return apiService.select().createMarkupOssObject(url,
                CreateOssObjectRequestEnvelope.wrap(CreateOssObjectRequestData.create()))
                .flatMap(create -> uploadMarkupImage(input, create));
    }

    private Observable uploadMarkupImage(byte[] input, CreateOssObjectResponseEnvelope createEnvt) {
        return apiService.select().uploadOssObject(createEnvt.getData().getValue().getBucketKey(),
                createEnvt.getData().getObjectKey(), SessionNetworkConfig.createPlainTextBody(input))
                .map(response -> MarkupCreateData.fromResponse(response).getObjectId());
    }

    @NonNull
    public String getLocalPath(FileEntity base) {
        return localFileStore.fileFor(base).getAbsolutePath();
    }

    private File getEntityFileOrThrow(FileEntity base) throws Exception {
        return localFileStore.fileFor(base);
    }

    /**
     * Returns the local file for the given urn and path, downloading it if it doesn't exist.
     *
     * @param urn  the urn of the object.
     * @param path the path of the local file.
     * @return a single observable that emits the file.
     */
    public Observable<File> downloadFileByPath(final String urn, final String path) {
        return Observable.fromCallable(() ->
                fileForKeyOrThrow(urn, path))
                .switchMap(f -> fetchFileOrDownload(urn, f));

    }

    // returns the file matching the specified input.
    private File fileForKeyOrThrow(String urn, String path) throws Exception {
        return localFileStore.fileForKey(urn, path);
    }

    private Observable fetchFileOrDownload(String urn, File x) {
        return downloadIfMissing(urn, x);
    }

    // returns the file if it exists locally, otherwise downloads the object designated by the urn into it.
    // Emits null if the urn can't be parsed.
    private Observable<File> downloadIfMissing(String urn, File x) {
        // Only existence is checked, so an empty or partial file is returned as is (unlike
        // hasDownloadedFile, which also requires a non-zero length).
        if (x.exists()) {
            return Observable.just(x);
        } else {
            timber.log.Timber.d("Downloading file: %s", urn);
            ViewableIdParser parser = new ViewableIdParser(urn);
            if (parser.isValid()) {
                String primaryId = parser.getPrimaryId();
                String secondaryId = parser.getSecondaryId();
                return downloadStreamToFile(primaryId, secondaryId, x)
                        .first()
                        .map(downloaded -> x);
            }
        }
        // Reached only when the urn cannot be parsed. The emitted value is then null.
        return Observable.just(null);
    }

    /**
     * Downloads the object into the given file.
     *
     * @param bucketKey the bucket key
     * @param objectKey the object key
     * @param file      the file
     * @return a typed Observable containing download result
     */
    public Observable<Boolean> downloadStreamToFile(final String bucketKey, final String objectKey, final File file) {
        return storageService.select().downloadObjectStream(bucketKey, objectKey).map(body -> DocumentFileUtils.saveResponseBody(body, file));
    }

    /**
     * Fetches the text of the given object
     *
     * @param bucketKey the bucket key
     * @param objectKey the object key
     * @return a string encoding of the file
     */
    public Observable<String> fetchFileText(final String bucketKey, final String objectKey) {
        return storageService.select().getObject(bucketKey, objectKey);
    }

    /**
     * Fetches the bytes of the given object
     *
     * @param bucketKey the bucket key
     * @param objectKey the object key
     * @return bytes of the file
     */
    public Observable<byte[]> fetchFileBytes(final String bucketKey, final String objectKey) {
        return storageService.select().getObjectBytes(bucketKey, objectKey);
    }

    private Observable finalizeDownload(Uri intermediate, long downloadId, OfflineFileEntity pendingDownload) {
        if (pendingDownload != null) {
            return finalizeDownloadRecord(intermediate, pendingDownload);
        }
        timber.log.Timber.e("No file with downloadId %d was found", downloadId);
        return Observable.just(Boolean.FALSE);
    }

    @NonNull
    private Observable<Boolean> finalizeDownloadRecord(Uri intermediate, OfflineFileEntity record) {
        // Errors anywhere in finalization are logged, the download is marked SYNC_ERROR, and false
        // is emitted instead of an error.
        return fileDao.observeFile(record.getFileUrn())
                .first()
                .switchMap(f -> finalizeFile(intermediate, record, f))
                .first()
                .onErrorResumeNext(e -> onFinalizeError(record, e));
    }

    /**
     * Finalizes the downloaded file. LMV files are saved per sheet, other files are copied.
     *
     * @param intermediate   the downloaded file
     * @param currentRecord  the associated pending download
     * @param sharedFileInfo current file info (fetched using the pending download's file urn)
     * @return a boolean observable emiting whether the downloaded file has been saved.
     */
    private Observable<Boolean> finalizeFile(Uri intermediate, OfflineFileEntity currentRecord, FileEntity sharedFileInfo) {
        if (FileViewerManager.this.isLmvViewable(sharedFileInfo)) {
            return finalizeBatch(intermediate, currentRecord, sharedFileInfo);
        } else {
            // Non-LMV files are copied in full. Once the record arrives, its progress is set to
            // 100.
            return Observable.zip(localFileStore.copyFileAsync(intermediate, sharedFileInfo),
                    fileDao.getOfflineRecordByUrn(currentRecord.getFileUrn()),
                    (file, record) -> updateRecord(file, record));
        }
    }

    @SuppressLint("BinaryOperationInTimber")
    private Observable<Boolean> finalizeBatch(Uri intermediate, OfflineFileEntity currentRecord, FileEntity sharedFileInfo) {
        return fileDao.getSheetsForFile(sharedFileInfo)
                .first()
                .switchMap(List-> finalizeWithSheets(currentRecord, sharedFileInfo, intermediate, List));
    }

    private Observable finalizeWithSheets(OfflineFileEntity currentRecord, FileEntity sharedFileInfo, Uri intermediate, List<SheetEntity> sheets) {
        SheetEntity sheetEntity = SheetUtils.findSheetByUrn(sheets, currentRecord.getDownloadableUrn());
        return fileDao.getOfflineRecordByUrn(sharedFileInfo.getUrn())
                .first()
                .switchMap(record -> downloadAndFinalize(sharedFileInfo, currentRecord, sheetEntity, intermediate, record))
                .first();
    }

    private Observable downloadAndFinalize(FileEntity sharedFileInfo, OfflineFileEntity currentRecord,
                                    SheetEntity sheetEntity, Uri intermediate, OfflineFilesRecordEntity fileToDownload) {
        FileEntity updatedSharedFile = DocumentFileUtils.withOfflineRecord(sharedFileInfo, fileToDownload);
        // downloadId stays null when no unzipping is needed. When unzippingRequired is null, PDFs
        // never get an id and every other file does.
        String downloadId = null;
        Boolean unzippingRequired = currentRecord.isUnzippingRequired();
        if (unzippingRequired == null) {
            if (!DocumentFileUtils.isPdf(updatedSharedFile)) {
                downloadId = String.valueOf(currentRecord.getDownloadId());
            }
        } else if (unzippingRequired) {
            downloadId = String.valueOf(currentRecord.getDownloadId());
        }

        // A matching sheet means a zip save and possible unzipping. Otherwise the file is saved
        // directly under the viewable urn.
        if (sheetEntity != null) {
            String viewableGuid = currentRecord.getViewableUrn();
            return localFileStore.saveZipAsync(intermediate, updatedSharedFile, sheetEntity, viewableGuid, downloadId)
                    .filter(file -> file != null)
                    .switchMap(f -> handleZipResult(unzippingRequired, updatedSharedFile, currentRecord, f));
        } else {
            return localFileStore.saveFileAsync(intermediate, updatedSharedFile, currentRecord.getViewableUrn(), downloadId)
                    .map(f -> onFileDownloaded(currentRecord, fileToDownload, sharedFileInfo, f));
        }
    }

    // unzips the saved file if required and deletes the zip afterwards.
    private Observable handleZipResult(Boolean unzippingRequired, FileEntity entity, OfflineFileEntity currentRecord,
                                File file) {
        Boolean failed = Boolean.FALSE;
        // When unzippingRequired is null, the zip is unzipped but kept for PDFs. When it is true,
        // the zip is always deleted. When it is false, nothing is unzipped.
        if (unzippingRequired == null) {
            if (!DocumentFileUtils.unzip(file)) {
                // A failed unzip marks the download SYNC_ERROR and emits false. A failed delete of
                // the zip is only logged.
                fileDao.updatePendingDownloadStatus(currentRecord.getDownloadId(), SyncStatus.SYNC_ERROR);
                return Observable.just(failed);
            }
            if (!DocumentFileUtils.isPdf(entity) && !file.delete()) {
                timber.log.Timber.e("Deletion of zip file failed");
            }
        } else if (unzippingRequired) {
            if (!DocumentFileUtils.unzip(file)) {
                fileDao.updatePendingDownloadStatus(currentRecord.getDownloadId(), SyncStatus.SYNC_ERROR);
                return Observable.just(failed);
            }
            if (!file.delete()) {
                timber.log.Timber.e("Deletion of zip file failed");
            }
        }
        return Observable.just(Boolean.TRUE);
    }

    // marks the file as not synced when the model data of a synced record was downloaded.
    private Boolean onFileDownloaded(OfflineFileEntity currentRecord, OfflineFilesRecordEntity record,
                                     FileEntity sharedFileInfo, File file) {
        String viewableUrn = currentRecord.getViewableUrn();
        // A fresh AECModelData.json download for a record that was synced clears the synced flag,
        // so the file will be synced again.
        if (file != null && viewableUrn != null && AppUtils.isTrue(record.isSynced())
                && viewableUrn.contains("AECModelData.json")) {
            setFileSynced(sharedFileInfo.getUrn(), false);
        }
        return Boolean.TRUE;
    }

    private boolean isSeedFile(FileEntity file) {
        // Requires both the SEED_FILE type and an image name match.
        return file.getStorageEntityType() == StorageEntity.StorageEntityType.SEED_FILE &&
                DocumentFileUtils.isImageFile(file.getFileName(), "");
    }

    /*
     * Returns true if the file has an image extension
     */
    private boolean isImageFile(FileEntity entity) {
        String extension = DocumentFileUtils.getFormattedExtension(ossUrlFormat, entity);
        return extension != null && imageExtensions.contains(extension);
    }

    private Boolean updateRecord(File unwanted, OfflineFilesRecordEntity currentDownload) {
        if (currentDownload != null) {
            // The copied file itself is not used here. Only the record's progress is set to 100,
            // and nothing changes when there is no record.
            OfflineFilesRecordEntity record = currentDownload.newBuilder().setViewProgress(100).build();
            fileDao.saveOfflineFilesRecord(record);
        }
        return true;
    }

    private Observable<Boolean> onFinalizeError(OfflineFileEntity currentDownload, Throwable t) {
        timber.log.Timber.e(t, "Couldn't finalize the download");
        fileDao.updatePendingDownloadStatus(currentDownload.getDownloadId(), SyncStatus.SYNC_ERROR);
        return Observable.just(false);
    }

    /**
     * Marks the pending download as in progress and finalizes it, unless it is already being finalized.
     *
     * @param intermediate the downloaded file that is saved and finalized.
     * @param downloadId a unique id to identify the download
     * @return an observable object that can be used to observe the result (boolean value).
     */
    public Observable<Boolean> finalizePendingDownload(Uri intermediate, long downloadId) {
        // change the status to IN_PROGRESS so we don't try to process this file twice
        if (fileDao.markDownloadFinalizing(downloadId)) {
            // Only the caller that wins markPendingInProgress proceeds. Any other call for the
            // same id emits false.
            timber.log.Timber.d("Pending download %s status changed to IN_PROGRESS and will now be finalized", downloadId);
            return fileDao.getPendingDownloadByDownloadId(downloadId)
                    .first()
                    .switchMap(f -> finalizeDownload(intermediate, downloadId, f));
        } else {
            timber.log.Timber.v("Attempted to finalize a pending download %s that is already finalizing, doing nothing", downloadId);
        }
        return Observable.just(false);
    }

    /**
     * Gets the file's sheets
     *
     * @param downloadable the downloadable
     * @return the file's sheets
     */
    public Observable<List<SheetEntity>> getSheets(FileEntity downloadable) {
        return fileDao.getSheetsForFile(downloadable);
    }

    /**
     * Returns the file's version records.
     *
     * @param file the file object.
     * @return an observable object used to read the versions stored in the db.
     */
    public Observable<List<FileVersionEntity>> getVersions(final FileEntity file) {
        return fileDao.getFileVersions(file.getUrn());
    }

    /**
     * Returns the file info stored for the urn.
     *
     * @param urn the file's urn
     * @return an observable object with the file info.
     */
    public Observable<OfflineFilesRecordMap> getFileInfo(String urn) {
        return fileDao.queryRecordMap(urn).map(OfflineFilesRecordMap::new);
    }

    /**
     * Returns an observable that emits the record associated with the designated entity.
     *
     * @param viewableEntity the {@link FileEntity} that's checked for a matching record.
     * @return a record associated with the given entity.
     */
    public Observable<OfflineFilesRecordEntity> findRecord(FileEntity viewableEntity) {
        return findRecordByUrn(viewableEntity.getUrn());
    }

    public Observable<OfflineFilesRecordEntity> findRecordByUrn(String urn) {
        return fileDao.getOfflineRecordByUrn(urn);
    }

    /**
     * Attempts to lookup any pending downloads.
     */
    public Observable<OfflineFilesRecordEntity> observeCompletedRecords() {
        return fileDao.getCompletedOfflineFilesRecord();
    }

    /**
     * Attempts to lookup any previously failed downloads.
     */
    public Observable<OfflineFilesRecordEntity> observeFailedRecords() {
        return fileDao.getIncompleteOfflineFilesRecord();
    }

    public Observable<FileEntity> findFileByUrn(String urn) {
        return fileDao.observeFile(urn);
    }

    public boolean isLmvViewable(FileEntity entity) {
        // PDF-viewer and seed image files are never LMV. Every file has a storage urn (its bytes),
        // so only the viewable urn and the extension decide.
        if (isPdfViewable(entity)) return false;
        if (isSeedFile(entity)) return false;
        if (!entity.hasViewableUrn()) return false;

        // Without a viewable urn the file is not LMV. With one, only the listed lower-case
        // extensions qualify.
        String ext = DocumentFileUtils.getFileExtension(entity);
        return ext != null && lmvExtensions.contains(ext);
    }
}
