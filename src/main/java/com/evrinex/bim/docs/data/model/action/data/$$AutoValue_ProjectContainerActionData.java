/*
 * Pairs a container id with a project id as an immutable value in which neither may be null.
 * Equality and hashing use both ids, and toString prints them in that order.
 */
package com.evrinex.bim.docs.data.model.action.data;

/**
 * Value fields, equality of ProjectContainerActionData.
 */
abstract class $$AutoValue_ProjectContainerActionData extends ProjectContainerActionData {
    private final String containerId;
    private final String projectId;

    $$AutoValue_ProjectContainerActionData(
            String containerId,
            String projectId) {
        // containerId is checked before projectId, so the exception names containerId when both
        // are missing.
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public String projectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return "ProjectContainerActionData{"
                + "containerId=" + containerId + ", "
                + "projectId=" + projectId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProjectContainerActionData) {
            // Both ids are compared through the other object's accessors, so the match depends on
            // the values alone and not on the concrete class.
            ProjectContainerActionData that = (ProjectContainerActionData) o;
            return this.containerId.equals(that.containerId())
                    && this.projectId.equals(that.projectId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked through with containerId "a" and projectId "b": 1 becomes 1000003, XOR 97 gives
        // 999970, and that is multiplied by 1000003 (wrapping in int) and XORed with 98.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= projectId.hashCode();
        return h$;
    }
}
