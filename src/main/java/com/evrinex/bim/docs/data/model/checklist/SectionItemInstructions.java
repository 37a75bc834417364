/*
 * Holds an item's instructions as an optional title and an optional body, both of which may be
 * null. It is filled only from JSON by the Gson adapter or from a database row, since the class
 * itself offers no factory or builder.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class SectionItemInstructions implements Parcelable {

  abstract public ContentValues getContentValues();

  @Nullable
  abstract public String getTitle();

  @Nullable
  abstract public String getBody();

  static public TypeAdapter<SectionItemInstructions> typeAdapter(Gson gson) {
    return new $AutoValue_SectionItemInstructions.GsonTypeAdapter(gson);
  }

  static public SectionItemInstructions fromCursor(Cursor cursor) {
    return $$$AutoValue_SectionItemInstructions.createFromCursor(cursor);
  }
}
