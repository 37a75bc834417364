/*
 * Holds the four file-version fields and gives them value semantics. Construction rejects a null
 * urn, versionNumber or lineageUrn, while revisionNumber may be null. equals, hashCode and
 * toString cover all four fields. equals compares against any FileVersionEntity through its
 * getters, so instances of other subclasses compare by content.
 */
package com.evrinex.bim.docs.data.model.version;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class FileVersionEntityBase extends FileVersionEntity {
  private final String urn;
  private final Integer versionNumber;
  private final Integer revisionNumber;
  private final String lineageUrn;

  FileVersionEntityBase(
      String urn,
      Integer versionNumber,
      @Nullable Integer revisionNumber,
      String lineageUrn) {
    // Checks run in field order, so when several values are null the message names the first one,
    // for example urn before lineageUrn.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (versionNumber == null) {
      throw new NullPointerException("Null versionNumber");
    }
    this.versionNumber = versionNumber;
    this.revisionNumber = revisionNumber;
    if (lineageUrn == null) {
      throw new NullPointerException("Null lineageUrn");
    }
    this.lineageUrn = lineageUrn;
  }

  @SerializedName("urn")
  @Override
  public String getUrn() {
    return urn;
  }

  @SerializedName("version_number")
  @Override
  public Integer getVersionNumber() {
    return versionNumber;
  }

  @SerializedName("revision_number")
  @Nullable
  @Override
  public Integer getRevisionNumber() {
    return revisionNumber;
  }

  @SerializedName("lineage_urn")
  @Override
  public String getLineageUrn() {
    return lineageUrn;
  }

  @Override
  public String toString() {
    return "FileVersionEntity{"
        + "urn=" + urn + ", "
        + "versionNumber=" + versionNumber + ", "
        + "revisionNumber=" + revisionNumber + ", "
        + "lineageUrn=" + lineageUrn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FileVersionEntity) {
      FileVersionEntity that = (FileVersionEntity) o;
      // revisionNumber is the only field that can be null, so it alone needs the null-aware
      // comparison.
      return this.urn.equals(that.getUrn())
          && this.versionNumber.equals(that.getVersionNumber())
          && ((this.revisionNumber == null) ? (that.getRevisionNumber() == null) : this.revisionNumber.equals(that.getRevisionNumber()))
          && this.lineageUrn.equals(that.getLineageUrn());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, with a null
    // revision adding 0. For example, the first step gives 1000003 ^ urn.hashCode(). Equal objects
    // therefore get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= urn.hashCode();
    h$ *= 1000003;
    h$ ^= versionNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
    h$ *= 1000003;
    h$ ^= lineageUrn.hashCode();
    return h$;
  }
}
