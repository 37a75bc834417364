package com.evrinex.bim.docs.data.model.markup.create.old;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * {@code CreateMarkupRequestOld} is the body of the markup create request.
 */
@AutoValue
public abstract class CreateMarkupRequestOld {
    /**
     * Gson hook for the generated adapter; the body carries the data under the "attributes"
     * accessor.
     */
    public static TypeAdapter<CreateMarkupRequestOld> typeAdapter(Gson gson) {
        return new AutoValue_CreateMarkupRequestOld.GsonTypeAdapter(gson);
    }

    /**
     * The markup data that will be included in the API request.
     *
     * @return the attribute
     */
    public abstract CreateMarkupRequestDataOld getAttributes();
}
