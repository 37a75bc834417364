/*
 * Immutable project value shared by JSON, the database and parceling. The static methods build
 * instances from a Gson adapter, a Cursor row or a JSON string, and toJsonString goes back to JSON
 * through the same shared Gson. Projects order by id, and the builder changes only the checklist
 * container id while carrying every other field over.
 */
package com.evrinex.bim.docs.data.model.project;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ProjectEntity implements Comparable<ProjectEntity>, Parcelable, DbEntity, ActionData {

  public static TypeAdapter<ProjectEntity> typeAdapter(Gson gson) {
    return new $AutoValue_ProjectEntity.GsonTypeAdapter(gson);
  }

  public abstract Builder toBuilder();

  /**
   * Row reading is delegated to createFromCursor, so the columns it expects are defined there.
   */
  public static ProjectEntity fromCursor(Cursor c) {
    return $$$AutoValue_ProjectEntity.createFromCursor(c);
  }

  public static ProjectEntity fromJson(String json) {
    return AppUtils.getGson().fromJson(json, ProjectEntity.class);
  }

  public abstract String getId();

  public abstract String getName();

  public abstract String getTitle();

  @Nullable
  @SerializedName("root_urn")
  public abstract String getRootUrn();

  @Nullable
  @SerializedName("urn")
  public abstract String getUrn();

  @Nullable
  @SerializedName("normal_folder_urn")
  public abstract String getNormalFolderUrn();

  @Nullable
  @SerializedName("plans_folder_urn")
  public abstract String getPlansFolderUrn();

  @Nullable
  @SerializedName("drawing_folder_urn")
  public abstract String getDrawingFolderUrn();

  @Nullable
  @SerializedName("photos_folder_urn")
  public abstract String getPhotosFolderUrn();

  @Nullable
  @SerializedName("account_status")
  public abstract AccountStatus getAccountStatus();

  @Nullable
  @SerializedName("issue_container_id")
  public abstract String getIssueContainerId();

  @Nullable
  @SerializedName("lbs_container_id")
  public abstract String getLbsContainerId();

  @Nullable
  @SerializedName("checklist_container_id")
  public abstract String getChecklistContainerId();

  @Nullable
  @SerializedName("account_id")
  public abstract String getAccountId();

  @Nullable
  @SerializedName("account_display_name")
  public abstract String getAccountDisplayName();

  @SerializedName("tb_number_only")
  public abstract Boolean isNewProject();

  @Override
  public String tableName() {
    return "project";
  }

  /**
   * Uses String.compareTo on ids, so ordering is by character code: "10" sorts before "9", and "B"
   * before "a".
   */
  @Override
  public int compareTo(@NonNull ProjectEntity entity) {
    return getId().compareTo(entity.getId());
  }

  @Override
  public String toJsonString() {
    return AppUtils.getGson().toJson(this);
  }

  /**
   * Another name for getChecklistContainerId, returning the same possibly null value.
   */
  @Nullable
  public String checklistId() {
    return getChecklistContainerId();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract ProjectEntity build();

    /**
     * This is the only setter, so toBuilder().setChecklistContainerId(x).build() gives a copy that
     * differs from the original in that one field.
     */
    public abstract Builder setChecklistContainerId(String checklistContainerId);
  }

  /** The container the project's issues live in. */
  public String getContainerId() {
    return getIssueContainerId();
  }
}
