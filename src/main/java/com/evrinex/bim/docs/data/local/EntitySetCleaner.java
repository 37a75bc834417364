package com.evrinex.bim.docs.data.local;

import java.util.List;
import java.util.Set;

/**
 * Wraps markUsersArrived as a list function that hands back the same list.
 */
public final class EntitySetCleaner implements rx.functions.Func1 {
    public final Set loadedSources;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        List list = (List) obj;
        AssigneeManager.markUsersArrived(this.loadedSources, list);
        return list;
    }

    public EntitySetCleaner(Set loadedSources) {
        this.loadedSources = loadedSources;
    }
}
