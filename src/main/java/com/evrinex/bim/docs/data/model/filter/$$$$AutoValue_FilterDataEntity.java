/*
 * Immutable four-string filter row with value semantics. listTypeId and typeId are required and
 * rejected when null, while value and urn may be null. equals and hashCode handle the two nullable
 * fields null-safely, and the @SerializedName names on the getters equal the JSON keys and column
 * names used by the subclasses.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_FilterDataEntity extends FilterDataEntity {

  private final String listTypeId;
  private final String typeId;
  private final String value;

  private final String urn;

  $$$$AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      @Nullable String value,
      @Nullable String urn) {
    // Null checks run in field order, so when both ids are null the message names listTypeId.
    if (listTypeId == null) {
      throw new NullPointerException("Null listTypeId");
    }
    this.listTypeId = listTypeId;
    if (typeId == null) {
      throw new NullPointerException("Null typeId");
    }
    this.typeId = typeId;
    this.value = value;
    this.urn = urn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FilterDataEntity) {
      FilterDataEntity that = (FilterDataEntity) o;
      // Accepts any FilterDataEntity and compares through its getters; a null value or urn equals
      // only another null.
      return (this.listTypeId.equals(that.getListTypeId()))
           && (this.typeId.equals(that.getTypeId()))
           && (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()))
           && (this.urn == null ? that.getUrn() == null : this.urn.equals(that.getUrn()));
    }
    return false;
  }

  @SerializedName("filter_list_type_id")
  @Override
  public String getListTypeId() {
    return listTypeId;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.listTypeId.hashCode();
    h *= 1000003;
    h ^= this.typeId.hashCode();
    h *= 1000003;
    // A null field contributes 0, which keeps hashCode consistent with the null-safe equals.
    h ^= (value == null) ? 0 : this.value.hashCode();
    h *= 1000003;
    h ^= (urn == null) ? 0 : this.urn.hashCode();
    return h;
  }

  @SerializedName("filter_type_id")
  @Override
  public String getTypeId() {
    return typeId;
  }

  @SerializedName("urn")
  @Nullable
  @Override
  public String getUrn() {
    return urn;
  }

  @SerializedName("filter_type_value")
  @Nullable
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "FilterDataEntity{"
        + "listTypeId=" + listTypeId + ", "
        + "typeId=" + typeId + ", "
        + "value=" + value + ", "
        + "urn=" + urn
        + "}";
  }
}
