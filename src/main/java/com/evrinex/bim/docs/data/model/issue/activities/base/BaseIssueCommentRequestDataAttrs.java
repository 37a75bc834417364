/*
 * Base for the attributes sent when creating a comment: its body and a creation time serialized as
 * created_at, both set through a self-typed builder whose setters return the concrete builder.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public abstract class BaseIssueCommentRequestDataAttrs implements Parcelable {

    public abstract static class RequestAttributesBuilder<
            T extends RequestAttributesBuilder> {

        public abstract T setBody(String body);

        public abstract T setCreatedAt(String createdAt);
    }

    public abstract String getBody();

    @SerializedName("created_at")
    public abstract String getCreatedAt();
}
