/*
 * Wraps one required integer code, returned by getCode, and compares and hashes by that code
 * alone; equals accepts any ChecklistAttributesStatus whose getCode is equal. For code 5 the hash
 * is 1 times 1000003, which is 1000003, XOR 5, giving 1000006.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$$$AutoValue_ChecklistAttributesStatus extends ChecklistAttributesStatus {

  private final Integer id;

  $$$$AutoValue_ChecklistAttributesStatus(Integer id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public Integer getCode() {
    return id;
  }

  @Override
  public String toString() {
    return "ChecklistAttributesStatus{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistAttributesStatus) {
      ChecklistAttributesStatus that = (ChecklistAttributesStatus) o;
      return (this.id.equals(that.getCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    return h;
  }

}
