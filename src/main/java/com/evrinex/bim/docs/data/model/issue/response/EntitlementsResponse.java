/*
 * Immutable holder of a project-entitlements list and a nullable "next" string, exposed through
 * the EntitlementsResponse2 accessors getProjects and getId. equals and hashCode read both values
 * through those accessors. Any EntitlementsResponse2 holding equal values therefore compares equal
 * to this one.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.user.ProjectEntitlementEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class EntitlementsResponse extends EntitlementsResponse2 {

    private final List<ProjectEntitlementEntity> projectsEntitlements;
    private final String next;

    EntitlementsResponse(List<ProjectEntitlementEntity> projectsEntitlements, String next) {
        // The list is mandatory, and a null list fails here with "Null projectsEntitlements". That
        // guarantee is why equals and hashCode dereference it without a null check, while next is
        // allowed to stay null.
        Objects.requireNonNull(projectsEntitlements, "Null projectsEntitlements");
        this.projectsEntitlements = projectsEntitlements;
        this.next = next;
    }

    @Override
    public String getId() {
        return next;
    }

    @Override
    @SerializedName("projects")
    public List<ProjectEntitlementEntity> getProjects() {
        return projectsEntitlements;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test accepts any EntitlementsResponse2, not just this class, so
        // comparison goes through the public accessors rather than private fields.
        if (o instanceof EntitlementsResponse2) {
            EntitlementsResponse2 that = (EntitlementsResponse2) o;
            return projectsEntitlements.equals(that.getProjects())
                    && (next == null ? that.getId() == null : next.equals(that.getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash xors in each field and multiplies by 1000003 between fields using int
        // arithmetic, which wraps silently on overflow. A null next contributes 0.
        int h = 1000003;
        h ^= projectsEntitlements.hashCode();
        h *= 1000003;
        h ^= (next == null) ? 0 : next.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "EntitlementsResponse{projectsEntitlements=" + projectsEntitlements + ", next=" + next + "}";
    }
}
