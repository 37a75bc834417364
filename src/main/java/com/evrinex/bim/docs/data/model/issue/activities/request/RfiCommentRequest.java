/*
 * Declares the immutable RFI comment request whose one property, data, holds an
 * RfiCommentRequestData. builder() returns the $$AutoValue_RfiCommentRequest.Builder
 * implementation, and AutoValue_RfiCommentRequest carries the Parcel code. Callers build the data
 * first, then call builder().setData(...).build(), and register typeAdapter with Gson for JSON.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequest;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RfiCommentRequest extends BaseIssueCommentRequest {
    abstract public RfiCommentRequestData getData();

    /**
     * Returns a new builder for {@link RfiCommentRequest}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        return new $$AutoValue_RfiCommentRequest.Builder();
    }

    public static TypeAdapter<RfiCommentRequest> typeAdapter(Gson gson) {
        // Returns a new adapter on each call, bound to the Gson passed in.
        return new $AutoValue_RfiCommentRequest.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequest.RequestBuilder<Builder, RfiCommentRequestData> {

        /**
         * Returns the builder so that calls can be chained before build.
         */
        public abstract Builder setData(RfiCommentRequestData data);

        public abstract RfiCommentRequest build();

    }
}
