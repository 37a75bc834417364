/*
 * Keeps the RFI comment behind RfiCommentResponse and derives toString, equals and hashCode from
 * it alone; null is refused at construction, so those methods never meet a null field.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.RfiComment;
import com.google.gson.annotations.SerializedName;

abstract class RfiCommentResponseBase extends RfiCommentResponse {
    private final RfiComment comment;

    RfiCommentResponseBase(RfiComment comment) {
        if (comment == null) {
            throw new NullPointerException("Null comment");
        }
        this.comment = comment;
    }

    @Override
    @SerializedName("data")
    public RfiComment getComment() {
        return comment;
    }

    @Override
    public String toString() {
        // With a comment whose toString is c, this yields RfiCommentResponse{comment=c}.
        return "RfiCommentResponse{"
                + "comment=" + comment
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any RfiCommentResponse through getComment.
        if (o instanceof RfiCommentResponse) {
            RfiCommentResponse that = (RfiCommentResponse) o;
            return (this.comment.equals(that.getComment()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 1 times 1000003 is XORed with the comment hash, so equal comments give equal
        // hashes, as equals requires.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= comment.hashCode();
        return h$;
    }

}
