/*
 * Holds the nine string values of CreateMarkupActionData as immutable fields and gives the type
 * value semantics. The constructor rejects null for containerId, id and status and stores the
 * other six as given, so only those three getters are guaranteed non-null. equals and hashCode
 * read the same nine values and compare the optional ones null-safely, which keeps the rule that
 * equal instances share a hash code. toString lists every value in field order.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

/**
 * Value fields, equality of CreateMarkupActionData.
 */
abstract class $$AutoValue_CreateMarkupActionData extends CreateMarkupActionData {
    private final String containerId;
    private final String id;
    private final String markupMetadata;
    private final String revisionNumber;
    private final String screenContent;
    private final String startingVersion;
    private final String status;
    private final String svgContent;
    private final String targetUrn;

    /**
     * Checks run in parameter order, so when several required values are null the
     * NullPointerException names the first of containerId, id and status that fails, and no
     * instance is returned.
     */
    $$AutoValue_CreateMarkupActionData(
            String containerId,
            String id,
            @Nullable String markupMetadata,
            @Nullable String revisionNumber,
            @Nullable String screenContent,
            @Nullable String startingVersion,
            String status,
            @Nullable String svgContent,
            @Nullable String targetUrn) {
        if (containerId == null) {
            throw new NullPointerException("Null containerId");
        }
        this.containerId = containerId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // Optional values are stored without any check: null stays null and an empty string stays
        // an empty string, and the two are treated as different by equals.
        this.markupMetadata = markupMetadata;
        this.revisionNumber = revisionNumber;
        this.screenContent = screenContent;
        this.startingVersion = startingVersion;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.svgContent = svgContent;
        this.targetUrn = targetUrn;
    }

    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getMarkupMetadata() {
        return markupMetadata;
    }

    @Nullable
    @Override
    public String getRevisionNumber() {
        return revisionNumber;
    }

    @Nullable
    @Override
    public String getScreenContent() {
        return screenContent;
    }

    @Nullable
    @Override
    public String getStartingVersion() {
        return startingVersion;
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
    public String getTargetUrn() {
        return targetUrn;
    }

    /**
     * Builds the text by concatenation, so a null optional value shows as the word null and large
     * values such as svgContent or screenContent are printed in full.
     */
    @Override
    public String toString() {
        return "CreateMarkupActionData{"
                + "containerId=" + containerId + ", "
                + "id=" + id + ", "
                + "markupMetadata=" + markupMetadata + ", "
                + "revisionNumber=" + revisionNumber + ", "
                + "screenContent=" + screenContent + ", "
                + "startingVersion=" + startingVersion + ", "
                + "status=" + status + ", "
                + "svgContent=" + svgContent + ", "
                + "targetUrn=" + targetUrn
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CreateMarkupActionData, not only this class, and reads the other side
        // through its getters, so an instance of a different subclass holding the same nine values
        // counts as equal.
        if (o instanceof CreateMarkupActionData) {
            CreateMarkupActionData that = (CreateMarkupActionData) o;
            // Required fields are dereferenced directly because the constructor ruled out null for
            // them; each optional field checks for null first, so two nulls match and null never
            // matches a non-null value.
            return this.containerId.equals(that.getContainerId())
                    && this.id.equals(that.getId())
                    && (this.markupMetadata == null ? that.getMarkupMetadata() == null : this.markupMetadata.equals(that.getMarkupMetadata()))
                    && (this.revisionNumber == null ? that.getRevisionNumber() == null : this.revisionNumber.equals(that.getRevisionNumber()))
                    && (this.screenContent == null ? that.getScreenContent() == null : this.screenContent.equals(that.getScreenContent()))
                    && (this.startingVersion == null ? that.getStartingVersion() == null : this.startingVersion.equals(that.getStartingVersion()))
                    && this.status.equals(that.getStatus())
                    && (this.svgContent == null ? that.getSvgContent() == null : this.svgContent.equals(that.getSvgContent()))
                    && (this.targetUrn == null ? that.getTargetUrn() == null : this.targetUrn.equals(that.getTargetUrn()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, with null counting as 0; int overflow simply wraps. For
        // example, after the first multiply h$ is 1000003, and a containerId of "a" (hash 97)
        // turns it into 1000003 ^ 97 = 999970 before the next multiply.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= containerId.hashCode();
        h$ *= 1000003;
        h$ ^= id.hashCode();
        h$ *= 1000003;
        h$ ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
        h$ *= 1000003;
        h$ ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (screenContent == null) ? 0 : screenContent.hashCode();
        h$ *= 1000003;
        h$ ^= (startingVersion == null) ? 0 : startingVersion.hashCode();
        h$ *= 1000003;
        h$ ^= status.hashCode();
        h$ *= 1000003;
        h$ ^= (svgContent == null) ? 0 : svgContent.hashCode();
        h$ *= 1000003;
        h$ ^= (targetUrn == null) ? 0 : targetUrn.hashCode();
        return h$;
    }
}
