/*
 * Immutable value object describing an offline file record with seventeen fields, of which
 * fileUrn, fileLatestVersion and appVersion are required and rejected as null by the constructor.
 * Every other field may be null and is stored as given. The getters expose the fields under names
 * of their own. equals, hashCode and toString cover all seventeen fields. The nested Builder
 * collects values either from scratch or, through newBuilder, by copying an existing entity
 * through its getters. Its build method checks the three required fields before constructing
 * AutoValue_OfflineFilesRecordEntity.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

/**
 * Abstract base that holds the state and value semantics; instances are created only through the
 * concrete AutoValue_OfflineFilesRecordEntity that Builder.build returns.
 */
abstract class $$$AutoValue_OfflineFilesRecordEntity extends OfflineFilesRecordEntity {
    private final String fileUrn;
    private final Integer fileLatestVersion;
    private final Integer revisionNumber;
    private final String bubbleUrn;
    private final String bubbleGuid;
    private final String syncStatus;
    private final Integer syncProgress;
    private final Integer syncProgressIssues;
    private final Integer syncProgressFieldIssues;
    private final Integer syncProgressRfis;
    private final Integer syncProgressPoints;
    private final Integer syncProgressMarkups;
    private final Integer syncProgressModelParts;
    private final Integer syncProgressCallouts;
    private final Integer appVersion;
    private final String viewOptionDownloaded;
    private final Boolean isAecModelDataMissing;

    /**
     * Takes the seventeen values in field order, and the Builder passes them in exactly this
     * order. Only the three non-annotated parameters are checked, so passing a null for fileUrn,
     * fileLatestVersion or appVersion throws NullPointerException before the object exists.
     */
    $$$AutoValue_OfflineFilesRecordEntity(
            String fileUrn,
            Integer fileLatestVersion,
            @Nullable Integer revisionNumber,
            @Nullable String bubbleUrn,
            @Nullable String bubbleGuid,
            @Nullable String syncStatus,
            @Nullable Integer syncProgress,
            @Nullable Integer syncProgressIssues,
            @Nullable Integer syncProgressFieldIssues,
            @Nullable Integer syncProgressRfis,
            @Nullable Integer syncProgressPoints,
            @Nullable Integer syncProgressMarkups,
            @Nullable Integer syncProgressModelParts,
            @Nullable Integer syncProgressCallouts,
            Integer appVersion,
            @Nullable String viewOptionDownloaded,
            @Nullable Boolean isAecModelDataMissing) {
        // The checks are interleaved with the assignments, so the first missing required value in
        // parameter order is the one reported, for example "Null fileUrn" even when appVersion is
        // also null.
        if (fileUrn == null) {
            throw new NullPointerException("Null fileUrn");
        }
        this.fileUrn = fileUrn;
        if (fileLatestVersion == null) {
            throw new NullPointerException("Null fileLatestVersion");
        }
        this.fileLatestVersion = fileLatestVersion;
        // From here on the nullable values are kept without defaults, so a getter returns null
        // when nothing was supplied.
        this.revisionNumber = revisionNumber;
        this.bubbleUrn = bubbleUrn;
        this.bubbleGuid = bubbleGuid;
        this.syncStatus = syncStatus;
        this.syncProgress = syncProgress;
        this.syncProgressIssues = syncProgressIssues;
        this.syncProgressFieldIssues = syncProgressFieldIssues;
        this.syncProgressRfis = syncProgressRfis;
        this.syncProgressPoints = syncProgressPoints;
        this.syncProgressMarkups = syncProgressMarkups;
        this.syncProgressModelParts = syncProgressModelParts;
        this.syncProgressCallouts = syncProgressCallouts;
        if (appVersion == null) {
            throw new NullPointerException("Null appVersion");
        }
        this.appVersion = appVersion;
        this.viewOptionDownloaded = viewOptionDownloaded;
        this.isAecModelDataMissing = isAecModelDataMissing;
    }

    /**
     * Each nullable getter returns its backing field as stored and does no conversion or
     * defaulting.
     */
    @Nullable
    @Override
    public Integer getSheetProgress() {
        return syncProgress;
    }

    @Nullable
    @Override
    public Integer getDownloadProgress() {
        return syncProgressCallouts;
    }

    @Nullable
    @Override
    public Integer getManifestProgress() {
        return syncProgressFieldIssues;
    }

    @Nullable
    @Override
    public Integer getViewProgress() {
        return syncProgressIssues;
    }

    @Nullable
    @Override
    public Integer getThumbnailProgress() {
        return syncProgressMarkups;
    }

    @Deprecated
    @Nullable
    @Override
    public Integer getLegacyProgress() {
        return syncProgressModelParts;
    }

    @Nullable
    @Override
    public Integer getTextureProgress() {
        return syncProgressPoints;
    }

    @Nullable
    @Override
    public Integer getMetadataProgress() {
        return syncProgressRfis;
    }

    @Nullable
    @Override
    public String getStatusRaw() {
        return syncStatus;
    }

    /**
     * Starts a Builder seeded with every current value, so changing one property and calling build
     * yields a modified copy while this instance stays unchanged.
     */
    @Override
    public OfflineFilesRecordEntity.Builder newBuilder() {
        return new Builder(this);
    }

    @Nullable
    @Override
    public String getFileId() {
        return viewOptionDownloaded;
    }

    @Override
    public Integer getFileVersion() {
        return appVersion;
    }

    @Nullable
    @Override
    public String getFolderUrn() {
        return bubbleGuid;
    }

    @Nullable
    @Override
    public String getFileUrnValue() {
        return bubbleUrn;
    }

    /**
     * Accepts any OfflineFilesRecordEntity, not just this class, and reads the other side only
     * through its getters. Each getter is paired with the field it returns on this class, so two
     * instances holding the same seventeen values are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof and falls through to false.
        if (o instanceof OfflineFilesRecordEntity) {
            OfflineFilesRecordEntity that = (OfflineFilesRecordEntity) o;
            // The three required fields are compared with equals directly because the constructor
            // guarantees they are non-null. Each nullable field counts as equal when both sides
            // are null.
            return (this.fileUrn.equals(that.getViewUrn()))
                    && (this.fileLatestVersion.equals(that.getVersion()))
                    && ((this.revisionNumber == null) ? (that.getSyncVersion() == null) : this.revisionNumber.equals(that.getSyncVersion()))
                    && ((this.bubbleUrn == null) ? (that.getFileUrnValue() == null) : this.bubbleUrn.equals(that.getFileUrnValue()))
                    && ((this.bubbleGuid == null) ? (that.getFolderUrn() == null) : this.bubbleGuid.equals(that.getFolderUrn()))
                    && ((this.syncStatus == null) ? (that.getStatusRaw() == null) : this.syncStatus.equals(that.getStatusRaw()))
                    && ((this.syncProgress == null) ? (that.getSheetProgress() == null) : this.syncProgress.equals(that.getSheetProgress()))
                    && ((this.syncProgressIssues == null) ? (that.getViewProgress() == null) : this.syncProgressIssues.equals(that.getViewProgress()))
                    && ((this.syncProgressFieldIssues == null) ? (that.getManifestProgress() == null) : this.syncProgressFieldIssues.equals(that.getManifestProgress()))
                    && ((this.syncProgressRfis == null) ? (that.getMetadataProgress() == null) : this.syncProgressRfis.equals(that.getMetadataProgress()))
                    && ((this.syncProgressPoints == null) ? (that.getTextureProgress() == null) : this.syncProgressPoints.equals(that.getTextureProgress()))
                    && ((this.syncProgressMarkups == null) ? (that.getThumbnailProgress() == null) : this.syncProgressMarkups.equals(that.getThumbnailProgress()))
                    && ((this.syncProgressModelParts == null) ? (that.getLegacyProgress() == null) : this.syncProgressModelParts.equals(that.getLegacyProgress()))
                    && ((this.syncProgressCallouts == null) ? (that.getDownloadProgress() == null) : this.syncProgressCallouts.equals(that.getDownloadProgress()))
                    && (this.appVersion.equals(that.getFileVersion()))
                    && ((this.viewOptionDownloaded == null) ? (that.getFileId() == null) : this.viewOptionDownloaded.equals(that.getFileId()))
                    && ((this.isAecModelDataMissing == null) ? (that.isShared() == null) : this.isAecModelDataMissing.equals(that.isShared()));
        }
        return false;
    }

    /**
     * Combines the fields in the same order as equals by repeatedly multiplying by 1000003 and
     * XOR-ing in each field's hash, with int overflow simply wrapping. A null field contributes 0.
     * Equal objects therefore get equal hashes, as HashMap and HashSet require.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // The first step turns h into 1000003 before fileUrn's hash is mixed in, so even an
        // instance whose optional fields are all null has a hash built from the three required
        // fields.
        h *= 1000003;
        h ^= this.fileUrn.hashCode();
        h *= 1000003;
        h ^= this.fileLatestVersion.hashCode();
        h *= 1000003;
        h ^= (revisionNumber == null) ? 0 : this.revisionNumber.hashCode();
        h *= 1000003;
        h ^= (bubbleUrn == null) ? 0 : this.bubbleUrn.hashCode();
        h *= 1000003;
        h ^= (bubbleGuid == null) ? 0 : this.bubbleGuid.hashCode();
        h *= 1000003;
        h ^= (syncStatus == null) ? 0 : this.syncStatus.hashCode();
        h *= 1000003;
        h ^= (syncProgress == null) ? 0 : this.syncProgress.hashCode();
        h *= 1000003;
        h ^= (syncProgressIssues == null) ? 0 : this.syncProgressIssues.hashCode();
        h *= 1000003;
        h ^= (syncProgressFieldIssues == null) ? 0 : this.syncProgressFieldIssues.hashCode();
        h *= 1000003;
        h ^= (syncProgressRfis == null) ? 0 : this.syncProgressRfis.hashCode();
        h *= 1000003;
        h ^= (syncProgressPoints == null) ? 0 : this.syncProgressPoints.hashCode();
        h *= 1000003;
        h ^= (syncProgressMarkups == null) ? 0 : this.syncProgressMarkups.hashCode();
        h *= 1000003;
        h ^= (syncProgressModelParts == null) ? 0 : this.syncProgressModelParts.hashCode();
        h *= 1000003;
        h ^= (syncProgressCallouts == null) ? 0 : this.syncProgressCallouts.hashCode();
        h *= 1000003;
        h ^= this.appVersion.hashCode();
        h *= 1000003;
        h ^= (viewOptionDownloaded == null) ? 0 : this.viewOptionDownloaded.hashCode();
        h *= 1000003;
        h ^= (isAecModelDataMissing == null) ? 0 : this.isAecModelDataMissing.hashCode();
        return h;
    }

    @Override
    public Integer getVersion() {
        return fileLatestVersion;
    }

    /**
     * The project id slot holds the file urn (see builderForFile), the same field as getViewUrn.
     */
    @Override
    public String getProjectId() {
        return fileUrn;
    }

    @Override
    public String getViewUrn() {
        return fileUrn;
    }

    /**
     * Labels each value by its field name, not by its getter name, so for example the value
     * returned by getFileId appears as viewOptionDownloaded. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "OfflineFilesRecordEntity{"
                + "fileUrn=" + fileUrn + ", "
                + "fileLatestVersion=" + fileLatestVersion + ", "
                + "revisionNumber=" + revisionNumber + ", "
                + "bubbleUrn=" + bubbleUrn + ", "
                + "bubbleGuid=" + bubbleGuid + ", "
                + "syncStatus=" + syncStatus + ", "
                + "syncProgress=" + syncProgress + ", "
                + "syncProgressIssues=" + syncProgressIssues + ", "
                + "syncProgressFieldIssues=" + syncProgressFieldIssues + ", "
                + "syncProgressRfis=" + syncProgressRfis + ", "
                + "syncProgressPoints=" + syncProgressPoints + ", "
                + "syncProgressMarkups=" + syncProgressMarkups + ", "
                + "syncProgressModelParts=" + syncProgressModelParts + ", "
                + "syncProgressCallouts=" + syncProgressCallouts + ", "
                + "appVersion=" + appVersion + ", "
                + "viewOptionDownloaded=" + viewOptionDownloaded + ", "
                + "isAecModelDataMissing=" + isAecModelDataMissing
                + "}";
    }

    @Nullable
    @Override
    public Boolean isShared() {
        return isAecModelDataMissing;
    }

    @Nullable
    @Override
    public Integer getSyncVersion() {
        return revisionNumber;
    }

    /**
     * Mutable collector whose fields mirror the entity's fields. Nothing is checked until build,
     * apart from the three setters that reject null.
     */
    static final class Builder extends OfflineFilesRecordEntity.Builder {
        private String fileUrn;
        private Integer fileLatestVersion;
        private Integer revisionNumber;
        private String bubbleUrn;
        private String bubbleGuid;
        private String syncStatus;
        private Integer syncProgress;
        private Integer syncProgressIssues;
        private Integer syncProgressFieldIssues;
        private Integer syncProgressRfis;
        private Integer syncProgressPoints;
        private Integer syncProgressMarkups;
        private Integer syncProgressModelParts;
        private Integer syncProgressCallouts;
        private Integer appVersion;
        private String viewOptionDownloaded;
        private Boolean isAecModelDataMissing;

        /**
         * Starts with every field null, so callers must supply values for fileUrn,
         * fileLatestVersion and appVersion before build succeeds.
         */
        Builder() {
        }

        /**
         * Used only by newBuilder. It reads each field back through the getter that returns it, so
         * building straight away gives an object equal to source.
         */
        private Builder(OfflineFilesRecordEntity source) {
            this.fileUrn = source.getViewUrn();
            this.fileLatestVersion = source.getVersion();
            this.revisionNumber = source.getSyncVersion();
            this.bubbleUrn = source.getFileUrnValue();
            this.bubbleGuid = source.getFolderUrn();
            this.syncStatus = source.getStatusRaw();
            this.syncProgress = source.getSheetProgress();
            this.syncProgressIssues = source.getViewProgress();
            this.syncProgressFieldIssues = source.getManifestProgress();
            this.syncProgressRfis = source.getMetadataProgress();
            this.syncProgressPoints = source.getTextureProgress();
            this.syncProgressMarkups = source.getThumbnailProgress();
            this.syncProgressModelParts = source.getLegacyProgress();
            this.syncProgressCallouts = source.getDownloadProgress();
            this.appVersion = source.getFileVersion();
            this.viewOptionDownloaded = source.getFileId();
            this.isAecModelDataMissing = source.isShared();
        }

        /**
         * Collects the names of all missing required fields before throwing, so a single exception
         * reports every gap. For example, if fileUrn and appVersion are null, the message is
         * "Missing required properties: fileUrn appVersion". Optional fields may stay null.
         */
        @Override
        public OfflineFilesRecordEntity build() {
            String missing = "";
            if (this.fileUrn == null) {
                missing += " fileUrn";
            }
            if (this.fileLatestVersion == null) {
                missing += " fileLatestVersion";
            }
            if (this.appVersion == null) {
                missing += " appVersion";
            }
            // The missing string starts empty and each absent field appends a leading space, so it
            // is empty only when all three required fields are set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_OfflineFilesRecordEntity(
                    this.fileUrn,
                    this.fileLatestVersion,
                    this.revisionNumber,
                    this.bubbleUrn,
                    this.bubbleGuid,
                    this.syncStatus,
                    this.syncProgress,
                    this.syncProgressIssues,
                    this.syncProgressFieldIssues,
                    this.syncProgressRfis,
                    this.syncProgressPoints,
                    this.syncProgressMarkups,
                    this.syncProgressModelParts,
                    this.syncProgressCallouts,
                    this.appVersion,
                    this.viewOptionDownloaded,
                    this.isAecModelDataMissing);
        }

        /**
         * Fills the required fileUrn slot and throws at once on null, so the error appears at the
         * faulty call rather than later in build.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setProjectId(String projectId) {
            if (projectId == null) {
                throw new NullPointerException("Null fileUrn");
            }
            this.fileUrn = projectId;
            return this;
        }

        /**
         * Fills fileLatestVersion, one of the three fields build requires, so null is refused here
         * with that field's name in the message.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setDownloadProgress(Integer downloadProgress) {
            if (downloadProgress == null) {
                throw new NullPointerException("Null fileLatestVersion");
            }
            this.fileLatestVersion = downloadProgress;
            return this;
        }

        /**
         * The optional setters accept null, which clears a value previously copied in from a
         * source entity.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setManifestProgress(Integer manifestProgress) {
            this.revisionNumber = manifestProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setFolderUrn(String folderUrn) {
            this.bubbleGuid = folderUrn;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setFileUrnValue(String fileUrnValue) {
            this.bubbleUrn = fileUrnValue;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setViewProgress(Integer viewProgress) {
            this.syncProgress = viewProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setThumbnailProgress(Integer thumbnailProgress) {
            this.syncProgressCallouts = thumbnailProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setLegacyProgress(Integer sheetModelsProgress) {
            this.syncProgressFieldIssues = sheetModelsProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setTextureProgress(Integer textureProgress) {
            this.syncProgressIssues = textureProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setMetadataProgress(Integer metadataProgress) {
            this.syncProgressMarkups = metadataProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSheetProgress(Integer sheetProgress) {
            this.syncProgressModelParts = sheetProgress;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setVersion(Integer version) {
            this.syncProgressPoints = version;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setSyncVersion(Integer syncVersion) {
            this.syncProgressRfis = syncVersion;
            return this;
        }

        @Override
        public OfflineFilesRecordEntity.Builder setStatusRaw(String statusRaw) {
            this.syncStatus = statusRaw;
            return this;
        }

        /**
         * Delegates to setProjectId, so both calls write the same fileUrn field and share its null
         * check.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setViewUrn(String urn) {
            return setProjectId(urn);
        }

        @Override
        public OfflineFilesRecordEntity.Builder setFileId(String fileId) {
            this.viewOptionDownloaded = fileId;
            return this;
        }

        /**
         * Fills appVersion, the third required field, and rejects null just as the constructor
         * does.
         */
        @Override
        public OfflineFilesRecordEntity.Builder setFileVersion(Integer fileVersion) {
            if (fileVersion == null) {
                throw new NullPointerException("Null appVersion");
            }
            this.appVersion = fileVersion;
            return this;
        }
    }
}
