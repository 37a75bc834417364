/*
 * Holds the lineage URN that identifies an attachment of a checklist item, read and written
 * through Gson under the key lineageUrn.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Attachment related to a checklist item, referenced by its lineageUrn property.
 */
@AutoValue
public abstract class ChecklistTemplateSectionItemAttachment {
    @com.google.gson.annotations.SerializedName("lineageUrn")
    public abstract String getLineageUrn();

    public static TypeAdapter<ChecklistTemplateSectionItemAttachment> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateSectionItemAttachment.GsonTypeAdapter(gson);
    }
}
