package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Generic POJO class representing a relationship of type N:1
 */
@AutoValue
public abstract class Relationship implements Parcelable {

  /**
   * Required; parsing fails if it is missing.
   */
  public abstract String getId();

  /**
   * Maps to JSON key "type"; kept as a raw string.
   */
  @SerializedName("type")
  public abstract String getTypeRaw();

  /**
   * Generate the adapter for this value object.
   */
  public static TypeAdapter<Relationship> typeAdapter(Gson gson) {
    return new AutoValue_Relationship.GsonTypeAdapter(gson);
  }
}
