/*
 * Immutable list entry holding an initial character, created by
 * ProjectListInitialCharacter.ofCharacter. The constructor rejects null fields, and equals and
 * hashCode use all three fields, so two entries with the same type, group and character are
 * interchangeable in collections.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

final class InitialCharacterListItem extends ProjectListInitialCharacter {

  private final ProjectListItemModel.ProjectListItemType type;
  private final ProjectListItemModel.ProjectListGroup group;
  private final Character character;

  InitialCharacterListItem(
      ProjectListItemModel.ProjectListItemType type,
      ProjectListItemModel.ProjectListGroup group,
      Character character) {
    // Null checks run in parameter order, so the exception message names the first null argument.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (character == null) {
      throw new NullPointerException("Null character");
    }
    this.character = character;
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
  public Character getCharacter() {
    return character;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ProjectListInitialCharacter through its accessors, not only this class; a null
    // argument fails instanceof and returns false.
    if (o instanceof ProjectListInitialCharacter) {
      ProjectListInitialCharacter that = (ProjectListInitialCharacter) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.getGroup()))
           && (this.character.equals(that.getCharacter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; int
    // overflow simply wraps. Enum hashes come from object identity, so the result differs between
    // runs.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    h$ *= 1000003;
    h$ ^= character.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ProjectListInitialCharacter{"
        + "type=" + type + ", "
        + "group=" + group + ", "
        + "character=" + character
        + "}";
  }

}
