package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Permission data for quality issues.
 */
@AutoValue
public abstract class QualityIssuePermissions {

  @com.google.gson.annotations.SerializedName("permitted_actions")
  public abstract List<String> getPermittedActions();

  @com.google.gson.annotations.SerializedName("permitted_statuses")
  public abstract List<String> getPermittedStatuses();

  @com.google.gson.annotations.SerializedName("permitted_attributes")
  public abstract List<String> getPermittedAttributes();

  /**
   * Returns the {@link TypeAdapter} for {@link QualityIssuePermissions}.
   *
   * @param gson The {@link Gson} instance.
   *
   * @return The {@link TypeAdapter} for {@link QualityIssuePermissions}.
   */
  public static TypeAdapter<QualityIssuePermissions> typeAdapter(final Gson gson) {
    // Gson uses this adapter, and it reads snake_case keys. Every list key must be present in the
    // input.
    return new AutoValue_QualityIssuePermissions.GsonTypeAdapter(gson);
  }

}
