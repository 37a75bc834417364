package com.evrinex.bim.docs.data.model.base;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Generic POJO class representing a list of relationship of any type.
 */
@AutoValue
public abstract class RelationshipList implements Parcelable {

  /**
   * May be null when the key is absent, which is distinct from an empty list.
   */
  @Nullable
  public abstract List<Relationship> getData();

  /**
   * Generate the adapter for this value object.
   */
  public static TypeAdapter<RelationshipList> typeAdapter(Gson gson) {
    return new AutoValue_RelationshipList.GsonTypeAdapter(gson);
  }
}
