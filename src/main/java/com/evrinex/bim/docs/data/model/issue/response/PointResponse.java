/*
 * Single point response that adds its entity and included activities to the pagination support of
 * PaginatedResponse2. The adapter in AutoValue_PointResponse reads and writes the "meta", "data"
 * and "included" keys. The abstract accessors are forwarded into the EntityResponse interface,
 * alongside a fixed point permission set.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.PointEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the result of a Point response.
 */
@AutoValue
public abstract class PointResponse extends PaginatedResponse2 implements
    EntityResponse<PointEntity> {

  /**
   * Builds the nested adapter from AutoValue_PointResponse, which resolves its delegate adapters
   * from the given Gson instance.
   */
  public static TypeAdapter<PointResponse> createTypeAdapter(final Gson gson) {
    return new AutoValue_PointResponse.GsonTypeAdapter(gson);
  }

  /**
   * The adapter reads and writes this value under the literal key "data", matching the name given
   * here.
   */
  @SerializedName("data")
  public abstract PointEntity getData();

  /**
   * Null when the JSON had no "included" key or had an explicit null there.
   */
  @Nullable
  public abstract List<IssueIncludedActivity> getIncludedItems();

  @Override
  public PointEntity getEntity() {
    return this.getData();
  }

  @Override
  public List<IssueIncludedActivity> getIncludedResources() {
    // Forwards the nullable included list unchanged, so interface callers must handle null.
    return getIncludedItems();
  }

  @Override
  public IssueType getPermissionSet() {
    // The same constant is returned for every instance, independent of the point data.
    return IssueType.Point;
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<PointResponse> typeAdapter(Gson gson) {
        return createTypeAdapter(gson);
    }
}
