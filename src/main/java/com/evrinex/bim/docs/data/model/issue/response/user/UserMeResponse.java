package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserMeResponse {

  /**
   * The envelope's "data" object is required. A missing or null value makes parsing throw
   * NullPointerException.
   */
  @com.google.gson.annotations.SerializedName("data")
  public abstract UserMe getData();

  /**
   * Returns the {@link TypeAdapter} for {@link UserMeResponse}.
   *
   * @param gson The {@link Gson} instance.
   *
   * @return The {@link TypeAdapter} for {@link UserMeResponse}.
   */
  public static TypeAdapter<UserMeResponse> typeAdapter(final Gson gson) {
    // Gson hook used to read and write this envelope.
    return new AutoValue_UserMeResponse.GsonTypeAdapter(gson);
  }

}
