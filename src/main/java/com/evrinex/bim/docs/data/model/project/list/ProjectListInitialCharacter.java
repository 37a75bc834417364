/*
 * Abstract list entry for an initial character. ofCharacter fixes the type to INITIAL_CHARACTER
 * and the group to ALL_PROJECTS, so callers supply only the character, which must be non-null.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProjectListInitialCharacter implements ProjectListItemModel {

  public static ProjectListInitialCharacter ofCharacter(@NonNull Character character) {
    return new InitialCharacterListItem(
        ProjectListItemType.INITIAL_CHARACTER,
        ProjectListGroup.ALL_PROJECTS,
        character);
  }

  @Override
  @NonNull
  public abstract ProjectListGroup getGroup();
  public abstract Character getCharacter();

  @Override
  @NonNull
  public abstract ProjectListItemType type();
}
