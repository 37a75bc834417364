/*
 * Carries the list of permitted action names found under a permission record's "attributes" key,
 * with pagination metadata inherited from PaginatedResponse2.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ChecklistPermissionAttributes extends PaginatedResponse2 {
  /**
   * ChecklistPermissionAttributesImpl rejects a null list.
   */
  public abstract List<String> getPermittedActions();

  public static TypeAdapter<ChecklistPermissionAttributes> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistPermissionAttributes.GsonTypeAdapter(gson);
  }
}
