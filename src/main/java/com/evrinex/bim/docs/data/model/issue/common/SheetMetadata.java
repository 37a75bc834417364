/*
 * Holds the optional sheet GUID, sheet name and 3D flag tied to an issue as a Parcelable value. It
 * can be built through Builder, from a Cursor, or from JSON through typeAdapter, and it can be
 * turned into ContentValues.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 *  This is the document metadata for an issue that indicates the associated document.
 */
@AutoValue
public abstract class SheetMetadata implements Parcelable {

  @Nullable
  public abstract String getSheetGuid();

  @Nullable
  public abstract String getSheetName();

  @Nullable
  public abstract Boolean getIs3D();


  public static SheetMetadata fromCursor(Cursor cursor) {
    return $$$AutoValue_SheetMetadata.createFromCursor(cursor);
  }

  public static Builder builder() {
    return new $$$$AutoValue_SheetMetadata.Builder();
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder setSheetGuid(String sheetGuid);

    public abstract Builder setSheetName(String sheetName);

    public abstract Builder setIs3D(Boolean linked);

    public abstract SheetMetadata build();
  }

  public abstract ContentValues toContentValues();

  public static TypeAdapter<SheetMetadata> typeAdapter(Gson gson) {
    return new AutoValue_SheetMetadata.GsonTypeAdapter(gson);
  }
}
