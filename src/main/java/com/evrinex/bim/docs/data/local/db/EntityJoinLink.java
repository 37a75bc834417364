package com.evrinex.bim.docs.data.local.db;

import androidx.annotation.Nullable;

/**
 * How a checklist entity row joins its direct parent: the id column that points at the parent, the
 * parent's table and the parent's entity class name. {@link EntityTreeNode} is the value class.
 */
abstract class EntityJoinLink {

    /**
     * Any of the three may be null; create passes them straight to EntityTreeNode.
     */
    static EntityJoinLink create(@Nullable final String parentIdColumn, @Nullable final String parentTable,
                                 @Nullable final String parentTypeName) {
        return new EntityTreeNode(parentIdColumn, parentTable, parentTypeName);
    }

    /**
     * Package-private class, so links are made only through create, inside this package.
     */
    @Nullable
    public abstract String getParentIdColumn();

    @Nullable
    public abstract String getParentTable();

    @Nullable
    public abstract String getParentType();
}
