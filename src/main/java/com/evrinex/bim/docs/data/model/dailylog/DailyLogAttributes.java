/*
 * Immutable AutoValue model of a daily log's attributes, which can be read from a database cursor,
 * built by the builder or create, parsed by the Gson type adapter, and written back through
 * toContentValues. The raw status string is kept as received and only turned into a DailyLogStatus
 * when getDailyLogStatus is called.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

@AutoValue
public abstract class DailyLogAttributes implements Parcelable {

  public static DailyLogAttributes fromCursor(Cursor c) {
    return $$$AutoValue_DailyLogAttributes.createFromCursor(c);
  }

  /**
   * Each call gets a new TEMPLATES type id with a random UUID, so two calls with the same title
   * still produce different values.
   */
  public static DailyLogAttributes create(String title, String oxygenUserId) {
    return new AutoValue_DailyLogAttributes(title, oxygenUserId,
        DataTypeId.create(DataTypeId.DataTypeKind.TEMPLATES, UUID.randomUUID().toString()));
  }

  public abstract ContentValues toContentValues();

  public abstract String getTitle();

  @SerializedName("status")
  @Nullable
  public abstract String getStatusValue();

  @Nullable
  public abstract DataTypeId getTypeId();

  public abstract DailyLogAttributesBuilder toBuilder();

  public static DailyLogAttributesBuilder builder() {
    return new $$$$AutoValue_DailyLogAttributes.Builder();
  }

  public static TypeAdapter<DailyLogAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_DailyLogAttributes.GsonTypeAdapter(gson);
  }

  /**
   * Unknown or null status strings fall back to NEW, since fromValue logs and returns NEW when no
   * constant's value matches.
   */
  public DailyLogStatus getDailyLogStatus() {
    return DailyLogStatus.fromValue(getStatusValue());
  }

  public static class DataTypeIdToken extends ColumnMapper<DataTypeId> {
  }

  public abstract static class DailyLogAttributesBuilder {

    public abstract DailyLogAttributesBuilder setTitle(String title);

    public abstract DailyLogAttributesBuilder setDescription(String description);

    public abstract DailyLogAttributes build();
  }
}
