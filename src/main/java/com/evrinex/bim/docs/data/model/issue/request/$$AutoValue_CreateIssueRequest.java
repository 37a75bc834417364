/*
 * Holds the single entity of an issue creation request and derives toString, equals and hashCode
 * from it alone. Because null is rejected at construction, equals and hashCode dereference entity
 * freely.
 */
package com.evrinex.bim.docs.data.model.issue.request;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

/**
 * Value fields, equality of CreateIssueRequest.
 */
abstract class $$AutoValue_CreateIssueRequest extends CreateIssueRequest {
    private final IssueEntity entity;

    $$AutoValue_CreateIssueRequest(
            IssueEntity entity) {
        if (entity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = entity;
    }

    @Override
    public IssueEntity getEntity() {
        return entity;
    }

    @Override
    public String toString() {
        return "CreateIssueRequest{"
                + "entity=" + entity
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is compared through getEntity(), so any CreateIssueRequest subclass with
        // an equal entity is equal.
        if (o instanceof CreateIssueRequest) {
            CreateIssueRequest that = (CreateIssueRequest) o;
            return this.entity.equals(that.getEntity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // This yields 1000003 XOR entity.hashCode(). An entity hash of 0 gives 1000003.
        h$ *= 1000003;
        h$ ^= entity.hashCode();
        return h$;
    }
}
