/*
 * Keeps a project's sync record as an immutable value with three required parts: the project id, a
 * raw sync type string and an end time. The getters expose the last two as getSyncType and
 * getLastSyncTime. equals and hashCode use all three. The Builder rejects null in each setter, and
 * build reports any value that was never set.
 */
package com.evrinex.bim.docs.data.model.project;

abstract class $$$$AutoValue_ProjectSyncStatusEntity
    extends ProjectSyncStatusEntity {

  private final String projectId;
  private final String syncTypeRaw;
  private final Long endTime;

  $$$$AutoValue_ProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    // All three are required, so a null throws NullPointerException naming the first null argument
    // in order.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (syncTypeRaw == null) {
      throw new NullPointerException("Null syncTypeRaw");
    }
    this.syncTypeRaw = syncTypeRaw;
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
  }

  @Override
  public String getProjectId() {
    return projectId;
  }

  @Override
  public String getSyncType() {
    return syncTypeRaw;
  }

  @Override
  public Long getLastSyncTime() {
    return endTime;
  }

  @Override
  public String toString() {
    return "ProjectSyncStatusEntity{"
        + "projectId=" + projectId + ", "
        + "syncTypeRaw=" + syncTypeRaw + ", "
        + "endTime=" + endTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectSyncStatusEntity) {
      ProjectSyncStatusEntity that = (ProjectSyncStatusEntity) o;
      // No null guards are needed because the constructor forbids nulls; endTime is compared with
      // Long.equals, so values match by number rather than by identity.
      return (this.projectId.equals(that.getProjectId()))
          && (this.syncTypeRaw.equals(that.getSyncType()))
          && (this.endTime.equals(that.getLastSyncTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For three properties the result is ((1*1000003 ^ h1)*1000003 ^ h2)*1000003 ^ h3, where h1 to
    // h3 are the hashes of projectId, syncTypeRaw and endTime, and int overflow wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= projectId.hashCode();
    h$ *= 1000003;
    h$ ^= syncTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= endTime.hashCode();
    return h$;
  }

  /**
   * The setters fail fast on null, so build only sees a null field when its setter was never
   * called.
   */
  static final class Builder extends ProjectSyncStatusEntity.ProjectSyncStatusBuilder {
    private String projectId;
    private String syncTypeRaw;
    private Long endTime;
    @Override
    public ProjectSyncStatusEntity.ProjectSyncStatusBuilder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity.ProjectSyncStatusBuilder setSyncType(String syncTypeRaw) {
      if (syncTypeRaw == null) {
        throw new NullPointerException("Null syncTypeRaw");
      }
      this.syncTypeRaw = syncTypeRaw;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity.ProjectSyncStatusBuilder setLastSyncTime(Long endTime) {
      if (endTime == null) {
        throw new NullPointerException("Null endTime");
      }
      this.endTime = endTime;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity build() {
      // Setting only projectId, for example, makes build throw "Missing required properties:
      // syncTypeRaw endTime".
      String missing = "";
      if (this.projectId == null) {
        missing += " projectId";
      }
      if (this.syncTypeRaw == null) {
        missing += " syncTypeRaw";
      }
      if (this.endTime == null) {
        missing += " endTime";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProjectSyncStatusEntity(
          this.projectId,
          this.syncTypeRaw,
          this.endTime);
    }
  }

}
