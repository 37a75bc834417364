/*
 * Stores the two values of EditSectionAssignee immutably and gives them value equality. The
 * constructor throws NullPointerException for a null oxygenId, which getAssigneeId returns, while
 * name may be null.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class EditSectionAssigneeBase extends EditSectionAssignee {
  private final String oxygenId;
  private final String name;

  EditSectionAssigneeBase(
      String oxygenId,
      @Nullable String name) {
    if (oxygenId == null) {
      throw new NullPointerException("Null oxygenId");
    }
    this.oxygenId = oxygenId;
    this.name = name;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("assigneeId")
  @Override
  public String getAssigneeId() {
    return oxygenId;
  }

  /**
   * Compares against any EditSectionAssignee through its getters, so another implementation with
   * the same id and name is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditSectionAssignee) {
      EditSectionAssignee that = (EditSectionAssignee) o;
      return (this.oxygenId.equals(that.getAssigneeId()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()));
    }
    return false;
  }

  /**
   * Equal id and name always give the same hash, in line with equals; a null name adds 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.oxygenId.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EditSectionAssigneeEntity{"
        + "oxygenId=" + oxygenId + ", "
        + "name=" + name
        + "}";
  }
}
