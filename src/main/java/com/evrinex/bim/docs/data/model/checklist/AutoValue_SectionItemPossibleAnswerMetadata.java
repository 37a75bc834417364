/*
 * Carries a single answer list through an Android Parcel by nesting it as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SectionItemPossibleAnswerMetadata extends $AutoValue_SectionItemPossibleAnswerMetadata {

  public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswerMetadata> CREATOR = new Parcelable.Creator<AutoValue_SectionItemPossibleAnswerMetadata>() {
    @Override
    public AutoValue_SectionItemPossibleAnswerMetadata createFromParcel(Parcel in) {
      // readParcelable reads the class name that writeParcelable stored and uses this class loader
      // to find that class's CREATOR.
      return new AutoValue_SectionItemPossibleAnswerMetadata(
          in.readParcelable(SectionItemPossibleAnswerMetadata.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SectionItemPossibleAnswerMetadata[] newArray(int size) {
      return new AutoValue_SectionItemPossibleAnswerMetadata[size];
    }
  };

  AutoValue_SectionItemPossibleAnswerMetadata(
      SectionItemPossibleAnswerListResponse answerList) {
    super(answerList);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeParcelable stores the concrete class name ahead of the contents. A null list is written
    // as a null marker and read back as null.
    dest.writeParcelable(getAnswerList(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
