/*
 * Adds a status to the shared markup request attributes. create builds instances as
 * AutoValue_CreateMarkupRequestAttributes, and typeAdapter exposes that class's nested
 * GsonTypeAdapter for JSON conversion.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.request.MarkupRequestAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Attributes of a new markup; only the status is required.
 */
@AutoValue
public abstract class CreateMarkupRequestAttributes2 extends MarkupRequestAttributes {

    public static TypeAdapter<CreateMarkupRequestAttributes2> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Status comes first here, as in the update attributes, and is passed last to the constructor.
     */
    public static CreateMarkupRequestAttributes2 create(String status,
                                                        String targetUrn,
                                                        String startingVersion,
                                                        ResourceUrns resourceUrns,
                                                        String description,
                                                        CreateMarkupRequestAttributesTags tags,
                                                        JsonObject markupMetadata) {
        // The six shared attributes keep their order from targetUrn to markupMetadata. Several of
        // them are Strings, so a misplaced argument still compiles and silently fills the wrong
        // field; a new attribute must go in the same position on both sides.
        return new AutoValue_CreateMarkupRequestAttributes(targetUrn, startingVersion, resourceUrns, description,
            tags, markupMetadata, status);
    }

    /**
     * The annotation fixes the JSON key for this value as status.
     */
    @SerializedName("status")
    public abstract String getStatus();
}
