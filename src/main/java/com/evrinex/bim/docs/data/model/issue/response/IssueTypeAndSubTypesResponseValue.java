/*
 * Stores one issue type's id, container id, title, active flag, order index and sub type list, and
 * returns them through the IssueTypeAndSubTypesResponse getters. Each getter carries the JSON key
 * it maps to, such as subtypes for the sub type list. Equality and hashing use all six fields, and
 * the order of fields in hashCode matches the order of the constructor parameters.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.IssueSubTypeEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Data entity providing an issue type with the list of its sub types
 */

abstract class IssueTypeAndSubTypesResponseValue extends IssueTypeAndSubTypesResponse {

    /**
     * Id, containerId, title and subTypeList are each checked for null, and the first null one
     * throws NullPointerException with its own message. Because of this, the getters for these
     * four never return null.
     */
    IssueTypeAndSubTypesResponseValue(String id,
                                      String containerId,
                                      String title,
                                      boolean isActive,
                                      int orderIndex,
                                      List<IssueSubTypeEntity> subTypeList
    ) {
        this.id = Objects.requireNonNull(id, "Null id");
        this.containerId = Objects.requireNonNull(containerId, "Null containerId");
        this.title = Objects.requireNonNull(title, "Null title");
        // The active flag and order index are primitives, so they need no null check and default
        // to whatever value the caller passes.
        this.isActive = isActive;
        this.orderIndex = orderIndex;
        issueSubTypesList = Objects.requireNonNull(subTypeList, "Null issueSubTypesList");
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("containerId")
    public String getContainerId() {
        return containerId;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("id")
    public String getId() {
        return this.id;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("isActive")
    public boolean isActive() {
        return this.isActive;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("subtypes")
    public List<IssueSubTypeEntity> getSubtypes() {
        return this.issueSubTypesList;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("orderIndex")
    public int getOrderIndex() {
        return this.orderIndex;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    @SerializedName("title")
    public String getTitle() {
        return this.title;
    }

    private final String id;
    private final String containerId;
    private final String title;
    private final boolean isActive;
    private final int orderIndex;
    private final List<IssueSubTypeEntity> issueSubTypesList;

    @Override
    public String toString() {
        return "IssueTypeAndSubTypesResponse{"
                + "id=" + id
                + ", containerId=" + containerId
                + ", title=" + title
                + ", isActive=" + isActive
                + ", orderIndex=" + orderIndex
                + ", issueSubTypesList=" + issueSubTypesList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueTypeAndSubTypesResponse) {
            IssueTypeAndSubTypesResponse that = (IssueTypeAndSubTypesResponse) o;
            // This matches any IssueTypeAndSubTypesResponse through its getters. The strings and
            // the list are compared with equals, and the flag and index are compared with ==.
            return (this.id.equals(that.getId()))
                    && (this.containerId.equals(that.getContainerId()))
                    && (this.title.equals(that.getTitle()))
                    && (this.isActive == that.isActive())
                    && (this.orderIndex == that.getOrderIndex())
                    && (this.issueSubTypesList.equals(that.getSubtypes()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // No field can be null here, so no 0 fallbacks are needed. Each of the six steps
        // multiplies by 1000003 and then XORs in one field's hash.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= containerId.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // These are the hash values Boolean.hashCode gives, 1231 for true and 1237 for false, so
        // the result agrees with hashing the boxed flag.
        h ^= isActive ? 1231 : 1237;
        h *= 1000003;
        // The int index is XOR-ed in directly as its own hash. For example, an orderIndex of 0
        // leaves h unchanged at this step.
        h ^= orderIndex;
        h *= 1000003;
        h ^= issueSubTypesList.hashCode();
        return h;
    }
}
