/*
 * Base for the data part of a comment request: a type string, set through a self-typed builder,
 * with TYPE_COMMENTS as the comments value.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

public abstract class BaseIssueCommentRequestData implements Parcelable {

    public static abstract class RequestDataBuilder<
            T extends RequestDataBuilder,
            S extends BaseIssueCommentRequestDataAttrs> {

        public abstract T setType(String type);
    }

    public static final String TYPE_COMMENTS = "comments";

    public abstract String getType();
}
