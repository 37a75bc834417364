package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Wraps the list of Relationship references for one relationship group, and the list may be null
 * when the payload has none.
 */
@AutoValue
public abstract class RelationshipList implements Parcelable {

  /**
   * Gson uses this factory to parse this group.
   */
  public static TypeAdapter<RelationshipList> typeAdapter(Gson gson) {
    return new $AutoValue_RelationshipList.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract List<Relationship> getRelationships();
}
