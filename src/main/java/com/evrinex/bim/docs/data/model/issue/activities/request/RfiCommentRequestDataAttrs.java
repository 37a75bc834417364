package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestDataAttrs;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * RFI comment attributes; the RFI id is serialised as "rfi_id" instead of "issue_id".
 */
@AutoValue
abstract public class RfiCommentRequestDataAttrs extends BaseIssueCommentRequestDataAttrs {
    @SerializedName("rfi_id")
    abstract public String getRfiId();

    /**
     * Returns a new builder for {@link RfiCommentRequestDataAttrs}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        // The generated builder combines setRfiId with the shared attribute setters.
        return new $$AutoValue_RfiCommentRequestDataAttrs.Builder();
    }

    /**
     * The adapter reads "body", "created_at" and "rfi_id"; a null value is treated as absent.
     */
    public static TypeAdapter<RfiCommentRequestDataAttrs> typeAdapter(Gson gson) {
        return new $AutoValue_RfiCommentRequestDataAttrs.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequestDataAttrs.RequestAttributesBuilder<Builder> {

        public abstract Builder setRfiId(String rfiId);

        public abstract RfiCommentRequestDataAttrs build();

        /**
         * The id the comment is posted under; the request carries no author, the server takes it
         * from the session.
         */
        public Builder setAuthorId(String id) {
            return setRfiId(id);
        }

    }
}
