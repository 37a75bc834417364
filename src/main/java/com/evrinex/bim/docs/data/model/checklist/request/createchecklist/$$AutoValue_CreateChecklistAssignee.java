/*
 * Immutable assignee value used when creating a checklist: an id, an assignee type and a name,
 * none of which may be null. The constructor checks them in that order, so with both id and name
 * null the error names assigneeId. Equality and hash cover all three fields.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistAssignee extends CreateChecklistAssignee {
  private final String assigneeId;
  private final CreateChecklistAssigneeType type;
  private final String name;

  $$AutoValue_CreateChecklistAssignee(
      String assigneeId,
      CreateChecklistAssigneeType type,
      String name) {
    if (assigneeId == null) {
      throw new NullPointerException("Null assigneeId");
    }
    this.assigneeId = assigneeId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  /**
   * Returns the value held as assigneeId, the label toString also prints.
   */
  @Override
  public String getId() {
    return assigneeId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public CreateChecklistAssigneeType getAssigneeType() {
    return type;
  }

  /**
   * Accepts any CreateChecklistAssignee and reads the other side through getId, getAssigneeType
   * and getName.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAssignee) {
      CreateChecklistAssignee that = (CreateChecklistAssignee) o;
      return (this.assigneeId.equals(that.getId()))
           && (this.type.equals(that.getAssigneeType()))
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.assigneeId.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateChecklistAssignee{"
        + "assigneeId=" + assigneeId + ", "
        + "type=" + type + ", "
        + "name=" + name
        + "}";
  }
}
