/*
 * Holds a checklist item attachment action: four required strings (container id, item id, file
 * path, local id) and an optional ChecklistItemAttachmentEntity. The constructor null-checks only
 * the strings; localAttachment may be null, and equals, hashCode and toString each handle that
 * case. Equality goes through the getters of CreateChecklistItemAttachmentActionData2, so any
 * instance of that type with the same values matches.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public abstract class CreateChecklistItemAttachmentActionData extends CreateChecklistItemAttachmentActionData2 {

    private final String containerId;
    private final String itemId;
    private final String path;
    private final String localId;
    private final ChecklistItemAttachmentEntity localAttachment;

    CreateChecklistItemAttachmentActionData(String containerId,
                                            String itemId,
                                            String path,
                                            String localId,
                                            ChecklistItemAttachmentEntity localAttachment) {
        Objects.requireNonNull(containerId, "Null containerId");
        this.containerId = containerId;
        Objects.requireNonNull(itemId, "Null itemId");
        this.itemId = itemId;
        Objects.requireNonNull(path, "Null path");
        this.path = path;
        Objects.requireNonNull(localId, "Null localId");
        this.localId = localId;
        // No null check here: a missing local attachment is stored as null and getLocalAttachment
        // returns null.
        this.localAttachment = localAttachment;
    }

    @Override
    @SerializedName("containerId")
    public String getContainerId() {
        return containerId;
    }

    @Override
    @SerializedName("itemId")
    public String getItemId() {
        return itemId;
    }

    @Override
    @SerializedName("local_attachment")
    public ChecklistItemAttachmentEntity getLocalAttachment() {
        return localAttachment;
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
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CreateChecklistItemAttachmentActionData2) {
            CreateChecklistItemAttachmentActionData2 that = (CreateChecklistItemAttachmentActionData2) o;
            return containerId.equals(that.getContainerId())
                    && itemId.equals(that.getItemId())
                    && path.equals(that.getFilePath())
                    && localId.equals(that.getLocalId())
                    && (localAttachment == null
                    ? that.getLocalAttachment() == null
                    : localAttachment.equals(that.getLocalAttachment()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With hashes a, b, c, d of containerId, itemId, path and localId, h = ((((a ^ 0xf4243) *
        // 1000003 ^ b) * 1000003 ^ c) * 1000003 ^ d) * 1000003; the attachment's hash is then
        // XORed in, using 0 for null so that h alone is the result.
        int h = ((((containerId.hashCode() ^ 0xf4243) * 1000003 ^ itemId.hashCode()) * 1000003 ^ path.hashCode())
                * 1000003 ^ localId.hashCode()) * 1000003;
        return h ^ (localAttachment == null ? 0 : localAttachment.hashCode());
    }

    @Override
    public String toString() {
        return "CreateChecklistItemAttachmentActionData{containerId=" + containerId + ", itemId=" + itemId + ", path="
                + path + ", localId=" + localId + ", localAttachment=" + localAttachment + "}";
    }
}
