/*
 * Declares the immutable data part of an RFI comment request, holding the attributes alongside the
 * type handled by the base class. builder() returns the $$AutoValue_RfiCommentRequestData.Builder
 * implementation. The resulting value is what RfiCommentRequest.Builder.setData expects.
 * typeAdapter gives the Gson adapter, and AutoValue_RfiCommentRequestData handles parcelling.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

import com.evrinex.bim.docs.data.model.issue.activities.base.BaseIssueCommentRequestData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
abstract public class RfiCommentRequestData extends BaseIssueCommentRequestData {

    abstract public RfiCommentRequestDataAttrs getAttributes();

    /**
     * Returns a new builder for {@link RfiCommentRequestData}.
     *
     * @return a new Builder
     */
    public static Builder builder() {
        return new $$AutoValue_RfiCommentRequestData.Builder();
    }

    public static TypeAdapter<RfiCommentRequestData> typeAdapter(Gson gson) {
        // Returns a new adapter on each call, bound to the Gson passed in; it reads and writes the
        // "type" and "attributes" members.
        return new $AutoValue_RfiCommentRequestData.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder extends
            BaseIssueCommentRequestData.RequestDataBuilder<Builder, RfiCommentRequestDataAttrs> {

        /**
         * The attributes are built separately through RfiCommentRequestDataAttrs.builder() and
         * then passed in here.
         */
        public abstract Builder setAttributes(RfiCommentRequestDataAttrs attrs);

        public abstract RfiCommentRequestData build();
    }
}
