/*
 * Parcelable form of UpdateDailyLogNoteRequestBody. It carries one NoteWidgetEntity, writes it as
 * a nested Parcelable and restores it through CREATOR.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;

final class AutoValue_UpdateDailyLogNoteRequestBody
    extends $AutoValue_UpdateDailyLogNoteRequestBody {

  public static final Parcelable.Creator<AutoValue_UpdateDailyLogNoteRequestBody> CREATOR =
      new Parcelable.Creator<AutoValue_UpdateDailyLogNoteRequestBody>() {
        @Override
        public AutoValue_UpdateDailyLogNoteRequestBody createFromParcel(Parcel in) {
          // The cast assumes the nested object written here is a NoteWidgetEntity; a null entity
          // round-trips as null.
          return new AutoValue_UpdateDailyLogNoteRequestBody(
              (NoteWidgetEntity)
                  in.readParcelable(UpdateDailyLogNoteRequestBody.class.getClassLoader()));
        }

        @Override
        public AutoValue_UpdateDailyLogNoteRequestBody[] newArray(int size) {
          return new AutoValue_UpdateDailyLogNoteRequestBody[size];
        }
      };

  /**
   * Hands the entity to the superclass, and getEntity reads it back when writing.
   */
  AutoValue_UpdateDailyLogNoteRequestBody(NoteWidgetEntity entity) {
    super(entity);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes only the entity; the read in CREATOR expects exactly this one value.
    dest.writeParcelable(getEntity(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
