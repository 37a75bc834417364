/*
 * Wraps a single required issue type string with value semantics based on that string alone.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An action data for operations that need only the issue type
 */
abstract class IssueTypeActionData extends IssueTypeActionData2 {

    private final String issueType;

    IssueTypeActionData(String issueType) {
        Objects.requireNonNull(issueType, "Null issueType");
        this.issueType = issueType;
    }

    @Override
    @SerializedName("issue_type")
    public String getIssueTypeString() {
        return issueType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueTypeActionData2) {
            // The IssueTypeActionData2 cast is held as a BaseActionData, which is enough because
            // only getIssueTypeString is read from it.
            BaseActionData that = (IssueTypeActionData2) o;
            return issueType.equals(that.getIssueTypeString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the hash is just the string's hash XOR 0xf4243, the same seed the
        // multi-field types in this package start from.
        return issueType.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "IssueTypeActionData{issueType=" + issueType + "}";
    }
}
