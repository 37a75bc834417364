/*
 * Value type for one entitlement service of a project, stored in the projects_entitlements table.
 * It is built from JSON through the Gson adapter from typeAdapter, or from a database row through
 * fromCursor.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class EntitlementServiceEntity implements DbEntity{

  public static final String SERVICE_CATEGORY_NEXT_GEN = "next_gen";

  /**
   * Delegates to EntitlementServiceCursorBase, which reads the cursor's current row, so the cursor
   * must already be positioned on a row.
   */
  public static EntitlementServiceEntity fromCursor(@NonNull Cursor cursor) {
    return EntitlementServiceCursorBase.createFromCursor(cursor);
  }

  public static TypeAdapter<EntitlementServiceEntity> typeAdapter(Gson gson) {
    return new AutoValue_EntitlementServiceEntity.GsonTypeAdapter(gson);
  }

  /**
   * Get the service type *
   */
  @SerializedName("service_type")
  abstract public String getServiceType();

  /**
   * Get the service category *
   */
  @Nullable
  abstract public String getProjectId();

  /**
   * Returns the name of table to use with these entitlement services.
   */
  @NonNull
  @Override
  public String tableName() {
    return "projects_entitlements";
  }


  /**
   * Returns a builder prefilled with this instance's values, so one field can be changed while the
   * others are kept.
   */
  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setServiceType(@NonNull String value);

    /**
     * A null project id is allowed here, matching the nullable getter, while the service type must
     * be non-null.
     */
    public abstract Builder setProjectId(@Nullable String value);
    public abstract EntitlementServiceEntity build();
  }

}
