/*
 * Holds the issue comment behind IssueCommentResponse and bases toString, equals and hashCode on
 * it; the constructor throws on null, so every instance has a comment to compare and hash.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueComment;
import com.google.gson.annotations.SerializedName;

abstract class IssueCommentResponseBase extends IssueCommentResponse {
    private final IssueComment comment;

    IssueCommentResponseBase(IssueComment comment) {
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
    }

    @Override
    @SerializedName("data")
    public IssueComment getComment() {
        return comment;
    }

    @Override
    public String toString() {
        // The comment is rendered with its own toString, so this output changes with
        // IssueComment's format.
        return "IssueCommentResponse{"
                + "comment=" + comment
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any IssueCommentResponse through getComment.
        if (o instanceof IssueCommentResponse) {
            IssueCommentResponse that = (IssueCommentResponse) o;
            return (this.comment.equals(that.getComment()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Always 1000003 XOR the comment's hash; a comment hashing to 0 gives 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= comment.hashCode();
        return h$;
    }

}
