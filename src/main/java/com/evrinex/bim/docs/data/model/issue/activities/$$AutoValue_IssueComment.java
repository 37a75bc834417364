/*
 * Holds an immutable issue comment record made of optional issueTypeRaw, containerId and
 * extraSyncStatus values plus a required id and a required attributes object. Instances are built
 * through the nested Builder: build() checks id and attributes, then calls the
 * AutoValue_IssueComment constructor, which checks them again. toBuilder() turns an existing
 * comment back into a Builder so a modified copy can be made. equals and hashCode both walk the
 * five values in declaration order, so records that compare equal hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

/**
 * Value fields, equality and builder of IssueComment.
 */
abstract class $$AutoValue_IssueComment extends IssueComment {
    @Nullable private final String issueTypeRaw;
    @Nullable private final String containerId;
    private final String id;
    @Nullable private final String extraSyncStatus;
    private final IssueCommentAttributes attributes;

    /**
     * Optional values are stored as given; id and attributes must be non-null or the constructor
     * throws NullPointerException before the object is usable.
     */
    $$AutoValue_IssueComment(
            @Nullable String issueTypeRaw,
            @Nullable String containerId,
            String id,
            @Nullable String extraSyncStatus,
            IssueCommentAttributes attributes) {
        this.issueTypeRaw = issueTypeRaw;
        this.containerId = containerId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.extraSyncStatus = extraSyncStatus;
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
    }

    @Nullable
    @Override
    public String getIssueTypeRaw() {
        return issueTypeRaw;
    }

    @Nullable
    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getExtraSyncStatus() {
        return extraSyncStatus;
    }

    @Override
    public IssueCommentAttributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        // Null values are rendered as the text null; the nested attributes object is printed
        // through its own toString.
        return "IssueComment{"
                + "issueTypeRaw=" + issueTypeRaw
                + ", containerId=" + containerId
                + ", id=" + id
                + ", extraSyncStatus=" + extraSyncStatus
                + ", attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any IssueComment qualifies, so equality depends only on getter values, not on the
        // concrete class.
        if (o instanceof IssueComment) {
            IssueComment that = (IssueComment) o;
            // Optional values use a null-safe comparison; id and attributes are called directly
            // because the constructor rules out null.
            return (this.issueTypeRaw == null ? that.getIssueTypeRaw() == null : this.issueTypeRaw.equals(that.getIssueTypeRaw()))
                    && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
                    && this.id.equals(that.getId())
                    && (this.extraSyncStatus == null ? that.getExtraSyncStatus() == null : this.extraSyncStatus.equals(that.getExtraSyncStatus()))
                    && this.attributes.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same hash chain as the other records, written in separate steps: multiply by
        // 1000003, then XOR in one field's hash, with null adding 0. If issueTypeRaw and
        // containerId are null, h$ reaches -721379959 after two steps because the int product
        // wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (issueTypeRaw == null) ? 0 : issueTypeRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (extraSyncStatus == null) ? 0 : extraSyncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= attributes.hashCode();
        return h$;
    }

    @Override
    public IssueComment.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends IssueComment.Builder {
        private String issueTypeRaw;
        private String containerId;
        private String id;
        private String extraSyncStatus;
        private IssueCommentAttributes attributes;

        Builder() {
        }

        /**
         * Copies the five values from any IssueComment through its getters; the attributes object
         * is shared by reference.
         */
        private Builder(IssueComment source) {
            this.issueTypeRaw = source.getIssueTypeRaw();
            this.containerId = source.getContainerId();
            this.id = source.getId();
            this.extraSyncStatus = source.getExtraSyncStatus();
            this.attributes = source.getAttributes();
        }

        /**
         * Setters do no checking and return this so that calls can be chained.
         */
        @Override
        public IssueComment.Builder setIssueTypeRaw(String issueTypeRaw) {
            this.issueTypeRaw = issueTypeRaw;
            return this;
        }

        @Override
        public IssueComment.Builder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        @Override
        public IssueComment.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public IssueComment.Builder setExtraSyncStatus(String extraSyncStatus) {
            this.extraSyncStatus = extraSyncStatus;
            return this;
        }

        @Override
        public IssueComment.Builder setAttributes(IssueCommentAttributes attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public IssueComment build() {
            // Lists every absent required value before failing, e.g. "Missing required properties:
            // id" when only id is unset, and leaves the constructor's own null checks unreachable
            // through this path.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.attributes == null) {
                missing += " attributes";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueComment(
                    this.issueTypeRaw,
                    this.containerId,
                    this.id,
                    this.extraSyncStatus,
                    this.attributes);
        }
    }
}
