/*
 * Makes company entities Parcelable. writeToParcel writes a marker-encoded nullable inherited flag
 * followed by five strings, and CREATOR reads them back in the same order to call the constructor.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_CompanyEntity extends $AutoValue_CompanyEntity {
  public static final Parcelable.Creator<AutoValue_CompanyEntity> CREATOR =
      new Parcelable.Creator<AutoValue_CompanyEntity>() {
        @Override
        public AutoValue_CompanyEntity createFromParcel(Parcel parcel) {
          // A first int of 0 means the flag is present, and a second int of 1 means true; a first
          // int of 1 means null and no second int is read. For example, Boolean.FALSE is written
          // as 0, 0 and read back as false.
          return new AutoValue_CompanyEntity(
              (parcel.readInt() == 0) ? (parcel.readInt() == 1) : null,
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readString());
        }

        @Override
        public AutoValue_CompanyEntity[] newArray(int size) {
          return new AutoValue_CompanyEntity[size];
        }
      };

  AutoValue_CompanyEntity(
      @Nullable Boolean isInherited,
      String entityId,
      String name,
      String projectId,
      String eaCompanyId,
      String oxygenId) {
    super(isInherited, entityId, name, projectId, eaCompanyId, oxygenId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The leading marker keeps null distinct from false; the order of the five strings after it
    // must match the constructor arguments read in createFromParcel.
    if (isInherited() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isInherited() ? 1 : 0);
    }
    dest.writeString(getEntityId());
    dest.writeString(getName());
    dest.writeString(getProjectId());
    dest.writeString(getEaCompanyId());
    dest.writeString(getOxygenId());
  }
}
