package com.evrinex.bim.docs.ui.filters.field;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.filter.IssueTypeSortableItem;

import java.util.List;

/*
 * Holds the list of issue type items used to populate the type filter view.
 */
public class IssueTypeFilterModel extends BehaviorValue<List<IssueTypeSortableItem>> {

}
