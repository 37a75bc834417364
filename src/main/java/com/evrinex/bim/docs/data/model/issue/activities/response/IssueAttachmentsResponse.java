/*
 * Declares the value type for a response whose "data" key holds a list of attachments; its
 * generated subclass supplies storage, the null check, equality and the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class IssueAttachmentsResponse {

    /**
     * Returns a fresh adapter per call, each resolving its list adapter from the given Gson.
     */
    public static TypeAdapter<IssueAttachmentsResponse> typeAdapter(Gson gson) {
        return new AutoValue_IssueAttachmentsResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("data")
    public abstract List<IssueAttachment> getAttachments();

}
