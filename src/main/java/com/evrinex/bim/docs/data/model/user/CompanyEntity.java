/*
 * Describes a company assignee stored in the "company" table and tagged COMPANY, adding an
 * external company id to the assignee fields. Instances come from a builder, from a database
 * cursor, or from Gson through the static factories. withInherited produces a modified copy
 * through toBuilder.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CompanyEntity extends AssigneeEntity {

  @SerializedName("ea_company_id")
  public abstract String getEaCompanyId();

  @Override
  public String tableName() {
    return "company";
  }

  @Override
  public AssigneeType getEntitlement() {
    return AssigneeType.COMPANY;
  }

  public static Builder newBuilder() {
    return new $$$$AutoValue_CompanyEntity.Builder();
  }

  public abstract Builder toBuilder();

  /**
   * Reads the cursor's current row, so the caller must position the cursor first.
   */
  public static CompanyEntity fromCursor(Cursor cursor) {
    return $$$AutoValue_CompanyEntity.createFromCursor(cursor);
  }

  /**
   * Get the GSON type adapter for this class.
   */
  public static TypeAdapter<CompanyEntity> typeAdapter(Gson gson) {
    return new $AutoValue_CompanyEntity.GsonTypeAdapter(gson);
  }

  @Override
  public CompanyEntity withInherited(boolean inherited) {
    // Copies every property into a new builder and replaces only the inherited flag, leaving this
    // instance unchanged.
    return toBuilder().setInherited(inherited).build();
  }

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setId(String id);

    public abstract Builder setName(String name);

    public abstract Builder setProjectId(String projectId);

    public abstract Builder setEaCompanyId(String eaCompanyId);

    public abstract Builder setOxygenId(String oxygenId);

    public abstract Builder setInherited(Boolean isInherited);

    public abstract CompanyEntity build();

  }
}
