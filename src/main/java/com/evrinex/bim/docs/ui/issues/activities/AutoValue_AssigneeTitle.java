/*
 * Final assignee title that can be written to and read from a Parcel. writeToParcel writes the
 * five strings and then isInherited, and CREATOR reads them back in the same order, so the two
 * must change together.
 */
package com.evrinex.bim.docs.ui.issues.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings({
  "ArrayToString",
  "AutoValueImmutableFields",
  "AutoValueSubclassLeaked",
  "CloneInsideNotClone",
  "MutableOptional",
  "ReferenceEquality",
  "UseOfRawType",
})
final class AutoValue_AssigneeTitle extends $AutoValue_AssigneeTitle {

  public static final Parcelable.Creator<AutoValue_AssigneeTitle> CREATOR =
      new Parcelable.Creator<AutoValue_AssigneeTitle>() {
        @Override
        public AutoValue_AssigneeTitle createFromParcel(Parcel in) {
          // Reads follow writeToParcel's order. A first int of 0 means a value follows, so 0 then
          // 1 gives true and 0 then 0 gives false, while a first int of 1 gives null without
          // reading further.
          return new AutoValue_AssigneeTitle(
              (String) in.readString(),
              (String) in.readString(),
              (String) in.readString(),
              (String) in.readString(),
              (String) in.readString(),
              in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null);
        }

        @Override
        public AutoValue_AssigneeTitle[] newArray(int size) {
          return new AutoValue_AssigneeTitle[size];
        }
      };

  AutoValue_AssigneeTitle(
      String tableName,
      String id,
      String nameRaw,
      String projectId,
      String oxygenId,
      @Nullable Boolean isInherited) {
    super(tableName, id, nameRaw, projectId, oxygenId, isInherited);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(tableName());
    dest.writeString(getEntityId());
    dest.writeString(getName());
    dest.writeString(getProjectId());
    dest.writeString(getOxygenId());
    // The null marker comes first: 1 for null with nothing after it, or 0 followed by 1 for true
    // or 0 for false.
    if (isInherited() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isInherited() ? 1 : 0);
    }
  }
  @Override
  public int describeContents() {
    // Returns 0 because only strings and ints are written, so no special content flags apply.
    return 0;
  }
}
