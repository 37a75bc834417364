package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * This class represents the list of relationships for a given relationship type
 * within the context of any issue
 */
@AutoValue
public abstract class RelationshipList implements Parcelable {

  /**
   * Null when "data" is absent or null in JSON; callers must check before iterating.
   */
  @Nullable
  public abstract List<Relationship> getData();

  /**
   * Register with Gson; the nested Relationship adapter is resolved through the same Gson
   * instance.
   */
  public static TypeAdapter<RelationshipList> typeAdapter(Gson gson) {
    return new AutoValue_RelationshipList.GsonTypeAdapter(gson);
  }
}
