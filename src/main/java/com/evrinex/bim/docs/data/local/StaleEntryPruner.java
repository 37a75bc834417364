package com.evrinex.bim.docs.data.local;

import java.util.List;
import java.util.Set;

/**
 * Wraps markRolesArrived as a list function. It returns the same list
 * instance, so it fits inside a map step.
 */
public final class StaleEntryPruner implements rx.functions.Func1 {
    public final Set loadedSources;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        List list = (List) obj;
        AssigneeManager.markRolesArrived(this.loadedSources, list);
        return list;
    }

    public StaleEntryPruner(Set loadedSources) {
        this.loadedSources = loadedSources;
    }
}
