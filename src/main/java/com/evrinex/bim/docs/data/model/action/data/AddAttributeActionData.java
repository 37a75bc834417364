/*
 * Holds the three required strings of an add-attribute action (issue type, container id, attribute
 * id) and gives them value semantics. The constructor rejects a null in any of them with a
 * NullPointerException naming the argument, so the getters never return null. equals reads the
 * other side through the AddAttributeActionData2 getters, so any instance of that type with the
 * same three values compares equal.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class AddAttributeActionData extends AddAttributeActionData2 {

    private final String issueType;
    private final String containerId;
    private final String attributeId;

    AddAttributeActionData(String issueType,
                           String containerId,
                           String attributeId) {
        Objects.requireNonNull(issueType, "Null issueType");
        this.issueType = issueType;
        Objects.requireNonNull(containerId, "Null containerId");
        this.containerId = containerId;
        Objects.requireNonNull(attributeId, "Null attributeId");
        this.attributeId = attributeId;
    }

    @Override
    @SerializedName("issue_type")
    public String getIssueTypeString() {
        return issueType;
    }

    @Override
    public String getAttributeId() {
        return attributeId;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AddAttributeActionData2) {
            AddAttributeActionData2 that = (AddAttributeActionData2) o;
            return issueType.equals(that.getIssueTypeString())
                    && containerId.equals(that.getContainerId())
                    && attributeId.equals(that.getAttributeId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: with hashes a, b, c the result is ((a ^ 0xf4243)
        // * 1000003 ^ b) * 1000003 ^ c, and int overflow simply wraps.
        return ((issueType.hashCode() ^ 0xf4243) * 1000003 ^ containerId.hashCode()) * 1000003 ^ attributeId.hashCode();
    }

    @Override
    public String toString() {
        return "AddAttributeActionData{issueType=" + issueType + ", containerId=" + containerId + ", attributeId="
                + attributeId + "}";
    }
}
