/*
 * Single RFI response with no pagination metadata, unlike the point and list responses, since it
 * implements EntityResponse directly. The adapter in AutoValue_RfiResponse handles only the "data"
 * and "included" keys. The class forwards its accessors to the interface and reports a fixed RFI
 * permission set.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents an rfi item in the REST response.
 */
@AutoValue
public abstract class RfiResponse implements EntityResponse<RfiEntity> {

  /**
   * Creates the two-field adapter. A "meta" key in the input is skipped by that adapter rather
   * than stored.
   */
  public static TypeAdapter<RfiResponse> createTypeAdapter(final Gson gson) {
    return new AutoValue_RfiResponse.GsonTypeAdapter(gson);
  }

  /**
   * Read from and written to the "data" key by the adapter, which writes that key even when the
   * value is null.
   */
  @SerializedName("data")
  public abstract RfiEntity getData();

  /**
   * Null when "included" was absent or null in the JSON. In that case the adapter omits the key on
   * write.
   */
  @Nullable
  public abstract List<IssueIncludedActivity> getIncludedItems();

  @Override
  public RfiEntity getEntity() {
    return this.getData();
  }

  @Override
  public List<IssueIncludedActivity> getIncludedResources() {
    // Passes the possibly null list straight through to interface callers.
    return getIncludedItems();
  }

  @Override
  public IssueType getPermissionSet() {
    // A constant, shared by every RFI response regardless of content.
    return IssueType.RFI;
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<RfiResponse> typeAdapter(Gson gson) {
        return createTypeAdapter(gson);
    }
}
