/*
 * Parcelable value type for a checklist template type with an optional id and name. It is stored
 * through toContentValues, rebuilt from a Cursor by fromCursor, and read or written through the
 * Gson adapter that typeAdapter returns; both factory methods delegate to the AutoValue companion
 * classes.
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
public abstract class ChecklistTemplateType implements Parcelable {
  public abstract @Nullable String getId();

  public abstract @Nullable String getName();

  public abstract ContentValues toContentValues();

  public static ChecklistTemplateType fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistTemplateType.fromCursor(cursor);
  }

  public static TypeAdapter<ChecklistTemplateType> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistTemplateType.GsonTypeAdapter(gson);
  }
}
