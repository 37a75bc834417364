/*
 * Immutable value object for the attributes of a markup update. Status is required and the
 * constructor rejects null for it, while target URN, starting version, resource URNs, description,
 * tags, metadata and close version may each be null. Equality and hashing cover all eight fields
 * and treat two nulls as equal, so instances built by create or read from JSON compare by content.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

abstract class AbstractUpdateMarkupRequestAttributes extends UpdateMarkupRequestAttributes {
    private final String targetUrn;
    private final String startingVersion;
    private final ResourceUrns resourceUrns;
    private final String description;
    private final CreateMarkupRequestAttributesTags tags;
    private final JsonObject markupMetadata;
    private final Integer closeVersion;
    private final String status;

    /**
     * Status comes last here, unlike UpdateMarkupRequestAttributes.create, which takes it first.
     * The optional fields are stored before the status check, but a null status still throws
     * NullPointerException("Null status") and no instance is returned.
     */
    AbstractUpdateMarkupRequestAttributes(@Nullable String targetUrn, @Nullable String startingVersion, @Nullable ResourceUrns resourceUrns, @Nullable String description, @Nullable CreateMarkupRequestAttributesTags tags, @Nullable JsonObject markupMetadata, @Nullable Integer closeVersion, String status) {
        this.targetUrn = targetUrn;
        this.startingVersion = startingVersion;
        this.resourceUrns = resourceUrns;
        this.description = description;
        this.tags = tags;
        this.markupMetadata = markupMetadata;
        this.closeVersion = closeVersion;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    @SerializedName("markup_metadata")
    @Nullable
    public JsonObject getMarkupMetadata() {
        return markupMetadata;
    }

    @Override
    @SerializedName("resource_urns")
    @Nullable
    public ResourceUrns getResourceUrns() {
        return resourceUrns;
    }

    @Override
    @SerializedName("starting_version")
    @Nullable
    public String getStartingVersion() {
        return startingVersion;
    }

    @Override
    @Nullable
    public CreateMarkupRequestAttributesTags getTags() {
        return tags;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any UpdateMarkupRequestAttributes through its getters, so a different
        // implementation with the same values is equal. Each nullable field matches only if both
        // sides are null or equals holds; status is compared directly because it is never null.
        if (o instanceof UpdateMarkupRequestAttributes) {
            UpdateMarkupRequestAttributes that = (UpdateMarkupRequestAttributes) o;
            return ((this.targetUrn == null) ? (that.getTargetUrn() == null) : this.targetUrn.equals(that.getTargetUrn()))
                    && ((this.startingVersion == null) ? (that.getStartingVersion() == null) : this.startingVersion.equals(that.getStartingVersion()))
                    && ((this.resourceUrns == null) ? (that.getResourceUrns() == null) : this.resourceUrns.equals(that.getResourceUrns()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.tags == null) ? (that.getTags() == null) : this.tags.equals(that.getTags()))
                    && ((this.markupMetadata == null) ? (that.getMarkupMetadata() == null) : this.markupMetadata.equals(that.getMarkupMetadata()))
                    && ((this.closeVersion == null) ? (that.getCloseVersion() == null) : this.closeVersion.equals(that.getCloseVersion()))
                    && this.status.equals(that.getStatus());
        }
        return false;
    }

    @Override
    @SerializedName("target_urn")
    @Nullable
    public String getTargetUrn() {
        return targetUrn;
    }

    @Override
    @SerializedName("close_version")
    @Nullable
    public Integer getCloseVersion() {
        return closeVersion;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in declaration order, with null
        // contributing 0, so equal values give the same hash as equals requires. Int overflow
        // wraps silently. Any field added to or removed from equals must be mirrored here.
        int h = 1;
        h *= 1000003;
        h ^= (targetUrn == null) ? 0 : this.targetUrn.hashCode();
        h *= 1000003;
        h ^= (startingVersion == null) ? 0 : this.startingVersion.hashCode();
        h *= 1000003;
        h ^= (resourceUrns == null) ? 0 : this.resourceUrns.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : this.tags.hashCode();
        h *= 1000003;
        h ^= (markupMetadata == null) ? 0 : this.markupMetadata.hashCode();
        h *= 1000003;
        h ^= (closeVersion == null) ? 0 : this.closeVersion.hashCode();
        h *= 1000003;
        h ^= this.status.hashCode();
        return h;
    }

    @Override
    @SerializedName("status")
    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        // The text uses Java field names such as targetUrn rather than the JSON keys, and prints
        // null for absent fields.
        return "UpdateMarkupRequestAttributes{"
                + "targetUrn=" + targetUrn + ", "
                + "startingVersion=" + startingVersion + ", "
                + "resourceUrns=" + resourceUrns + ", "
                + "description=" + description + ", "
                + "tags=" + tags + ", "
                + "markupMetadata=" + markupMetadata + ", "
                + "closeVersion=" + closeVersion + ", "
                + "status=" + status
                + "}";
    }

}
