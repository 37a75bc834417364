/*
 * Holds an immutable pair of container and instance identifiers, both required, with value-based
 * equals, hashCode and toString. The constructor rejects nulls, so equality, hashing and the
 * string form can use both fields without null checks.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncChecklistIssueMetadataActionData extends SyncChecklistIssueMetadataActionData {
  private final String containerId;
  private final String instanceId;

  $$AutoValue_SyncChecklistIssueMetadataActionData(
      String containerId,
      String instanceId) {
    // Checks run in parameter order, so when both arguments are null the exception names
    // containerId.
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * Unlike container_id, the serialized key for this accessor keeps camel case.
   */
  @SerializedName("instanceId")
  @Override
  public String instanceId() {
    return instanceId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on the abstract supertype and reading the other side through its accessors lets any
    // implementation with equal values compare equal.
    if (o instanceof SyncChecklistIssueMetadataActionData) {
      SyncChecklistIssueMetadataActionData that = (SyncChecklistIssueMetadataActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.instanceId.equals(that.instanceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= instanceId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistIssueMetadataActionData{"
        + "containerId=" + containerId + ", "
        + "instanceId=" + instanceId
        + "}";
  }

}
