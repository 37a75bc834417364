/*
 * Parcelable value type for a template type with a required Integer id and a name, as held and
 * compared by ChecklistTemplateAttributesBase. It can be written as ContentValues, read from a
 * Cursor, parsed through Gson, or built directly with create.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistTemplateTypeRaw implements Parcelable {
  public abstract Integer getId();

  public abstract String getName();

  public abstract ContentValues toContentValues();

  public static ChecklistTemplateTypeRaw fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistTemplateTypeRaw.fromCursor(cursor);
  }

  public static TypeAdapter<ChecklistTemplateTypeRaw> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistTemplateTypeRaw.GsonTypeAdapter(gson);
  }

  /**
   * The legacyId argument becomes the value that getId returns.
   */
  public static ChecklistTemplateTypeRaw create(Integer legacyId, String name) {
    return new AutoValue_ChecklistTemplateTypeRaw(legacyId, name);
  }
}
