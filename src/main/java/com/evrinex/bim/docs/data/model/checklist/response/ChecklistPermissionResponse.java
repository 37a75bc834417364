/*
 * Wraps a single ChecklistPermission record as the response payload, alongside pagination metadata
 * inherited from PaginatedResponse2.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistPermissionResponse extends PaginatedResponse2 {
  /**
   * Never null on a ChecklistPermissionResponseImpl, whose constructor rejects null.
   */
  public abstract ChecklistPermission getData();

  public static TypeAdapter<ChecklistPermissionResponse> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistPermissionResponse.GsonTypeAdapter(gson);
  }
}
