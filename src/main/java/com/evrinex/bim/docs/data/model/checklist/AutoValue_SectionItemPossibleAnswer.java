/*
 * Moves a possible answer through an Android Parcel as four values in a fixed order: label, sort
 * order, description and answer code.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SectionItemPossibleAnswer extends $AutoValue_SectionItemPossibleAnswer {

  public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswer> CREATOR = new Parcelable.Creator<AutoValue_SectionItemPossibleAnswer>() {
    @Override
    public AutoValue_SectionItemPossibleAnswer createFromParcel(Parcel in) {
      // Reads string, int, string, int in exactly the order writeToParcel writes them. Reordering
      // either side alone would misalign every later value.
      return new AutoValue_SectionItemPossibleAnswer(
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readInt()
      );
    }

    @Override
    public AutoValue_SectionItemPossibleAnswer[] newArray(int size) {
      return new AutoValue_SectionItemPossibleAnswer[size];
    }
  };

  AutoValue_SectionItemPossibleAnswer(
      String label,
      Integer sortOrder,
      String description,
      Integer answerCode) {
    super(label, sortOrder, description, answerCode);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getLabel());
    // writeInt takes a primitive int, so getSortOrder() and getAnswerCode() must be non-null when
    // parcelling. Otherwise unboxing throws a NullPointerException.
    dest.writeInt(getSortOrder());
    dest.writeString(getDescription());
    dest.writeInt(getAnswerCode());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
