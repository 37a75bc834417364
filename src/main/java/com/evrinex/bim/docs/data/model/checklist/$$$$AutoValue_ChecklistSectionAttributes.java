/*
 * Holds a checklist section's attributes: three optional fields (the two permission lists and the
 * instance revision) and five required ones (urn, index, title, statusRaw, assignees). The
 * constructor rejects each required one with NullPointerException. Getters expose the fields, with
 * index read through getSortOrder and statusRaw through getStatusValue, which carries the
 * serialized name status. equals and hashCode cover all eight fields, and equals works against any
 * ChecklistSectionAttributes through its getters.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * AutoValue class for ChecklistSectionAttributes.
 *
 */
abstract class $$$$AutoValue_ChecklistSectionAttributes extends ChecklistSectionAttributes {

  private final List<String> permittedAttributes;
  private final List<String> permittedActions;
  private final String instanceRevision;
  private final String urn;
  private final Integer index;
  private final String title;
  private final String statusRaw;
  private final List<ChecklistAssignee> assignees;

  /**
   * Every value arrives in this one call. Checks run in parameter order, so with urn and title
   * both null the exception reads Null urn.
   */
  $$$$AutoValue_ChecklistSectionAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      String urn,
      Integer index,
      String title,
      String statusRaw,
      List<ChecklistAssignee> assignees) {
    // Lists are kept as the same objects that were passed in, not copied. Later edits through the
    // caller's reference change this instance's equals and hash.
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (statusRaw == null) {
      throw new NullPointerException("Null statusRaw");
    }
    this.statusRaw = statusRaw;
    if (assignees == null) {
      throw new NullPointerException("Null assignees");
    }
    this.assignees = assignees;
  }

  @Nullable
  @Override
  public List<String> getPermittedAttributes() {
    return permittedAttributes;
  }

  @Nullable
  @Override
  public List<String> getPermittedActions() {
    return permittedActions;
  }

  @Nullable
  @Override
  public String getInstanceRevision() {
    return instanceRevision;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public Integer getSortOrder() {
    return index;
  }

  @Override
  public String getName() {
    return urn;
  }

  /**
   * Returns the status string exactly as stored; nothing here limits which values it may hold.
   */
  @com.google.gson.annotations.SerializedName("status")
  @Override
  public String getStatusValue() {
    return statusRaw;
  }

  @Override
  public List<ChecklistAssignee> getAssignees() {
    return assignees;
  }

  @Override
  public String toString() {
    return "ChecklistSectionAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "urn=" + urn + ", "
        + "index=" + index + ", "
        + "title=" + title + ", "
        + "statusRaw=" + statusRaw + ", "
        + "assignees=" + assignees
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The five required fields call equals directly because the constructor ensures they are
    // non-null. The three optional ones match only when both sides are null or equal.
    if (o instanceof ChecklistSectionAttributes) {
      ChecklistSectionAttributes that = (ChecklistSectionAttributes) o;
      return ((this.permittedAttributes == null) ? (that.getPermittedAttributes() == null)
          : this.permittedAttributes.equals(that.getPermittedAttributes()))
          && ((this.permittedActions == null) ? (that.getPermittedActions() == null)
          : this.permittedActions.equals(that.getPermittedActions()))
          && ((this.instanceRevision == null) ? (that.getInstanceRevision() == null)
          : this.instanceRevision.equals(that.getInstanceRevision()))
          && (this.urn.equals(that.getName()))
          && (this.index.equals(that.getSortOrder()))
          && (this.title.equals(that.getTitle()))
          && (this.statusRaw.equals(that.getStatusValue()))
          && (this.assignees.equals(that.getAssignees()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order by multiplying by 1000003 and XORing each hash, with
    // null counting as 0. Because equals uses the same eight fields, equal sections always share a
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= (permittedAttributes == null) ? 0 : this.permittedAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedActions == null) ? 0 : this.permittedActions.hashCode();
    h *= 1000003;
    h ^= (instanceRevision == null) ? 0 : this.instanceRevision.hashCode();
    h *= 1000003;
    h ^= this.urn.hashCode();
    h *= 1000003;
    h ^= this.index.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.statusRaw.hashCode();
    h *= 1000003;
    h ^= this.assignees.hashCode();
    return h;
  }

}
