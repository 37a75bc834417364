/*
 * Holds a callout's CalloutType together with an optional file, sheet and link, and defines value
 * equality, hashing and a string form over all four fields. Only the type is required, while the
 * other three may each be null, and each comparison and hash step checks for that.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

abstract class $AutoValue_CalloutWrapperEntity extends CalloutWrapperEntity {

  /**
   * The getters use other names: getType, getFile, getSheet and getLink return these four fields
   * in order.
   */
  private final CalloutType calloutType;
  private final @Nullable FileEntity calloutEntity;
  private final @Nullable SheetEntity calloutSheetEntity;
  private final @Nullable String calloutUrl;

  $AutoValue_CalloutWrapperEntity(
      CalloutType calloutType,
      @Nullable FileEntity calloutEntity,
      @Nullable SheetEntity calloutSheetEntity,
      @Nullable String calloutUrl) {
    if (calloutType == null) {
      throw new NullPointerException("Null calloutType");
    }
    this.calloutType = calloutType;
    this.calloutEntity = calloutEntity;
    this.calloutSheetEntity = calloutSheetEntity;
    this.calloutUrl = calloutUrl;
  }

  @Override
  public @Nullable FileEntity getFile() {
    return calloutEntity;
  }

  @Override
  public @Nullable SheetEntity getSheet() {
    return calloutSheetEntity;
  }

  @Override
  public CalloutType getType() {
    return calloutType;
  }

  @Override
  public @Nullable String getLink() {
    return calloutUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutWrapperEntity) {
      CalloutWrapperEntity that = (CalloutWrapperEntity) o;
      // The objects are equal only when all four fields match; for each nullable field, null
      // equals only null, and the other object is read through its getters.
      return (this.calloutType.equals(that.getType()))
           && (this.calloutEntity == null ? that.getFile() == null : this.calloutEntity.equals(that.getFile()))
           && (this.calloutSheetEntity == null ? that.getSheet() == null : this.calloutSheetEntity.equals(that.getSheet()))
           && (this.calloutUrl == null ? that.getLink() == null : this.calloutUrl.equals(that.getLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the order type, file, sheet, link as h = (h * 1000003) ^ hash, with a
    // null field counting as 0.
    int h = 1;
    h *= 1000003;
    h ^= this.calloutType.hashCode();
    h *= 1000003;
    h ^= (calloutEntity == null) ? 0 : this.calloutEntity.hashCode();
    h *= 1000003;
    h ^= (calloutSheetEntity == null) ? 0 : this.calloutSheetEntity.hashCode();
    h *= 1000003;
    h ^= (calloutUrl == null) ? 0 : this.calloutUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The string form prints the field names, not the getter names.
    return "CalloutWrapperEntity{"
         + "calloutType=" + calloutType + ", "
         + "calloutEntity=" + calloutEntity + ", "
         + "calloutSheetEntity=" + calloutSheetEntity + ", "
         + "calloutUrl=" + calloutUrl
        + "}";
  }

}
