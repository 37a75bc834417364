/*
 * Models the response for a single checklist. The "data" object becomes the checklist entity, and
 * the optional "included" array holds related records, exposed through HasIncludedItems just as in
 * the list response.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ChecklistResponse implements HasIncludedItems {

  @SerializedName("data")
  public abstract ChecklistEntity2 getChecklist();

  /**
   * Null when the JSON has no "included" array.
   */
  @Override
  @SerializedName("included")
  @Nullable
  public abstract List<IncludedItem> getIncluded();

  public static TypeAdapter<ChecklistResponse> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistResponse.GsonTypeAdapter(gson);
  }
}
