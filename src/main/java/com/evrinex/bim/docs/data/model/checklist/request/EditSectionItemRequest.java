/*
 * Top-level body of a section item edit: an immutable wrapper around one
 * EditSectionItemRequestData, built with create, and read and written by the Gson adapter that
 * typeAdapter returns.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditSectionItemRequest {
    public abstract EditSectionItemRequestData getData();

    public static EditSectionItemRequest create(EditSectionItemRequestData inData) {
        return new AutoValue_EditSectionItemRequest(inData);
    }

    public static TypeAdapter<EditSectionItemRequest> typeAdapter(Gson gson) {
        return new AutoValue_EditSectionItemRequest.GsonTypeAdapter(gson);
    }
}
