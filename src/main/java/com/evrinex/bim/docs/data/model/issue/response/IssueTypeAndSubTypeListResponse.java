/*
 * Models a response listing issue types with their sub types under the JSON key results. It may
 * also carry pagination, and Gson reads and writes it through createTypeAdapter.
 */
package com.evrinex.bim.docs.data.model.issue.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.PaginationPage;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response with the list of issue types and their sub types
 */

@AutoValue
public abstract class IssueTypeAndSubTypeListResponse {

    /**
     * This is null when the response has no pagination, as in a single unpaged result set.
     */
    @Nullable
    public abstract PaginationPage getPagination();

    @SuppressWarnings("NullableProblems")
    @SerializedName("results")
    public abstract List<IssueTypeAndSubTypesResponse> getResults();

    /**
     * The Gson passed in supplies the adapters for PaginationPage and the nested type entries.
     */
    public static TypeAdapter<IssueTypeAndSubTypeListResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_IssueTypeAndSubTypeListResponse.GsonTypeAdapter(gson);
    }
}
