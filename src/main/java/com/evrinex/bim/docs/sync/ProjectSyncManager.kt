package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.enums.ActionType
import com.evrinex.bim.docs.data.model.project.ProjectSync
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.evrinex.bim.docs.data.model.user.CompanyEntity
import com.evrinex.bim.docs.data.model.user.RoleEntity
import com.evrinex.bim.docs.data.model.user.UserEntity
import com.evrinex.bim.docs.rx.ProjectSyncer
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import timber.log.Timber
import kotlin.math.roundToInt

open class ProjectSyncManager(open val projectJob: ProjectSyncer,
                              open val databaseHelper: DatabaseHelper,
                              userDataManager: LoginManager,
                              projectDataManager: ProjectManager) {


    /**
     * Enum of different sync steps for a Project
     */
    enum class SyncStep constructor(val key: String) {

        /**
         * Step State for syncing the entitlements
         */
        ENTITLEMENTS("entitlements"),

        /**
         * Step State for syncing the issue permissions
         */
        ISSUE_PERMISSIONS("issue_permissions"),

        /**
         * Step State for syncing the checklist permissions
         */
        CHECKLIST_PERMISSIONS("checklist_permissions"),

        /**
         * Step State for syncing the root folders of project
         */
        ROOT_FOLDERS("root_folders"),

        /**
         * Step State for syncing the root cause categories of project
         */
        ROOT_CAUSE_CATEGORIES("root_cause_categories"),

        /**
         * Step State for syncing the root cause mapping of project
         */
        ROOT_CAUSE_MAPPING("root_cause_mapping"),

        /**
         * Step State for syncing the issue types and sub types
         */
        ISSUE_TYPES_AND_SUB_TYPES("issue_types"),

        /**
         * Step State for syncing the issue attributes definition
         */
        ISSUE_ATTRIBUTES_DEFINITION("issue_attributes_definition"),

        /**
         * Step State for syncing the issue attributes mapping
         */
        ISSUE_ATTRIBUTES_MAPPING("issue_attributes_mapping"),

        /**
         * Step State for syncing the project users
         */
        PROJECT_USERS("project_users"),

        /**
         * Step State for syncing the project roles
         */
        PROJECT_ROLES("project_roles"),

        /**
         * Step State for syncing the project companies
         */
        PROJECT_COMPANIES("project_companies");

        companion object {
            /**
             * Determine the SyncStep by finding a key that matches
             */
            fun fromKey(key: String): SyncStep? {
                // Linear scan over all steps; keys are matched exactly and case-sensitively.
                for (step in values()) {
                    if (step.key == key) {
                        return step
                    }
                }
                // Unknown or retired keys give null rather than an exception, and callers must
                // handle it.
                return null
            }
        }
    }

    /**
     * Runs the sync for a project
     *
     * @param projectId Id of the project to run sync for
     */
    open fun syncProject(projectId: String): Single<Boolean> {
        // One timestamp for the whole run, passed down as the sync key so all steps saved in this
        // run share it.
        val syncedAt = System.currentTimeMillis()
        // Permissions run first and gate the rest: when any of the three permission steps resolves
        // false, no metadata step is started and the result is false.
        return syncProjectPermissions(projectId, syncedAt).flatMap { permSyncSuccess ->
            return@flatMap if (permSyncSuccess) {
                syncProjectMetadata(projectId, syncedAt)
            } else {
                Single.just(false)
            }
        }
    }

    /**
     * Syncs the metadata steps of a project
     *
     * @param projectId Id of the project to run sync for
     * @param syncedAt  timestamp of sync
     */
    open fun syncProjectMetadata(projectId: String, syncedAt: Long): Single<Boolean> {
        // sync project users, roles and companies
        val projectUsers = syncStepIfStale(projectId, syncedAt, SyncStep.PROJECT_USERS)
        val projectRoles = syncStepIfStale(projectId, syncedAt, SyncStep.PROJECT_ROLES)
        val projectCompanies = syncStepIfStale(projectId, syncedAt, SyncStep.PROJECT_COMPANIES)
        // Each zip subscribes to all its sources and yields true only when every one is true;
        // since syncStepIfStale never errors, a failed step gives false here rather than
        // cancelling its siblings.
        val projects = Single.zip(projectUsers, projectRoles, projectCompanies, ThreeWayAllTrueZip)


        // sync root cause data
        val rootCauseCategories = syncStepIfStale(projectId, syncedAt, SyncStep.ROOT_CAUSE_CATEGORIES)
        val rootCauseMapping = syncStepIfStale(projectId, syncedAt, SyncStep.ROOT_CAUSE_MAPPING)
        val rootCauses = Single.zip(rootCauseCategories, rootCauseMapping, TwoWayAllTrueZip)


        // sync issues attributes
        val issueTypesAndSubTypes = syncStepIfStale(projectId, syncedAt, SyncStep.ISSUE_TYPES_AND_SUB_TYPES)
        val issueAttrsDefinition = syncStepIfStale(projectId, syncedAt, SyncStep.ISSUE_ATTRIBUTES_DEFINITION)
        val issueAttrsMapping = syncStepIfStale(projectId, syncedAt, SyncStep.ISSUE_ATTRIBUTES_MAPPING)
        val issues = Single.zip(issueTypesAndSubTypes, issueAttrsDefinition, issueAttrsMapping, IssueSyncAllTrueZip)


        // merge all responses
        val rootFolders = syncStepIfStale(projectId, syncedAt, SyncStep.ROOT_FOLDERS)
        // Overall result is true only when root folders and all three groups are true.
        return Single.zip(rootFolders, projects, rootCauses, issues, FourWayAllTrueZip)
    }

    /**
     * Sync project permissions
     *
     * @param projectId      Id of the project to run sync for
     * @param projectSyncKey Sync key which is same for all elements
     *
     * @return Single<Boolean> where true denotes that sync was successful
     */
    open fun syncProjectPermissions(projectId: String, projectSyncKey: Long): Single<Boolean> {
        val entitlements = syncStepIfStale(projectId, projectSyncKey, SyncStep.ENTITLEMENTS)
        val issuePermissions = syncStepIfStale(projectId, projectSyncKey, SyncStep.ISSUE_PERMISSIONS)
        val checklistPermissions = syncStepIfStale(projectId, projectSyncKey, SyncStep.CHECKLIST_PERMISSIONS)
        return Single.zip(entitlements, issuePermissions, checklistPermissions, PermissionsAllTrueZip)
    }

    /**
     * Function to sync the element if it's stale and update it's time once it's fully synced
     *
     * @param projectId      Id of the project to run sync for
     * @param projectSyncKey Sync key which is same for all elements when performing sync
     * @param step           One of the steps to sync
     *
     * @return Single<Boolean> true on completion or false otherwise
     */
    private fun syncStepIfStale(projectId: String, projectSyncKey: Long, step: SyncStep): Single<Boolean> {
        return databaseHelper.getProjectSync(projectId, step)
                .flatMap({ ps ->
                    Timber.d("Syncing project metadata: $ps")
                    // Fresh for TTL ms after lastSyncedAt: saved at 10_000 it counts as done until
                    // 70_000 inclusive, so the step resolves true without touching the network.
                    if ((ps.lastSyncedAt + TTL) >= System.currentTimeMillis()) {
                        return@flatMap Single.just(true)
                    }
                    syncStep(ps).map {
                        // The saved time is the shared projectSyncKey taken when the sync began,
                        // not the finish time, so every step run in one pass gets the same stamp
                        // and the freshness window runs from the start of the pass.
                        val newProjectSync = ps.copy(lastSyncedAt = projectSyncKey)
                        // The save runs inside map, so it happens only after syncStep emits; a
                        // step that errors leaves its old lastSyncedAt and stays stale for the
                        // next pass. Only the emission is awaited, not whatever saveProjectSync
                        // returns.
                        databaseHelper.saveProject(newProjectSync)
                        return@map it
                    }
                })
                .onErrorResumeNext(SyncErrorHandler(step))
    }

    /**
     * Gets the percent of sync progress done for a project
     *
     * @param projectId The id of the project
     * @return % of project sync progress done
     */
    open fun getSyncProgressPercent(projectId: String): Observable<Int> {
        // Recomputed from stored sync rows each time; the value can drop back as steps age past
        // TTL plus the grace.
        return databaseHelper.getProjectSyncs(projectId).map(SyncProgressMapper)
    }

    /**
     * Checks whether or not the project is synced
     *
     * @param projectId Id of the project to check
     *
     * @return boolean if project is synced or not
     */
    open fun isProjectSynced(projectId: String): Single<Boolean> {
        // When the query emits nothing, the answer defaults to false.
        return databaseHelper.getProjectSyncs(projectId).map(AllStepsSyncedMapper).first(false)
    }

    /**
     * Logs the failure with its step and replaces it with false, so one broken step reports
     * failure without raising.
     */
    private class SyncErrorHandler constructor(private val step: SyncStep) : Function<Throwable, SingleSource<out Boolean>> {

        override fun apply(it: Throwable): Single<Boolean> {
            Timber.e(it, "Syncing project metadata failed $step")
            return Single.just(false)
        }
    }

    /**
     * Shared timing constant and stateless functions used by the sync and progress queries.
     */
    companion object {

        /**
         * TTL time to live (TTL) duration; if the sync is older than 1 min, re-sync
         */
        private const val TTL = 1 * 60 * 1000L // 1 minute

        /**
         * Ignores the folder list and always answers true; reaching this mapper means the sync
         * emitted.
         */
        private object FolderSyncMapper : Function<List<FolderEntity>, Boolean> {
            override fun apply(it: List<FolderEntity>): Boolean {
                return true
            }
        }

        private object UserSyncMapper : Function<List<UserEntity>, Boolean> {
            override fun apply(it: List<UserEntity>): Boolean {
                return true
            }
        }

        private object RoleSyncMapper : Function<List<RoleEntity>, Boolean> {
            override fun apply(it: List<RoleEntity>): Boolean {
                return true
            }
        }

        private object CompanySyncMapper : Function<List<CompanyEntity>, Boolean> {
            override fun apply(it: List<CompanyEntity>): Boolean {
                return true
            }
        }

        /**
         * Mapper function that takes a list of project sync steps and gives percent of sync progress done for a project
         */
        private object SyncProgressMapper : Function<MutableList<ProjectSync>, Int> {
            override fun apply(projectSyncList: MutableList<ProjectSync>): Int {
                val totalSteps = SyncStep.values().size
                var synced = 0

                for (projectSync in projectSyncList) {
                    // Adds a 5 s grace beyond TTL, so a step saved at 0 still counts toward
                    // progress up to 65_000, while syncStepIfStale would already treat it as stale
                    // after 60_000.
                    if (projectSync.lastSyncedAt + TTL + (5 * 1000) >= System.currentTimeMillis()) {
                        synced += 1
                    }
                }
                // Divides by the number of enum steps, not the list size, so missing rows count as
                // unsynced. Example: 7 of 12 fresh gives 58.33, rounded to 58.
                return (synced.toDouble() / totalSteps.toDouble() * 100).roundToInt()
            }
        }

        /**
         * Mapper function that takes a list of project sync steps to check if project is synced or not
         */
        private object AllStepsSyncedMapper : Function<MutableList<ProjectSync>, Boolean> {
            override fun apply(projectSyncList: MutableList<ProjectSync>): Boolean {
                val totalSteps = SyncStep.values().size
                var synced = 0

                for (projectSync in projectSyncList) {
                    // Any lastSyncedAt of zero or more counts, however old, so this reports
                    // whether each step has been synced at least once, not whether it is fresh.
                    if (projectSync.lastSyncedAt >= 0) {
                        synced += 1
                    }
                }
                // True only when the count equals the number of enum steps; more rows than steps,
                // or fewer, gives false.
                return synced == totalSteps
            }
        }

        /**
         * Zip function that is true only when all four results are true
         */
        private object FourWayAllTrueZip : Function4<Boolean, Boolean, Boolean, Boolean, Boolean> {
            override fun apply(a: Boolean, b: Boolean, c: Boolean, d: Boolean): Boolean {
                // Short-circuits, but all four inputs are already computed by the time zip calls
                // this.
                return a && b && c && d
            }
        }

        /**
         * Zip function that is true only when all three results are true
         */
        private object ThreeWayAllTrueZip : Function3<Boolean, Boolean, Boolean, Boolean> {
            override fun apply(a: Boolean, b: Boolean, c: Boolean): Boolean {
                return a && b && c
            }
        }

        private object IssueSyncAllTrueZip : Function3<Boolean, Boolean, Boolean, Boolean> {
            override fun apply(issueTypesAndSubTypes: Boolean,
                               issueAttrsDefinition: Boolean,
                               issueAttrsMapping: Boolean): Boolean {
                return issueTypesAndSubTypes && issueAttrsDefinition && issueAttrsMapping
            }
        }

        /**
         * Zip function that is true only when both results are true
         */
        private object TwoWayAllTrueZip : BiFunction<Boolean, Boolean, Boolean> {
            override fun apply(rootCauseCategories: Boolean, rootCauseMapping: Boolean): Boolean {
                return rootCauseCategories && rootCauseMapping
            }
        }

        /**
         * Zip function that logs completion and is true only when all three permission syncs are true
         */
        private object PermissionsAllTrueZip : Function3<Boolean, Boolean, Boolean, Boolean> {
            override fun apply(entitlements: Boolean,
                               issuePermissions: Boolean,
                               checklistPermissions: Boolean): Boolean {
                // Logged whenever all three permission results arrive, including when some are
                // false.
                Timber.d("Project permission sync is complete")
                return entitlements && issuePermissions && checklistPermissions
            }
        }
    }

    /**
     * Runs the step named by the key of the given ProjectSync
     */
    private fun syncStep(projectSync: ProjectSync): Single<Boolean> {
        val step = SyncStep.fromKey(projectSync.id)
        // Both permission steps with nothing to sync skip the log line. A key that matches no step
        // also gives null here, which is unequal to both, so it is still logged.
        if (step !== SyncStep.ENTITLEMENTS
                && step !== SyncStep.CHECKLIST_PERMISSIONS) {
            Timber.d("Performing project metadata sync for: $projectSync")
        }

        // A key that names no known step ends the sync for that row with false instead of
        // throwing.
        return when (SyncStep.fromKey(projectSync.id) ?: return Single.just(false)) {
            SyncStep.ENTITLEMENTS -> {
                // nothing to sync for this step
                Single.just(true)
            }
            SyncStep.ISSUE_PERMISSIONS -> {
                syncIssuePermissions(projectSync)
            }
            SyncStep.CHECKLIST_PERMISSIONS -> {
                // nothing to sync for this step
                Single.just(true)
            }
            SyncStep.ROOT_FOLDERS -> {
                // The fetched list contents are dropped; the step is true once the list is
                // emitted, whether or not it is empty.
                syncProjectRootFolders(projectSync).map(FolderSyncMapper)
            }
            SyncStep.ROOT_CAUSE_CATEGORIES -> {
                syncRootCauseCategories(projectSync)
            }
            SyncStep.ROOT_CAUSE_MAPPING -> {
                syncRootCauseMapping(projectSync)
            }
            SyncStep.ISSUE_TYPES_AND_SUB_TYPES -> {
                syncIssueTypes(projectSync)
            }
            SyncStep.ISSUE_ATTRIBUTES_DEFINITION -> {
                syncIssueAttributesDefinition(projectSync)
            }
            SyncStep.ISSUE_ATTRIBUTES_MAPPING -> {
                syncIssueAttributesMapping(projectSync)
            }
            SyncStep.PROJECT_USERS -> {
                // As for folders, any emitted user list, empty or not, maps to true.
                syncProjectUsers(projectSync).map(UserSyncMapper)
            }
            SyncStep.PROJECT_ROLES -> {
                syncProjectRoles(projectSync).map(RoleSyncMapper)
            }
            SyncStep.PROJECT_COMPANIES -> {
                syncProjectCompanies(projectSync).map(CompanySyncMapper)
            }
        }
    }

    private fun syncIssuePermissions(projectSync: ProjectSync): Single<Boolean> {
        // Bridges the older reactive result into the Single type used by the zips here.
        return RxJavaInterop.toV2Single(projectJob.syncProjectMetadata(projectSync.projectId))
    }

    private fun syncProjectCompanies(projectSync: ProjectSync): Single<List<CompanyEntity>> {
        // toSingle turns the emitted list into a Single before it is bridged to the newer Single
        // type.
        return RxJavaInterop.toV2Single(projectJob.syncCompanies(projectSync.projectId).toSingle())
    }

    private fun syncIssueAttributesDefinition(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.syncActionForProject(ActionType.SYNC_ISSUE_CUSTOM_ATTR_DEFINITION,
                projectSync.projectId).toSingle())
    }

    private fun syncIssueAttributesMapping(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.syncActionForProject(ActionType.SYNC_ISSUE_CUSTOM_ATTR_MAPPING,
                projectSync.projectId).toSingle())
    }

    private fun syncIssueTypes(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.syncActionForProject(ActionType.SYNC_FIELD_ISSUE_TYPES,
                projectSync.projectId).toSingle())
    }

    private fun syncProjectRoles(projectSync: ProjectSync): Single<List<RoleEntity>> {
        return RxJavaInterop.toV2Single(projectJob.syncRoles(projectSync.projectId).toSingle())
    }

    private fun syncRootCauseCategories(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.syncActionForProject(ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSES,
                projectSync.projectId).toSingle())
    }

    private fun syncRootCauseMapping(projectSync: ProjectSync): Single<Boolean> {
        return RxJavaInterop.toV2Single(projectJob.syncActionForProject(ActionType.SYNC_FIELD_ISSUE_ROOT_CAUSE_MAPPING,
                projectSync.projectId).toSingle())
    }

    private fun syncProjectRootFolders(projectSync: ProjectSync): Single<List<FolderEntity>> {
        return RxJavaInterop.toV2Single(projectJob.syncFolders(projectSync.projectId).toSingle())
    }

    private fun syncProjectUsers(projectSync: ProjectSync): Single<List<UserEntity>> {
        return RxJavaInterop.toV2Single(projectJob.syncUsers(projectSync.projectId).toSingle())
    }
}
