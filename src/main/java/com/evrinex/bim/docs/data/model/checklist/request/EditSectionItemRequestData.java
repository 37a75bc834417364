/*
 * Carries the attributes object of a section item edit, sitting between EditSectionItemRequest and
 * EditSectionItemRequestAttributes; create wraps the given attributes and typeAdapter returns the
 * Gson adapter for this type.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditSectionItemRequestData {
    public abstract EditSectionItemRequestAttributes getAttributes();

    public static EditSectionItemRequestData create(
            EditSectionItemRequestAttributes inAttributes) {
        return new AutoValue_EditSectionItemRequestData(inAttributes);
    }

    public static TypeAdapter<EditSectionItemRequestData> typeAdapter(
            Gson gson) {
        return new AutoValue_EditSectionItemRequestData.GsonTypeAdapter(gson);
    }
}
