/*
 * Holds a change set's type, container, id and attributes, and supplies value-based toString,
 * equals and hashCode. Time and sync time are not stored here but read from the attributes object,
 * returning null when there are no attributes. getChangeSetType converts the stored raw type
 * string through IssueType.fromValue on each call. id is the one value the constructor refuses as
 * null, so equals and hashCode use it without null checks.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.container.IssueType;

/**
 * Value fields, equality of IssueChangeSet. The activity's time and sync time come from its
 * attributes; its kind comes from the stored issue type.
 */
abstract class ChangeSetRow extends IssueChangeSet {
    private final String issueType;
    private final String containerId;
    private final String id;
    private final IssueChangeSetAttributes attributes;

    ChangeSetRow(@Nullable String issueType, @Nullable String containerId, String id,
                 IssueChangeSetAttributes attributes) {
        this.issueType = issueType;
        this.containerId = containerId;
        // id is the only required value. Rejecting null here is what lets equals and hashCode
        // dereference it directly.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.attributes = attributes;
    }

    /**
     * getIssueTypeRaw and getIssueType both return the same stored string. equals reads the other
     * side through getIssueType.
     */
    @Nullable
    @Override
    public String getIssueTypeRaw() {
        return issueType;
    }

    @Nullable
    public String getIssueType() {
        return issueType;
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

    @Override
    public IssueChangeSetAttributes getAttributes() {
        return attributes;
    }

    /**
     * Returns the whole attributes object, the same reference getAttributes gives, not a single
     * creator value.
     */
    @Override
    public IssueChangeSetAttributes getCreatedBy() {
        return attributes;
    }

    @Nullable
    @Override
    public String getCreatedAt() {
        // The creation time comes from the attributes' getName, which returns their createdAt.
        // Without attributes the result is null.
        return attributes == null ? null : attributes.getName();
    }

    @Nullable
    @Override
    public String getSyncedAt() {
        return attributes == null ? null : attributes.getSyncedAt();
    }

    @Override
    public IssueType getChangeSetType() {
        // The stored raw string is converted on each call. A null type is passed to
        // IssueType.fromValue as is.
        return IssueType.fromValue(issueType);
    }

    @Override
    public String toString() {
        return "IssueChangeSet{"
                + "issueType=" + issueType + ", "
                + "containerId=" + containerId + ", "
                + "id=" + id + ", "
                + "attributes=" + attributes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only other ChangeSetRow instances can be equal, unlike ChangeSetAttributesRow, which
        // accepts any implementation of its interface.
        if (o instanceof ChangeSetRow) {
            ChangeSetRow that = (ChangeSetRow) o;
            return (issueType == null ? that.getIssueType() == null : issueType.equals(that.getIssueType()))
                    && (containerId == null ? that.getContainerId() == null : containerId.equals(that.getContainerId()))
                    && id.equals(that.getId())
                    && (attributes == null ? that.getAttributes() == null : attributes.equals(that.getAttributes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This mixes issueType, containerId, id and attributes in equals' order, multiplying by
        // 1000003 and XORing each hash, with 0 for null.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (issueType == null) ? 0 : issueType.hashCode();
        h$ *= 1000003;
        h$ ^= (containerId == null) ? 0 : containerId.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (attributes == null) ? 0 : attributes.hashCode();
        return h$;
    }
}
