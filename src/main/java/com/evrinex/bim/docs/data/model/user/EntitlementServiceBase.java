/*
 * Holds a service entitlement made of a required service type and an optional project id. The
 * constructor and the builder both reject a null service type, and toBuilder copies both fields so
 * a changed copy can be built. equals and hashCode treat a null project id as a value that only
 * matches another null.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value fields, equality and builder of {@link EntitlementServiceEntity}.
 */
@SuppressWarnings("AutoValue")
abstract class EntitlementServiceBase extends EntitlementServiceEntity {
  @Nullable
  private final String projectId;
  private final String serviceType;

  /**
   * projectId is stored as given, null included. A null serviceType fails at once with
   * NullPointerException("Null serviceType").
   */
  EntitlementServiceBase(@Nullable String projectId, String serviceType) {
    this.projectId = projectId;
    if (serviceType == null) {
      throw new NullPointerException("Null serviceType");
    }
    this.serviceType = serviceType;
  }

  @Nullable
  @Override
  public String getProjectId() {
    return projectId;
  }

  @SerializedName("service_type")
  @Override
  public String getServiceType() {
    return serviceType;
  }

  static final class Builder extends EntitlementServiceEntity.Builder {
    private String projectId;
    private String serviceType;

    Builder() {
    }

    /**
     * toBuilder passes this instance, whose service type is non-null, so building an unchanged
     * copy succeeds.
     */
    private Builder(EntitlementServiceEntity source) {
      this.projectId = source.getProjectId();
      this.serviceType = source.getServiceType();
    }

    @Override
    public EntitlementServiceEntity.Builder setServiceType(String serviceType) {
      // Null is rejected when set, so the builder's service type is null only if it was never set.
      if (serviceType == null) {
        throw new NullPointerException("Null serviceType");
      }
      this.serviceType = serviceType;
      return this;
    }

    @Override
    public EntitlementServiceEntity.Builder setProjectId(String projectId) {
      this.projectId = projectId;
      return this;
    }

    /**
     * Collects the name of each unset required property into one message. Only serviceType is
     * required, so a builder from the no-argument constructor fails with "Missing required
     * properties: serviceType".
     */
    @Override
    public EntitlementServiceEntity build() {
      String missing = "";
      if (serviceType == null) {
        missing += " serviceType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_EntitlementServiceEntity(
          this.projectId,
          this.serviceType);
    }
  }

  @Override
  public EntitlementServiceEntity.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EntitlementServiceEntity) {
      EntitlementServiceEntity that = (EntitlementServiceEntity) o;
      // Project ids match when both are null or when they are equal. Service types are compared
      // directly because neither can be null.
      return ((this.projectId == null) ? (that.getProjectId() == null) : this.projectId.equals
          (that.getProjectId()))
          && (this.serviceType.equals(that.getServiceType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example with a null project id: 1 * 1000003 ^ 0 = 1000003. That is multiplied by 1000003,
    // with int overflow wrapping, and then XORed with the service type hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (projectId == null) ? 0 : this.projectId.hashCode();
    h$ *= 1000003;
    h$ ^= serviceType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "EntitlementServiceEntity{"
        + "projectId=" + projectId + ", "
        + "serviceType=" + serviceType
        + "}";
  }

}
