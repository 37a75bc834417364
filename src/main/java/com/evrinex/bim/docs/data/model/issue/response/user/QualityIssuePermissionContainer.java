package com.evrinex.bim.docs.data.model.issue.response.user;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A container for the permissions returned for quality issues
 */
@AutoValue
public abstract class QualityIssuePermissionContainer {

  @com.google.gson.annotations.SerializedName("new")
  @Nullable
  public abstract QualityIssuePermissions getPermissions();

  /**
   * Returns the {@link TypeAdapter} for {@link QualityIssuePermissionContainer}.
   *
   * @param gson The {@link Gson} instance.
   *
   * @return The {@link TypeAdapter} for {@link QualityIssuePermissionContainer}.
   */
  public static TypeAdapter<QualityIssuePermissionContainer> typeAdapter(final Gson gson) {
    // This adapter is required for Gson to construct the value class, since it cannot instantiate
    // the abstract type on its own.
    return new AutoValue_QualityIssuePermissionContainer.GsonTypeAdapter(gson);
  }

}
