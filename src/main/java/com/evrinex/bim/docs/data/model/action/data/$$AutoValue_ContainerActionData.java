/*
 * Immutable wrapper of one non-null container id. equals, hashCode and toString all use that id
 * alone, and the null check in the constructor lets them skip their own.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of ContainerActionData.
 */
abstract class $$AutoValue_ContainerActionData extends ContainerActionData {
    private final String containerId;

    $$AutoValue_ContainerActionData(
            String containerId) {
        // Null is rejected here, with the field named in the message.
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
        return "ContainerActionData{"
                + "containerId=" + containerId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compared through the ContainerActionData type and its containerId() accessor, so any
        // subclass that holds an equal id is equal.
        if (o instanceof ContainerActionData) {
            ContainerActionData that = (ContainerActionData) o;
            return this.containerId.equals(that.containerId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // With a single field, the hash is 1000003 XOR the id's hash, for example 999970 for id a.
        h$ ^= containerId.hashCode();
        return h$;
    }
}
