/*
 * Lets checklist template meta, the item count and the section count, pass through a Parcel. Both
 * counts are boxed Integers written with writeValue, which records a type tag, so a null count
 * reads back as null. createFromParcel reads totalItems first and totalSections second.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistTemplateMeta extends $AutoValue_ChecklistTemplateMeta {

  public static final Parcelable.Creator<AutoValue_ChecklistTemplateMeta> CREATOR = new Parcelable.Creator<AutoValue_ChecklistTemplateMeta>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistTemplateMeta createFromParcel(Parcel in) {
      return new AutoValue_ChecklistTemplateMeta(
          (Integer) in.readValue(AutoValue_ChecklistTemplateMeta.class.getClassLoader()),
          (Integer) in.readValue(AutoValue_ChecklistTemplateMeta.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_ChecklistTemplateMeta[] newArray(int size) {
      return new AutoValue_ChecklistTemplateMeta[size];
    }
  };

  AutoValue_ChecklistTemplateMeta(Integer totalItems, Integer totalSections) {
    super(totalItems, totalSections);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This write order must match the reads in createFromParcel, items first and sections second,
    // because the Parcel has no field names.
    dest.writeValue(getTotalItems());
    dest.writeValue(getTotalSections());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
