/*
 * Wraps an integer assignee type id and converts it to and from database rows, through a Cursor
 * and ContentValues, and to and from JSON.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data class representing the Checklist assignee type.
 */
@AutoValue
public abstract class ChecklistAssigneeType implements Parcelable {

  public abstract Integer getTypeId();

  public abstract ContentValues toContentValues();

  public static ChecklistAssigneeType fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistAssigneeType.createFromCursor(cursor);
  }

  /**
   * Performs no check of its own on typeId before constructing the object.
   */
  public static ChecklistAssigneeType fromId(Integer typeId) {
    return new AutoValue_ChecklistAssigneeType(typeId);
  }

  /**
   * Returns a new adapter on each call.
   */
  public static TypeAdapter<ChecklistAssigneeType> createAssigneeTypeAdapter(Gson gson) {
    return new $AutoValue_ChecklistAssigneeType.GsonTypeAdapter(gson);
  }
}
