/*
 * Pulls project data from remote services into the local database through RxJava 1 chains. Each
 * sync method selects a service, fetches data, reshapes it and passes it to DatabaseHelper,
 * returning the observable that DatabaseHelper gives back. Action syncs work in a set order. They
 * first read a stored last-update time for the action's table. They then dispatch to a paginated
 * fetcher, which calls itself inside switchMap for each further page. A new sync time is saved
 * only when that chain ends in true. Custom attribute sync also writes shared static state in
 * IssueSyncManager and AppStateManager, which later calls and other classes read.
 */
package com.evrinex.bim.docs.rx

import com.evrinex.bim.docs.network.ForgeServiceSelector
import com.evrinex.bim.docs.network.MoshiForgeServiceSelector
import com.evrinex.bim.docs.network.StorageServiceSelector
import com.evrinex.bim.docs.sync.IssueSyncManager
import com.evrinex.bim.docs.appstate.AppStateManager
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.container.IssueType
import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.Category
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.RootCause
import com.evrinex.bim.docs.data.model.issue.response.FieldIssueRootCausesResponse2
import com.evrinex.bim.docs.data.model.issue.response.IssueTypeAndSubTypeListResponse
import com.evrinex.bim.docs.data.model.base.PaginatedResponseV2
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeMappingEntity
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryMapping
import com.evrinex.bim.docs.data.model.issue.entity.rootcause.CategoryWithRootCauses
import com.evrinex.bim.docs.data.model.issue.response.user.UserMeResponse
import com.evrinex.bim.docs.data.model.project.ProjectEntity
import com.evrinex.bim.docs.data.model.project.ProjectExtraDataEntity
import com.evrinex.bim.docs.data.model.project.ProjectsFoldersResponse
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.storage.FolderKind
import com.evrinex.bim.docs.data.model.storage.FolderType
import com.evrinex.bim.docs.data.model.storage.FolderTypeResolver
import com.evrinex.bim.docs.data.model.synctimestamp.SyncTimeRecord
import com.evrinex.bim.docs.data.model.user.CompaniesResponse
import com.evrinex.bim.docs.data.model.user.CompanyEntity
import com.evrinex.bim.docs.data.model.user.RoleEntity
import com.evrinex.bim.docs.data.model.user.RolesResponse
import com.evrinex.bim.docs.data.model.user.UserEntity
import com.evrinex.bim.docs.data.model.user.UsersResponse
import com.evrinex.bim.docs.util.DateFormatter
import com.evrinex.bim.docs.util.ObservableUtils
import rx.Single
import rx.functions.Func1
import rx.Observable as Observable

/**
 * Holds the four service selectors, the database helper and a date formatter. Every member is
 * open, so a subclass can override any sync step.
 */
open class ProjectSyncer(
        open val databaseHelper: DatabaseHelper,
        open val forgeService: ForgeServiceSelector,
        open val moshiForgeServiceContainer: MoshiForgeServiceSelector,
        open val storageServiceContainer: StorageServiceSelector,
        open val dateUtil: DateFormatter
) {
    /**
     * Used as the filter predicate in syncActionPage. It passes true through and drops false, so a
     * failed or unknown action completes without emitting and without recording a sync time.
     */
    private object BooleanIdentity : Func1<Boolean, Boolean> {
        override fun call(b: Boolean): Boolean {
            return b
        }
    }

    /**
     * Fetches the storage folder list and moves every non-root folder under a synthetic root for
     * its folder type. It then saves all folders and emits only the visible ones. Because of
     * switchMap, a new folder response drops the save chain started for the previous response.
     */
    open fun syncFolders(projectId: String): Observable<List<FolderEntity>> {
        return storageServiceContainer.select()
                .getFolders(projectId)
                .switchMap(Func1<ProjectsFoldersResponse, Observable<List<FolderEntity>>> { response ->
                    val originFolders = response.folders

                    // The capacity covers every original folder plus at most one synthetic root
                    // for each FolderType value.
                    val folders = ArrayList<FolderEntity>(originFolders.size + FolderType.values().size)
                    // Keeps one synthetic root per resolved type. For example, two non-root
                    // folders that resolve to the same type produce one root and two children,
                    // both set to that root's urn.
                    val projectFolders = HashMap<FolderType, FolderEntity>()

                    for (entity in originFolders) {
                        if (!entity.isRoot) {
                            // Project folders iteration
                            val folderType = FolderTypeResolver.resolveFolderType(entity)
                            // A non-root folder whose type cannot be resolved is dropped entirely:
                            // it is neither saved nor reparented.
                            if (folderType == null) {
                                timber.log.Timber.e("got unknown folder type in non root project folder")
                                continue
                            }

                            // add new fake root folder if needed
                            var projectFolder: FolderEntity? = projectFolders[folderType]
                            if (projectFolder == null) {
                                // The first folder seen of a type seeds the root, so the root's
                                // urn, project id and permission type all come from that folder.
                                // The root is added to the list before its first child.
                                projectFolder = buildProjectFolder(entity)
                                projectFolders[folderType] = projectFolder
                                folders.add(projectFolder)
                            }

                            // add the folder under its fake root folder
                            folders.add(entity.toBuilder()
                                    .setParentUrn(projectFolder.urn)
                                    .build())
                        } else {
                            // Root folders from the server are kept unchanged and keep their own
                            // parent.
                            folders.add(entity)
                        }

                    }

                    // The full list, including synthetic roots, is persisted. VisibleFolderFilter
                    // narrows only what is emitted, not what is saved.
                    return@Func1 databaseHelper.saveFolders(folders, projectId)
                            .map(VisibleFolderFilter.instance)
                })
    }

    /**
     * Builds the synthetic root from one of its children. It is marked as a root with subfolders,
     * given the ProjectFolder doc type, not deleted, and has timestamp 0. Its title is the type's
     * default root name, or the child's name when folderTypeEnum is null.
     */
    private fun buildProjectFolder(entity: FolderEntity): FolderEntity {
        val folderType = entity.folderTypeEnum

        return FolderEntity.builder()
                .setUrn(entity.dummyUrn)
                .setProjectId(entity.projectId)
                .setDocType(FolderKind.ProjectFolder.value)
                .setRoot(true)
                .setHasSubfolders(true)
                .setFolderType(entity.folderType)
                .setTitle(if (folderType != null) folderType.rootProjectDefaultName else entity.name)
                .setPermissionType(entity.permissionType)
                .setDeleted(false)
                .setLastModifiedTimestamp(0)
                .build()
    }

    /**
     * Fetches the project's companies and emits whatever saveCompanies emits, with no filtering.
     */
    open fun syncCompanies(projectId: String): Observable<List<CompanyEntity>> {
        return storageServiceContainer
                .select()
                .getCompanies(projectId)
                .switchMap(Func1<CompaniesResponse, Observable<List<CompanyEntity>>> { response ->
                    databaseHelper.saveCompanies(response.companies)
                })

    }

    /**
     * Fetches the project's roles and emits whatever saveRoles emits, with no filtering.
     */
    open fun syncRoles(projectId: String): Observable<List<RoleEntity>> {
        return storageServiceContainer
                .select()
                .getRoles(projectId)
                .switchMap(Func1<RolesResponse, Observable<List<RoleEntity>>> { response ->
                    databaseHelper.saveRoles(response.roles)
                })
    }

    /**
     * Fetches the project's users, cleans them up as described below, and saves the result for
     * this project. The saved list can be shorter than the response.
     */
    open fun syncUsers(projectId: String): Observable<List<UserEntity>> {
        return storageServiceContainer
                .select()
                .getProjectUsers(projectId)
                .switchMap(Func1<UsersResponse, Observable<List<UserEntity>>> { response ->
                    val userEntities = ArrayList<UserEntity>()

                    // users without an id are skipped
                    // an empty name is replaced by the email
                    for (userEntity in response.users) {
                        // A null id counts as length 0, so users with a null id and users with an
                        // empty id are both skipped.
                        val userIdLength = if (userEntity.entityId == null) 0 else userEntity.entityId!!.length

                        if (userIdLength != 0) {
                            val nameLength = if (userEntity.name == null) 0 else userEntity.name!!.length
                            if (nameLength != 0) {
                                userEntities.add(userEntity)
                                continue
                            }

                            // For example, a user with id "u1" and an empty or null name is
                            // rebuilt with its name set to its email value.
                            userEntities.add(userEntity.toBuilder().setName(userEntity.email).build())
                        }
                    }

                    databaseHelper.saveProjectUsers(userEntities, projectId)
                })
    }

    /**
     * Starts paging at offset 0 with 20 items per page.
     */
    open fun syncActionType(actionType: ActionType, containerId: String): Observable<Boolean> {
        return syncActionPage(actionType, containerId, 20, 0)
    }


    /**
     * Sends one request with no paging and saves the root causes under the container id.
     */
    open fun getFieldIssueRootCauses(containerId: String): Observable<List<FieldIssueRootCauseEntity>> {
        return forgeService.select()
                .listRootCauses(containerId)
                .switchMap(Func1<FieldIssueRootCausesResponse2, Observable<List<FieldIssueRootCauseEntity>>> { response ->
                    databaseHelper.saveFieldIssueRootCauses(response.rootCauses, containerId)
                })
    }

    /**
     * Fetches one page of issue types and their subtypes and inserts both. While pagination
     * reports more, it calls itself for the next page. It emits true after the last page and false
     * if any error occurs anywhere in the chain.
     */
    private fun fetchIssueTypes(containerId: String, limit: Int, offset: Int, lastUpdateTimestamp: String): Observable<Boolean> {
        return forgeService.select()
                .listIssueTypes(containerId, limit, offset, lastUpdateTimestamp + "...")
                .switchMap(Func1<IssueTypeAndSubTypeListResponse, Observable<Boolean>> { response ->
                    val issueTypeEntities = ArrayList<IssueTypeEntity>()
                    // Subtypes from every type in the page are collected into one flat list.
                    val issueSubTypeEntities = ArrayList<com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity>()

                    for (resultsType in response.results) {
                        issueSubTypeEntities.addAll(resultsType.subtypes)
                        issueTypeEntities.add(resultsType.toIssueTypeEntity())
                    }

                    // Types are stored under IssueType.FieldIssue's value, whatever the response
                    // holds.
                    databaseHelper.insertIssueTypes(issueTypeEntities, IssueType.FieldIssue.value)
                    databaseHelper.insertIssueSubTypes(issueSubTypeEntities)

                    // The next page uses the limit the server reports but advances the offset by
                    // the current limit. For example, limit 20 at offset 0 leads to offset 20. A
                    // null pagination throws here, and onErrorResumeNext turns that into false.
                    if (response.pagination!!.hasMore()) {
                        fetchIssueTypes(containerId,
                                response.pagination!!.limit!!,
                                offset + limit,
                                lastUpdateTimestamp)
                    } else {
                        Observable.just(true)
                    }
                })
                .onErrorResumeNext(Observable.just(false))
    }

    /**
     * Reads the stored update time for the action's table and runs the paged fetch from that time.
     * When the fetch ends in true, it saves the current time for that table and container.
     * actionType must be one of the five types that getActionTableName maps, or the !! throws
     * before any request is made.
     */
    open fun syncActionPage(actionType: ActionType, containerId: String, limit: Int, offset: Int): Observable<Boolean> {
        val tableName = getActionTableName(actionType)!!

        // If getUpdatedAtTime emits again, switchMap unsubscribes the running fetch and starts a
        // new one.
        return databaseHelper.getUpdatedAtTime(tableName, containerId)
                .switchMap(Func1<String, Observable<Boolean>> { lastUpdateTime -> dispatchActionSync(actionType, containerId, limit, offset, lastUpdateTime) })
                .filter(BooleanIdentity)
                .map { b ->
                    databaseHelper.saveSyncTimestamp(SyncTimeRecord(tableName, containerId, dateUtil.formatNow()))
                    // The new sync time is saved before true passes downstream.
                    b
                }
    }

    /**
     * Routes each action to its fetcher. It handles the same five action types that
     * getActionTableName maps, so the fetched data and its timestamp table stay paired.
     */
    private fun dispatchActionSync(actionType: ActionType, containerId: String, limit: Int, offset: Int, lastUpdateTime: String): Observable<Boolean> {
        return when (actionType) {
            ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING -> fetchCustomRootCauseTypeMappings(containerId, limit, offset, lastUpdateTime)
            ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES -> fetchRootCauseCategories(containerId, limit, offset, lastUpdateTime)
            ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION -> fetchCustomAttributes(containerId, limit, offset, lastUpdateTime)
            ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING -> fetchCustomAttributeMappings(containerId, limit, offset, lastUpdateTime)
            ActionType.SYNC_FIELD_ISSUE_TYPES -> fetchIssueTypes(containerId, limit, offset, lastUpdateTime)
            else -> {
                timber.log.Timber.e("No such action %s", actionType)
                Observable.just(false)
            }
        }
    }

    /**
     * Pages through custom attribute definitions, saving the first partition and deleting the
     * second. It also appends the ids and titles of definitions whose titles are in caTitleFilter
     * to IssueSyncManager's shared collections.
     */
    private fun fetchCustomAttributes(containerId: String, limit: Int, offset: Int, lastUpdateTimestamp: String): Observable<Boolean> {
        var updateTimestamp = lastUpdateTimestamp


        // The threshold of 19 equals the size of caTitleFilter. Until that many titles are
        // recorded, the stored time is ignored and every definition is requested again from "0".
        if (IssueSyncManager.layoutAttributeTitles.size < 19) {
            // perform full sync of custom attribs
            updateTimestamp = "0"
        }

        return moshiForgeServiceContainer.select()
                .getCustomAttributes(containerId, limit, offset, updateTimestamp + "...", if ("0" == updateTimestamp) "null" else "null,$updateTimestamp...")
                .switchMap(Func1<PaginatedResponseV2<CustomAttributeDefinitionEntity>, Observable<Boolean>> { response ->
                    val parititionedCustomAttributes = ObservableUtils.partitionByNullAttribute(response.results)
                    databaseHelper.saveCustomAttributeDefinitions(parititionedCustomAttributes.first)
                    databaseHelper.deleteCustomAttributeDefinitions(parititionedCustomAttributes.second)
                    timber.log.Timber.i("layout got:%d attribs, deleted %d", parititionedCustomAttributes.first!!.size, parititionedCustomAttributes.second!!.size)

                    // The title scan runs only when this page holds at least one non-deleted
                    // definition.
                    if (parititionedCustomAttributes.first!!.size > 0) {
                        val caTitleFilter = listOf(
                                "Point type",
                                "Point role",
                                "Point prefix",
                                "Numeric point",
                                "Robot setup point",
                                "Backsight setup point",
                                "Height of instrument",
                                "Height of target",
                                "Horizontal angle",
                                "Zenith angle",
                                "Slope distance",
                                "Capture method",
                                "Instrument",
                                "Device ID",
                                "Staked from point number",
                                "Notes",
                                "X",
                                "Y",
                                "Z"
                        )

                        for (attributeDefinition in parititionedCustomAttributes.first!!) {

                            // Titles are matched by exact string equality, so any change in
                            // spelling or case keeps a definition out of the lists.
                            if (caTitleFilter.contains(attributeDefinition.title)) {
                                // Ids and titles are appended together, so both collections stay
                                // in the same order.
                                IssueSyncManager.layoutAttributeValues.add(attributeDefinition.id)
                                IssueSyncManager.layoutAttributeTitles.add(attributeDefinition.title)
                            }
                        }

                        // layoutLoaded is set once the recorded count reaches 19. This method
                        // never resets it.
                        if (IssueSyncManager.layoutAttributeTitles.size >= 19) {
                            AppStateManager.layoutLoaded = true
                        }
                    }

                    // syncEnabled is set after each page that is processed without error, even a
                    // page with no results.
                    IssueSyncManager.syncEnabled = true
                    if (response.pagination.hasMore()) {
                        // The next page receives updateTimestamp, so a sync that started from "0"
                        // stays a full sync on later pages even if the title count reaches 19
                        // partway through.
                        fetchCustomAttributes(containerId, response.pagination.limit, offset + limit, updateTimestamp)
                    } else {
                        Observable.just(true)
                    }
                })
                .onErrorResumeNext(Observable.just(false))
    }

    /**
     * Pages through custom attribute mappings, saving the first partition and deleting the second.
     * Paging and error handling work the same way as in fetchIssueTypes.
     */
    private fun fetchCustomAttributeMappings(containerId: String, limit: Int, offset: Int, lastUpdateTimestamp: String): Observable<Boolean> {
        return moshiForgeServiceContainer.select()
                .getCustomAttributeMappings(containerId, limit, offset, lastUpdateTimestamp + "...", if ("0" == lastUpdateTimestamp) "null" else "null," + lastUpdateTimestamp + "...")
                .switchMap(Func1<PaginatedResponseV2<CustomAttributeMappingEntity>, Observable<Boolean>> { response ->
                    val partitionedMappings = ObservableUtils.partitionByNullAttribute(response.results)
                    databaseHelper.saveCustomAttributeMappings(partitionedMappings.first)
                    databaseHelper.deleteCustomAttributeMappings(partitionedMappings.second)

                    if (response.pagination.hasMore()) {
                        fetchCustomAttributeMappings(containerId, response.pagination.limit, offset + limit, lastUpdateTimestamp)
                    } else {
                        Observable.just(true)
                    }
                })
                .onErrorResumeNext(Observable.just(false))
    }

    /**
     * Pages through categories together with their root causes. Only the offset is sent to the
     * service, not the limit, yet the next offset still advances by limit.
     */
    private fun fetchRootCauseCategories(containerId: String, limit: Int, offset: Int, lastUpdateTimestamp: String): Observable<Boolean> {
        return moshiForgeServiceContainer.select()
                .getRootCauseCategories(containerId, offset, lastUpdateTimestamp + "...", if ("0" == lastUpdateTimestamp) "null" else "null," + lastUpdateTimestamp + "...")
                .switchMap(Func1<PaginatedResponseV2<CategoryWithRootCauses>, Observable<Boolean>> { categoryResponses ->
                    val partitionedResponses = ObservableUtils.partitionByNullAttribute(categoryResponses.results)
                    val nonDeletedCategories = partitionedResponses.first!!
                    val deletedCategories = partitionedResponses.second!!

                    // first save categories with root_causes
                    val rootCauses = ArrayList<RootCause>()
                    val categories1 = ArrayList<Category>(nonDeletedCategories.size)

                    for (response in nonDeletedCategories) {
                        val category = response.category
                        // The category object from the response is changed in place to carry the
                        // container id.
                        category.setContainerId(containerId)
                        categories1.add(category)

                        val roots = ArrayList<RootCause>(response.rootCauses.size)
                        for (rootCause in response.rootCauses) {
                            // Each root cause is copied into a new RootCause that carries this
                            // container id.
                            roots.add(RootCause(rootCause.id, rootCause.title,
                                    rootCause.isActive, rootCause.categoryId,
                                    rootCause.deletedAt, containerId))
                        }
                        rootCauses.addAll(roots)
                    }

                    // Blocks the calling thread until saveRootCauses emits its first item, so
                    // non-deleted categories are written before deleted ones are inserted.
                    databaseHelper.saveRootCauses(categories1, rootCauses).toBlocking().first()

                    val categories = ArrayList<Category>(deletedCategories.size)
                    // deleted categories are saved without their root causes
                    for (deletedCategory in deletedCategories) {
                        val category = deletedCategory.category
                        category.setContainerId(containerId)
                        categories.add(category)
                    }
                    // Deleted categories are inserted without any root causes.
                    databaseHelper.insertRootCauseCategories(categories)

                    if (categoryResponses.pagination.hasMore()) {
                        fetchRootCauseCategories(containerId, categoryResponses.pagination.limit, offset + limit, lastUpdateTimestamp)
                    } else {
                        Observable.just(true)
                    }
                })
                .onErrorResumeNext(Observable.just(false))
    }

    /**
     * Pages through root cause category mappings, saving the first partition and deleting the
     * second. Like fetchRootCauseCategories, it sends only the offset.
     */
    private fun fetchCustomRootCauseTypeMappings(containerId: String, limit: Int, offset: Int, lastUpdateTimestamp: String): Observable<Boolean> {
        return moshiForgeServiceContainer.select()
                .getCustomRootCauseTypeMappings(containerId, offset, lastUpdateTimestamp + "...", if ("0" == lastUpdateTimestamp) "null" else "null," + lastUpdateTimestamp + "...")
                .switchMap(Func1<PaginatedResponseV2<CategoryMapping>, Observable<Boolean>> { mappingsResponse ->
                    val partitionedReponses = ObservableUtils.partitionByNullAttribute(mappingsResponse.results)
                    databaseHelper.saveCategoryMappings(partitionedReponses.first)
                    databaseHelper.deleteRootCauseTypeMappings(partitionedReponses.second)

                    if (mappingsResponse.pagination.hasMore()) {
                        fetchCustomRootCauseTypeMappings(containerId, mappingsResponse.pagination.limit, offset + limit, lastUpdateTimestamp)
                    } else {
                        Observable.just(true)
                    }
                })
                .onErrorResumeNext(Observable.just(false))
    }

    /**
     * Names the table whose stored update time drives incremental sync for each action type. It
     * returns null for any other type.
     */
    private fun getActionTableName(actionType: ActionType): String? {
        return when (actionType) {
            ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING -> "custom_root_cause_category_type_mapping"
            ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES -> "issue_custom_root_cause_category"
            ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION -> "issue_custom_attr_definition"
            ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING -> "issue_custom_attr_mapping"
            ActionType.SYNC_FIELD_ISSUE_TYPES -> "issue_type"
            else -> {
                timber.log.Timber.e("No such action %s", actionType)
                null
            }
        }
    }

    /**
     * Resolves the project's issue container and then syncs the action in it. A null container id
     * throws at the !!.
     */
    open fun syncActionForProject(actionType: ActionType, projectId: String): Observable<Boolean> {
        return getIssueContainerId(projectId)
                .switchMap { issueContainerId -> syncActionType(actionType, issueContainerId!!) }
    }

    /**
     * Reads the first project record and requests the current user for its issue container. It
     * stores whether the response carries an entity as the createFieldIssueEnabled flag. A missing
     * project makes first() fail with NoSuchElementException, and toSingle fails if the chain
     * completes without an item.
     */
    open fun syncProjectMetadata(projectId: String): Single<Boolean> {
        return databaseHelper.getProjectById(projectId)
                .first()
                .switchMap(Func1<ProjectEntity, Observable<UserMeResponse>> {
                    projectEntity -> forgeService.select().getCurrentUser(projectEntity.issueContainerId)
                })
                .switchMap(Func1<UserMeResponse?, Observable<Boolean>> { response ->
                    val hasFacilitiesPermission = response!!.data.attributes.entity != null
                    val entity = ProjectExtraDataEntity.builder()
                            .setProjectId(projectId)
                            .setCreateFieldIssueEnabled(hasFacilitiesPermission)
                            .build()

                    databaseHelper.upsertProjectExtraData(entity)
                    // Emits true once upsertProjectExtraData has been called. The result of that
                    // call is not checked.
                    Observable.just(true)
                })
                .toSingle()
    }

    /**
     * Takes the first project record and maps it to its issue container id, which may be null.
     */
    private fun getIssueContainerId(projectId: String): Observable<String?> {
        return databaseHelper.getProjectById(projectId).first()
                .map(ProjectIdMapper.instance)
    }

    /**
     * A stateless mapper, shared through its companion instance.
     */
    private class ProjectIdMapper : Func1<ProjectEntity, String?> {

        override fun call(entity: ProjectEntity): String? {
            return entity.issueContainerId
        }

        companion object {
            internal val instance = ProjectIdMapper()
        }
    }
}
