/*
 * Immutable wrapper for a required list of FieldIssueRootCauseEntity, exposed through
 * getRootCauses from FieldIssueRootCausesResponse2. equals and hashCode depend only on that list.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import com.evrinex.bim.docs.data.model.issue.entity.FieldIssueRootCauseEntity;

import java.util.List;
import java.util.Objects;

abstract class FieldIssueRootCausesResponse extends FieldIssueRootCausesResponse2 {

    private final List<FieldIssueRootCauseEntity> data;

    FieldIssueRootCausesResponse(List<FieldIssueRootCauseEntity> data) {
        // Rejects a null list with "Null data", so getRootCauses never returns null and the list
        // can be used without checks.
        Objects.requireNonNull(data, "Null data");
        this.data = data;
    }

    @Override
    public List<FieldIssueRootCauseEntity> getRootCauses() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any FieldIssueRootCausesResponse2 whose root-cause list is equal, using the
        // list's own element-wise equals.
        if (o instanceof FieldIssueRootCausesResponse2) {
            FieldIssueRootCausesResponse2 that = (FieldIssueRootCausesResponse2) o;
            return data.equals(that.getRootCauses());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With a single field, the hash is 1000003 xor the list hash. For example, an empty list
        // (hash 1) gives 1000002.
        int h = 1000003;
        h ^= data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "FieldIssueRootCausesResponse{data=" + data + "}";
    }
}
