package com.evrinex.bim.docs.sync

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.issue.entity.attributes.CustomAttributeDescription
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttribute
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeDefinitionEntity
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.CustomAttributeType
import com.evrinex.bim.docs.data.model.issue.entity.customattributes.metadada.ListMetadata
import io.reactivex.Maybe
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Repository that provides custom attribute definitions combined with their mappings
 * as [CustomAttribute] objects, sorted by group order and position.
 */
open class CustomAttributeRepository(
        open val databaseHelper: DatabaseHelper
) {

    /**
     * Returns the [ListMetadata] for the list attribute specified by its [customAttributeId].
     * Emits nothing if the attribute is not a List or has no metadata.
     */
    open fun getListMetadata(customAttributeId: String): Maybe<ListMetadata?> {
        return databaseHelper.getCustomAttributeDefinition(customAttributeId)
                .filter(ListAttributeFilter)
                .map(ListMetadataMapper)
    }

    /**
     * Get all custom attribute definitions sorted by group and position.
     */
    open fun getAttributeDefinitions(
        containerId: String,
        typeId: String,
        subtypeId: String
    ): Maybe<MutableList<CustomAttribute>> {
        return databaseHelper.getCustomAttributeDefinitions(containerId, typeId, subtypeId)
                .map(DefinitionSorter)
    }

    /**
     * Get all custom attribute definitions with their description set sorted by group and position.
     * Definitions without a matching description are dropped.
     */
    open fun getAttributesWithDescriptions(
        containerId: String,
        typeId: String?,
        subtypeId: String?,
        customAttributeDescriptions: List<CustomAttributeDescription>
    ): Maybe<MutableList<CustomAttribute>> {
        return databaseHelper.getCustomAttributeDefinitions(containerId, typeId, subtypeId)
                .map(AttributeDescriptionMerger(customAttributeDescriptions))
    }

    private object ListAttributeFilter : Predicate<CustomAttributeDefinitionEntity> {
        /**
         * Both checks matter. A non-list type is excluded even when it has metadata, and the
         * mapper reads metadata.list.
         */
        override fun test(t: CustomAttributeDefinitionEntity) =
                t.type == CustomAttributeType.LIST && t.metadata?.list != null
    }

    private object ListMetadataMapper : Function<CustomAttributeDefinitionEntity, ListMetadata?> {
        /**
         * The filter has already ensured that the metadata has a list part.
         */
        override fun apply(t: CustomAttributeDefinitionEntity) = t.metadata?.list
    }

    private object DefinitionSorter : Function<MutableList<CustomAttribute>, MutableList<CustomAttribute>> {
        override fun apply(customAttributeDefinitionAndMappingList: MutableList<CustomAttribute>)
            = customAttributeDefinitionAndMappingList
                .apply { sortWith(compareBy<CustomAttribute>({ it.mappedItemType }, { it.order })) }
    }

    private class AttributeDescriptionMerger(
            private val descriptions: List<CustomAttributeDescription>
    ) : Function<MutableList<CustomAttribute>, MutableList<CustomAttribute>> {

        override fun apply(definitions: MutableList<CustomAttribute>): MutableList<CustomAttribute> {
            val toRemove = mutableListOf<CustomAttribute>()

            // Sorting comes before dropping, so the kept items stay in group-order-then-position
            // order. For example, group orders 2 and 1 with position 0 each come out with group 1
            // first.
            definitions.sortWith(compareBy<CustomAttribute>({ it.mappedItemType }, { it.order }))
            definitions
                .forEach { definition ->
                    val description = descriptions.firstOrNull { definition.id == it.id }
                    if (description == null) {
                        toRemove.add(definition)
                    } else {
                        // The definition objects are modified in place, so callers holding them
                        // see the new description.
                        definition.value = description.value
                    }
                }

            // Removal waits until after the loop because removing inside forEach would throw
            // ConcurrentModificationException.
            definitions.removeAll(toRemove)
            // Returns the list instance it received, now sorted and trimmed.
            return definitions
        }

    }
}
