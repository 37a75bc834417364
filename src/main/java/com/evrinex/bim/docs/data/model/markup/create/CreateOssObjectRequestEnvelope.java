package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Body of the call that creates a storage (OSS) object for a markup image: the data under "data".
 */
@AutoValue
public abstract class CreateOssObjectRequestEnvelope {

    /**
     * Puts the given data under "data". Nothing is validated here.
     */
    public static CreateOssObjectRequestEnvelope wrap(CreateOssObjectRequestData data) {
        return new AutoValue_CreateOssObjectRequest(data);
    }

    public static TypeAdapter<CreateOssObjectRequestEnvelope> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectRequest.GsonTypeAdapter(gson);
    }

    public abstract CreateOssObjectRequestData getData();
}
