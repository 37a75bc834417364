package com.evrinex.bim.docs.ui.filters.checklist

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateType2 as ChecklistTemplateType
import com.evrinex.bim.docs.sync.IssueFilterRepository
import com.evrinex.bim.docs.appstate.FilterViewModel
import com.evrinex.bim.docs.ui.base.selectablelist.multi.MultiSelectableListPresenter
import com.evrinex.bim.docs.ui.filters.field.FieldFilterView
import rx.Observable

/**
 * This class extends [MultiSelectableListPresenter] to provide [FilterTypeItem] items,
 * one for each [ChecklistTemplateType].
 * This class does the following:
 * - Provides the items to the UI
 * - Enables the reset button only when items are selected.
 */
class FilterTypePresenter(
    itemsSubject: ChecklistTypeFilterData,
    filterStateManager: FilterViewModel,
    filterListDataManager: IssueFilterRepository
) :
    MultiSelectableListPresenter<FilterTypeItem, ChecklistTypeFilterData, FieldFilterView<FilterTypeItem>>(
        itemsSubject,
        filterStateManager
    ) {

    /**
     * A fresh observable is built on each access, giving one item per enum value in declaration
     * order.
     */
    override fun getItemsObservable(): Observable<List<FilterTypeItem>> {
            return Observable
                .from(ChecklistTemplateType.values())
                .map(TypeToItemMapper)
                .toList()
    }

    /**
     * Updates the reset button state based on selection
     * of at least a single item in the list.
     */
    private fun updateResetState() {
        if (isViewAttached) {
            val isEmpty = selectedItems.isEmpty()
            // Enabled only when at least one item is selected, e.g. one selected gives true, none
            // gives false.
            view.setApplyEnabled(!isEmpty)
        }
    }

    override fun onSelectionChanged() {
        super.onSelectionChanged()
        updateResetState()
    }

    /**
     * Clears the selected items and disables the reset button.
     */
    fun resetFilters() {
        if (isViewAttached) {
            // Nothing happens when no view is attached; the selection is kept in that case.
            setSelectedItems(emptyList())
            // Disabled directly because replacing selectedItems here does not go through
            // onSelectionChanged.
            view.setApplyEnabled(false)
        }
    }

    override fun onItemSelected(item: FilterTypeItem, selected: Boolean?) {
        super.onItemSelected(item, selected)
        // Rechecked after each toggle so the button tracks the new selection size.
        updateResetState()
    }
}
