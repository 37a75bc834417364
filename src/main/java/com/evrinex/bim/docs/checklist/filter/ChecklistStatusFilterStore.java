/*
 * A distinct type over BehaviorValue for a list of checklist status items, so the store can be
 * requested by its own type, as ChecklistStatusFilterPresenter's constructor does.
 */
package com.evrinex.bim.docs.checklist.filter;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.status.StatusListItem;

import java.util.List;

public class ChecklistStatusFilterStore extends BehaviorValue<List<StatusListItem<ChecklistStatus>>> {
}
