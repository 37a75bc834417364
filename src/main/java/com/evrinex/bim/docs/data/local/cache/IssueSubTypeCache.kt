/*
 * Caches issue sub-types read from the database; sorting by orderIndex and keying by id come from
 * SortedIssueTypeCache, and the constructor calls load() so filling starts once the cache exists.
 */
package com.evrinex.bim.docs.data.local.cache

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity
import rx.Observable

/**
 * Cache class for Issue Sub-types.
 */
open class IssueSubTypeCache(databaseHelper: DatabaseHelper) : SortedIssueTypeCache<IssueSubTypeEntity>(databaseHelper) {

    init {
        load()
    }

    override fun fetchAll(): Observable<MutableCollection<IssueSubTypeEntity>> =
        databaseHelper.getAllIssueSubTypes() as Observable<MutableCollection<IssueSubTypeEntity>>
}
