/*
 * Adds Parcel support to CalloutWrapperEntity. writeToParcel writes the type name, the file, the
 * sheet and then the link, and CREATOR reads them back in that same order, so the two must change
 * together. An int flag comes before the link so that a null link comes back as null.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

final class AutoValue_CalloutWrapperEntity extends $AutoValue_CalloutWrapperEntity {

  public static final Creator<AutoValue_CalloutWrapperEntity> CREATOR =
      new Creator<AutoValue_CalloutWrapperEntity>() {
        @Override
        public AutoValue_CalloutWrapperEntity createFromParcel(Parcel in) {
          // Enum.valueOf throws IllegalArgumentException if the stored name matches no CalloutType
          // constant.
          return new AutoValue_CalloutWrapperEntity(Enum.valueOf(CalloutType.class, in.readString()),
              (FileEntity) in.readParcelable(CalloutWrapperEntity.class.getClassLoader()),
              (SheetEntity) in.readParcelable(CalloutWrapperEntity.class.getClassLoader()),
              in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_CalloutWrapperEntity[] newArray(int size) {
          return new AutoValue_CalloutWrapperEntity[size];
        }
      };

  AutoValue_CalloutWrapperEntity(
      CalloutType type,
      @Nullable com.evrinex.bim.docs.data.model.storage.FileEntity file,
      @Nullable com.evrinex.bim.docs.data.model.viewer.SheetEntity sheet,
      @Nullable String link) {
    super(type, file, sheet, link);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getType().name());
    dest.writeParcelable(getFile(), flags);
    dest.writeParcelable(getSheet(), flags);
    // Flag 1 means no link follows, and flag 0 means a string follows; the reader makes the same
    // check.
    if (getLink() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getLink());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
