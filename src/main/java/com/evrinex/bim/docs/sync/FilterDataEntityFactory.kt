/*
 * Turns status items and issue type items into lists of FilterDataEntity records. Each item goes
 * through createFilterEntity, which unwraps the list type and filter type to their value fields.
 * Every record in one call shares the same list type and urn, and a null or empty input list gives
 * an empty result.
 */
package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.model.base.DisplayItem
import com.evrinex.bim.docs.data.model.filter.FilterDataEntity
import com.evrinex.bim.docs.data.model.filter.FilterListType
import com.evrinex.bim.docs.data.model.filter.FilterType
import com.evrinex.bim.docs.data.model.filter.IssueTypeSortableItem
import com.evrinex.bim.docs.status.StatusListItem

class FilterDataEntityFactory {

    companion object {

        /**
         * The urn may be null and is passed through unchanged.
         */
        fun createFilterEntity(
            filterListType: FilterListType,
            filterType: FilterType,
            value: String,
            urn: String?
        ): FilterDataEntity {
            return FilterDataEntity.create(
                filterListType.value,
                filterType.value,
                value,
                urn
            )
        }

        fun <S : DisplayItem> createStatusFilters(
            filterListType: FilterListType,
            urn: String?,
            statusListItemList: List<StatusListItem<S>>?
        ): List<FilterDataEntity> {
                val filters = mutableListOf<FilterDataEntity>()
                statusListItemList?.let {
                    if (it.isNotEmpty()) {
                        statusListItemList.forEach {
                            // Status filters store the item's entity title as the value. For
                            // example, two status items give two STATUS filters whose values are
                            // their titles.
                            filters.add(createFilterEntity(filterListType, FilterType.STATUS, it.entity.title, urn))
                        }
                    }
                }
                return filters
        }

        fun createIssueTypeFilters(
            filterListType: FilterListType,
            urn: String?,
            issueTypeListItemList: List<IssueTypeSortableItem>?
        ): List<FilterDataEntity> {
            val filters = mutableListOf<FilterDataEntity>()
            issueTypeListItemList?.let {
                if (it.isNotEmpty()) {
                    issueTypeListItemList.forEach {
                        // Issue type filters store the entity id, not its title, so type filters
                        // and status filters match on different fields.
                        filters.add(createFilterEntity(filterListType, FilterType.TYPE, it.entity.id, urn))
                    }
                }
            }
            return filters
        }
    }
}
