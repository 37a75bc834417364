/*
 * Keeps an issue type string, a container id and an RfiEntity together as one immutable value,
 * with null refused for every field. Value equality and hashing cover all three fields, and the
 * issue field defers to RfiEntity's own equals and hashCode. toString prints the three values in
 * field order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.issue.entity.RfiEntity;

/**
 * Value fields, equality of CreateRfiActionData.
 */
abstract class $$AutoValue_CreateRfiActionData extends CreateRfiActionData {
    private final String issueType;
    private final String containerId;
    private final RfiEntity issue;

    $$AutoValue_CreateRfiActionData(
            String issueType,
            String containerId,
            RfiEntity issue) {
        // Null checks follow parameter order, so a call with both issueType and containerId null
        // reports issueType.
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
    public RfiEntity issue() {
        return issue;
    }

    @Override
    public String toString() {
        return "CreateRfiActionData{"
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
        // Works with any CreateRfiActionData through its getters, so an instance of another
        // subclass with equal values also matches.
        if (o instanceof CreateRfiActionData) {
            CreateRfiActionData that = (CreateRfiActionData) o;
            return this.issueType.equals(that.getIssueTypeString())
                    && this.containerId.equals(that.containerId())
                    && this.issue.equals(that.issue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes in field order using the 1000003 multiply and XOR; because each
        // step multiplies first, swapping the issueType and containerId strings usually yields a
        // different hash.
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
