/*
 * Wraps an optional note text and moves it through an Android Parcel. A presence flag is written
 * before the string so that null survives the round trip.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ChecklistSectionItemNote extends $AutoValue_ChecklistSectionItemNote {

  public static final Parcelable.Creator<AutoValue_ChecklistSectionItemNote> CREATOR = new Parcelable.Creator<AutoValue_ChecklistSectionItemNote>() {
    @Override
    public AutoValue_ChecklistSectionItemNote createFromParcel(Parcel in) {
      // Reads the flag that writeToParcel wrote. A flag of 0 means a string follows. Any other
      // value means the note is null and no string is read.
      return new AutoValue_ChecklistSectionItemNote(
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_ChecklistSectionItemNote[] newArray(int size) {
      return new AutoValue_ChecklistSectionItemNote[size];
    }
  };

  AutoValue_ChecklistSectionItemNote(
      @Nullable String content) {
    super(content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null note writes only the flag 1. The text "ok" writes the flag 0 and then "ok".
    if (getContent() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getContent());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
