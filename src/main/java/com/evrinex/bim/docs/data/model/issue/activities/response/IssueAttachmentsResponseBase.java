/*
 * Holds the attachment list behind IssueAttachmentsResponse and implements its value semantics;
 * the constructor refuses null, so toString, equals and hashCode use the field without null
 * checks.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueAttachment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class IssueAttachmentsResponseBase extends IssueAttachmentsResponse {
    private final List<IssueAttachment> attachments;

    IssueAttachmentsResponseBase(List<IssueAttachment> attachments) {
        if (attachments == null) {
            throw new NullPointerException("Null attachments");
        }
        this.attachments = attachments;
    }

    @Override
    @SerializedName("data")
    public List<IssueAttachment> getAttachments() {
        return attachments;
    }

    @Override
    public String toString() {
        return "IssueAttachmentsResponse{"
                + "attachments=" + attachments
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IssueAttachmentsResponse) {
            IssueAttachmentsResponse that = (IssueAttachmentsResponse) o;
            // List equality applies, so two responses match only when they hold equal attachments
            // in the same order.
            return (this.attachments.equals(that.getAttachments()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For an empty list, whose hashCode is 1, the result is 1000003 ^ 1 = 1000002.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= attachments.hashCode();
        return h$;
    }

}
