/*
 * Holds the seven project extra-data values in an immutable object and gives
 * ProjectExtraDataEntity its value behaviour and its builder. The constructor and the builder both
 * reject a null project id, while every other value may be null. equals and hashCode read the
 * other object through the entity's getters, so any ProjectExtraDataEntity with the same values
 * counts as equal. toBuilder copies all seven values into a builder, the builder's setters change
 * some of them, and build makes a new AutoValue_ProjectExtraDataEntity.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

/**
 * ProjectExtraDataCursor extends this class and ProjectExtraDataValues extends that one, and both
 * pass their constructor arguments straight up to the constructor here.
 */
abstract class ProjectExtraDataBase extends ProjectExtraDataEntity{
    private final String projectId;

    @Nullable
    private final Boolean isCreateFieldIssueEnabled;

    @Nullable
    private final Boolean isCreateChecklistEnabled;

    @Nullable
    private final String stickyIssueTypeId;

    @Nullable
    private final String stickyIssueSubTypeId;

    @Nullable
    private final String projectScopes;

    /**
     * A nullable Integer keeps an unknown permission apart from a stored 0.
     */
    @Nullable
    private final Integer dailyLogsPermission;

    /**
     * projectId is the only required value. A null one throws NullPointerException before any
     * field is set, so no instance ever holds a null id. equals and hashCode depend on this
     * because they call methods on it without a null check.
     */
    ProjectExtraDataBase(String projectId, @Nullable Boolean isCreateFieldIssueEnabled, @Nullable Boolean isCreateChecklistEnabled, @Nullable String stickyIssueTypeId, @Nullable String stickyIssueSubTypeId, @Nullable String projectScopes, @Nullable Integer dailyLogsPermission) {
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        } else {
            this.projectId = projectId;
            this.isCreateFieldIssueEnabled = isCreateFieldIssueEnabled;
            this.isCreateChecklistEnabled = isCreateChecklistEnabled;
            this.stickyIssueTypeId = stickyIssueTypeId;
            this.stickyIssueSubTypeId = stickyIssueSubTypeId;
            this.projectScopes = projectScopes;
            this.dailyLogsPermission = dailyLogsPermission;
        }
    }

    @Override
    public String getProjectId() {
        return this.projectId;
    }

    @Override
    @Nullable
    public Boolean isCreateFieldIssueEnabled() {
        return this.isCreateFieldIssueEnabled;
    }

    @Override
    @Nullable
    public Boolean isCreateChecklistEnabled() {
        return this.isCreateChecklistEnabled;
    }

    @Override
    @Nullable
    public String getStickyIssueTypeId() {
        return this.stickyIssueTypeId;
    }

    @Override
    @Nullable
    public String getStickyIssueSubTypeId() {
        return this.stickyIssueSubTypeId;
    }

    @Override
    @Nullable
    public String getProjectScopes() {
        return this.projectScopes;
    }

    @Override
    @Nullable
    public Integer getDailyLogsPermission() {
        return this.dailyLogsPermission;
    }

    /**
     * Null fields print as "null". The label names the public entity type rather than this class.
     */
    @Override
    public String toString() {
        return "ProjectExtraDataEntity{projectId=" + this.projectId + ", isCreateFieldIssueEnabled=" + this.isCreateFieldIssueEnabled + ", isCreateChecklistEnabled=" + this.isCreateChecklistEnabled + ", stickyIssueTypeId=" + this.stickyIssueTypeId + ", stickyIssueSubTypeId=" + this.stickyIssueSubTypeId + ", projectScopes=" + this.projectScopes + ", dailyLogsPermission=" + this.dailyLogsPermission + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProjectExtraDataEntity)) {
            return false;
        } else {
            ProjectExtraDataEntity that = (ProjectExtraDataEntity)o;
            // Each nullable field matches when both sides are null or when equals holds between
            // them. For example, two instances that differ only in stickyIssueTypeId, null on one
            // and "x" on the other, are unequal. The comparison goes through the other side's
            // getters, so it works against any ProjectExtraDataEntity implementation.
            return this.projectId.equals(that.getProjectId()) && (this.isCreateFieldIssueEnabled == null ? that.isCreateFieldIssueEnabled() == null : this.isCreateFieldIssueEnabled.equals(that.isCreateFieldIssueEnabled())) && (this.isCreateChecklistEnabled == null ? that.isCreateChecklistEnabled() == null : this.isCreateChecklistEnabled.equals(that.isCreateChecklistEnabled())) && (this.stickyIssueTypeId == null ? that.getStickyIssueTypeId() == null : this.stickyIssueTypeId.equals(that.getStickyIssueTypeId())) && (this.stickyIssueSubTypeId == null ? that.getStickyIssueSubTypeId() == null : this.stickyIssueSubTypeId.equals(that.getStickyIssueSubTypeId())) && (this.projectScopes == null ? that.getProjectScopes() == null : this.projectScopes.equals(that.getProjectScopes())) && (this.dailyLogsPermission == null ? that.getDailyLogsPermission() == null : this.dailyLogsPermission.equals(that.getDailyLogsPermission()));
        }
    }

    @Override
    public int hashCode() {
        // Folds in the fields in the same order equals checks them: multiply by 1000003, then XOR
        // the field's hash, with null adding 0. With only projectId set, the result is (1000003 ^
        // projectId.hashCode()) multiplied by 1000003 six more times. int overflow wraps silently.
        // Equal objects get equal hashes because the same seven fields feed both methods.
        int h = 1;
        h *= 1000003;
        h ^= this.projectId.hashCode();
        h *= 1000003;
        h ^= this.isCreateFieldIssueEnabled == null ? 0 : this.isCreateFieldIssueEnabled.hashCode();
        h *= 1000003;
        h ^= this.isCreateChecklistEnabled == null ? 0 : this.isCreateChecklistEnabled.hashCode();
        h *= 1000003;
        h ^= this.stickyIssueTypeId == null ? 0 : this.stickyIssueTypeId.hashCode();
        h *= 1000003;
        h ^= this.stickyIssueSubTypeId == null ? 0 : this.stickyIssueSubTypeId.hashCode();
        h *= 1000003;
        h ^= this.projectScopes == null ? 0 : this.projectScopes.hashCode();
        h *= 1000003;
        h ^= this.dailyLogsPermission == null ? 0 : this.dailyLogsPermission.hashCode();
        return h;
    }

    /**
     * The new builder is seeded from this instance, and changes made through it leave this object
     * untouched.
     */
    @Override
    public ProjectExtraDataBuilder toBuilder() {
        return new ProjectExtraDataBaseBuilder(this);
    }

    /**
     * Mutable staging fields start as null until a setter or the copy constructor fills them.
     */
    static final class ProjectExtraDataBaseBuilder extends ProjectExtraDataEntity.ProjectExtraDataBuilder {
        private String projectId;
        private Boolean isCreateFieldIssueEnabled;
        private Boolean isCreateChecklistEnabled;
        private String stickyIssueTypeId;
        private String stickyIssueSubTypeId;
        private String projectScopes;
        private Integer dailyLogsPermission;

        ProjectExtraDataBaseBuilder() {
        }

        /**
         * Reads through the getters, so any ProjectExtraDataEntity can seed a builder.
         * isCreateChecklistEnabled and dailyLogsPermission have no setter below, so they keep the
         * value copied here.
         */
        private ProjectExtraDataBaseBuilder(ProjectExtraDataEntity source) {
            this.projectId = source.getProjectId();
            this.isCreateFieldIssueEnabled = source.isCreateFieldIssueEnabled();
            this.isCreateChecklistEnabled = source.isCreateChecklistEnabled();
            this.stickyIssueTypeId = source.getStickyIssueTypeId();
            this.stickyIssueSubTypeId = source.getStickyIssueSubTypeId();
            this.projectScopes = source.getProjectScopes();
            this.dailyLogsPermission = source.getDailyLogsPermission();
        }

        @Override
        public ProjectExtraDataBuilder setProjectId(String projectId) {
            // Unlike the other setters, this one fails right away on null rather than waiting for
            // build.
            if (projectId == null) {
                throw new NullPointerException("Null projectId");
            } else {
                this.projectId = projectId;
                return this;
            }
        }

        @Override
        public ProjectExtraDataBuilder setCreateFieldIssueEnabled(Boolean isCreateFieldIssueEnabled) {
            this.isCreateFieldIssueEnabled = isCreateFieldIssueEnabled;
            return this;
        }

        @Override
        public ProjectExtraDataBuilder setStickyIssueTypeId(String stickyIssueTypeId) {
            this.stickyIssueTypeId = stickyIssueTypeId;
            return this;
        }

        @Override
        public ProjectExtraDataBuilder setStickyIssueSubTypeId(String stickyIssueSubTypeId) {
            this.stickyIssueSubTypeId = stickyIssueSubTypeId;
            return this;
        }

        @Override
        public ProjectExtraDataBuilder setProjectScopes(String projectScopes) {
            this.projectScopes = projectScopes;
            return this;
        }

        @Override
        public ProjectExtraDataEntity build() {
            // Gathers the names of missing required properties into a string with a space before
            // each name. Only projectId is checked, so calling builder().build() without
            // setProjectId throws IllegalStateException("Missing required properties: projectId").
            // From a fresh builder, isCreateChecklistEnabled and dailyLogsPermission always stay
            // null.
            String missing = "";
            if (this.projectId == null) {
                missing = missing + " projectId";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new AutoValue_ProjectExtraDataEntity(this.projectId, this.isCreateFieldIssueEnabled, this.isCreateChecklistEnabled, this.stickyIssueTypeId, this.stickyIssueSubTypeId, this.projectScopes, this.dailyLogsPermission);
            }
        }
    }
}
