/*
 * Immutable wrapper for a required list of FieldIssueTypeEntity, exposed through getTypes from
 * FieldIssueTypesResponse2. equals and hashCode depend only on that list.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueTypeEntity;

import java.util.List;
import java.util.Objects;

abstract class FieldIssueTypesResponse extends FieldIssueTypesResponse2 {

    private final List<FieldIssueTypeEntity> data;

    FieldIssueTypesResponse(List<FieldIssueTypeEntity> data) {
        // A null list fails here with "Null data". This is what lets getTypes, equals and hashCode
        // assume a list is present.
        Objects.requireNonNull(data, "Null data");
        this.data = data;
    }

    @Override
    public List<FieldIssueTypeEntity> getTypes() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is by list contents through getTypes, so two responses built from equal lists
        // compare equal.
        if (o instanceof FieldIssueTypesResponse2) {
            FieldIssueTypesResponse2 that = (FieldIssueTypesResponse2) o;
            return data.equals(that.getTypes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, a one-element list whose hash is 32 yields 1000003 ^ 32 = 1000035.
        int h = 1000003;
        h ^= data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FieldIssueTypesResponse{data=" + data + "}";
    }
}
