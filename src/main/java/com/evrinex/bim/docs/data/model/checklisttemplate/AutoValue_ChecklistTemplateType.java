/*
 * Writes a checklist template type's id and name to a Parcel with writeString, and
 * createFromParcel reads them back in the same order. writeString and readString keep a null
 * string as null.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ChecklistTemplateType extends $AutoValue_ChecklistTemplateType {

  public static final Parcelable.Creator<AutoValue_ChecklistTemplateType> CREATOR = new Parcelable.Creator<AutoValue_ChecklistTemplateType>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ChecklistTemplateType createFromParcel(Parcel in) {
      return new AutoValue_ChecklistTemplateType(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_ChecklistTemplateType[] newArray(int size) {
      return new AutoValue_ChecklistTemplateType[size];
    }
  };

  AutoValue_ChecklistTemplateType(String id, String name) {
    super(id, name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // id must come before name, because createFromParcel reads two strings by position and would
    // swap them otherwise.
    dest.writeString(getId());
    dest.writeString(getName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
