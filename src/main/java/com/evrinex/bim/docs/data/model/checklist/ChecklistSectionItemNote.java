/*
 * A checklist item's note, which holds only its text under the JSON key "content". It is built
 * directly with of, from a database row, or by the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class ChecklistSectionItemNote implements Parcelable {

  @Nullable
  @SerializedName("content")
  abstract public String getContent();

  abstract public ContentValues getContentValues();

  public static TypeAdapter<ChecklistSectionItemNote>
  typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistSectionItemNote.GsonTypeAdapter(gson);
  }

  /**
   * Static, so it also accepts a null note. It returns true for null and otherwise returns
   * AppUtils.isNullOrEmpty of the content, so callers can treat a missing note and a blank one
   * alike.
   */
  public static boolean isEmpty(@Nullable ChecklistSectionItemNote object) {
    return object == null || AppUtils.isNullOrEmpty(object.getContent());
  }

  public static ChecklistSectionItemNote of(String content) {
    return new AutoValue_ChecklistSectionItemNote(content);
  }

  public static ChecklistSectionItemNote fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistSectionItemNote.createFromCursor(cursor);
  }
}
