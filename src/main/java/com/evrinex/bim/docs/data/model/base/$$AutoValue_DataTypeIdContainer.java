package com.evrinex.bim.docs.data.model.base;

// AutoValue: Do not edit this generated file
abstract class $$AutoValue_DataTypeIdContainer extends DataTypeIdContainer {

  private final DataTypeId data;

  $$AutoValue_DataTypeIdContainer(
      DataTypeId data) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Override
  public DataTypeId getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataTypeIdContainer) {
      DataTypeIdContainer that = (DataTypeIdContainer) o;
      return (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DataTypeIdContainer{"
        + "data=" + data
        + "}";
  }
}
