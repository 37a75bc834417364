/*
 * Describes a user assignee stored in the "user" table and tagged USER. It carries name parts,
 * email, profile image values, access type, project status, company, roles and scopes. Most of
 * these are nullable. Derived views map the raw access type to ProjectAccessType and reuse the
 * large profile image as the description. withInherited returns a copy with only the inherited
 * flag changed.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class UserEntity extends AssigneeEntity {

  /**
   * Known project status values and their lowercase strings. getProjectStatus stays a raw string,
   * so it may hold values outside this list.
   */
  public enum Status {
    INACTIVE("inactive"),
    ACTIVE("active"),
    PENDING("pending"),
    DISABLED("disabled"),
    PERMISSION_PENDING("permission_pending"),
    PERMISSION_FAILED("permission_failed");

    private final String mValue;

    Status(String value) {
      mValue = value;
    }

    public String getValue() {
      return mValue;
    }
  }

  @SerializedName("analytics_id")
  @Nullable
  public abstract String getAnalyticsId();

  @SerializedName("first_name")
  @Nullable
  public abstract String getFirstName();

  @SerializedName("last_name")
  @Nullable
  public abstract String getLastName();

  @SerializedName("email")
  @Nullable
  public abstract String getEmail();

  @SerializedName("profile_img_20")
  @Nullable
  public abstract String getProfileImageSmall();

  @SerializedName("profile_img_50")
  @Nullable
  public abstract String getProfileImageLarge();

  @SerializedName("access_type")
  @Nullable
  public abstract String getAccessType();

  /**
   * The raw project status value.
   *
   * @see Status for known values
   */
  @SerializedName("project_status")
  @Nullable
  public abstract String getProjectStatus();

  @SerializedName("company")
  public abstract UserCompany getCompany();

  @Nullable
  @SerializedName("roles")
  public abstract List<RoleEntity> getRoles();

  /**
   * Unlike the other properties, this has no JSON name annotation.
   */
  @Nullable
  public abstract List<String> getScopes();

  @Override
  public String tableName() {
    return "user";
  }

  @Override
  public AssigneeType getEntitlement() {
    return AssigneeType.USER;
  }

  @Override
  public String getDescription() {
    // The description slot carries the large profile image value rather than text.
    return getProfileImageLarge();
  }

  public ProjectAccessType getAccessLevel() {
    // How a null or unknown access type is turned into a ProjectAccessType is left to
    // ProjectAccessType.fromValue.
    return ProjectAccessType.fromValue(getAccessType());
  }

  public static TypeAdapter<UserEntity> typeAdapter(Gson gson) {
    return new $AutoValue_UserEntity.GsonTypeAdapter(gson);
  }

  public static UserEntity fromCursor(Cursor cursor) {
    return $$$AutoValue_UserEntity.createFromCursor(cursor);
  }

  @Override
  public UserEntity withInherited(boolean inherited) {
    // Copies all properties through toBuilder and changes only the inherited flag.
    return toBuilder().setInherited(inherited).build();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {

    /**
     * The builder exposes only name and inherited changes; the other properties come from
     * toBuilder.
     */
    public abstract Builder setName(String name);

    public abstract Builder setInherited(Boolean isInherited);

    public abstract UserEntity build();
  }

}
