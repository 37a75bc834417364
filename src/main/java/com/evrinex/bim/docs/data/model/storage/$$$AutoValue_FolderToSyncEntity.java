/*
 * Immutable value holding a folder urn and a project id, both required and non-null, with
 * value-based equality. A builder refuses to finish until both are set. The getters carry Gson
 * serialized names, so the object maps to "urn" and "project_id" keys.
 */
package com.evrinex.bim.docs.data.model.storage;

abstract class $$$AutoValue_FolderToSyncEntity
        extends FolderToSyncEntity {

    private final String urn;
    private final String projectId;

    $$$AutoValue_FolderToSyncEntity(
            String urn,
            String projectId) {
        // Nulls are rejected here, so every later method may dereference both fields without
        // checks.
        if (urn == null) {
            throw new NullPointerException("Null urn");
        }
        this.urn = urn;
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
    }

    @com.google.gson.annotations.SerializedName("project_id")
    @Override
    public String getProjectId() {
        return projectId;
    }

    @com.google.gson.annotations.SerializedName("urn")
    @Override
    public String getUrn() {
        return urn;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of any FolderToSyncEntity, so another implementation
        // holding equal values counts as equal.
        if (o instanceof FolderToSyncEntity) {
            FolderToSyncEntity that = (FolderToSyncEntity) o;
            return (this.urn.equals(that.getUrn()))
                    && (this.projectId.equals(that.getProjectId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor mixing with 1000003, where int overflow wraps silently. Equal urn and
        // projectId always give equal hashes, which keeps this consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.urn.hashCode();
        h *= 1000003;
        h ^= this.projectId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FolderToSyncEntity{"
                + "urn=" + urn + ", "
                + "projectId=" + projectId
                + "}";
    }

    static final class Builder extends FolderToSyncEntity.Builder {
        private String urn;
        private String projectId;
        Builder() {
        }

        private Builder(FolderToSyncEntity source) {
            this.urn = source.getUrn();
            this.projectId = source.getProjectId();
        }

        @Override
        public FolderToSyncEntity build() {
            // Collects every unset property before failing, so a builder with neither set reports
            // "Missing required properties: urn projectId".
            String missing = "";
            if (this.urn == null) {
                missing += " urn";
            }
            if (this.projectId == null) {
                missing += " projectId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FolderToSyncEntity(
                    this.urn,
                    this.projectId);
        }

        @Override
        public FolderToSyncEntity.Builder setProjectId(String projectId) {
            if (projectId == null) {
                throw new NullPointerException("Null projectId");
            }
            this.projectId = projectId;
            return this;
        }

        @Override
        public FolderToSyncEntity.Builder setUrn(String urn) {
            if (urn == null) {
                throw new NullPointerException("Null urn");
            }
            this.urn = urn;
            return this;
        }

    }

}
