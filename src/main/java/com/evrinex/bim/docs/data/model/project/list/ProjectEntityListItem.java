/*
 * Immutable list entry wrapping a ProjectEntity with its group and a selection flag, created by
 * ProjectListItem.ofEntity. Type, group and entity must be non-null. equals and hashCode cover all
 * four fields, so the selected and unselected entries for one project compare unequal.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;

final class ProjectEntityListItem extends ProjectListItem {

  private final ProjectListItemModel.ProjectListItemType type;
  private final ProjectListItemModel.ProjectListGroup group;
  private final ProjectEntity projectEntity;
  private final boolean isSelected;

  ProjectEntityListItem(
      ProjectListItemModel.ProjectListItemType type,
      ProjectListItemModel.ProjectListGroup group,
      ProjectEntity projectEntity,
      boolean isSelected) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (projectEntity == null) {
      throw new NullPointerException("Null projectEntity");
    }
    this.projectEntity = projectEntity;
    this.isSelected = isSelected;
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
  public boolean isSelected() {
    return isSelected;
  }

  @Override
  public ProjectEntity getProjectEntity() {
    return projectEntity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any ProjectListItem through its accessors; entity equality is left to
    // ProjectEntity.equals.
    if (o instanceof ProjectListItem) {
      ProjectListItem that = (ProjectListItem) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.getGroup()))
           && (this.projectEntity.equals(that.getProjectEntity()))
           && (this.isSelected == that.isSelected());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    h$ *= 1000003;
    h$ ^= projectEntity.hashCode();
    h$ *= 1000003;
    // The flag adds 1231 for true and 1237 for false, the same constants Boolean.hashCode uses,
    // after the usual multiply by 1000003.
    h$ ^= isSelected
        ? 1231
        : 1237;
    return h$;
  }

  @Override
  public String toString() {
    // Labels the output ProjectListEntity rather than the class name, so logs show that label.
    return "ProjectListEntity{"
        + "type=" + type + ", "
        + "group=" + group + ", "
        + "projectEntity=" + projectEntity + ", "
        + "isSelected=" + isSelected
        + "}";
  }

}
