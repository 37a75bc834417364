/*
 * Describes a role assignee kept in the "role" table and tagged ROLE, adding an external role id
 * and a status string. Its display name comes from getSubtitle. When the raw name maps to a known
 * UserRole and resources are available, the role's localized string resource is shown; otherwise
 * the raw name is shown.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.res.Resources;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RoleEntity extends AssigneeEntity {

  /**
   * Known status values, each paired with the lowercase string that getValue returns. getStatus
   * returns the raw string, not a constant.
   */
  public enum RoleStatus {
    INACTIVE("inactive"),
    ACTIVE("active");

    private final String mValue;

    RoleStatus(String value) {
      mValue = value;
    }

    public String getValue() {
      return mValue;
    }
  }

  @SerializedName("ea_role_id")
  public abstract String getEaRoleId();

  @SerializedName("status")
  public abstract String getStatus();

  @Override
  public String tableName() {
    return "role";
  }

  @Override
  public AssigneeType getEntitlement() {
    return AssigneeType.ROLE;
  }

  @Override
  public String getLocalizedName(@Nullable Resources resources) {
    return getSubtitle(resources);
  }

  @Override
  public String getSubtitle(@Nullable Resources resources) {
    // A name with no matching UserRole, or null resources, falls back to getName, so callers
    // without resources still get text.
    final UserRole role = getRoleLabel();
    if (role != null && resources != null) {
      return resources.getString(role.getStringResId());
    }
    return getName();
  }

  @Nullable
  public UserRole getRoleLabel() {
    return UserRole.fromValue(getName());
  }

  public static RoleEntity fromCursor(Cursor cursor) {
    return $$$AutoValue_RoleEntity.createFromCursor(cursor);
  }

  /**
   * Get the GSON type adapter for this class.
   */
  public static TypeAdapter<RoleEntity> typeAdapter(Gson gson) {
    return new $AutoValue_RoleEntity.GsonTypeAdapter(gson);
  }

  @Override
  public RoleEntity withInherited(boolean inherited) {
    // Copies all properties through toBuilder and changes only the inherited flag.
    return toBuilder().setInherited(inherited).build();
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {
    /**
     * Only the inherited flag can be changed through this builder; every other property comes from
     * toBuilder.
     */
    public abstract Builder setInherited(Boolean isInherited);

    public abstract RoleEntity build();
  }
}
