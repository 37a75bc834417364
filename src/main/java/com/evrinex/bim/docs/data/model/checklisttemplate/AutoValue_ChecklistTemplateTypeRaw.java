/*
 * Adds Android Parcelable support to ChecklistTemplateTypeRaw. writeToParcel writes the id as an
 * int and then the name, and CREATOR reads them back in that same order to rebuild the object.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistTemplateTypeRaw extends $AutoValue_ChecklistTemplateTypeRaw {

  public static final Parcelable.Creator<AutoValue_ChecklistTemplateTypeRaw> CREATOR =
      new Parcelable.Creator<AutoValue_ChecklistTemplateTypeRaw>() {
        @Override
        public AutoValue_ChecklistTemplateTypeRaw createFromParcel(Parcel in) {
          return new AutoValue_ChecklistTemplateTypeRaw(
              in.readInt(),
              in.readString());
        }

        @Override
        public AutoValue_ChecklistTemplateTypeRaw[] newArray(int size) {
          return new AutoValue_ChecklistTemplateTypeRaw[size];
        }
      };

  AutoValue_ChecklistTemplateTypeRaw(
      Integer id,
      String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // getId() is unboxed to a primitive int here, so the id must be non-null whenever the object
    // is parcelled.
    dest.writeInt(getId());
    dest.writeString(getName());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
