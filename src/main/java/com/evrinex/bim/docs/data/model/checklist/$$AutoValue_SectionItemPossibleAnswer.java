/*
 * Holds the value of one possible answer for a section item: id, index, value and conformanceType.
 * The constructor rejects any null field, so equals, hashCode and toString use every field without
 * null checks. The getters expose the fields under other names: getLabel returns id, getSortOrder
 * returns index, getDescription returns value and getAnswerCode returns conformanceType.
 */
package com.evrinex.bim.docs.data.model.checklist;

abstract class $$AutoValue_SectionItemPossibleAnswer extends SectionItemPossibleAnswer {

  private final String id;

  private final Integer index;

  private final String value;

  private final Integer conformanceType;

  $$AutoValue_SectionItemPossibleAnswer(
      String id,
      Integer index,
      String value,
      Integer conformanceType) {
    // Arguments are checked in declaration order, so the exception names the first null one. For
    // example, if both index and value are null, the message is "Null index".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (index == null) {
      throw new NullPointerException("Null index");
    }
    this.index = index;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
    if (conformanceType == null) {
      throw new NullPointerException("Null conformanceType");
    }
    this.conformanceType = conformanceType;
  }

  @Override
  public Integer getAnswerCode() {
    return conformanceType;
  }

  @Override
  public String getLabel() {
    return id;
  }

  @Override
  public Integer getSortOrder() {
    return index;
  }

  @Override
  public String getDescription() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison runs against any SectionItemPossibleAnswer through its getters. An instance
    // of another subclass whose getters return equal values therefore counts as equal.
    if (o instanceof SectionItemPossibleAnswer) {
      SectionItemPossibleAnswer that = (SectionItemPossibleAnswer) o;
      return this.id.equals(that.getLabel())
          && this.index.equals(that.getSortOrder())
          && this.value.equals(that.getDescription())
          && this.conformanceType.equals(that.getAnswerCode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field's hash, in a fixed field order.
    // Objects that are equal give equal hashes, and changing the order changes every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= index.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= conformanceType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "SectionItemPossibleAnswer{"
        + "id=" + id + ", "
        + "index=" + index + ", "
        + "value=" + value + ", "
        + "conformanceType=" + conformanceType
        + "}";
  }
}
