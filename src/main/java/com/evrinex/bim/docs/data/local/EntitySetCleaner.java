package com.evrinex.bim.docs.data.local;

import java.util.List;
import java.util.Set;

/**
 * Wraps the entity-set cleaning of the given ids as a list function that hands back the same list.
 */
public final class EntitySetCleaner implements rx.functions.Func1 {
    public final Set entityIds;

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        List list = (List) obj;
        AssigneeManager.cleanEntitySet(this.entityIds, list);
        return list;
    }

    public EntitySetCleaner(Set entityIds) {
        this.entityIds = entityIds;
    }
}
