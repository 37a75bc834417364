package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class UserMeAttributes {

  /**
   * Maps the "quality_issues" object. It is required, and a missing value causes construction to
   * throw.
   */
  @com.google.gson.annotations.SerializedName("quality_issues")
  public abstract QualityIssuePermissionContainer getEntity();

  /**
   * Returns the {@link TypeAdapter} for {@link UserMeAttributes}.
   *
   * @param gson The {@link Gson} instance.
   *
   * @return The {@link TypeAdapter} for {@link UserMeAttributes}.
   */
  public static TypeAdapter<UserMeAttributes> typeAdapter(final Gson gson) {
    // Gson hook. Any key other than "quality_issues" is ignored during parsing.
    return new AutoValue_UserMeAttributes.GsonTypeAdapter(gson);
  }
}
