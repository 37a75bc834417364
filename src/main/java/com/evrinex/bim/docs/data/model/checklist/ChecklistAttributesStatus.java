package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Wraps a single integer status code. It is kept as its own value type so it can be stored,
 * serialized and parcelled on its own.
 */
@AutoValue
abstract public class ChecklistAttributesStatus implements Parcelable {

  /**
   * A null code is only accepted if the generated constructor allows it. getStatusValue in
   * ChecklistAttributes unboxes it through getCode.
   */
  public static ChecklistAttributesStatus of(Integer code) {
    return new AutoValue_ChecklistAttributesStatus(code);
  }

  /**
   * Returns a ChecklistAttributesStatus instance initialized from the provided
   * database cursor.
   *
   * @param cursor Cursor from which to initialize the ChecklistAttributesStatus instance.
   * @return A ChecklistAttributesStatus instance initialized from the database.
   */
  public static ChecklistAttributesStatus fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistAttributesStatus.createFromCursor(cursor);
  }

  public abstract ContentValues getContentValues();

  public static TypeAdapter<ChecklistAttributesStatus> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistAttributesStatus.GsonTypeAdapter(gson);
  }

  public abstract Integer getCode();
}
