package com.evrinex.bim.docs.data.model.issue.entity.customattributes

/**
 * Level an attribute mapping applies to: the whole project (container), an issue type or an
 * issue subtype. The names are the values stored in `mapped_item_type`.
 */
enum class MappedItemType {
    /**
     * The DAO query compares against these names as SQL literals, so renaming one stops its
     * mappings from matching.
     */
    CONTAINER, TYPE, SUBTYPE
}
