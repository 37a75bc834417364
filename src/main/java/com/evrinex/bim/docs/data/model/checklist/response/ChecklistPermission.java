/*
 * Models one permission record: an id and an "attributes" object listing the permitted actions,
 * plus pagination metadata inherited from PaginatedResponse2.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ChecklistPermission extends PaginatedResponse2 {
  public abstract String getId();

  @SerializedName("attributes")
  public abstract ChecklistPermissionAttributes getAttributes();

  public static TypeAdapter<ChecklistPermission> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistPermission.GsonTypeAdapter(gson);
  }
}
