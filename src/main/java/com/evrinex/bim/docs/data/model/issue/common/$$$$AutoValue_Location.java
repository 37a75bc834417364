/*
 * Value holder for three nullable Double coordinates in final fields, with getters annotated with
 * the JSON names x, y and z. equals and hashCode cover all three coordinates, so equal objects
 * hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_Location extends Location {

  private final Double valX;
  private final Double valY;
  private final Double valZ;

  $$$$AutoValue_Location(
      @Nullable Double valX,
      @Nullable Double valY,
      @Nullable Double valZ) {
    this.valX = valX;
    this.valY = valY;
    this.valZ = valZ;
  }

  @SerializedName("x")
  @Nullable
  @Override
  public Double getX() {
    return valX;
  }

  @SerializedName("y")
  @Nullable
  @Override
  public Double getY() {
    return valY;
  }

  @SerializedName("z")
  @Nullable
  @Override
  public Double getZ() {
    return valZ;
  }

  @Override
  public String toString() {
    return "Location{"
        + "valX=" + valX + ", "
        + "valY=" + valY + ", "
        + "valZ=" + valZ
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Location and reads the other side through its getters, so two nulls match and a
    // non-null coordinate is compared with Double.equals.
    if (o instanceof Location) {
      Location that = (Location) o;
      return (this.valX == null ? that.getX() == null : this.valX.equals(that.getX()))
           && (this.valY == null ? that.getY() == null : this.valY.equals(that.getY()))
           && (this.valZ == null ? that.getZ() == null : this.valZ.equals(that.getZ()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, multiplies by 1000003 and XORs in that field's hash, or 0 for null;
    // int overflow simply wraps, and the field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (valX == null) ? 0 : this.valX.hashCode();
    h$ *= 1000003;
    h$ ^= (valY == null) ? 0 : this.valY.hashCode();
    h$ *= 1000003;
    h$ ^= (valZ == null) ? 0 : this.valZ.hashCode();
    return h$;
  }

}
