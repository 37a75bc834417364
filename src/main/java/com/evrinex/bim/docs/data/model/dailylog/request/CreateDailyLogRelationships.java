/*
 * Immutable relationship block for daily log calls. It holds one container reference, is built
 * from a bare id and is serialized through its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.dailylog.request;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.evrinex.bim.docs.data.model.base.DataTypeIdContainer;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * This class is used to pass relationship info for daily log api calls.
 */
@AutoValue
public abstract class CreateDailyLogRelationships implements Parcelable {

  public abstract DataTypeIdContainer getContainer();

  public static TypeAdapter<CreateDailyLogRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_CreateDailyLogRelationships.GsonTypeAdapter(gson);
  }

  /**
   * Wraps the id in a DataTypeIdContainer tagged with the CONTAINERS kind, so callers supply only
   * the id and the kind is always fixed.
   */
  public static CreateDailyLogRelationships create(String id) {
    return new AutoValue_CreateDailyLogRelationships(
        DataTypeIdContainer.create(DataTypeId.DataTypeKind.CONTAINERS, id));
  }
}
