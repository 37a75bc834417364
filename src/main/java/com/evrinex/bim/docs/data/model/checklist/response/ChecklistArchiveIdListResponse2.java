/*
 * Describes a paginated JSON response whose "data" array holds checklist archive id entities, with
 * pagination metadata inherited from PaginatedResponse2.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistArchiveIdEntity;
import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ChecklistArchiveIdListResponse2 extends PaginatedResponse2 {

  @SerializedName("data")
  public abstract List<ChecklistArchiveIdEntity> getData();

  /**
   * Gson reads and writes this type through the adapter returned here.
   */
  public static TypeAdapter<ChecklistArchiveIdListResponse2> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistArchiveIdListResponse.GsonTypeAdapter(gson);
  }

}
