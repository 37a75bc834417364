/*
 * Holds an immutable issue attachment record of five values (optional issueTypeRaw, containerId
 * and extraTmpLocalId, plus a required id and attributes object) and gives it value semantics.
 * Records are created through the nested Builder, whose build() checks the two required values
 * before calling the AutoValue_IssueAttachment constructor. toBuilder() seeds a Builder from an
 * existing record so a changed copy can be built without touching the original. equals and
 * hashCode read the same five values in the same order, so records that compare equal also hash
 * alike.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

/**
 * Value fields, equality and builder of IssueAttachment.
 */
abstract class $$AutoValue_IssueAttachment extends IssueAttachment {
    /**
     * Nullable fields may stay null and are compared null-safely; id and attributes are non-null
     * once the constructor returns.
     */
    @Nullable private final String issueTypeRaw;
    @Nullable private final String containerId;
    private final String id;
    private final IssueAttachmentAttributes attributes;
    @Nullable private final String extraTmpLocalId;

    $$AutoValue_IssueAttachment(
            @Nullable String issueTypeRaw,
            @Nullable String containerId,
            String id,
            IssueAttachmentAttributes attributes,
            @Nullable String extraTmpLocalId) {
        this.issueTypeRaw = issueTypeRaw;
        this.containerId = containerId;
        // The constructor rejects a null id even though Builder.build() checks first. A direct
        // constructor call with null therefore fails at once with NullPointerException, instead of
        // storing a null that equals and hashCode would later dereference.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
        this.extraTmpLocalId = extraTmpLocalId;
    }

    @Nullable
    @Override
    public String getIssueTypeRaw() {
        return issueTypeRaw;
    }

    @Nullable
    @Override
    public String getContainerId() {
        return containerId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public IssueAttachmentAttributes getAttributes() {
        return attributes;
    }

    @Nullable
    @Override
    public String getExtraTmpLocalId() {
        return extraTmpLocalId;
    }

    @Override
    public String toString() {
        // Null optional values print as the text null through string concatenation.
        return "IssueAttachment{"
                + "issueTypeRaw=" + issueTypeRaw + ", "
                + "containerId=" + containerId + ", "
                + "id=" + id + ", "
                + "attributes=" + attributes + ", "
                + "extraTmpLocalId=" + extraTmpLocalId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test is against the abstract type, not this class, so any IssueAttachment whose
        // getters return matching values counts as equal; the other object is read only through
        // its getters.
        if (!(o instanceof IssueAttachment)) {
            return false;
        }
        IssueAttachment that = (IssueAttachment) o;
        // Optional values match when both are null or both are equal. id and attributes are
        // dereferenced directly because the constructor guarantees they are non-null.
        return (issueTypeRaw == null ? that.getIssueTypeRaw() == null : issueTypeRaw.equals(that.getIssueTypeRaw()))
                && (containerId == null ? that.getContainerId() == null : containerId.equals(that.getContainerId()))
                && id.equals(that.getId())
                && attributes.equals(that.getAttributes())
                && (extraTmpLocalId == null ? that.getExtraTmpLocalId() == null : extraTmpLocalId.equals(that.getExtraTmpLocalId()));
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in the next field's
        // hash, since * binds tighter than ^; a null contributes 0, and int overflow wraps. With
        // issueTypeRaw and containerId both null, h goes 1 → 1000003 → -721379959 before id is
        // mixed in.
        int h = 1;
        h = h * 1000003 ^ (issueTypeRaw == null ? 0 : issueTypeRaw.hashCode());
        h = h * 1000003 ^ (containerId == null ? 0 : containerId.hashCode());
        h = h * 1000003 ^ id.hashCode();
        h = h * 1000003 ^ attributes.hashCode();
        h = h * 1000003 ^ (extraTmpLocalId == null ? 0 : extraTmpLocalId.hashCode());
        return h;
    }

    @Override
    public IssueAttachment.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends IssueAttachment.Builder {
        private String issueTypeRaw;
        private String containerId;
        private String id;
        private IssueAttachmentAttributes attributes;
        private String extraTmpLocalId;

        Builder() {
        }

        /**
         * Reads each value from the source through its getters; the attributes reference is shared
         * with the source, not duplicated.
         */
        private Builder(IssueAttachment source) {
            this.issueTypeRaw = source.getIssueTypeRaw();
            this.containerId = source.getContainerId();
            this.id = source.getId();
            this.attributes = source.getAttributes();
            this.extraTmpLocalId = source.getExtraTmpLocalId();
        }

        /**
         * Setters store whatever they receive, null included, and return this for chaining;
         * required values are checked only in build().
         */
        @Override
        public IssueAttachment.Builder setIssueTypeRaw(String issueTypeRaw) {
            this.issueTypeRaw = issueTypeRaw;
            return this;
        }

        @Override
        public IssueAttachment.Builder setContainerId(String containerId) {
            this.containerId = containerId;
            return this;
        }

        @Override
        public IssueAttachment.Builder setId(String id) {
            this.id = id;
            return this;
        }

        @Override
        public IssueAttachment.Builder setAttributes(IssueAttachmentAttributes attributes) {
            this.attributes = attributes;
            return this;
        }

        @Override
        public IssueAttachment.Builder setExtraTmpLocalId(String extraTmpLocalId) {
            this.extraTmpLocalId = extraTmpLocalId;
            return this;
        }

        @Override
        public IssueAttachment build() {
            // Collects every missing required name before throwing. With neither id nor attributes
            // set, the message reads "Missing required properties: id attributes".
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.attributes == null) {
                missing += " attributes";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_IssueAttachment(this.issueTypeRaw, this.containerId, this.id,
                    this.attributes, this.extraTmpLocalId);
        }
    }
}
