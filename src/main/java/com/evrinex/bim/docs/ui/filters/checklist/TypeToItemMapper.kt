package com.evrinex.bim.docs.ui.filters.checklist

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2 as ChecklistTemplateType
import rx.functions.Func1

/**
 * This object is used to map [ChecklistTemplateType] data of the items
 * to a representative [FilterTypeItem].
 */
internal object TypeToItemMapper : Func1<ChecklistTemplateType, FilterTypeItem> {

    /**
     * Wraps each enum value with no extra data; the item relies on the enum for its name.
     */
    override fun call(type: ChecklistTemplateType): FilterTypeItem {
        return FilterTypeItem(type)
    }
}
