/*
 * Abstract header entry for a project list group; ofTitle fixes the type to PROJECT_GROUP_TITLE
 * and requires a non-null group.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProjectListTitle implements ProjectListItemModel {

  public static ProjectListTitle ofTitle(@NonNull ProjectListGroup group) {
    return new ProjectGroupTitleListItem(ProjectListItemType.PROJECT_GROUP_TITLE, group);
  }

  @Override
  @NonNull
  public abstract ProjectListGroup getGroup();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
