/*
 * Models one record from a response's "included" array: its id, raw type string, untyped JSON
 * attributes and relationships.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IncludedItem {
  /**
   * Computed rather than stored: maps getTypeRaw through IncludedItemType.fromServerName, so
   * "instance_items" gives Item and an unknown string gives null.
   */
  @Nullable
  public IncludedItemType getType() {
    return IncludedItemType.fromServerName(getTypeRaw());
  }

  public abstract java.lang.String getId();

  @SerializedName("type")
  public abstract java.lang.String getTypeRaw();

  @Nullable
  public abstract com.google.gson.JsonObject getAttributes();

  @Nullable
  public abstract ChecklistRelationships getRelationships();

  public static TypeAdapter<IncludedItem> typeAdapter(Gson gson) {
    return new AutoValue_IncludedItem.GsonTypeAdapter(gson);
  }
}
