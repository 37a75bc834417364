/*
 * Holds a markup's two optional tag strings as an immutable value with null-safe equality, hashing
 * and a text form. Gson reads and writes them under the names in the SerializedName annotations,
 * and getResourceEmbed is marked deprecated. The nested Builder starts either empty or from an
 * existing value through toBuilder. It constructs AutoValue_MarkupTags without any required-field
 * check, since neither field is required here.
 */
package com.evrinex.bim.docs.data.model.markup;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$$$AutoValue_MarkupTags extends MarkupTags {

    private final String resourceEmbed;
    private final String startingRevision;

    /**
     * Both values may be null; no checks run.
     */
    $$$$AutoValue_MarkupTags(@Nullable String resourceEmbed, @Nullable String startingRevision) {
        this.resourceEmbed = resourceEmbed;
        this.startingRevision = startingRevision;
    }

    @SerializedName("resourceEmbed")
    @Nullable
    @Deprecated
    @Override
    public String getResourceEmbed() {
        return resourceEmbed;
    }

    @SerializedName("starting_revision")
    @Nullable
    @Override
    public String getStartingRevision() {
        return startingRevision;
    }

    @Override
    public String toString() {
        return "MarkupTags{"
                + "resourceEmbed=" + resourceEmbed + ", "
                + "startingRevision=" + startingRevision
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MarkupTags) {
            MarkupTags that = (MarkupTags) o;
            // Each field matches when both sides are null or hold equal strings, with the other
            // object read through its getters.
            return (this.resourceEmbed == null ? that.getResourceEmbed() == null : this.resourceEmbed.equals(that.getResourceEmbed()))
                    && (this.startingRevision == null ? that.getStartingRevision() == null : this.startingRevision.equals(that.getStartingRevision()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null, h$ goes from 1 to 1000003, stays there after XOR with 0, then
        // becomes 1000003 times 1000003, which wraps to -721379959 as the hash of an all-null
        // value.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (resourceEmbed == null) ? 0 : resourceEmbed.hashCode();
        h$ *= 1000003;
        h$ ^= (startingRevision == null) ? 0 : startingRevision.hashCode();
        return h$;
    }

    @Override
    public MarkupTagsBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends MarkupTagsBuilder {
        private String resourceEmbed;
        private String startingRevision;
        Builder() {
        }
        /**
         * Used by toBuilder so a caller can change one tag and keep the other.
         */
        private Builder(MarkupTags source) {
            this.resourceEmbed = source.getResourceEmbed();
            this.startingRevision = source.getStartingRevision();
        }
        @Override
        public MarkupTagsBuilder setResourceEmbed(String resourceEmbed) {
            this.resourceEmbed = resourceEmbed;
            return this;
        }
        @Override
        public MarkupTagsBuilder setStartingRevision(String startingRevision) {
            this.startingRevision = startingRevision;
            return this;
        }
        @Override
        public MarkupTags build() {
            return new AutoValue_MarkupTags(
                    this.resourceEmbed,
                    this.startingRevision);
        }
    }

}
