/*
 * Keeps stored file entities in step with the storage service. Construction starts an asynchronous
 * database load that fills an in-memory URN map. fetchEntities and requestEntitiesByIds both go
 * through requestAndSaveEntities, which requests the documents in one call, attaches each file's
 * parent folder permission (taken from local folder rows, or else from a blocking per-folder
 * request) and saves the files. fetchEntities then compares the returned URNs with the matching
 * database rows and removes the missing ones from the shared file list state.
 */
package com.evrinex.bim.docs.data.local;

import com.evrinex.bim.docs.network.StorageServiceSelector;
import com.evrinex.bim.docs.sync.FileListState;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderPermission2;
import com.evrinex.bim.docs.data.model.storage.ProjectDocumentsResponse;
import com.evrinex.bim.docs.util.AppUtils;
import com.evrinex.bim.docs.util.DocUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FileEntityCache {
    /**
     * Replaced as a whole by setCachedEntities, under the instance lock, after each database load.
     */
    private Map<String, FileEntity> cachedEntities;
    private final StorageServiceSelector apiClient;
    private final DatabaseHelper fileDao;
    private final FileListState uploadQueue;

    public rx.Observable<Boolean> loadCachedEntities() {
        return this.fileDao.getAllFiles().map(entities -> onEntitiesLoaded(entities));
    }

    public rx.Observable<Boolean> fetchEntities(String projectId, Collection<String> entityIds) {
        // When the id collection counts as empty, this emits false without touching the database
        // or the network.
        if (AppUtils.isEmptyCollection(entityIds)) {
            return rx.Observable.just(Boolean.FALSE);
        }
        // Database rows become a URN-to-entity map; switchMap drops a refresh that is still
        // running when the database emits again.
        return this.fileDao.getFilesByUrns(entityIds)
                .switchMap(entities -> rx.Observable.from(entities).toMap(FileEntity::getUrn, FileEntityIdentity.instance))
                .switchMap(dbEntities -> refreshEntities(projectId, entityIds, dbEntities));
    }

    public rx.Observable<List<FileEntity>> requestEntitiesByIds(String projectId, List<String> entityIds) {
        if (AppUtils.isEmptyCollection(entityIds)) {
            // Empty input emits a single null, not an empty list, so subscribers must handle null.
            return rx.Observable.just(null);
        }
        return requestAndSaveEntities(projectId, entityIds)
                .onErrorResumeNext(error -> {
                    // Failures are logged and become an empty list, so this observable does not
                    // error.
                    Timber.w(error);
                    return rx.Observable.just(new ArrayList<FileEntity>());
                });
    }

    /**
     * Joins the ids with a trailing comma (["a", "b"] gives "a,b,") for one request; FileListSaver
     * saves the resolved files before they are emitted.
     */
    private rx.Observable<List<FileEntity>> requestAndSaveEntities(String projectId, List<String> entityIds) {
        StringBuilder idsBuilder = new StringBuilder();
        for (String idPart : entityIds) {
            idsBuilder.append(idPart);
            idsBuilder.append(',');
        }
        // The storage service takes the project's own id here, as the folder requests do.
        return rx.Observable.just(projectId)
                .switchMap(storageProjectId -> requestDocuments(idsBuilder, storageProjectId))
                .map(new FileListSaver(this));
    }

    public List<FileEntity> saveEntities(List<FileEntity> entities) {
        persistEntities(entities);
        return entities;
    }

    private synchronized void setCachedEntities(Map<String, FileEntity> entities) {
        this.cachedEntities = entities;
    }

    public FileEntityCache(AppSettingsStore localStore, DatabaseHelper fileDao, StorageServiceSelector apiClient, FileListState uploadQueue) {
        new HashMap<>();
        this.fileDao = fileDao;
        this.apiClient = apiClient;
        this.uploadQueue = uploadQueue;
        // Starts the database load from the constructor, so the URN map fills in asynchronously
        // after construction returns.
        loadInitialState();
    }

    private void loadInitialState() {
        AppUtils.incrementSubscriptions();
        loadCachedEntities().compose(AppUtils.getIoMainTransformer()).subscribe();
    }

    private Boolean onEntitiesLoaded(List<FileEntity> entities) {
        setCachedEntities(DocUtils.mapFilesByUrn(entities));
        return Boolean.TRUE;
    }

    /**
     * Any URN in the local map that is missing from the server's answer counts as stale. A failed
     * request is logged and emits false, touching nothing.
     */
    private rx.Observable<Boolean> refreshEntities(final String projectId, final Collection<String> entityIds, final Map<String, FileEntity> dbEntities) {
        // The ids are copied into a list because the request path takes a List.
        return requestAndSaveEntities(projectId, new ArrayList<>(entityIds))
                .flatMap(files -> rx.Observable.from(files))
                .map(FileEntity::getUrn)
                .toList()
                .map(validIds -> removeStaleEntities(dbEntities, validIds))
                .onErrorReturn(error -> {
                    Timber.w(error);
                    return Boolean.FALSE;
                });
    }

    private rx.Observable<List<FileEntity>> requestDocuments(StringBuilder idsBuilder, String projectId) {
        return this.apiClient.select().getDocuments(projectId, idsBuilder.toString())
                .map(ProjectDocumentsResponse::getDocuments)
                .switchMap(entities -> fetchAndCacheEntities(projectId, entities));
    }

    /**
     * Example: database keys {A, B, C} and returned URNs [A, C] mark B as stale and remove it from
     * the file list; the result is true whether or not anything was removed.
     */
    private Boolean removeStaleEntities(Map<String, FileEntity> dbEntities, List<String> validIds) {
        List<FileEntity> extraEntities = new ArrayList<>();
        for (String entityId : dbEntities.keySet()) {
            if (!validIds.contains(entityId)) {
                extraEntities.add(dbEntities.get(entityId));
            }
        }
        if (!extraEntities.isEmpty()) {
            removeFiles(extraEntities);
        }
        return Boolean.TRUE;
    }

    private rx.Observable<List<FolderEntity>> loadEntitiesFromDb(List<String> entityIds) {
        // first() takes only the first database emission, so later folder changes do not
        // re-trigger permission resolution.
        return this.fileDao.getFoldersByUrns(entityIds).first();
    }

    private rx.Observable<FileEntity> resolveEntity(final Map<String, FolderPermission2> folderPermissionMap, final String projectId, final FileEntity entity) {
        // Runs on the io scheduler so the possibly blocking permission lookup stays off the
        // caller's thread; under flatMap several files resolve at once and may finish out of
        // order.
        return rx.Observable.just(entity)
                .map(fetchedEntity -> applyFolderPermission(folderPermissionMap, entity, projectId, fetchedEntity))
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private rx.Observable<List<FileEntity>> fetchAndCacheEntities(final String projectId, final List<FileEntity> entities) {
        // Synchronized because resolveEntity calls on io threads may add fetched permissions
        // concurrently.
        final Map<String, FolderPermission2> folderPermissionMap = Collections.synchronizedMap(new HashMap<>());
        return rx.Observable.from(entities).map(FileEntity::getParentFolderUrn).toList()
                .switchMap(folderUrns -> loadEntitiesFromDb(folderUrns))
                .switchMap(folders -> rx.Observable.from(folders))
                .map(folder -> {
                    // Fall back to the default permission when the folder has no explicit one
                    String permissionType = folder.getPermissionType() != null ? folder.getPermissionType() : folder.getExtraParentPermissionType();
                    FolderPermission2 permission = FolderPermission2.create(permissionType, folder.getFolderType(), folder.getUrn(), folder.getViewOption());
                    folderPermissionMap.put(permission.getUrn(), permission);
                    // The TRUE values only mark completion and are discarded; the original files
                    // are then replayed for permission resolution, and ofType filters out their
                    // null results, so the list can be shorter than the input.
                    return Boolean.TRUE;
                }).toList()
                .switchMap(results -> rx.Observable.from(entities))
                .flatMap(entity -> resolveEntity(folderPermissionMap, projectId, entity))
                .ofType(FileEntity.class).toList();
    }

    private List<FileEntity> persistEntities(List<FileEntity> entities) {
        this.fileDao.saveFiles(entities);
        return entities;
    }

    private FileEntity applyFolderPermission(Map folderPermissionMap, FileEntity entity, String projectId, FileEntity fetchedEntity) {
        // A file whose parent folder is not in the map triggers a blocking service request; the
        // fetched permission is cached under its own URN for other files in that folder.
        FolderPermission2 permission = (FolderPermission2) folderPermissionMap.get(entity.getParentFolderUrn());
        if (permission == null) {
            try {
                permission = (FolderPermission2) this.apiClient.select().getFolderPermission(projectId, entity.getParentFolderUrn()).toBlocking().first();
                folderPermissionMap.put(permission.getUrn(), permission);
            } catch (Exception e) {
                Timber.w(e);
                // On failure the file resolves to null and is later filtered out, so it is neither
                // returned nor saved.
                return null;
            }
        }
        // Returns a copy carrying the parent folder's type, permission type and view option.
        return entity.toBuilder().setExtraParentFolderType(permission.getFolderType()).setExtraParentPermissionType(permission.getPermissionType()).setExtraParentFolderViewOption(permission.getViewOption()).build();
    }

    /**
     * Takes the stale files out of the pending file list, matched by URN.
     */
    private void removeFiles(List<FileEntity> staleFiles) {
        final List<? extends FileEntity> current = this.uploadQueue.getValue();
        // With no current list there is nothing to prune.
        if (current == null) {
            return;
        }
        final List<String> staleUrns = new ArrayList<>();
        for (FileEntity file : staleFiles) {
            staleUrns.add(file.getUrn());
        }
        final List<FileEntity> kept = new ArrayList<>();
        for (FileEntity file : current) {
            if (!staleUrns.contains(file.getUrn())) {
                kept.add(file);
            }
        }
        this.uploadQueue.setValue(kept);
    }

    static FileEntity identity(FileEntity entity) {
        return entity;
    }
}
