package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * This class defines a single issue relationship, identified by its id and type
 */
@AutoValue
public abstract class Relationship implements Parcelable {

  public abstract String getId();

  @SerializedName("type")
  public abstract String getType();

  /**
   * Register with Gson so relationship objects use the generated adapter.
   */
  public static TypeAdapter<Relationship> typeAdapter(Gson gson) {
    return new AutoValue_Relationship.GsonTypeAdapter(gson);
  }
}
