/*
 * Carries the container and instance identifiers plus a boxed forceUpdate flag, all three
 * required, as an immutable value. The constructor checks each argument against null in order, and
 * equality, hashing and toString then compare, fold and print all three fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncChecklistSignatureActionData extends SyncChecklistSignatureActionData {
  private final String containerId;
  private final String instanceId;
  private final Boolean forceUpdate;

  $$AutoValue_SyncChecklistSignatureActionData(
      String containerId,
      String instanceId,
      Boolean forceUpdate) {
    if (containerId == null) {
      throw new NullPointerException("Null containerId");
    }
    this.containerId = containerId;
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    // The boxed Boolean is still mandatory: passing null throws rather than defaulting, which
    // keeps forceUpdate.equals and forceUpdate.hashCode below from failing.
    if (forceUpdate == null) {
      throw new NullPointerException("Null forceUpdate");
    }
    this.forceUpdate = forceUpdate;
  }

  @SerializedName("container_id")
  @Override
  public String containerId() {
    return containerId;
  }

  /**
   * Serialized names mix styles: container_id is snake case while forceUpdate and instanceId keep
   * camel case.
   */
  @SerializedName("forceUpdate")
  @Override
  public Boolean forceUpdate() {
    return forceUpdate;
  }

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
    if (o instanceof SyncChecklistSignatureActionData) {
      SyncChecklistSignatureActionData that = (SyncChecklistSignatureActionData) o;
      return (this.containerId.equals(that.containerId()))
           && (this.instanceId.equals(that.instanceId()))
           && (this.forceUpdate.equals(that.forceUpdate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Fields fold in declaration order, multiplying by 1000003 before each XOR, so swapping the
    // containerId and instanceId values gives a different hash.
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    h$ *= 1000003;
    h$ ^= instanceId.hashCode();
    h$ *= 1000003;
    h$ ^= forceUpdate.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistSignatureActionData{"
        + "containerId=" + containerId + ", "
        + "instanceId=" + instanceId + ", "
        + "forceUpdate=" + forceUpdate
        + "}";
  }

}
