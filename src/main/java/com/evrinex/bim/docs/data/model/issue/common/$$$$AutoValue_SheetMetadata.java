/*
 * Value holder for nullable sheetGuid, sheetName and is3D, with value equality and a matching hash
 * over all three. The nested Builder collects the same fields one setter at a time, and build
 * passes them to AutoValue_SheetMetadata's constructor.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_SheetMetadata extends SheetMetadata {

  private final String sheetGuid;
  private final String sheetName;
  private final Boolean is3D;

  $$$$AutoValue_SheetMetadata(
      @Nullable String sheetGuid,
      @Nullable String sheetName,
      @Nullable Boolean is3D) {
    this.sheetGuid = sheetGuid;
    this.sheetName = sheetName;
    this.is3D = is3D;
  }

  @Nullable
  @Override
  public String getSheetGuid() {
    return sheetGuid;
  }

  @Nullable
  @Override
  public String getSheetName() {
    return sheetName;
  }

  @Nullable
  @Override
  public Boolean getIs3D() {
    return is3D;
  }

  @Override
  public String toString() {
    return "SheetMetadata{"
        + "sheetGuid=" + sheetGuid + ", "
        + "sheetName=" + sheetName + ", "
        + "is3D=" + is3D
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any SheetMetadata through its getters; a null field equals only a null on the
    // other side.
    if (o instanceof SheetMetadata) {
      SheetMetadata that = (SheetMetadata) o;
      return (this.sheetGuid == null ? that.getSheetGuid() == null : this.sheetGuid.equals(that.getSheetGuid()))
           && (this.sheetName == null ? that.getSheetName() == null : this.sheetName.equals(that.getSheetName()))
           && (this.is3D == null ? that.getIs3D() == null : this.is3D.equals(that.getIs3D()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other value types: multiply by 1000003, then XOR in each field's hash, or 0
    // for null, in declaration order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sheetGuid == null) ? 0 : this.sheetGuid.hashCode();
    h$ *= 1000003;
    h$ ^= (sheetName == null) ? 0 : this.sheetName.hashCode();
    h$ *= 1000003;
    h$ ^= (is3D == null) ? 0 : this.is3D.hashCode();
    return h$;
  }

  /**
   * Mutable collector. Each setter overwrites its field and returns the builder for chaining, and
   * a field never set stays null, which the constructor accepts.
   */
  static final class Builder extends SheetMetadata.Builder {
    private String sheetGuid;
    private String sheetName;
    private Boolean is3D;
    Builder() {
    }
    @Override
    public SheetMetadata.Builder setSheetGuid(@Nullable String sheetGuid) {
      this.sheetGuid = sheetGuid;
      return this;
    }
    @Override
    public SheetMetadata.Builder setSheetName(@Nullable String sheetName) {
      this.sheetName = sheetName;
      return this;
    }
    @Override
    public SheetMetadata.Builder setIs3D(@Nullable Boolean is3D) {
      this.is3D = is3D;
      return this;
    }
    @Override
    public SheetMetadata build() {
      return new AutoValue_SheetMetadata(
          this.sheetGuid,
          this.sheetName,
          this.is3D);
    }
  }

}
