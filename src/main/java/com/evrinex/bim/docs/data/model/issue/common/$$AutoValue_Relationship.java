/*
 * Holds an id and a type string, both required. The constructor throws NullPointerException naming
 * the first null argument, which lets equals and hashCode skip null checks.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Relationship extends Relationship {

  private final String id;
  private final String typeRaw;

  $$AutoValue_Relationship(
      String id,
      String typeRaw) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
  }

  @Override
  public String getId() {
    return id;
  }

  /**
   * Stored as typeRaw but exposed as getType under the JSON name type; equals compares typeRaw
   * against the other side's getType.
   */
  @SerializedName("type")
  @Override
  public String getType() {
    return typeRaw;
  }

  @Override
  public String toString() {
    return "Relationship{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Relationship) {
      Relationship that = (Relationship) o;
      return this.id.equals(that.getId())
          && this.typeRaw.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= typeRaw.hashCode();
    return h$;
  }

}
