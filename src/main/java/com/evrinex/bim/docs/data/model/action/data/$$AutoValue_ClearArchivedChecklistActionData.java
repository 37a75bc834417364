/*
 * Immutable value that holds one non-null container id, with equality, hash and text form built
 * from that field alone. The constructor rejects null, so every later method can use the field
 * without its own check.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of ClearArchivedChecklistActionData.
 */
abstract class $$AutoValue_ClearArchivedChecklistActionData extends ClearArchivedChecklistActionData {
    private final String containerId;

    $$AutoValue_ClearArchivedChecklistActionData(
            String containerId) {
        // A null id throws NullPointerException naming the field, and no instance is made.
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String toString() {
        return "ClearArchivedChecklistActionData{"
                + "containerId=" + containerId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ClearArchivedChecklistActionData can match, not only this class, and its accessor is
        // read rather than its field.
        if (o instanceof ClearArchivedChecklistActionData) {
            ClearArchivedChecklistActionData that = (ClearArchivedChecklistActionData) o;
            return this.containerId.equals(that.containerId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With one field, 1 times 1000003 is 1000003, which is XORed with the id's hash; for
        // example, id a (hash 97) gives 999970.
        h$ ^= containerId.hashCode();
        return h$;
    }
}
