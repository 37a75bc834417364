/*
 * Declares the value type for a response carrying issue change sets under "data"; the generated
 * subclass provides the field, its null check, value equality and the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class IssueChangeSetsResponse {

    /**
     * Each call builds a new adapter bound to the given Gson.
     */
    public static TypeAdapter<IssueChangeSetsResponse> typeAdapter(Gson gson) {
        return new AutoValue_IssueChangeSetsResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract List<IssueChangeSet> getIssueChangeSets();

}
