/*
 * Caches the issue types of the selected project for one issue category. fetchAll follows the
 * selected project id to its project, then to the types for that project's issue container and the
 * current category. switchMap drops the previous query whenever the project changes.
 */
package com.evrinex.bim.docs.data.local.cache

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.local.prefs.AppSettingsStore
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity
import com.evrinex.bim.docs.data.model.container.IssueType
import rx.Observable

/**
 * Cache class for Issue types.
 */
open class IssueTypeListCache(
    databaseHelper: DatabaseHelper,
    appPreferencesProvider: AppSettingsStore
) : SortedIssueTypeCache<IssueTypeEntity>(databaseHelper) {

    open val mAppPreferencesProvider: AppSettingsStore = appPreferencesProvider

    /**
     * Must be set through setIssueCategory before fetchAll's chain receives a project, or reading
     * it throws.
     */
    private lateinit var mIssueCategory: IssueType

    override fun fetchAll(): Observable<Collection<IssueTypeEntity>> {
        return mAppPreferencesProvider.observeSelectedProjectIdString()
            .switchMap { projectId -> databaseHelper.getProjectById(projectId) }
            .switchMap { project -> databaseHelper.observeIssueTypes(project.issueContainerId, mIssueCategory.value) }
    }

    open fun isFetched() = isLoaded()

    open fun setIssueCategory(issueCategory: IssueType) {
        this.mIssueCategory = issueCategory
        load()
    }

    open fun observeTypesList(): Observable<List<IssueTypeEntity>> = fetchAll() as Observable<List<IssueTypeEntity>>
}
