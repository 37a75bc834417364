/*
 * Abstract Parcelable base for comment requests, with a self-typed builder bound to
 * BaseIssueCommentRequestData subtypes.
 */
package com.evrinex.bim.docs.data.model.issue.activities.base;

import android.os.Parcelable;

public abstract class BaseIssueCommentRequest implements Parcelable {

    public abstract static class RequestBuilder<
            T extends RequestBuilder,
            S extends BaseIssueCommentRequestData> {}
}
