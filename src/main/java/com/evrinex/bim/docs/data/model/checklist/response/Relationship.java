/*
 * A typed reference to another record, made of its id and its type string, which can be read from
 * JSON through Gson and passed in a Parcel.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Relationship implements Parcelable {

  /**
   * Gson gets this type's adapter through this factory.
   */
  public static TypeAdapter<Relationship> typeAdapter(Gson gson) {
    return new $AutoValue_Relationship.GsonTypeAdapter(gson);
  }

  public abstract String getId();

  @SerializedName("type")
  public abstract String getType();
}
