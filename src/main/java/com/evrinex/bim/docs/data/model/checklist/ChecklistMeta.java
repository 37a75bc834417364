package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Signature counts for a checklist. Each count may be absent, so callers must check for null before
 * doing arithmetic.
 */
@AutoValue
public abstract class ChecklistMeta implements Parcelable {

  public static ChecklistMeta fromCursor(Cursor cursor) {
    return $$$AutoValue_ChecklistMeta.createFromCursor(cursor);
  }

  public abstract ContentValues getContentValues();

  public static TypeAdapter<ChecklistMeta> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistMeta.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract Integer getTotalRequiredSignatures();

  @Nullable
  public abstract Integer getTotalSignedSignatures();

  @Nullable
  public abstract Integer getTotalUnsignedSignatures();

  /**
   * Number of signatures the checklist asks for: the required-signatures total.
   */
  @Nullable
  public Integer getSignatureCount() {
    return getTotalRequiredSignatures();
  }

}
