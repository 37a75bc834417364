/*
 * Immutable section header for a project list group, created by ProjectListTitle.ofTitle. It holds
 * only a type and a group, both required, and equals and hashCode use both.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

final class ProjectGroupTitleListItem extends ProjectListTitle {

  private final ProjectListItemModel.ProjectListItemType type;
  private final ProjectListItemModel.ProjectListGroup group;

  ProjectGroupTitleListItem(
      ProjectListItemModel.ProjectListItemType type,
      ProjectListItemModel.ProjectListGroup group) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
  }

  @NonNull
  @Override
  public ProjectListItemModel.ProjectListItemType type() {
    return type;
  }

  @NonNull
  @Override
  public ProjectListItemModel.ProjectListGroup getGroup() {
    return group;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProjectListTitle with the same type and group is equal, whichever class or instance it
    // is.
    if (o instanceof ProjectListTitle) {
      ProjectListTitle that = (ProjectListTitle) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.getGroup()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked through, the result is ((1 * 1000003) ^ type.hashCode()) * 1000003 ^
    // group.hashCode(), with int overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ProjectListTitle{"
        + "type=" + type + ", "
        + "group=" + group
        + "}";
  }

}
