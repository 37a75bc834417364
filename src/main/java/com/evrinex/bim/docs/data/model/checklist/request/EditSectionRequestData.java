/*
 * Abstract middle level of the section request, holding the required attributes object.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditSectionRequestData implements Parcelable {
    public abstract EditSectionRequestAttributes getAttributes();

    /**
     * A null argument throws NullPointerException in the constructor chain.
     */
    public static EditSectionRequestData create(EditSectionRequestAttributes attributes) {
        return new AutoValue_EditSectionRequestData(attributes);
   }

    /**
     * The returned adapter reads and writes the "attributes" wrapper object.
     */
    public static TypeAdapter<EditSectionRequestData> typeAdapter(final Gson gson) {
        return new AutoValue_EditSectionRequestData.GsonTypeAdapter(gson);
   }
}
