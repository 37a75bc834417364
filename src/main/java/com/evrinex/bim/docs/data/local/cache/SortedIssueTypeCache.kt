package com.evrinex.bim.docs.data.local.cache

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeAttr

/**
 * Abstract for caching sortable issue type lists.
 *
 * @param T Type to cache [IssueTypeAttr]
 */
abstract class SortedIssueTypeCache<T : IssueTypeAttr> (
    val databaseHelper: DatabaseHelper
) : EntityCache<T>() {

    /**
     * Sorted on each read; the underlying cache order is not kept.
     */
    override fun getAll(): List<T> = super.getAll().sortedBy { it.orderIndex }

    /**
     * Entries are keyed by id, so a later entity with the same id replaces the earlier one.
     */
    override fun getKey(issueTypeEntity: T): String = issueTypeEntity.id
}
