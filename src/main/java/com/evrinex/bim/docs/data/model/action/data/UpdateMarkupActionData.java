/*
 * Describes a markup update: nine markup values whose accessors come from MarkupActionData, plus
 * an optional close version, description and request id declared here. create takes its arguments
 * in one order and passes them to the AutoValue constructor in another, with the container id
 * first and the three properties of this class last.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UpdateMarkupActionData extends MarkupActionData implements Parcelable {

    public static UpdateMarkupActionData create(String markupId,
                                                String markupMetadata,
                                                String revisionNumber,
                                                String screenContent,
                                                String startingVersion,
                                                String status,
                                                String svgContent,
                                                String targetUrn,
                                                String containerId,
                                                @Nullable Integer closeVersion,
                                                String description,
                                                String requestId) {
        // create's parameters do not line up with the constructor: markupId, create's first
        // argument, goes second after containerId, its ninth, and markupMetadata, its second, goes
        // ninth; check both lists when adding a field.
        return new AutoValue_UpdateMarkupActionData(
                containerId,
                markupId,
                status,
                svgContent,
                screenContent,
                targetUrn,
                startingVersion,
                revisionNumber,
                markupMetadata,
                closeVersion,
                description,
                requestId);
    }

    public static TypeAdapter<UpdateMarkupActionData> typeAdapter(Gson gson) {
        return new $AutoValue_UpdateMarkupActionData.GsonTypeAdapter(gson);
    }

    @SerializedName("close_version")
    @Nullable
    public abstract Integer getCloseVersion();

    @SerializedName("description")
    @Nullable
    public abstract String getDescription();

    /**
     * The request id may be null, and closeVersion above is a boxed Integer that may be null as
     * well.
     */
    @SerializedName("request_id")
    @Nullable
    public abstract String getRequestId();
}
