/*
 * Wraps a single required container identifier as an immutable value with equality, hashing and a
 * readable string form.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SyncChecklistListActionData extends SyncChecklistListActionData {
  private final String containerId;

  $$AutoValue_SyncChecklistListActionData(
      String containerId) {
    // A null argument fails fast here, so equals, hashCode and toString never meet a null field.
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
    if (o instanceof SyncChecklistListActionData) {
      SyncChecklistListActionData that = (SyncChecklistListActionData) o;
      return (this.containerId.equals(that.containerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example: with containerId "a" (hash 97) the result is 1000003 XOR 97, which is
    // 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= containerId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SyncChecklistListActionData{"
        + "containerId=" + containerId
        + "}";
  }

}
