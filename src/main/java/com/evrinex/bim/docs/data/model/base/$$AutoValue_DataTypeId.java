package com.evrinex.bim.docs.data.model.base;

// AutoValue: Do not edit this generated file
abstract class $$AutoValue_DataTypeId extends DataTypeId {

  private final String type;

  private final String id;

  $$AutoValue_DataTypeId(
      String type,
      String id) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataTypeId) {
      DataTypeId that = (DataTypeId) o;
      return ((this.type.equals(that.getType())))
           && ((this.id.equals(that.getId())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DataTypeId{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }
}
