/*
 * Immutable reference made of a required id string and a required type string, with equality and
 * hashing over both.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Relationship extends Relationship {

  private final String id;
  private final String typeRaw;

  $$AutoValue_Relationship(
      String id,
      String typeRaw) {
    // Both values are required: a null id or typeRaw fails here with a NullPointerException that
    // names the field.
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
   * The Gson annotation ties this getter to the JSON key "type", while the field and toString use
   * the name typeRaw.
   */
  @SerializedName("type")
  @Override
  public String getType() {
    return typeRaw;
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

  /**
   * With id "a" (hash 97) and typeRaw "b" (hash 98) the result is ((1000003 ^ 97) * 1000003) ^ 98,
   * wrapping on overflow.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= typeRaw.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Relationship{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw
        + "}";
  }
}
