/*
 * Wrapper for a response whose "users" array Gson turns into a list of UserEntity, using the
 * adapter of AutoValue_UsersResponse returned by typeAdapter.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class UsersResponse {

  public static TypeAdapter<UsersResponse> typeAdapter(Gson gson) {
    return new AutoValue_UsersResponse.GsonTypeAdapter(gson);
  }

  @SerializedName("users")
  abstract public List<UserEntity> getUsers();

}
