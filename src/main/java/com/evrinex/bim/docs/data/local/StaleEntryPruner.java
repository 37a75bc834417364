package com.evrinex.bim.docs.data.local;

import java.util.List;
import java.util.Set;

/**
 * Wraps the stale-entry pruning of the given ids as a list function. It returns the same list
 * instance, so it fits inside a map step.
 */
public final class StaleEntryPruner implements rx.functions.Func1 {
    public final Set entryIds;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        List list = (List) obj;
        AssigneeManager.pruneStaleEntries(this.entryIds, list);
        return list;
    }

    public StaleEntryPruner(Set entryIds) {
        this.entryIds = entryIds;
    }
}
