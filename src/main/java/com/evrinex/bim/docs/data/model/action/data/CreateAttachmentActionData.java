/*
 * Carries the seven required strings of a create-attachment action and gives them value semantics.
 * The constructor rejects a null in any of them with a NullPointerException naming the argument,
 * so each getter returns a non-null value under the JSON key in its @SerializedName. equals
 * compares against any CreateAttachmentActionData2 through its getters, and hashCode folds the
 * same seven fields in the same order, so two equal instances of this class hash alike.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class CreateAttachmentActionData extends CreateAttachmentActionData2 {

    private final String attachment;
    private final String containerId;
    private final String projectId;
    private final String localId;
    private final String path;
    private final String stateRaw;
    private final String issueType;

    CreateAttachmentActionData(String attachment,
                               String containerId,
                               String projectId,
                               String localId,
                               String path,
                               String stateRaw,
                               String issueType) {
        // Checks run in parameter order, so when several arguments are null the message names the
        // first of them, e.g. "Null attachment".
        Objects.requireNonNull(attachment, "Null attachment");
        this.attachment = attachment;
        Objects.requireNonNull(containerId, "Null containerId");
        this.containerId = containerId;
        Objects.requireNonNull(projectId, "Null projectId");
        this.projectId = projectId;
        Objects.requireNonNull(localId, "Null localId");
        this.localId = localId;
        Objects.requireNonNull(path, "Null path");
        this.path = path;
        Objects.requireNonNull(stateRaw, "Null stateRaw");
        this.stateRaw = stateRaw;
        Objects.requireNonNull(issueType, "Null issueType");
        this.issueType = issueType;
    }

    @Override
    @SerializedName("attachment")
    public String getAttachment() {
        return attachment;
    }

    @Override
    @SerializedName("containerId")
    public String getContainerId() {
        return containerId;
    }

    @Override
    @SerializedName("issue_type")
    public String getIssueType() {
        return issueType;
    }

    @Override
    @SerializedName("local_id")
    public String getLocalId() {
        return localId;
    }

    @Override
    @SerializedName("file_path")
    public String getFilePath() {
        return path;
    }

    @Override
    @SerializedName("project_id")
    public String getProjectId() {
        return projectId;
    }

    @Override
    @SerializedName("state")
    public String getState() {
        return stateRaw;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateAttachmentActionData2) {
            CreateAttachmentActionData2 that = (CreateAttachmentActionData2) o;
            // Fields are compared in constructor order and the first mismatch ends the check; none
            // can be null here, so equals is called on them directly.
            return attachment.equals(that.getAttachment())
                    && containerId.equals(that.getContainerId())
                    && projectId.equals(that.getProjectId())
                    && localId.equals(that.getLocalId())
                    && path.equals(that.getFilePath())
                    && stateRaw.equals(that.getState())
                    && issueType.equals(that.getIssueType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from attachment's hash XOR 0xf4243, then for each of containerId, projectId,
        // localId, path, stateRaw and issueType multiplies by 1000003 and XORs in that field's
        // hash.
        return ((((((attachment.hashCode() ^ 0xf4243) * 1000003 ^ containerId.hashCode()) * 1000003
                ^ projectId.hashCode()) * 1000003 ^ localId.hashCode()) * 1000003 ^ path.hashCode()) * 1000003
                ^ stateRaw.hashCode()) * 1000003 ^ issueType.hashCode();
    }

    @Override
    public String toString() {
        return "CreateAttachmentActionData{attachment=" + attachment + ", containerId=" + containerId + ", projectId="
                + projectId + ", localId=" + localId + ", path=" + path + ", stateRaw=" + stateRaw + ", issueType="
                + issueType + "}";
    }
}
