/*
 * Holds a section edit for a checklist: container, checklist and section identifiers plus an
 * EditSectionRequest payload, all four required. The section identifier is stored in a field named
 * id, exposed as getSectionId() and serialized under the key id. Equality and hashing delegate to
 * the request object's own equals and hashCode, so two instances match only as far as
 * EditSectionRequest defines equality.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.request.EditSectionRequest;
import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UpdateChecklistSectionActionData extends UpdateChecklistSectionActionData {
  private final String containerId;
  private final String checklistId;
  private final String id;
  private final EditSectionRequest request;

  $$AutoValue_UpdateChecklistSectionActionData(
      String containerId,
      String checklistId,
      String id,
      EditSectionRequest request) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (checklistId == null) {
      throw new NullPointerException("Null checklistId");
    }
    this.checklistId = checklistId;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    // The request must be present, because equals and hashCode later call methods on it directly.
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
  }

  @SerializedName("checklist_id")
  @Override
  public String getChecklistId() {
    return checklistId;
  }

  @SerializedName("container_id")
  @Override
  public String getContainerId() {
    return containerId;
  }

  /**
   * The accessor name and the serialized key differ: getSectionId() maps to id.
   */
  @SerializedName("id")
  @Override
  public String getSectionId() {
    return id;
  }

  @SerializedName("request")
  @Override
  public EditSectionRequest getRequest() {
    return request;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdateChecklistSectionActionData) {
      UpdateChecklistSectionActionData that = (UpdateChecklistSectionActionData) o;
      // The last comparison delegates to EditSectionRequest.equals; if that type keeps Object's
      // identity equality, only instances sharing the same request object compare equal.
      return (this.containerId.equals(that.getContainerId()))
           && (this.checklistId.equals(that.getChecklistId()))
           && (this.id.equals(that.getSectionId()))
           && (this.request.equals(that.getRequest()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= checklistId.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // The request's hashCode is folded in last, after the three identifier strings.
    h$ ^= request.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "UpdateChecklistSectionActionData{"
        + "containerId=" + containerId + ", "
        + "checklistId=" + checklistId + ", "
        + "id=" + id + ", "
        + "request=" + request
        + "}";
  }

}
