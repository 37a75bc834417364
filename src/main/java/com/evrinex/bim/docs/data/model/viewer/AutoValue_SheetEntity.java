/*
 * Makes the sheet value Parcelable. writeToParcel writes seventeen fields in a fixed order, and
 * CREATOR reads them back in that same order into a new instance, whose constructor hands every
 * value to the superclass.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SheetEntity extends $AutoValue_SheetEntity {

  /**
   * Reads must mirror writeToParcel exactly: ten strings, one Boolean, three strings, then three
   * Integers. Reordering either side would silently move values between fields, since a string is
   * read as a string whatever it held.
   */
  public static final Parcelable.Creator<AutoValue_SheetEntity> CREATOR = new Parcelable.Creator<AutoValue_SheetEntity>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_SheetEntity createFromParcel(Parcel in) {
      return new AutoValue_SheetEntity(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          (Boolean) in.readValue(AutoValue_SheetEntity.class.getClassLoader()),
          in.readString(),
          in.readString(),
          in.readString(),
          (Integer) in.readValue(AutoValue_SheetEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_SheetEntity.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_SheetEntity.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SheetEntity[] newArray(int size) {
      return new AutoValue_SheetEntity[size];
    }
  };

  AutoValue_SheetEntity(String fileUrn, String urn, String guid, String name, String role, String type, String mime, String title, String translationStatus, String leafletZipUrn, Boolean isSheetInNewPdfFormat, String pdfStringsUrn, String pdfLinksUrn, String bubbleUrn, Integer fileLatestVersion, Integer revisionNumber, Integer order) {
    super(fileUrn, urn, guid, name, role, type, mime, title, translationStatus, leafletZipUrn, isSheetInNewPdfFormat, pdfStringsUrn, pdfLinksUrn, bubbleUrn, fileLatestVersion, revisionNumber, order);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getFileUrn());
    dest.writeString(getUrn());
    dest.writeString(getGuid());
    dest.writeString(getName());
    dest.writeString(getRole());
    dest.writeString(getType());
    dest.writeString(getMime());
    dest.writeString(getTitle());
    dest.writeString(getTranslationStatus());
    dest.writeString(getLeafletZipUrn());
    // writeValue keeps a null Boolean or Integer as null, which a primitive write could not. The
    // reading side needs the class loader and a cast to rebuild it.
    dest.writeValue(getIsSheetInNewPdfFormat());
    dest.writeString(getPdfStringsUrn());
    dest.writeString(getPdfLinksUrn());
    dest.writeString(getBubbleUrn());
    dest.writeValue(getFileLatestVersion());
    dest.writeValue(getRevisionNumber());
    dest.writeValue(getOrder());
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }
}
