package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Base class for generic POJO object of format data {@link DataTypeId}.
 */
@AutoValue
public abstract class DataTypeIdContainer implements Parcelable {

  /**
   * Create a new data type id container object
   */
  public static DataTypeIdContainer create(DataTypeId.DataTypeKind dataType, String id) {
    // Builds the nested DataTypeId through DataTypeId.create, so both the kind and the id must be
    // non-null.
    return new AutoValue_DataTypeIdContainer(DataTypeId.create(dataType, id));
  }

  public abstract DataTypeId getData();

  /**
   * Gson uses this to serialize as {"data":{"type":..,"id":..}}.
   */
  public static TypeAdapter<DataTypeIdContainer> typeAdapter(Gson gson) {
    return new AutoValue_DataTypeIdContainer.GsonTypeAdapter(gson);
  }
}
