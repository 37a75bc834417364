/*
 * Holds one required container identifier for a checklist-template list action, with equality,
 * hashing and string form based on that value alone.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncChecklistTemplateListActionData extends SyncChecklistTemplateListActionData {
  private final String containerId;

  $$AutoValue_SyncChecklistTemplateListActionData(
      String containerId) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // After the identity short-circuit, the other object must be a
    // SyncChecklistTemplateListActionData with an equal containerId.
    if (o instanceof SyncChecklistTemplateListActionData) {
      SyncChecklistTemplateListActionData that = (SyncChecklistTemplateListActionData) o;
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For containerId "a" (hash 97) this yields 1000003 XOR 97 = 999970.
    h$ ^= containerId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistTemplateListActionData{"
        + "containerId=" + containerId
        + "}";
  }

}
