/*
 * Immutable body for updating a note widget. It carries one NoteWidgetEntity and works both as
 * Gson JSON and as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Model for updating note widget request body.
 */
@AutoValue
public abstract class UpdateDailyLogNoteRequestBody implements Parcelable {

  public abstract NoteWidgetEntity getEntity();

  /**
   * Gson needs this adapter method to read and write the abstract type.
   */
  public static TypeAdapter<UpdateDailyLogNoteRequestBody> typeAdapter(Gson gson) {
    return new $AutoValue_UpdateDailyLogNoteRequestBody.GsonTypeAdapter(gson);
  }

  public static UpdateDailyLogNoteRequestBody create(NoteWidgetEntity entity) {
    return new AutoValue_UpdateDailyLogNoteRequestBody(entity);
  }

}
