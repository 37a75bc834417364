/*
 * Declares the paginated response carrying checklist signatures under the JSON member "data", with
 * pagination metadata inherited from PaginatedResponse2.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.response;

import com.evrinex.bim.docs.data.model.base.PaginatedResponse2;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class ChecklistSignatureListResponse extends PaginatedResponse2 {

    @SerializedName("data")
    public abstract List<ChecklistSignatureEntity> getSignatures();

    /**
     * Gives Gson the streaming adapter for this type, bound to the supplied Gson instance's member
     * adapters.
     */
    public static TypeAdapter<ChecklistSignatureListResponse> createTypeAdapter(Gson gson) {
        return new AutoValue_ChecklistSignatureListResponse.GsonTypeAdapter(gson);
    }
}
