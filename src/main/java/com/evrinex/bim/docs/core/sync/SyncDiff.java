package com.evrinex.bim.docs.core.sync;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Compares the checklist entities read from the server with the local copies.
 */
final class SyncDiff {

    private SyncDiff() {
    }

    /**
     * The remote entities that have no local copy (same id) or whose attributes differ from it,
     * in the order of the remote list.
     */
    static <T extends ChecklistEntity> List<T> changedEntities(List<T> remote, List<T> local) {
        // When local holds the same id twice, the later copy is the one compared.
        Map<String, T> localById = new HashMap<>();
        if (local != null) {
            for (T entity : local) {
                localById.put(entity.getId(), entity);
            }
        }
        List<T> changed = new ArrayList<>();
        // A null remote list gives an empty, modifiable result. A null local list makes every
        // remote entity count as changed.
        if (remote == null) {
            return changed;
        }
        for (T entity : remote) {
            T localCopy = localById.get(entity.getId());
            // Objects.equals treats two null attribute values as equal, so such an entity counts
            // as unchanged.
            if (localCopy == null || !Objects.equals(localCopy.getAttributes(), entity.getAttributes())) {
                changed.add(entity);
            }
        }
        return changed;
    }
}
