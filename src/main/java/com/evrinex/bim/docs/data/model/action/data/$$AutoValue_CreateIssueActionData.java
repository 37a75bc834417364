/*
 * Immutable value pairing an issue type string and a container id with an IssueEntity, none of
 * which may be null. equals, hashCode and toString use all three, with the type read through
 * getIssueTypeString().
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.issue.entity.IssueEntity;

/**
 * Value fields, equality of CreateIssueActionData.
 */
abstract class $$AutoValue_CreateIssueActionData extends CreateIssueActionData {
    private final String issueType;
    private final String containerId;
    private final IssueEntity issue;

    $$AutoValue_CreateIssueActionData(
            String issueType,
            String containerId,
            IssueEntity issue) {
        // Throws NullPointerException for the first null among issueType, containerId and issue.
        if (issueType == null) {
            throw new NullPointerException("Null issueType");
        }
        this.issueType = issueType;
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (issue == null) {
            throw new NullPointerException("Null issue");
        }
        this.issue = issue;
    }

    @Override
    public String getIssueTypeString() {
        return issueType;
    }

    @Override
    public String containerId() {
        return containerId;
    }

    @Override
    public IssueEntity issue() {
        return issue;
    }

    @Override
    public String toString() {
        return "CreateIssueActionData{"
                + "issueType=" + issueType + ", "
                + "containerId=" + containerId + ", "
                + "issue=" + issue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A null argument fails instanceof and falls through to false.
        if (o instanceof CreateIssueActionData) {
            CreateIssueActionData that = (CreateIssueActionData) o;
            return this.issueType.equals(that.getIssueTypeString())
                    && this.containerId.equals(that.containerId())
                    && this.issue.equals(that.issue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((1*1000003 ^ type) * 1000003 ^ container) * 1000003 ^ issue, with int
        // overflow wrapping silently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= issueType.hashCode();
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= issue.hashCode();
        return h$;
    }
}
