/*
 * Holds a markup deletion: a container id and a markup id, both required, and a request id that
 * may be null. The getters publish them under snake_case JSON keys, and equals, hashCode and
 * toString use all three, treating a null request id as a value of its own.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class DeleteMarkupActionData extends DeleteMarkupActionData2 {

    private final String containerId;
    private final String markupId;
    private final String requestId;

    DeleteMarkupActionData(String containerId,
                           String markupId,
                           @Nullable String requestId) {
        Objects.requireNonNull(containerId, "Null containerId");
        this.containerId = containerId;
        Objects.requireNonNull(markupId, "Null markupId");
        this.markupId = markupId;
        // Stored without a check, so getRequestId can return null.
        this.requestId = requestId;
    }

    @Override
    @SerializedName("container_id")
    public String getContainerId() {
        return containerId;
    }

    @Override
    @SerializedName("markup_id")
    public String getMarkupId() {
        return markupId;
    }

    @Override
    @SerializedName("request_id")
    @Nullable
    public String getRequestId() {
        return requestId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeleteMarkupActionData2) {
            DeleteMarkupActionData2 that = (DeleteMarkupActionData2) o;
            return containerId.equals(that.getContainerId())
                    && markupId.equals(that.getMarkupId())
                    && (requestId == null ? that.getRequestId() == null : requestId.equals(that.getRequestId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // h folds containerId and markupId as ((a ^ 0xf4243) * 1000003 ^ b) * 1000003; the request
        // id's hash is XORed in last, with 0 when it is null.
        int h = ((containerId.hashCode() ^ 0xf4243) * 1000003 ^ markupId.hashCode()) * 1000003;
        return h ^ (requestId == null ? 0 : requestId.hashCode());
    }

    @Override
    public String toString() {
        return "DeleteMarkupActionData{containerId=" + containerId + ", markupId=" + markupId + ", requestId="
                + requestId + "}";
    }
}
