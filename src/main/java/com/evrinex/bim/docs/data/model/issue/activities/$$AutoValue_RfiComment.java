/*
 * Holds an immutable RFI comment record: optional issueTypeRaw, containerId and syncStatus values,
 * a required id and a required RfiCommentAttributes object. It provides toString, equals and
 * hashCode over those five values in declaration order, so equal records hash alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of RfiComment.
 */
abstract class $$AutoValue_RfiComment extends RfiComment {
    @Nullable private final String issueTypeRaw;
    @Nullable private final String containerId;
    private final String id;
    @Nullable private final String syncStatus;
    private final RfiCommentAttributes attributes;

    /**
     * id and attributes must be non-null, or NullPointerException is thrown and the object is
     * never created; the three optional values may be null.
     */
    $$AutoValue_RfiComment(
            @Nullable String issueTypeRaw,
            @Nullable String containerId,
            String id,
            @Nullable String syncStatus,
            RfiCommentAttributes attributes) {
        this.issueTypeRaw = issueTypeRaw;
        this.containerId = containerId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.syncStatus = syncStatus;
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
    public String getSyncStatus() {
        return syncStatus;
    }

    @Override
    public RfiCommentAttributes getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "RfiComment{"
                + "issueTypeRaw=" + issueTypeRaw
                + ", containerId=" + containerId
                + ", id=" + id
                + ", syncStatus=" + syncStatus
                + ", attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RfiComment counts when all five getter values match, regardless of its concrete
        // class.
        if (o instanceof RfiComment) {
            RfiComment that = (RfiComment) o;
            // Optional values use a null-safe test; id and attributes are compared directly
            // because they cannot be null here.
            return (this.issueTypeRaw == null ? that.getIssueTypeRaw() == null : this.issueTypeRaw.equals(that.getIssueTypeRaw()))
                    && (this.containerId == null ? that.getContainerId() == null : this.containerId.equals(that.getContainerId()))
                    && this.id.equals(that.getId())
                    && (this.syncStatus == null ? that.getSyncStatus() == null : this.syncStatus.equals(that.getSyncStatus()))
                    && this.attributes.equals(that.getAttributes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The multiply-then-XOR chain over the five values in the same order as equals. A null
        // field adds 0, and int overflow wraps instead of failing.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (issueTypeRaw == null) ? 0 : issueTypeRaw.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
        h$ *= 1000003;
        h$ ^= attributes.hashCode();
        return h$;
    }
}
