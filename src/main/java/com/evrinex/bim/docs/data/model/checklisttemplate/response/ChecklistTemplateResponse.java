/*
 * Defines a response holding one checklist template under the JSON key data, with a factory for
 * its Gson type adapter.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ChecklistTemplateResponse {

    @com.google.gson.annotations.SerializedName("data")
    public abstract ChecklistTemplateEntity getTemplate();

    /**
     * Gson calls this to get the adapter for the data key.
     */
    public static TypeAdapter<ChecklistTemplateResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateResponse.GsonTypeAdapter(gson);
    }
}
