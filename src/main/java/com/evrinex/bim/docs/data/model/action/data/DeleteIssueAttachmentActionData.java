/*
 * Holds the issue type, container id and attachment id of an issue attachment deletion, each
 * required to be non-null by the constructor. The values are read back through the
 * DeleteIssueAttachmentActionData2 getters, only the issue type carrying a @SerializedName key
 * here, and equals, hashCode and toString are all built from the same three fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class DeleteIssueAttachmentActionData extends DeleteIssueAttachmentActionData2 {

    private final String issueType;
    private final String containerId;
    private final String attachmentId;

    DeleteIssueAttachmentActionData(String issueType,
                                    String containerId,
                                    String attachmentId) {
        Objects.requireNonNull(issueType, "Null issueType");
        this.issueType = issueType;
        Objects.requireNonNull(containerId, "Null containerId");
        this.containerId = containerId;
        Objects.requireNonNull(attachmentId, "Null attachmentId");
        this.attachmentId = attachmentId;
    }

    @Override
    @SerializedName("issue_type")
    public String getIssueTypeString() {
        return issueType;
    }

    @Override
    public String getAttachmentId() {
        return attachmentId;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeleteIssueAttachmentActionData2) {
            DeleteIssueAttachmentActionData2 that = (DeleteIssueAttachmentActionData2) o;
            // Any DeleteIssueAttachmentActionData2 with the same three values is equal, whatever
            // its concrete class.
            return issueType.equals(that.getIssueTypeString())
                    && containerId.equals(that.getContainerId())
                    && attachmentId.equals(that.getAttachmentId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the issueType, containerId and attachmentId hashes a, b, c: ((a ^ 0xf4243) * 1000003
        // ^ b) * 1000003 ^ c.
        return ((issueType.hashCode() ^ 0xf4243) * 1000003 ^ containerId.hashCode()) * 1000003 ^ attachmentId.hashCode();
    }

    @Override
    public String toString() {
        return "DeleteIssueAttachmentActionData{issueType=" + issueType + ", containerId=" + containerId
                + ", attachmentId=" + attachmentId + "}";
    }
}
