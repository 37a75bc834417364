/*
 * RFI list response whose JSON mapping is handled by the adapter in AutoValue_RfiListResponse,
 * covering the "meta", "data" and "included" keys. It exposes its abstract accessors through
 * EntityListResponse by forwarding calls. It also reports a fixed RFI permission set.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.issue.activities.IssueIncludedActivity;
import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Represents a list of rfi items in the REST response. */
@AutoValue
public abstract class RfiListResponse extends PaginatedResponse2 implements
    EntityListResponse<RfiEntity> {

  /**
   * Returns a fresh adapter on each call. Each adapter looks up its own delegates from the given
   * Gson instance.
   */
  public static TypeAdapter<RfiListResponse> createTypeAdapter(final Gson gson) {
    return new AutoValue_RfiListResponse.GsonTypeAdapter(gson);
  }

  /**
   * Filled from the "data" array by the adapter. It stays null if the key is missing or explicitly
   * null.
   */
  @SerializedName("data")
  public abstract List<RfiEntity> getData();

  /**
   * Null unless the JSON carried a non-null "included" array.
   */
  @Nullable
  public abstract List<IssueIncludedActivity> getIncludedItems();

  @Override
  public List<RfiEntity> getEntities() {
    return this.getData();
  }

  @Override
  public List<IssueIncludedActivity> getIncludedResources() {
    // Returns the nullable included list as is, so interface callers see null when nothing was
    // included.
    return getIncludedItems();
  }

  @Override
  public IssueType getPermissionSet() {
    // Every RFI list reports the same permission set, regardless of its contents.
    return IssueType.RFI;
  }

    /** The name the AutoValue Gson factory calls. */
    public static TypeAdapter<RfiListResponse> typeAdapter(Gson gson) {
        return createTypeAdapter(gson);
    }
}
