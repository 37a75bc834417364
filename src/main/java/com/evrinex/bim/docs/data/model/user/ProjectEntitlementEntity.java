/*
 * Models a project entitlement read from JSON and ties each nested service to its project. The
 * adapter from typeAdapter parses with the base adapter first. It then rebuilds every service with
 * the entity's project id and rebuilds the entity around that new list. Writing passes straight
 * through to the base adapter.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ProjectEntitlementEntity {

  @SerializedName("project_id")
  public abstract String getProjectId();

  @SerializedName("services")
  public abstract List<EntitlementServiceEntity> getServices();

  @Nullable
  @SerializedName("project_scope")
  public abstract List<String> getProjectScope();

  /**
   * Get the GSON type adapter for this class. Each parsed service is given the project id.
   */
  public static TypeAdapter<ProjectEntitlementEntity> typeAdapter(final Gson gson) {
    return new TypeAdapter<ProjectEntitlementEntity>() {
      final AutoValue_ProjectEntitlementEntity.GsonTypeAdapter baseAdapter =
        new AutoValue_ProjectEntitlementEntity.GsonTypeAdapter(gson);

      @Override
      public ProjectEntitlementEntity read(JsonReader in) throws IOException {
        // Any project id a service already had is replaced by the enclosing one. Example: project
        // "p1" with two services gives two copies whose getProjectId is "p1".
        ProjectEntitlementEntity base = baseAdapter.read(in);
        List<EntitlementServiceEntity> services = new ArrayList<>();
        for (EntitlementServiceEntity service : base.getServices()) {
          services.add(service.toBuilder().setProjectId(base.getProjectId()).build());
        }
        // The new list is filled completely before it replaces the services. The parsed base
        // entity and its services are left unchanged.
        return base.toBuilder().setServices(services).build();
      }

      @Override
      public void write(JsonWriter out, ProjectEntitlementEntity value) throws IOException {
        baseAdapter.write(out, value);

      }
    };
  }

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder setServices(List<EntitlementServiceEntity> services);

    public abstract ProjectEntitlementEntity build();

  }
}
