/*
 * Holds a project's entitlements: a required project id, a required list of services, and an
 * optional list of scope strings read from "project_scope". The builder keeps the same three
 * fields, offers only setServices for changes, and checks both required fields in build. A project
 * id therefore reaches a builder only when toBuilder copies an existing value.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Value fields, equality and builder of {@link ProjectEntitlementEntity}.
 */
@SuppressWarnings({"AutoValue", "List<EntitlementServiceEntity>"})
abstract class ProjectEntitlementBase extends ProjectEntitlementEntity {
  private final String projectId;
  private final List<EntitlementServiceEntity> services;
  // This field is nullable, unlike the other two. equals, hashCode and toString all handle the
  // null case, and toString labels it "scopes".
  @Nullable
  private final List<String> scopes;

  ProjectEntitlementBase(
      String projectId,
      List<EntitlementServiceEntity> services,
      @Nullable List<String> scopes) {
    // The checks run in field order, so when both values are null the projectId error is the one
    // reported.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (services == null) {
      throw new NullPointerException("Null services");
    }
    this.services = services;
    this.scopes = scopes;
  }

  @SerializedName("project_id")
  @Override
  public String getProjectId() {
    return projectId;
  }

  @SerializedName("services")
  @Override
  public List<EntitlementServiceEntity> getServices() {
    return services;
  }

  @SerializedName("project_scope")
  @Nullable
  @Override
  public List<String> getProjectScope() {
    return scopes;
  }

  static final class Builder extends ProjectEntitlementEntity.Builder {
    private String projectId;
    private List<EntitlementServiceEntity> services;
    private List<String> scopes;

    Builder() {
    }

    /**
     * toBuilder passes this instance, so the copied id and services are non-null and an immediate
     * build succeeds.
     */
    private Builder(ProjectEntitlementEntity source) {
      this.projectId = source.getProjectId();
      this.services = source.getServices();
      this.scopes = source.getProjectScope();
    }

    @Override
    public ProjectEntitlementEntity.Builder setServices(
        List<EntitlementServiceEntity> services) {
      // Null services are rejected here as well as in build, so the error surfaces at the call
      // that caused it.
      if (services == null) {
        throw new NullPointerException("Null services");
      }
      this.services = services;
      return this;
    }

    /**
     * Collects each unset required property in order. A builder from the no-argument constructor
     * has neither value and fails with "Missing required properties: projectId services".
     */
    @Override
    public ProjectEntitlementEntity build() {
      String missing = "";
      if (projectId == null) {
        missing += " projectId";
      }
      if (services == null) {
        missing += " services";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProjectEntitlementEntity(
          this.projectId,
          this.services,
          this.scopes);
    }
  }

  @Override
  public ProjectEntitlementEntity.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectEntitlementEntity) {
      ProjectEntitlementEntity that = (ProjectEntitlementEntity) o;
      // The lists are compared with List.equals, element by element in order. Scopes match when
      // both are null or when both lists are equal.
      return (this.projectId.equals(that.getProjectId()))
          && (this.services.equals(that.getServices()))
          && ((this.scopes == null) ? (that.getProjectScope() == null) : this
          .scopes.equals(that.getProjectScope()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XORing its hash, with 0 used for null
    // scopes. Example: a projectId of "p" (hash 112) gives 1000003 ^ 112 = 999987 after the first
    // field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= services.hashCode();
    h$ *= 1000003;
    h$ ^= (scopes == null) ? 0 : this.scopes.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ProjectEntitlementEntity{"
        + "projectId=" + projectId + ", "
        + "services=" + services + ", "
        + "scopes=" + scopes
        + "}";
  }

}
