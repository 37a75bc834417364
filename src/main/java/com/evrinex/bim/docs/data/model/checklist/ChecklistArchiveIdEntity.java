/*
 * Holds a single archive id and provides the Gson adapter that reads and writes it.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data class representing archive id entity.
 */
@AutoValue
public abstract class ChecklistArchiveIdEntity implements Parcelable {

  public abstract String getArchiveId();

  /**
   * Builds a new adapter from the given Gson on every call.
   */
  public static TypeAdapter<ChecklistArchiveIdEntity> createArchiveIdAdapter(Gson gson) {
    return new $AutoValue_ChecklistArchiveIdEntity.GsonTypeAdapter(gson);
  }
}
