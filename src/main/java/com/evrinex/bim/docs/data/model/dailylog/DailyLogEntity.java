/*
 * AutoValue entity for one daily log row in the daily_log table, wrapping its id,
 * DailyLogAttributes, sync fields and relationships. It is filled from a cursor, the builder, Gson
 * or create. It exposes its id as the sync code and its sync string as a SyncStatus. Editability
 * is derived from the status held in the attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.SyncableEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.ColumnMapper;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * {@link DailyLogEntity} holds the basic details of a daily log.
 */
@AutoValue
public abstract class DailyLogEntity
    implements DbEntity, Parcelable, SyncableEntity {

  public static DailyLogEntity fromCursor(Cursor c) {
    return $$$AutoValue_DailyLogEntity.createFromCursor(c);
  }

  /**
   * Relationships are derived from formName through CreateDailyLogRelationships.create rather than
   * passed in by the caller.
   */
  public static DailyLogEntity create(
      String idCode, String formName, DailyLogAttributes dailyLogAttributes,
      String syncStatus, Integer syncCounter) {
    return new AutoValue_DailyLogEntity(idCode, formName,
        dailyLogAttributes,
        CreateDailyLogRelationships.create(formName), syncStatus, syncCounter);
  }

  public static TypeAdapter<DailyLogEntity> typeAdapter(Gson gson) {
    return new $AutoValue_DailyLogEntity.GsonTypeAdapter(gson);
  }

  @Override
  public String tableName() {
    return "daily_log";
  }

  @Override
  public abstract String getId();

  @SerializedName("attributes")
  public abstract DailyLogAttributes getAttributes();

  @SerializedName("extra_container_id")
  @Nullable
  public abstract String getExtraContainerId();

  @Nullable
  public abstract Integer getSyncCounter();

  @Nullable
  public abstract String getSyncStatus();

  @Nullable
  public abstract CreateDailyLogRelationships getRelationships();

  public abstract DailyLogEntityBuilder toBuilder();

  /**
   * getLabel and getCode work as a pair: the label names the id column and the code is this
   * entity's id value.
   */
  @Override
  public String getLabel() {
    return "id";
  }

  @Override
  public String getCode() {
    return getId();
  }

  /**
   * The stored sync string is mapped to the enum on each call by SyncStatus.getByValue.
   */
  @Override
  public SyncStatus getDefaultSyncStatus() {
    return SyncStatus.getByValue(getSyncStatus());
  }

  /**
   * Only NEW and IN_PROGRESS logs are editable, so PUBLISHED returns false. A missing or
   * unrecognised status is read as NEW and therefore counts as editable.
   */
  public boolean isEditable() {
    DailyLogStatus status = getAttributes().getDailyLogStatus();
    return status == DailyLogStatus.NEW || status == DailyLogStatus.IN_PROGRESS;
  }

  public static DailyLogEntityBuilder builder() {
    return new $$$$AutoValue_DailyLogEntity.Builder();
  }

  public static class RelationshipsToken
      extends ColumnMapper<CreateDailyLogRelationships> {
  }

  public abstract static class DailyLogEntityBuilder {

    public abstract DailyLogEntityBuilder setId(String id);

    public abstract DailyLogEntityBuilder setAttributes(DailyLogAttributes val);

    public abstract DailyLogEntityBuilder setSyncCounter(Integer val);

    public abstract DailyLogEntityBuilder setExtraContainerId(String val);

    public abstract DailyLogEntity build();
  }
}
