/*
 * Abstract list entry for a single project. ofEntity fixes the type to PROJECT_ENTITY and takes
 * the group, entity and selection flag from the caller; the ProjectEntityListItem constructor
 * rejects a null group or entity.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProjectListItem implements ProjectListItemModel {

  public static ProjectListItem ofEntity(ProjectListGroup group, ProjectEntity entity, boolean isSelected) {
    return new ProjectEntityListItem(ProjectListItemType.PROJECT_ENTITY, group, entity, isSelected);
  }

  @Override
  @NonNull
  public abstract ProjectListGroup getGroup();

  public abstract boolean isSelected();

  public abstract ProjectEntity getProjectEntity();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
