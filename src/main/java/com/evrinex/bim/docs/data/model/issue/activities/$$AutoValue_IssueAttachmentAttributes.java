/*
 * Holds the seventeen descriptive values of an issue attachment as an immutable record:
 * timestamps, author, owning issue id, type, markup, name, resource and URN data, a removal flag
 * and two status strings. Four of them (createdAt, createdBy, issueId and attachmentType) are
 * required. The constructor enforces these, and Builder.build() checks them first so that it can
 * report every absent one together. toBuilder() copies an existing record into a Builder for
 * modified copies. equals and hashCode cover all seventeen values in declaration order, so two
 * records agree on both exactly when every value matches.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

/**
 * Value fields, equality and builder of IssueAttachmentAttributes.
 */
abstract class $$AutoValue_IssueAttachmentAttributes extends IssueAttachmentAttributes {
    /**
     * Required; never null after construction.
     */
    private final String createdAt;
    /**
     * Optional values such as this one may be null and take part in equality and hashing as null.
     */
    @Nullable private final String syncedAt;
    private final String createdBy;
    @Nullable private final String updatedAt;
    private final String issueId;
    private final String attachmentType;
    @Nullable private final String markupMetadata;
    @Nullable private final String name;
    @Nullable private final String resourceUrns;
    @Nullable private final String url;
    @Nullable private final String urn;
    @Nullable private final String urnPage;
    @Nullable private final String urnType;
    @Nullable private final String urnVersion;
    /**
     * A boxed Boolean with three states: null, TRUE and FALSE. null is not equal to FALSE in
     * equals.
     */
    @Nullable private final Boolean isRemoved;
    @Nullable private final String syncStatus;
    @Nullable private final String deletionStatus;

    $$AutoValue_IssueAttachmentAttributes(
            String createdAt,
            @Nullable String syncedAt,
            String createdBy,
            @Nullable String updatedAt,
            String issueId,
            String attachmentType,
            @Nullable String markupMetadata,
            @Nullable String name,
            @Nullable String resourceUrns,
            @Nullable String url,
            @Nullable String urn,
            @Nullable String urnPage,
            @Nullable String urnType,
            @Nullable String urnVersion,
            @Nullable Boolean isRemoved,
            @Nullable String syncStatus,
            @Nullable String deletionStatus) {
        // Checks run in parameter order, so when several required values are null, the first one,
        // counting from createdAt, names the NullPointerException. Builder.build() reports all of
        // them instead.
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        this.syncedAt = syncedAt;
        if (createdBy == null) {
            throw new NullPointerException("Null createdBy");
        }
        this.createdBy = createdBy;
        this.updatedAt = updatedAt;
        if (issueId == null) {
            throw new NullPointerException("Null issueId");
        }
        this.issueId = issueId;
        if (attachmentType == null) {
            throw new NullPointerException("Null attachmentType");
        }
        this.attachmentType = attachmentType;
        this.markupMetadata = markupMetadata;
        this.name = name;
        this.resourceUrns = resourceUrns;
        this.url = url;
        this.urn = urn;
        this.urnPage = urnPage;
        this.urnType = urnType;
        this.urnVersion = urnVersion;
        this.isRemoved = isRemoved;
        this.syncStatus = syncStatus;
        this.deletionStatus = deletionStatus;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    @Nullable
    public String getSyncedAt() {
        return syncedAt;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    @Override
    @Nullable
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public String getIssueId() {
        return issueId;
    }

    @Override
    public String getAttachmentType() {
        return attachmentType;
    }

    @Override
    @Nullable
    public String getMarkupMetadata() {
        return markupMetadata;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getResourceUrns() {
        return resourceUrns;
    }

    @Override
    @Nullable
    public String getUrl() {
        return url;
    }

    @Override
    @Nullable
    public String getUrn() {
        return urn;
    }

    @Override
    @Nullable
    public String getUrnPage() {
        return urnPage;
    }

    @Override
    @Nullable
    public String getUrnType() {
        return urnType;
    }

    @Override
    @Nullable
    public String getUrnVersion() {
        return urnVersion;
    }

    /**
     * Returns the boxed value as stored, possibly null. A caller that unboxes it to a primitive
     * boolean gets a NullPointerException when it is null.
     */
    @Override
    @Nullable
    public Boolean isRemoved() {
        return isRemoved;
    }

    @Override
    @Nullable
    public String getSyncStatus() {
        return syncStatus;
    }

    @Override
    @Nullable
    public String getDeletionStatus() {
        return deletionStatus;
    }

    @Override
    public String toString() {
        // Lists all seventeen values in declaration order; null ones appear as the text null.
        return "IssueAttachmentAttributes{"
                + "createdAt=" + createdAt + ", "
                + "syncedAt=" + syncedAt + ", "
                + "createdBy=" + createdBy + ", "
                + "updatedAt=" + updatedAt + ", "
                + "issueId=" + issueId + ", "
                + "attachmentType=" + attachmentType + ", "
                + "markupMetadata=" + markupMetadata + ", "
                + "name=" + name + ", "
                + "resourceUrns=" + resourceUrns + ", "
                + "url=" + url + ", "
                + "urn=" + urn + ", "
                + "urnPage=" + urnPage + ", "
                + "urnType=" + urnType + ", "
                + "urnVersion=" + urnVersion + ", "
                + "isRemoved=" + isRemoved + ", "
                + "syncStatus=" + syncStatus + ", "
                + "deletionStatus=" + deletionStatus
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any IssueAttachmentAttributes, not just this class, and reads the other side
        // only through its getters.
        if (!(o instanceof IssueAttachmentAttributes)) {
            return false;
        }
        IssueAttachmentAttributes that = (IssueAttachmentAttributes) o;
        // The four required values are compared directly. Each optional value matches only when
        // both sides are null or both are equal, so a null name never equals an empty name.
        return createdAt.equals(that.getCreatedAt())
                && (syncedAt == null ? that.getSyncedAt() == null : syncedAt.equals(that.getSyncedAt()))
                && createdBy.equals(that.getCreatedBy())
                && (updatedAt == null ? that.getUpdatedAt() == null : updatedAt.equals(that.getUpdatedAt()))
                && issueId.equals(that.getIssueId())
                && attachmentType.equals(that.getAttachmentType())
                && (markupMetadata == null ? that.getMarkupMetadata() == null : markupMetadata.equals(that.getMarkupMetadata()))
                && (name == null ? that.getName() == null : name.equals(that.getName()))
                && (resourceUrns == null ? that.getResourceUrns() == null : resourceUrns.equals(that.getResourceUrns()))
                && (url == null ? that.getUrl() == null : url.equals(that.getUrl()))
                && (urn == null ? that.getUrn() == null : urn.equals(that.getUrn()))
                && (urnPage == null ? that.getUrnPage() == null : urnPage.equals(that.getUrnPage()))
                && (urnType == null ? that.getUrnType() == null : urnType.equals(that.getUrnType()))
                && (urnVersion == null ? that.getUrnVersion() == null : urnVersion.equals(that.getUrnVersion()))
                && (isRemoved == null ? that.isRemoved() == null : isRemoved.equals(that.isRemoved()))
                && (syncStatus == null ? that.getSyncStatus() == null : syncStatus.equals(that.getSyncStatus()))
                && (deletionStatus == null ? that.getDeletionStatus() == null : deletionStatus.equals(that.getDeletionStatus()));
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR chain over all seventeen values, in the same
        // order as equals, so equal records hash alike. Field order matters: swapping two values
        // between fields generally changes h. After the first step h is 1000003 ^
        // createdAt.hashCode().
        int h = 1;
        h = h * 1000003 ^ (createdAt == null ? 0 : createdAt.hashCode());
        h = h * 1000003 ^ (syncedAt == null ? 0 : syncedAt.hashCode());
        h = h * 1000003 ^ (createdBy == null ? 0 : createdBy.hashCode());
        h = h * 1000003 ^ (updatedAt == null ? 0 : updatedAt.hashCode());
        h = h * 1000003 ^ (issueId == null ? 0 : issueId.hashCode());
        h = h * 1000003 ^ (attachmentType == null ? 0 : attachmentType.hashCode());
        h = h * 1000003 ^ (markupMetadata == null ? 0 : markupMetadata.hashCode());
        h = h * 1000003 ^ (name == null ? 0 : name.hashCode());
        h = h * 1000003 ^ (resourceUrns == null ? 0 : resourceUrns.hashCode());
        h = h * 1000003 ^ (url == null ? 0 : url.hashCode());
        h = h * 1000003 ^ (urn == null ? 0 : urn.hashCode());
        h = h * 1000003 ^ (urnPage == null ? 0 : urnPage.hashCode());
        h = h * 1000003 ^ (urnType == null ? 0 : urnType.hashCode());
        h = h * 1000003 ^ (urnVersion == null ? 0 : urnVersion.hashCode());
        h = h * 1000003 ^ (isRemoved == null ? 0 : isRemoved.hashCode());
        h = h * 1000003 ^ (syncStatus == null ? 0 : syncStatus.hashCode());
        h = h * 1000003 ^ (deletionStatus == null ? 0 : deletionStatus.hashCode());
        return h;
    }

    /**
     * Starts a Builder holding every current value, so only the fields the caller then sets differ
     * in the rebuilt record.
     */
    @Override
    public IssueAttachmentAttributes.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Builder fields start as null and are not validated until build().
     */
    static final class Builder extends IssueAttachmentAttributes.Builder {
        private String createdAt;
        private String syncedAt;
        private String createdBy;
        private String updatedAt;
        private String issueId;
        private String attachmentType;
        private String markupMetadata;
        private String name;
        private String resourceUrns;
        private String url;
        private String urn;
        private String urnPage;
        private String urnType;
        private String urnVersion;
        private Boolean isRemoved;
        private String syncStatus;
        private String deletionStatus;

        Builder() {
        }

        /**
         * Copies each value through the source's getters, so it works for any
         * IssueAttachmentAttributes implementation. A null optional value stays null in the
         * Builder.
         */
        private Builder(IssueAttachmentAttributes source) {
            this.createdAt = source.getCreatedAt();
            this.syncedAt = source.getSyncedAt();
            this.createdBy = source.getCreatedBy();
            this.updatedAt = source.getUpdatedAt();
            this.issueId = source.getIssueId();
            this.attachmentType = source.getAttachmentType();
            this.markupMetadata = source.getMarkupMetadata();
            this.name = source.getName();
            this.resourceUrns = source.getResourceUrns();
            this.url = source.getUrl();
            this.urn = source.getUrn();
            this.urnPage = source.getUrnPage();
            this.urnType = source.getUrnType();
            this.urnVersion = source.getUrnVersion();
            this.isRemoved = source.isRemoved();
            this.syncStatus = source.getSyncStatus();
            this.deletionStatus = source.getDeletionStatus();
        }

        /**
         * Each setter overwrites the stored value, accepts null and returns this, so calls chain
         * and the last call for a field wins.
         */
        @Override
        public IssueAttachmentAttributes.Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setSyncedAt(String syncedAt) {
            this.syncedAt = syncedAt;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setIssueId(String issueId) {
            this.issueId = issueId;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setAttachmentType(String attachmentType) {
            this.attachmentType = attachmentType;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setMarkupMetadata(String markupMetadata) {
            this.markupMetadata = markupMetadata;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setResourceUrns(String resourceUrns) {
            this.resourceUrns = resourceUrns;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUrn(String urn) {
            this.urn = urn;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUrnPage(String urnPage) {
            this.urnPage = urnPage;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUrnType(String urnType) {
            this.urnType = urnType;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setUrnVersion(String urnVersion) {
            this.urnVersion = urnVersion;
            return this;
        }

        /**
         * Accepts null, which clears the flag back to its unset state rather than meaning false.
         */
        @Override
        public IssueAttachmentAttributes.Builder setIsRemoved(Boolean isRemoved) {
            this.isRemoved = isRemoved;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
            return this;
        }

        @Override
        public IssueAttachmentAttributes.Builder setDeletionStatus(String deletionStatus) {
            this.deletionStatus = deletionStatus;
            return this;
        }

        @Override
        public IssueAttachmentAttributes build() {
            // Gathers the name of every null required value in order, so the exception lists them
            // all at once. For example, with createdBy and attachmentType unset the message reads
            // "Missing required properties: createdBy attachmentType".
            String missing = "";
            if (this.createdAt == null) {
                missing += " createdAt";
            }
            if (this.createdBy == null) {
                missing += " createdBy";
            }
            if (this.issueId == null) {
                missing += " issueId";
            }
            if (this.attachmentType == null) {
                missing += " attachmentType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional and most are String, so they must follow the constructor's
            // parameter order exactly; swapping two String values would still compile but store
            // them in the wrong fields.
            return new AutoValue_IssueAttachmentAttributes(this.createdAt, this.syncedAt, this.createdBy, this.updatedAt, this.issueId, this.attachmentType, this.markupMetadata, this.name, this.resourceUrns, this.url, this.urn, this.urnPage, this.urnType, this.urnVersion, this.isRemoved, this.syncStatus, this.deletionStatus);
        }
    }
}
