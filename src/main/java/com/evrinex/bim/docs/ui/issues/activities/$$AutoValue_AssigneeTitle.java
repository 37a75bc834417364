/*
 * Immutable holder for the six assignee-title values, providing their accessors, toString, equals
 * and hashCode. The constructor rejects null for all five strings, while isInherited may be null.
 * Some field names differ from their accessors: id is returned by getEntityId and nameRaw by
 * getName. Subclasses add database and parcel conversion on top of these fields.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import androidx.annotation.Nullable;

abstract class $$AutoValue_AssigneeTitle extends AssigneeTitle {

  private final String tableName;

  private final String id;

  private final String nameRaw;

  private final String projectId;

  private final String oxygenId;

  private final Boolean isInherited;

  $$AutoValue_AssigneeTitle(
      String tableName,
      String id,
      String nameRaw,
      String projectId,
      String oxygenId,
      @Nullable Boolean isInherited) {
    // Checks run in parameter order, so when several strings are null the exception names the
    // first one; for example, a null tableName and a null id report tableName.
    if (tableName == null) {
      throw new NullPointerException("Null tableName");
    }
    this.tableName = tableName;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (nameRaw == null) {
      throw new NullPointerException("Null nameRaw");
    }
    this.nameRaw = nameRaw;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (oxygenId == null) {
      throw new NullPointerException("Null oxygenId");
    }
    this.oxygenId = oxygenId;
    this.isInherited = isInherited;
  }

  @Override
  public String tableName() {
    return tableName;
  }

  @Override
  public String getEntityId() {
    return id;
  }

  @Override
  public String getName() {
    return nameRaw;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  @Override
  public String getOxygenId() {
    return oxygenId;
  }

  @Nullable
  @Override
  public Boolean isInherited() {
    return isInherited;
  }

  @Override
  public String toString() {
    return "AssigneeTitle{"
         + "tableName=" + tableName + ", "
         + "id=" + id + ", "
         + "nameRaw=" + nameRaw + ", "
         + "projectId=" + projectId + ", "
         + "oxygenId=" + oxygenId + ", "
         + "isInherited=" + isInherited
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AssigneeTitle compares equal when all six values match, read through its accessors.
    // isInherited matches when both are null or both hold equal Booleans.
    if (o instanceof AssigneeTitle) {
      AssigneeTitle that = (AssigneeTitle) o;
      return (this.tableName.equals(that.tableName()))
           && (this.id.equals(that.getEntityId()))
           && (this.nameRaw.equals(that.getName()))
           && (this.projectId.equals(that.getProjectId()))
           && (this.oxygenId.equals(that.getOxygenId()))
           && (this.isInherited == null ? that.isInherited() == null : this.isInherited.equals(that.isInherited()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in that
    // field's hash, with int overflow wrapping around. A null isInherited contributes 0 in the
    // last step.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tableName.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= nameRaw.hashCode();
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= oxygenId.hashCode();
    h$ *= 1000003;
    h$ ^= (isInherited == null) ? 0 : isInherited.hashCode();
    return h$;
  }

}
