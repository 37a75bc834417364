/*
 * Parcelable form of SectionItemInstructions. writeToParcel writes body and then title as two
 * strings, and CREATOR reads them back in that same order into the constructor, so the two orders
 * must stay in step.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SectionItemInstructions extends $AutoValue_SectionItemInstructions {

  public static final Parcelable.Creator<AutoValue_SectionItemInstructions> CREATOR = new Parcelable.Creator<AutoValue_SectionItemInstructions>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_SectionItemInstructions createFromParcel(Parcel in) {
      return new AutoValue_SectionItemInstructions(
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_SectionItemInstructions[] newArray(int size) {
      return new AutoValue_SectionItemInstructions[size];
    }
  };

  AutoValue_SectionItemInstructions(String body, String title) {
    super(body, title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getBody());
    dest.writeString(getTitle());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
