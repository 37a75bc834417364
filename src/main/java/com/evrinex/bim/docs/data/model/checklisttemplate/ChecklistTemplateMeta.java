/*
 * Parcelable value type carrying optional section and item counts for a checklist template. It can
 * be turned into ContentValues for a database write, rebuilt from a Cursor, and read or written
 * through the Gson adapter that typeAdapter returns.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistTemplateMeta implements Parcelable {
  public abstract @Nullable Integer getTotalSections();

  public abstract @Nullable Integer getTotalItems();

  public abstract ContentValues toContentValues();

  public static ChecklistTemplateMeta fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistTemplateMeta.fromCursor(cursor);
  }

  public static TypeAdapter<ChecklistTemplateMeta> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistTemplateMeta.GsonTypeAdapter(gson);
  }
}
