/*
 * Writes a note widget's index, title and content to a Parcel and reads them back in that order.
 * The index is a primitive int, boxed by writeValue and unboxed by the (int) cast in
 * createFromParcel.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_NoteWidgetAttributes extends $AutoValue_NoteWidgetAttributes {

  public static final Parcelable.Creator<AutoValue_NoteWidgetAttributes> CREATOR = new Parcelable.Creator<AutoValue_NoteWidgetAttributes>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_NoteWidgetAttributes createFromParcel(Parcel in) {
      return new AutoValue_NoteWidgetAttributes(
          (int) in.readValue(AutoValue_NoteWidgetAttributes.class.getClassLoader()),
          in.readString(),
          in.readString()
      );
    }

    @Override
    public AutoValue_NoteWidgetAttributes[] newArray(int size) {
      return new AutoValue_NoteWidgetAttributes[size];
    }
  };

  AutoValue_NoteWidgetAttributes(int index, String title, String content) {
    super(index, title, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // getIndex() is boxed to an Integer, so writeValue stores it with an integer tag and readValue
    // returns it as an Integer.
    dest.writeValue(getIndex());
    dest.writeString(getTitle());
    dest.writeString(getContent());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
