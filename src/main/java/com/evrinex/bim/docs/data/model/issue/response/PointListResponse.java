/*
 * Point list response whose JSON shape and adapter come from the AutoValue_PointListResponse
 * class. It plugs into the EntityListResponse interface by forwarding getEntities and
 * getIncludedResources to its own abstract accessors. It also reports a fixed point permission
 * set.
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
 * Represents the result of a Point list request.
 */
@AutoValue
public abstract class PointListResponse extends PaginatedResponse2 implements
    EntityListResponse<PointEntity> {

  public static TypeAdapter<PointListResponse> createTypeAdapter(final Gson gson) {
    return new AutoValue_PointListResponse.GsonTypeAdapter(gson);
  }

  /**
   * The "data" name ties the point array to the key used by the response's JSON payload.
   */
  @SerializedName("data")
  public abstract List<PointEntity> getPoints();

  @Nullable
  public abstract List<IssueIncludedActivity> getIncluded();

  /**
   * Interface callers reach the points through this method, and the same list as getPoints is
   * returned.
   */
  @Override
  public List<PointEntity> getEntities() {
    return this.getPoints();
  }

  @Override
  public List<IssueIncludedActivity> getIncludedResources() {
    // Passes through the nullable included list unchanged, so interface callers must handle null.
    return getIncluded();
  }

  @Override
  public IssueType getPermissionSet() {
    // Returns the same constant for every instance, whatever points it holds.
    return IssueType.Point;
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<PointListResponse> typeAdapter(Gson gson) {
        return createTypeAdapter(gson);
    }
}
