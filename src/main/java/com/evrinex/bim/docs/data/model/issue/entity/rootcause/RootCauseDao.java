/*
 * Saves root cause categories, root causes and category-to-issue-type mappings in Room. Reads
 * return them as RxJava Single or Maybe results. Writes replace rows whose key already exists, so
 * saving the same list again overwrites it instead of failing. Reads narrow the data by project
 * container, by issue type through mapping rows without a deletedAt, by a single root cause, or by
 * lists of ids.
 */
package com.evrinex.bim.docs.data.model.issue.entity.rootcause;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

/**
 * DAO for root cause categories, their root causes and their issue type mappings;
 * {@link RootCauseDaoImpl} is its Room implementation.
 */
@Dao
public abstract class RootCauseDao {

    /**
     * REPLACE removes any row with a clashing key before inserting. The returned list holds one
     * row id per input element, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertCategories(List<Category> categories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertRootCauses(List<RootCause> rootCauses);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract List<Long> insertCategoryMappings(List<CategoryMapping> mappings);

    /**
     * Rows are matched by primary key. A mapping that has no stored row is ignored.
     */
    @Delete
    public abstract void deleteCategoryMappings(List<CategoryMapping> mappings);

    @Transaction
    @Query("SELECT * FROM issue_custom_root_cause_category WHERE containerId = :containerId")
    public abstract Single<List<CategoryWithRootCauses>> getCategoriesWithRootCausesByContainer(String containerId);

    /**
     * The categories of a project that are mapped to the given issue type.
     */
    @Transaction
    @Query("SELECT c.* FROM issue_custom_root_cause_category AS c INNER JOIN custom_root_cause_category_type_mapping AS m ON m.rootCauseCategoryId = c.id WHERE c.containerId = :containerId AND m.mappedItemId = :typeId AND m.deletedAt IS NULL")
    public abstract Single<List<CategoryWithRootCauses>> getCategoriesWithRootCauses(String containerId, String typeId);

    /**
     * The category that holds the given root cause, with all its root causes.
     */
    @Transaction
    @Query("SELECT c.* FROM issue_custom_root_cause_category AS c INNER JOIN issue_custom_root_cause AS r ON r.categoryId = c.id AND r.containerId = c.containerId WHERE c.containerId = :containerId AND r.id = :rootCauseId LIMIT 1")
    public abstract Maybe<CategoryWithRootCauses> getCategoryWithRootCauses(String containerId, String rootCauseId);

    /**
     * An empty id list matches no rows and yields an empty list.
     */
    @Query("SELECT * FROM issue_custom_root_cause WHERE id IN (:ids)")
    public abstract Single<List<RootCause>> getRootCausesByIds(List<String> ids);

    @Query("SELECT * FROM issue_custom_root_cause WHERE categoryId IN (:categoryIds)")
    public abstract Single<List<RootCause>> getRootCausesByCategoryIds(List<String> categoryIds);
}
