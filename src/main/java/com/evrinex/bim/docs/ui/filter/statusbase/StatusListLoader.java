package com.evrinex.bim.docs.ui.filter.statusbase;

import com.evrinex.bim.docs.data.model.base.subject.BehaviorValue;
import com.evrinex.bim.docs.data.model.issues.status.StatusType;
import com.evrinex.bim.docs.status.StatusListItem;

import java.util.List;

/**
 * Generic base loader for filters
 */
public abstract class StatusListLoader<S extends StatusType> extends BehaviorValue<List<StatusListItem<S>>> {
}
