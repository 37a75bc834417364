/*
 * Immutable value holding three nullable strings that describe a parent link: the parent id
 * column, the parent table and the parent type name. Getters return the fields as given. Equality
 * reads the other object through the EntityJoinLink getters, so a link of another EntityJoinLink
 * subclass with the same three values is equal to this one.
 */
package com.evrinex.bim.docs.data.local.db;

import androidx.annotation.Nullable;

final class EntityTreeNode extends EntityJoinLink {
  private final String parentIdColumn;
  private final String parentTable;
  private final String parentType;

  EntityTreeNode(@Nullable final String parentIdColumn, @Nullable final String parentTable,
                 @Nullable final String parentTypeName) {
    this.parentIdColumn = parentIdColumn;
    this.parentTable = parentTable;
    this.parentType = parentTypeName;
  }

  @Override
  @Nullable
  public String getParentIdColumn() {
    return parentIdColumn;
  }

  @Override
  @Nullable
  public String getParentTable() {
    return parentTable;
  }

  @Override
  @Nullable
  public String getParentType() {
    return parentType;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through its getters, not its fields, so any EntityJoinLink can match;
    // a null field matches only a null value.
    if (o instanceof EntityJoinLink) {
      final EntityJoinLink that = (EntityJoinLink) o;
      return (parentIdColumn == null ? that.getParentIdColumn() == null
          : parentIdColumn.equals(that.getParentIdColumn()))
        && (parentTable == null ? that.getParentTable() == null : parentTable.equals(that.getParentTable()))
        && (parentType == null ? that.getParentType() == null : parentType.equals(that.getParentType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with xor, then multiplied by the same prime; a null field adds 0, so
    // equal links of this class hash alike.
    int hash = 1000003;
    hash ^= parentIdColumn == null ? 0 : parentIdColumn.hashCode();
    hash *= 1000003;
    hash ^= parentTable == null ? 0 : parentTable.hashCode();
    hash *= 1000003;
    hash ^= parentType == null ? 0 : parentType.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "EntityTreeNode{parentIdColumn=" + parentIdColumn + ", parentTable=" + parentTable
      + ", parentType=" + parentType + "}";
  }
}
