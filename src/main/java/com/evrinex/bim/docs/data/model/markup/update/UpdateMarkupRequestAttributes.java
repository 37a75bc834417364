package com.evrinex.bim.docs.data.model.markup.update;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.evrinex.bim.docs.data.model.markup.request.MarkupRequestAttributes;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * {@code UpdateMarkupRequestAttributes} is the attributes object of the
 * markup update request.
 *
 * <p>
 * Example:
 * </p>
 *
 * <pre>
 * {@code
 * {
 *   "status": "published",
 *   "description": "This text is editable",
 *   "tags": ["tag1", "tag2"],
 * }
 * </pre>
 *
 * @see UpdateMarkupRequestData
 */
@AutoValue
public abstract class UpdateMarkupRequestAttributes extends MarkupRequestAttributes {
    /**
     * Gson hook for the generated adapter, which omits null optional fields when writing.
     */
    public static TypeAdapter<UpdateMarkupRequestAttributes> typeAdapter(Gson gson) {
        return new AutoValue_UpdateMarkupRequestAttributes.GsonTypeAdapter(gson);
    }

    /**
     * Status comes first here but is passed last to the constructor. Only status must be non-null;
     * any other argument may be null.
     */
    public static UpdateMarkupRequestAttributes create(String status,
                                                       String targetUrn,
                                                       String startingVersion,
                                                       ResourceUrns resourceUrns,
                                                       String description,
                                                       CreateMarkupRequestAttributesTags tags,
                                                       JsonObject markupMetadata,
                                                       Integer closeVersion) {
        return new AutoValue_UpdateMarkupRequestAttributes(targetUrn, startingVersion, resourceUrns, description, tags, markupMetadata, closeVersion, status);
    }

    /**
     * The status of the markup.
     *
     * @return the status
     */
    @SerializedName("status")
    public abstract String getStatus();

    /**
     * The close version of the markup.
     *
     * @return the close version
     */
    @SerializedName("close_version")
    @Nullable
    public abstract Integer getCloseVersion();
}
