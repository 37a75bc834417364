package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

/**
 * Layer that redefines equality and hashing through the getters and makes them final, so
 * subclasses cannot change them.
 */
abstract class $$$$AutoValue_SheetEntity extends $$$$$AutoValue_SheetEntity {

  $$$$AutoValue_SheetEntity(
      String fileUrn,
      String urn,
      String guid,
      @Nullable String name,
      String role,
      String type,
      String mime,
      @Nullable String title,
      String translationStatus,
      @Nullable String leafletZipUrn,
      @Nullable Boolean isSheetInNewPdfFormat,
      @Nullable String pdfStringsUrn,
      @Nullable String pdfLinksUrn,
      @Nullable String bubbleUrn,
      Integer fileLatestVersion,
      @Nullable Integer revisionNumber,
      @Nullable Integer order) {
    super(fileUrn, urn, guid, name, role, type, mime, title, translationStatus, leafletZipUrn, isSheetInNewPdfFormat, pdfStringsUrn, pdfLinksUrn, bubbleUrn, fileLatestVersion, revisionNumber, order);
  }

  /**
   * Final so that every further subclass compares the same way. The other object may be any
   * SheetEntity.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      // Each side is read through the same getter, so the pairing stays consistent with the
      // value's public view.
      return (this.getViewableId().equals(that.getViewableId()))
           && (this.getGuid().equals(that.getGuid()))
           && (this.getSheetNumber().equals(that.getSheetNumber()))
           && ((this.getRevision() == null) ? (that.getRevision() == null) : this.getRevision().equals(that.getRevision()))
           && (this.getRole().equals(that.getRole()))
           && (this.getFileName().equals(that.getFileName()))
           && (this.getPath().equals(that.getPath()))
           && ((this.getThumbnailUrl() == null) ? (that.getThumbnailUrl() == null) : this.getThumbnailUrl().equals(that.getThumbnailUrl()))
           && (this.getFileUrn().equals(that.getFileUrn()))
           && ((this.getLabel() == null) ? (that.getLabel() == null) : this.getLabel().equals(that.getLabel()))
           && ((this.getDescription() == null) ? (that.getDescription() == null) : this.getDescription().equals(that.getDescription()))
           && ((this.getTitle() == null) ? (that.getTitle() == null) : this.getTitle().equals(that.getTitle()))
           && ((this.getNumber() == null) ? (that.getNumber() == null) : this.getNumber().equals(that.getNumber()))
           && (this.getPosition().equals(that.getPosition()))
           && ((this.getVersion() == null) ? (that.getVersion() == null) : this.getVersion().equals(that.getVersion()))
           && ((this.getIndex() == null) ? (that.getIndex() == null) : this.getIndex().equals(that.getIndex()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The getters run in the same order as the comparisons in equals. Null adds 0, and each step
    // multiplies by 1000003 with wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getViewableId().hashCode();
    h$ *= 1000003;
    h$ ^= getGuid().hashCode();
    h$ *= 1000003;
    h$ ^= getSheetNumber().hashCode();
    h$ *= 1000003;
    h$ ^= (getRevision() == null) ? 0 : getRevision().hashCode();
    h$ *= 1000003;
    h$ ^= getRole().hashCode();
    h$ *= 1000003;
    h$ ^= getFileName().hashCode();
    h$ *= 1000003;
    h$ ^= getPath().hashCode();
    h$ *= 1000003;
    h$ ^= (getThumbnailUrl() == null) ? 0 : getThumbnailUrl().hashCode();
    h$ *= 1000003;
    h$ ^= getFileUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getLabel() == null) ? 0 : getLabel().hashCode();
    h$ *= 1000003;
    h$ ^= (getDescription() == null) ? 0 : getDescription().hashCode();
    h$ *= 1000003;
    h$ ^= (getTitle() == null) ? 0 : getTitle().hashCode();
    h$ *= 1000003;
    h$ ^= (getNumber() == null) ? 0 : getNumber().hashCode();
    h$ *= 1000003;
    h$ ^= getPosition().hashCode();
    h$ *= 1000003;
    h$ ^= (getVersion() == null) ? 0 : getVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (getIndex() == null) ? 0 : getIndex().hashCode();
    return h$;
  }

}
