/*
 * Immutable value with four nullable fields that implements the ChecklistAssignee accessors, text
 * form, equality and hash. Field names differ from the accessors that return them: oxygenId backs
 * getAssigneeId and isInherited backs getActive. equals and hashCode both cover all four fields,
 * so equal values always hash alike.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_ChecklistAssignee extends ChecklistAssignee {

  private final String oxygenId;
  private final Boolean isInherited;
  private final String name;
  private final ChecklistAssigneeType type;


  /**
   * Arguments come in the order id, type, name, flag, which differs from the order the fields are
   * declared in. The id and the name are both Strings, so swapping them would not be caught by the
   * compiler.
   */
  $$$$AutoValue_ChecklistAssignee(
      @Nullable String oxygenId,
      @Nullable ChecklistAssigneeType type,
      @Nullable String name,
      @Nullable Boolean isInherited) {
    this.oxygenId = oxygenId;
    this.type = type;
    this.name = name;
    this.isInherited = isInherited;
  }

  @SerializedName("assigneeId")
  @Nullable
  @Override
  public String getAssigneeId() {
    return oxygenId;
  }

  @Deprecated
  @Nullable
  @Override
  public ChecklistAssigneeType getAssigneeType() {
    return type;
  }

  @Nullable
  @Override
  public String getAssigneeName() {
    return name;
  }

  @Nullable
  @Override
  public Boolean getActive() {
    return isInherited;
  }

  @Override
  public String toString() {
    return "ChecklistAssignee{"
        + "oxygenId=" + oxygenId + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "isInherited=" + isInherited
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ChecklistAssignee with matching values
    // is equal, not only this class.
    if (o instanceof ChecklistAssignee) {
      ChecklistAssignee that = (ChecklistAssignee) o;
      return (this.oxygenId == null ? that.getAssigneeId() == null : this.oxygenId.equals(that.getAssigneeId()))
          && (this.type == null ? that.getAssigneeType() == null : this.type.equals(that.getAssigneeType()))
          && (this.name == null ? that.getAssigneeName() == null : this.name.equals(that.getAssigneeName()))
          && (this.isInherited == null ? that.getActive() == null : this.isInherited.equals(that.getActive()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in the field's hash; a
    // null field adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (oxygenId == null) ? 0 : this.oxygenId.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (isInherited == null) ? 0 : this.isInherited.hashCode();
    return h$;
  }

}
