/*
 * Stores optional pagination and a required list of issue types with sub types, and returns them
 * through the IssueTypeAndSubTypeListResponse getters. Equality and hashing cover both fields, so
 * equal pagination and equal lists give equal objects.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

abstract class IssueTypeAndSubTypeListResponseValue extends IssueTypeAndSubTypeListResponse {

    /**
     * A null list throws NullPointerException here, so getResults never returns null. A null
     * pagination is kept as given.
     */
    IssueTypeAndSubTypeListResponseValue(@Nullable PaginationPage pagination,
                                         List<IssueTypeAndSubTypesResponse> issueTypeList) {
        this.pagination = pagination;
        typeAndSubTypeList = Objects.requireNonNull(issueTypeList, "Null typeAndSubTypeList");
    }

    @Override
    @Nullable
    public PaginationPage getPagination() {
        return pagination;
    }

    @SuppressWarnings("NullableProblems")
    @SerializedName("results")
    @Override
    public List<IssueTypeAndSubTypesResponse> getResults() {
        return typeAndSubTypeList;
    }

    private final PaginationPage pagination;
    private final List<IssueTypeAndSubTypesResponse> typeAndSubTypeList;

    @Override
    public String toString() {
        return "IssueTypeAndSubTypeListResponse{"
                + "pagination=" + pagination
                + ", typeAndSubTypeList=" + typeAndSubTypeList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueTypeAndSubTypeListResponse) {
            IssueTypeAndSubTypeListResponse that = (IssueTypeAndSubTypeListResponse) o;
            // The list is compared without a null check because the constructor has already
            // rejected null. A null pagination matches only null.
            return (this.pagination == null ? that.getPagination() == null : this.pagination.equals(that.getPagination()))
                    && (this.typeAndSubTypeList.equals(that.getResults()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003 and XOR fold, with a null pagination counting as
        // 0. For example, an unpaged response gives 1000003 before the list hash is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= (pagination == null) ? 0 : pagination.hashCode();
        h *= 1000003;
        h ^= typeAndSubTypeList.hashCode();
        return h;
    }
}
