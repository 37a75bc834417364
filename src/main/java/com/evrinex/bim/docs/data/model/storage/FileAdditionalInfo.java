/*
 * Holds the extra data kept for one file in a project: a required file urn and project id plus an
 * optional view time, serialized as file_urn, project_id and extra_view_time. The constructor
 * rejects a null urn or project id. equals and hashCode compare all three values against any
 * FileAdditionalInfoEntity. The nested Builder collects the same three values and checks the
 * required ones in build before it creates an instance.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A file additional info entity
 *
 * Additional info related to file.
 */
abstract class FileAdditionalInfo extends FileAdditionalInfoEntity {

    private final String fileUrn;
    private final String projectId;
    /**
     * Optional; null means no view time is recorded, and equals, hashCode and toString all accept
     * a null here.
     */
    private final Long viewTime;

    FileAdditionalInfo(String fileUrn, String projectId, @Nullable Long viewTime) {
        Objects.requireNonNull(fileUrn, "Null fileUrn");
        this.fileUrn = fileUrn;
        Objects.requireNonNull(projectId, "Null projectId");
        this.projectId = projectId;
        this.viewTime = viewTime;
    }

    @Override
    @SerializedName("file_urn")
    public String getFileUrn() {
        return fileUrn;
    }

    @Override
    @SerializedName("project_id")
    public String getProjectId() {
        return projectId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters of the base type, so another FileAdditionalInfoEntity
        // subclass with the same three values is equal; two null view times also count as equal.
        if (o instanceof FileAdditionalInfoEntity) {
            FileAdditionalInfoEntity that = (FileAdditionalInfoEntity) o;
            return fileUrn.equals(that.getFileUrn())
                    && projectId.equals(that.getProjectId())
                    && (viewTime == null ? that.getViewTime() == null : viewTime.equals(that.getViewTime()));
        }
        return false;
    }

    @Override
    @SerializedName("extra_view_time")
    @Nullable
    public Long getViewTime() {
        return viewTime;
    }

    @Override
    public int hashCode() {
        // Mixes the values by XOR and by multiplying with 1000003, so objects that are equal under
        // equals get the same hash; a null viewTime adds 0.
        int hash = ((fileUrn.hashCode() ^ 1000003) * 1000003 ^ projectId.hashCode()) * 1000003;
        return hash ^ (viewTime == null ? 0 : viewTime.hashCode());
    }

    @Override
    public String toString() {
        return "FileAdditionalInfoEntity{fileUrn=" + fileUrn + ", projectId=" + projectId + ", viewTime=" + viewTime
                + "}";
    }

    static final class Builder extends FileAdditionalInfoEntity.Builder {
        private String fileUrn;
        private String projectId;
        private Long viewTime;

        Builder() {
        }

        /**
         * Copies all three values from an existing entity so they can then be changed one at a
         * time.
         */
        private Builder(FileAdditionalInfoEntity source) {
            fileUrn = source.getFileUrn();
            projectId = source.getProjectId();
            viewTime = source.getViewTime();
        }

        @Override
        public FileAdditionalInfoEntity build() {
            // Names of unset required values are gathered first so that one exception lists them
            // all, e.g. with both unset the message ends in " fileUrn projectId"; viewTime may
            // stay null.
            String missing = "";
            if (fileUrn == null) {
                missing = missing + " fileUrn";
            }
            if (projectId == null) {
                missing = missing + " projectId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FileAdditionalInfoEntity(fileUrn, projectId, viewTime);
        }

        @Override
        public FileAdditionalInfoEntity.Builder setFileUrn(String fileUrn) {
            Objects.requireNonNull(fileUrn, "Null fileUrn");
            this.fileUrn = fileUrn;
            return this;
        }

        @Override
        public FileAdditionalInfoEntity.Builder setProjectId(String projectId) {
            Objects.requireNonNull(projectId, "Null projectId");
            this.projectId = projectId;
            return this;
        }

        @Override
        public FileAdditionalInfoEntity.Builder setViewTime(Long viewTime) {
            this.viewTime = viewTime;
            return this;
        }
    }
}
