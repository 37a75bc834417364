package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestDataAttrs;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Issue comment attributes; the issue id is serialised as "issue_id".
 */
@AutoValue
abstract public class IssueCommentRequestDataAttrs extends BaseIssueCommentRequestDataAttrs {
    @SerializedName("issue_id")
    abstract public String getIssueId();

    /**
     * Returns a new builder for {@link IssueCommentRequestDataAttrs}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        // Returns the generated builder; further fields come from the base builder.
        return new $$AutoValue_IssueCommentRequestDataAttrs.Builder();
    }

    public static TypeAdapter<IssueCommentRequestDataAttrs> typeAdapter(Gson gson) {
        return new $AutoValue_IssueCommentRequestDataAttrs.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequestDataAttrs.RequestAttributesBuilder<Builder> {

        public abstract Builder setIssueId(String issueId);

        public abstract IssueCommentRequestDataAttrs build();

        /**
         * The id the comment is posted under; the request carries no author, the server takes it
         * from the session.
         */
        public Builder setAuthorId(String id) {
            return setIssueId(id);
        }

    }
}
