/*
 * Moves a named list of possible answers through an Android Parcel, writing the name first and
 * then the list.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SectionItemPossibleAnswerListResponse extends $AutoValue_SectionItemPossibleAnswerListResponse {

  public static final Parcelable.Creator<AutoValue_SectionItemPossibleAnswerListResponse> CREATOR = new Parcelable.Creator<AutoValue_SectionItemPossibleAnswerListResponse>() {
    @Override
    public AutoValue_SectionItemPossibleAnswerListResponse createFromParcel(Parcel in) {
      // The name is read before the list because it is written first. readArrayList uses this
      // class loader to resolve each element's class.
      return new AutoValue_SectionItemPossibleAnswerListResponse(
          in.readString(),
          in.readArrayList(SectionItemPossibleAnswerListResponse.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SectionItemPossibleAnswerListResponse[] newArray(int size) {
      return new AutoValue_SectionItemPossibleAnswerListResponse[size];
    }
  };

  AutoValue_SectionItemPossibleAnswerListResponse(
      String name,
      List<SectionItemPossibleAnswer> possibleAnswers) {
    super(name, possibleAnswers);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());
    // writeList records each element with a type marker so that readArrayList can restore it. Each
    // element must therefore be a type Parcel can write, such as a Parcelable.
    dest.writeList(getPossibleAnswers());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
