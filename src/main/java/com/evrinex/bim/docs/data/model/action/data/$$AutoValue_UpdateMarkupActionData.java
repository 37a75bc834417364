/*
 * Holds twelve values of UpdateMarkupActionData as immutable fields: containerId, id and status
 * are required, and the other nine, including the Integer closeVersion, may be null. The
 * constructor enforces that split, and the getters hand back the stored values unchanged. equals
 * and hashCode walk the same twelve fields in declaration order and handle null for each optional
 * one, so equal instances always share a hash code. toString prints every field in that same
 * order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of UpdateMarkupActionData.
 */
abstract class $$AutoValue_UpdateMarkupActionData extends UpdateMarkupActionData {
    private final String containerId;
    private final String id;
    private final String status;
    private final String svgContent;
    private final String screenContent;
    private final String targetUrn;
    private final String startingVersion;
    private final String revisionNumber;
    private final String markupMetadata;
    /**
     * A boxed Integer, so a missing close version is null rather than 0, and callers must check
     * for null before unboxing it.
     */
    private final Integer closeVersion;
    private final String description;
    private final String requestId;

    $$AutoValue_UpdateMarkupActionData(
            String containerId,
            String id,
            String status,
            @Nullable String svgContent,
            @Nullable String screenContent,
            @Nullable String targetUrn,
            @Nullable String startingVersion,
            @Nullable String revisionNumber,
            @Nullable String markupMetadata,
            @Nullable Integer closeVersion,
            @Nullable String description,
            @Nullable String requestId) {
        // The three required values are checked in the order containerId, id, status, so the
        // exception names the first missing one; the nine optional values are then stored without
        // any check.
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.svgContent = svgContent;
        this.screenContent = screenContent;
        this.targetUrn = targetUrn;
        this.startingVersion = startingVersion;
        this.revisionNumber = revisionNumber;
        this.markupMetadata = markupMetadata;
        // closeVersion is stored as the same Integer reference that was passed in.
        this.closeVersion = closeVersion;
        this.description = description;
        this.requestId = requestId;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getStatus() {
        return status;
    }

    @Nullable
    @Override
    public String getSvgContent() {
        return svgContent;
    }

    @Nullable
    @Override
    public String getScreenContent() {
        return screenContent;
    }

    @Nullable
    @Override
    public String getTargetUrn() {
        return targetUrn;
    }

    @Nullable
    @Override
    public String getStartingVersion() {
        return startingVersion;
    }

    @Nullable
    @Override
    public String getRevisionNumber() {
        return revisionNumber;
    }

    @Nullable
    @Override
    public String getMarkupMetadata() {
        return markupMetadata;
    }

    @Nullable
    @Override
    public Integer getCloseVersion() {
        return closeVersion;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public String getRequestId() {
        return requestId;
    }

    /**
     * Concatenation prints a null field as the word null and a closeVersion of 3 as 3, so an
     * absent value and a present one can be told apart in the output.
     */
    @Override
    public String toString() {
        return "UpdateMarkupActionData{"
                + "containerId=" + containerId + ", "
                + "id=" + id + ", "
                + "status=" + status + ", "
                + "svgContent=" + svgContent + ", "
                + "screenContent=" + screenContent + ", "
                + "targetUrn=" + targetUrn + ", "
                + "startingVersion=" + startingVersion + ", "
                + "revisionNumber=" + revisionNumber + ", "
                + "markupMetadata=" + markupMetadata + ", "
                + "closeVersion=" + closeVersion + ", "
                + "description=" + description + ", "
                + "requestId=" + requestId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any UpdateMarkupActionData and reads the other side only through its getters, so
        // the match depends on the twelve values rather than on the concrete class.
        if (o instanceof UpdateMarkupActionData) {
            UpdateMarkupActionData that = (UpdateMarkupActionData) o;
            // The required fields are dereferenced directly because the constructor forbids null
            // there. Each optional field is compared null-safely, and closeVersion uses
            // Integer.equals, so two separate Integer objects that both hold 5 still match.
            return this.containerId.equals(that.getContainerId())
                    && this.id.equals(that.getId())
                    && this.status.equals(that.getStatus())
                    && (this.svgContent == null ? that.getSvgContent() == null : this.svgContent.equals(that.getSvgContent()))
                    && (this.screenContent == null ? that.getScreenContent() == null : this.screenContent.equals(that.getScreenContent()))
                    && (this.targetUrn == null ? that.getTargetUrn() == null : this.targetUrn.equals(that.getTargetUrn()))
                    && (this.startingVersion == null ? that.getStartingVersion() == null : this.startingVersion.equals(that.getStartingVersion()))
                    && (this.revisionNumber == null ? that.getRevisionNumber() == null : this.revisionNumber.equals(that.getRevisionNumber()))
                    && (this.markupMetadata == null ? that.getMarkupMetadata() == null : this.markupMetadata.equals(that.getMarkupMetadata()))
                    && (this.closeVersion == null ? that.getCloseVersion() == null : this.closeVersion.equals(that.getCloseVersion()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.requestId == null ? that.getRequestId() == null : this.requestId.equals(that.getRequestId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the twelve fields is folded in declaration order by multiplying by 1000003 and
        // XORing in its hash, with null counting as 0. An Integer's hash is its own value, so a
        // closeVersion of 3 XORs in 3 at step ten, while a null closeVersion XORs in 0, the same
        // as a closeVersion of 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= (svgContent == null) ? 0 : svgContent.hashCode();
        h$ *= 1000003;
        h$ ^= (screenContent == null) ? 0 : screenContent.hashCode();
        h$ *= 1000003;
        h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
        h$ *= 1000003;
        h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
        h$ *= 1000003;
        h$ ^= (closeVersion == null) ? 0 : closeVersion.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : description.hashCode();
        h$ *= 1000003;
        h$ ^= (requestId == null) ? 0 : requestId.hashCode();
        return h$;
    }
}
