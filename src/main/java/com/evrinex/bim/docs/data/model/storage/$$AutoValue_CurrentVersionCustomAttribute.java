/*
 * Immutable name and value pair for a custom attribute. Both parts are required, and a null for
 * either throws NullPointerException in the constructor. The @SerializedName annotations on the
 * getters name the JSON keys "name" and "value" for Gson. equals and hashCode use both fields.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CurrentVersionCustomAttribute extends CurrentVersionCustomAttribute {

  private final String name;
  private final String value;

  $$AutoValue_CurrentVersionCustomAttribute(
      String name,
      String value) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @SerializedName("name")
  @Override
  public String getName() {
    return name;
  }

  @SerializedName("value")
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any CurrentVersionCustomAttribute through its getters. Both fields are
    // non-null, so no null branches are needed.
    if (o instanceof CurrentVersionCustomAttribute) {
      CurrentVersionCustomAttribute that = (CurrentVersionCustomAttribute) o;
      return (this.name.equals(that.getName()))
          && (this.value.equals(that.getValue()));
    }
    return false;
  }

  /**
   * For name "a", whose hash is 97, h goes from 1 to 1000003 and then to 1000003 ^ 97 = 999970,
   * before the value's hash is mixed in the same way.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CurrentVersionCustomAttribute{"
         + "name=" + name + ", "
         + "value=" + value
        + "}";
  }
}
