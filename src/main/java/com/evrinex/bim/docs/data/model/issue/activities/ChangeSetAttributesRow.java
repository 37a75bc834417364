/*
 * Holds the five change-set attribute values and provides value-based toString, equals and
 * hashCode. getId answers with createdBy and getName with createdAt. equals therefore compares
 * this object's createdBy and createdAt against the other side's getId and getName. That lets it
 * match any IssueChangeSetAttributes through its getters, not only this class. The hash mixes the
 * same five fields in the same order as equals.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

/**
 * Value fields, equality of IssueChangeSetAttributes.
 */
abstract class ChangeSetAttributesRow extends IssueChangeSetAttributes {
    private final String event;
    private final String createdAt;
    private final String syncedAt;
    private final String createdBy;
    private final IssueChanges changes;

    ChangeSetAttributesRow(String event, String createdAt, String syncedAt, String createdBy,
                           IssueChanges changes) {
        this.event = event;
        this.createdAt = createdAt;
        this.syncedAt = syncedAt;
        this.createdBy = createdBy;
        this.changes = changes;
    }

    /**
     * The id reported is the creator value passed to the constructor.
     */
    @Override
    public String getId() {
        return createdBy;
    }

    /**
     * The name reported is the creation time passed to the constructor. ChangeSetRow.getCreatedAt
     * reads it through this getter.
     */
    @Override
    public String getName() {
        return createdAt;
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public String getSyncedAt() {
        return syncedAt;
    }

    @Override
    public IssueChanges getChanges() {
        return changes;
    }

    @Override
    public String toString() {
        return "IssueChangeSetAttributes{"
                + "event=" + event + ", "
                + "createdAt=" + createdAt + ", "
                + "syncedAt=" + syncedAt + ", "
                + "createdBy=" + createdBy + ", "
                + "changes=" + changes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching goes through the other object's getters, so this comparison pairs createdAt
        // with getName and createdBy with getId, mirroring the getters above.
        if (o instanceof IssueChangeSetAttributes) {
            IssueChangeSetAttributes that = (IssueChangeSetAttributes) o;
            return (event == null ? that.getEvent() == null : event.equals(that.getEvent()))
                    && (createdAt == null ? that.getName() == null : createdAt.equals(that.getName()))
                    && (syncedAt == null ? that.getSyncedAt() == null : syncedAt.equals(that.getSyncedAt()))
                    && (createdBy == null ? that.getId() == null : createdBy.equals(that.getId()))
                    && (changes == null ? that.getChanges() == null : changes.equals(that.getChanges()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs the next field's hash, with null counting as 0,
        // in the same field order equals uses. Overflow simply wraps. For example, after the first
        // field the value is 1000003 XOR event.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (event == null) ? 0 : event.hashCode();
        h$ *= 1000003;
        h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h$ *= 1000003;
        h$ ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
        h$ *= 1000003;
        h$ ^= (createdBy == null) ? 0 : createdBy.hashCode();
        h$ *= 1000003;
        h$ ^= (changes == null) ? 0 : changes.hashCode();
        return h$;
    }
}
