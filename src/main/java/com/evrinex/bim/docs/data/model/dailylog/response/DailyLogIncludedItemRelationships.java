/*
 * Declares the relationships of an included item as a Parcelable value type with one nullable
 * relationship list. Its static factory builds the matching Gson adapter from a given Gson
 * instance.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data class for the relationships of an {@link IncludedItem}.
 */
@AutoValue
public abstract class DailyLogIncludedItemRelationships implements Parcelable {
  @Nullable
  public abstract RelationshipList getItems();

  public static TypeAdapter<DailyLogIncludedItemRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_DailyLogIncludedItemRelationships.GsonTypeAdapter(gson);
  }
}
