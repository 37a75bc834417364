/*
 * Value type that names a record by a type string and an id. It has a create factory that takes
 * the type from the DataTypeKind enum, and a static hook that returns its Gson adapter.
 */
package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/** Holds data types and ID */
@AutoValue
public abstract class DataTypeId implements Parcelable {

  /**
   * Create data tye and id object
   */
  public static DataTypeId create(DataTypeKind dataType, String id) {
    // The enum's wire value is stored, not the constant, so DataTypeKind.LABORS with id "5" gives
    // type "labors". A null dataType throws NullPointerException here.
    return new AutoValue_DataTypeId(dataType.getValue(), id);
  }

  public abstract String getType();

  public abstract String getId();

  public static TypeAdapter<DataTypeId> typeAdapter(Gson gson) {
    return new AutoValue_DataTypeId.GsonTypeAdapter(gson);
  }

  /**
   * List of supported data types
   */
  public enum DataTypeKind {
    CONTAINERS("containers"),
    TEMPLATES("templates"),
    LABORS("labors");

    private final String mValue;

    DataTypeKind(String value) {
      mValue = value;
    }

    public String getValue() {
      return mValue;
    }
  }
}
