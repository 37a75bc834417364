/*
 * Declares the immutable data part of an issue comment request, holding the attributes alongside
 * the type handled by the base class. builder() returns the
 * $$AutoValue_IssueCommentRequestData.Builder implementation. The resulting value is what
 * IssueCommentRequest.Builder.setData expects. typeAdapter gives the Gson adapter for JSON, and
 * AutoValue_IssueCommentRequestData handles parcelling.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class IssueCommentRequestData extends BaseIssueCommentRequestData {

    abstract public IssueCommentRequestDataAttrs getAttributes();

    /**
     * Returns a new builder for {@link IssueCommentRequestData}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        return new $$AutoValue_IssueCommentRequestData.Builder();
    }

    public static TypeAdapter<IssueCommentRequestData> typeAdapter(Gson gson) {
        // Returns a new adapter on each call, bound to the Gson passed in.
        return new $AutoValue_IssueCommentRequestData.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequestData.RequestDataBuilder<Builder, IssueCommentRequestDataAttrs> {

        /**
         * The attributes are built separately through IssueCommentRequestDataAttrs.builder() and
         * then passed in here.
         */
        public abstract Builder setAttributes(IssueCommentRequestDataAttrs attrs);

        public abstract IssueCommentRequestData build();
    }
}
