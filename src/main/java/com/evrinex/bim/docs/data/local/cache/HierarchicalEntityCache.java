/*
 * Adds tree navigation on top of EntityCache for items that carry a level and a parent reference.
 * Entities are keyed by id, and an item's parent is the entity whose id equals the item's
 * description. getParent, getChildren and getPath all follow that link through the cached table.
 */
package com.evrinex.bim.docs.data.local.cache;

import com.evrinex.bim.docs.data.model.NamedLeveledItem;
import com.evrinex.bim.docs.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class HierarchicalEntityCache<T extends NamedLeveledItem> extends EntityCache<T> {
    public T getById(String id) {
        return findById(id);
    }

    /**
     * Objects.equals treats two nulls as equal, so a null parentId returns the items whose
     * description is null.
     */
    public List<T> getChildren(String parentId) {
        List<T> l = new ArrayList<>();
        for (T entity : getAll()) {
            if (Objects.equals(parentId, entity.getDescription())) l.add(entity);
        }
        return l;
    }

    public List<T> getAncestors(final T item) {
        return getPath(item, true);
    }

    /**
     * Returns null for a null item or one without an id. Example: C's parent is B, B's parent is
     * A, and A has no cached parent, which gives [A, B, C], or [B, C] with excludeRoot. The walk
     * stops only when a parent lookup returns null, so parent links must not form a cycle.
     */
    public List<T> getPath(final T item, final boolean excludeRoot) {
        if (item == null || AppUtils.isNullOrEmpty(item.getId())) return null;

        final List<T> path = new LinkedList<>();
        // get all the ancestors in reverse order
        // for hierarchical path - add them as first element to preserve order
        for (T node = item; node != null; node = getParent(node)) {
            path.add(0, node);
        }

        // exclude the root element if requested
        if (excludeRoot && path.size() > 0) {
            path.remove(0);
        }
        return path;
    }

    @Override
    protected String getKey(final T item) {
        return item.getId();
    }

    public T getParent(final T child) {
        return getById(child.getDescription());
    }

    /**
     * Returns the first level-0 node met in the map's iteration order, or null when none is
     * cached.
     */
    public T getRoot() {
        for (T node : getAll()) {
            if (node.getLevel() == 0) return node;
        }
        return null;
    }
}
