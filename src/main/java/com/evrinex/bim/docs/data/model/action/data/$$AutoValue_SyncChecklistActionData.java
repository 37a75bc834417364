/*
 * Carries a container id, a checklist id and a flag named ignoreSectionsItems as one immutable
 * value. The two ids must be non-null, and the flag, being a primitive, always has a value.
 * Equality, hashing and toString each cover all three fields in the same order.
 */
package com.evrinex.bim.docs.data.model.action.data;

/**
 * Value fields, equality of SyncChecklistActionData.
 */
abstract class $$AutoValue_SyncChecklistActionData extends SyncChecklistActionData {
    private final String containerId;
    private final String checklistId;
    private final boolean ignoreSectionsItems;

    $$AutoValue_SyncChecklistActionData(
            String containerId,
            String checklistId,
            boolean ignoreSectionsItems) {
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (checklistId == null) {
            throw new NullPointerException("Null checklistId");
        }
        this.checklistId = checklistId;
        // The flag needs no check because a primitive boolean can never be null.
        this.ignoreSectionsItems = ignoreSectionsItems;
    }

    @Override
    public String checklistId() {
        return checklistId;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public boolean ignoreSectionsItems() {
        return ignoreSectionsItems;
    }

    @Override
    public String toString() {
        return "SyncChecklistActionData{"
                + "containerId=" + containerId + ", "
                + "checklistId=" + checklistId + ", "
                + "ignoreSectionsItems=" + ignoreSectionsItems
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The ids use equals, while the primitive flag is compared with ==, so two objects with
        // the same ids but opposite flags are not equal.
        if (o instanceof SyncChecklistActionData) {
            SyncChecklistActionData that = (SyncChecklistActionData) o;
            return this.containerId.equals(that.containerId())
                    && this.checklistId.equals(that.checklistId())
                    && this.ignoreSectionsItems == that.ignoreSectionsItems();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= checklistId.hashCode();
        h$ *= 1000003;
        // A flag of true adds 1231 and false adds 1237, the same values Boolean.hashCode uses, so
        // the flag changes the result even when both ids match.
        h$ ^= ignoreSectionsItems ? 1231 : 1237;
        return h$;
    }
}
