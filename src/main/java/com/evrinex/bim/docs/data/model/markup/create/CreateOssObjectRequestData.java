package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * The data node of a create storage object request; it holds only the "objects" type.
 */
@AutoValue
public abstract class CreateOssObjectRequestData {

    /**
     * The only value create ever sets, because the request has no other data field.
     */
    private static final String TYPE_OBJECTS = "objects";

    /**
     * Takes no arguments, so every request built here is identical.
     */
    public static CreateOssObjectRequestData create() {
        return new AutoValue_CreateOssObjectRequestData(TYPE_OBJECTS);
    }

    public static TypeAdapter<CreateOssObjectRequestData> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectRequestData.GsonTypeAdapter(gson);
    }

    public abstract String getType();
}
