/*
 * Models a paginated list of checklists. The "data" array holds checklist entities, and an
 * optional "included" array holds related records; HasIncludedItems lets callers read those
 * records the same way as for a single checklist.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ChecklistListResponse2 extends PaginatedResponse2
    implements HasIncludedItems {

  @SerializedName("data")
  public abstract List<ChecklistEntity2> getData();

  /**
   * May be null when the server sends no "included" key, so callers must check before iterating.
   */
  @Override
  @SerializedName("included")
  @Nullable
  public abstract List<IncludedItem> getIncluded();

  public static TypeAdapter<ChecklistListResponse2> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistListResponse.GsonTypeAdapter(gson);
  }
}
