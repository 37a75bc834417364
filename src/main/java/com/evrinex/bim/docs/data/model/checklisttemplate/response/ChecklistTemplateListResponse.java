/*
 * Defines a paginated response that carries a list of checklist templates under the JSON key data,
 * and exposes a factory for its Gson type adapter.
 */
package com.evrinex.bim.docs.data.model.checklisttemplate.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.checklisttemplate.ChecklistTemplateEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ChecklistTemplateListResponse extends PaginatedResponse2 {

    @com.google.gson.annotations.SerializedName("data")
    public abstract List<ChecklistTemplateEntity> getTemplateList();

    /**
     * Gson calls this to get the adapter that reads and writes the meta and data keys.
     */
    public static TypeAdapter<ChecklistTemplateListResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistTemplateListResponse.GsonTypeAdapter(gson);
    }
}
