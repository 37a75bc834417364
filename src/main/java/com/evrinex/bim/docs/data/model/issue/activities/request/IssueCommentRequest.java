/*
 * Declares the immutable comment request whose one property, data, holds an
 * IssueCommentRequestData. builder() returns the $$AutoValue_IssueCommentRequest.Builder
 * implementation, and the AutoValue_IssueCommentRequest subclass carries the Parcel code. Callers
 * build the data first, pass it to builder().setData(...).build(), and register typeAdapter with
 * Gson for JSON.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class IssueCommentRequest extends BaseIssueCommentRequest {
    abstract public IssueCommentRequestData getData();

    /**
     * Returns a new builder for {@link IssueCommentRequest}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        return new $$AutoValue_IssueCommentRequest.Builder();
    }

    public static TypeAdapter<IssueCommentRequest> typeAdapter(Gson gson) {
        // Returns a new adapter on each call, bound to the Gson passed in.
        return new $AutoValue_IssueCommentRequest.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequest.RequestBuilder<Builder, IssueCommentRequestData> {

        /**
         * Returns the builder so that calls can be chained before build.
         */
        public abstract Builder setData(IssueCommentRequestData data);

        public abstract IssueCommentRequest build();

    }
}
