package com.evrinex.bim.docs.data.model.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class RolesResponse {

  public static TypeAdapter<RolesResponse> typeAdapter(Gson gson) {
    return new AutoValue_RolesResponse.GsonTypeAdapter(gson);
  }

  /**
   * Get all of the roles for a project from the response.
   */
  @SerializedName("roles")
  abstract public List<RoleEntity> getRoles();
}
