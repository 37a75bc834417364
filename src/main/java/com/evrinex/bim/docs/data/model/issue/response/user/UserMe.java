package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserMe {

  /**
   * The getter has no SerializedName, but the adapter reads and writes it as "id". Both the id and
   * the attributes are required.
   */
  public abstract String getId();

  @com.google.gson.annotations.SerializedName("attributes")
  public abstract UserMeAttributes getAttributes();

  /**
   * Returns the {@link TypeAdapter} for {@link UserMe}.
   *
   * @param gson The {@link Gson} instance.
   *
   * @return The {@link TypeAdapter} for {@link UserMe}.
   */
  public static TypeAdapter<UserMe> typeAdapter(final Gson gson) {
    // The adapter fails with NullPointerException when "id" or "attributes" is missing.
    return new AutoValue_UserMe.GsonTypeAdapter(gson);
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<UserMe> createTypeAdapter(Gson gson) {
        return typeAdapter(gson);
    }
}
