/*
 * Holds a required documentUrn and an optional parentFolderUrn, read through getLabel and getNote,
 * with value equality and hashing over both.
 */
package com.evrinex.bim.docs.data.model.callout;

import androidx.annotation.Nullable;

abstract class $$AutoValue_CalloutDataEntity extends CalloutDataEntity {

  private final String documentUrn;
  private final @Nullable String parentFolderUrn;

  $$AutoValue_CalloutDataEntity(
      String documentUrn,
      @Nullable String parentFolderUrn) {
    if (documentUrn == null) {
      throw new NullPointerException("Null documentUrn");
    }
    this.documentUrn = documentUrn;
    // parentFolderUrn may be null, and equals, hashCode and toString each handle that case.
    this.parentFolderUrn = parentFolderUrn;
  }

  @Override
  public String getLabel() {
    return documentUrn;
  }

  @Override
  public @Nullable String getNote() {
    return parentFolderUrn;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalloutDataEntity) {
      CalloutDataEntity that = (CalloutDataEntity) o;
      // Two null parentFolderUrn values count as equal, while a null on one side only makes the
      // objects unequal.
      return (this.documentUrn.equals(that.getLabel()))
           && (this.parentFolderUrn == null ? that.getNote() == null : this.parentFolderUrn.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.documentUrn.hashCode();
    h *= 1000003;
    // A null parentFolderUrn contributes 0, so the hash is still defined when the note is absent.
    h ^= (parentFolderUrn == null) ? 0 : this.parentFolderUrn.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CalloutDataEntity{"
         + "documentUrn=" + documentUrn + ", "
         + "parentFolderUrn=" + parentFolderUrn
        + "}";
  }

}
