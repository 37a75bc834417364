package com.evrinex.bim.docs.data.model.markup.request;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * Attributes of a markup request that are common to all operations.
 * Subclasses add operation specific data.
 */
public abstract class MarkupRequestAttributes {
    /**
     * URN of the entity to which the markup is related.
     *
     * @return the target urn
     */
    @SerializedName("target_urn")
    @Nullable
    public abstract String getTargetUrn();

    /**
     * The starting version of the markup.
     *
     * @return the starting version
     */
    @SerializedName("starting_version")
    @Nullable
    public abstract String getStartingVersion();

    /**
     * The resource URNs of the markup.
     *
     * @return the resource urns
     */
    @SerializedName("resource_urns")
    @Nullable
    public abstract ResourceUrns getResourceUrns();

    /**
     * The metadata of the markup.
     *
     * @return the markup metadata
     */
    @SerializedName("markup_metadata")
    @Nullable
    public abstract JsonObject getMarkupMetadata();

    /**
     * The tags of the markup.
     *
     * @return the tags
     */
    @Nullable
    public abstract CreateMarkupRequestAttributesTags getTags();

    /**
     * The description of the markup.
     *
     * @return the description
     */
    @Nullable
    public abstract String getDescription();
}
