package com.evrinex.bim.docs.ui.filters.checklist;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;

import java.util.List;

/**
 * Stores type filter items for checklists.
 */
public final class ChecklistTypeFilterData extends BehaviorValue<List<? extends FilterTypeItem>> {
}
