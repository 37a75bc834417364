/*
 * Sits between the field-holding base and the concrete class and replaces equals and hashCode with
 * final versions that read every value through getters instead of fields. Neither one uses
 * isSheetInNewPdfFormat, so two sheets that differ only in that flag compare equal and share a
 * hash. The constructor only forwards all seventeen arguments upward, where the required ones are
 * null-checked.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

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
    // The argument order must match the base constructor exactly; most parameters are Strings, so
    // swapping two would still compile.
    super(fileUrn, urn, guid, name, role, type, mime, title, translationStatus, leafletZipUrn, isSheetInNewPdfFormat, pdfStringsUrn, pdfLinksUrn, bubbleUrn, fileLatestVersion, revisionNumber, order);
  }

  /**
   * Because these two overrides are final, every subclass uses them. Both skip the same flag, so
   * equal objects still get equal hashes.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      // The field order differs from the base class, with revisionNumber coming before
      // fileLatestVersion and bubbleUrn. That changes only which check ends the chain first, not
      // the result.
      return (this.getFileUrn().equals(that.getFileUrn()))
           && (this.getUrn().equals(that.getUrn()))
           && (this.getGuid().equals(that.getGuid()))
           && ((this.getName() == null) ? (that.getName() == null) : this.getName().equals(that.getName()))
           && (this.getRole().equals(that.getRole()))
           && (this.getType().equals(that.getType()))
           && (this.getMime().equals(that.getMime()))
           && ((this.getTitle() == null) ? (that.getTitle() == null) : this.getTitle().equals(that.getTitle()))
           && (this.getTranslationStatus().equals(that.getTranslationStatus()))
           && ((this.getLeafletZipUrn() == null) ? (that.getLeafletZipUrn() == null) : this.getLeafletZipUrn().equals(that.getLeafletZipUrn()))
           && ((this.getPdfStringsUrn() == null) ? (that.getPdfStringsUrn() == null) : this.getPdfStringsUrn().equals(that.getPdfStringsUrn()))
           && ((this.getPdfLinksUrn() == null) ? (that.getPdfLinksUrn() == null) : this.getPdfLinksUrn().equals(that.getPdfLinksUrn()))
           && ((this.getRevisionNumber() == null) ? (that.getRevisionNumber() == null) : this.getRevisionNumber().equals(that.getRevisionNumber()))
           && (this.getFileLatestVersion().equals(that.getFileLatestVersion()))
           && ((this.getBubbleUrn() == null) ? (that.getBubbleUrn() == null) : this.getBubbleUrn().equals(that.getBubbleUrn()))
           && ((this.getOrder() == null) ? (that.getOrder() == null) : this.getOrder().equals(that.getOrder()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as the base, but over sixteen getter values
    // in this class's own order. For the same data, the result therefore differs from the base's
    // hash. A null getter adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getFileUrn().hashCode();
    h$ *= 1000003;
    h$ ^= getUrn().hashCode();
    h$ *= 1000003;
    h$ ^= getGuid().hashCode();
    h$ *= 1000003;
    h$ ^= (getName() == null) ? 0 : getName().hashCode();
    h$ *= 1000003;
    h$ ^= getRole().hashCode();
    h$ *= 1000003;
    h$ ^= getType().hashCode();
    h$ *= 1000003;
    h$ ^= getMime().hashCode();
    h$ *= 1000003;
    h$ ^= (getTitle() == null) ? 0 : getTitle().hashCode();
    h$ *= 1000003;
    h$ ^= getTranslationStatus().hashCode();
    h$ *= 1000003;
    h$ ^= (getLeafletZipUrn() == null) ? 0 : getLeafletZipUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getPdfStringsUrn() == null) ? 0 : getPdfStringsUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getPdfLinksUrn() == null) ? 0 : getPdfLinksUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getRevisionNumber() == null) ? 0 : getRevisionNumber().hashCode();
    h$ *= 1000003;
    h$ ^= getFileLatestVersion().hashCode();
    h$ *= 1000003;
    h$ ^= (getBubbleUrn() == null) ? 0 : getBubbleUrn().hashCode();
    h$ *= 1000003;
    h$ ^= (getOrder() == null) ? 0 : getOrder().hashCode();
    return h$;
  }

}
