package com.evrinex.bim.docs.ui.filters.checklist

import android.content.res.Resources
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2 as ChecklistTemplateType
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableEntityItem

/**
 * This class that extends [SelectableEntityItem] to hold checklist types
 * selectable by [FilterTypeFragment].
 *
 * @param type checklist type item.
 */
class FilterTypeItem constructor(type: ChecklistTemplateType) : SelectableEntityItem<ChecklistTemplateType>(type, null) {

    /**
     * Gets the checklist type localized name, or an empty string if no resources were provided.
     *
     * @param resources used to load localized name.
     * @return localized name.
     */
    override fun getLocalizedName(resources: Resources?): String {
        // A null resources argument yields an empty string rather than failing.
        return resources?.getString(entity.nameResId) ?: ""
    }
}
