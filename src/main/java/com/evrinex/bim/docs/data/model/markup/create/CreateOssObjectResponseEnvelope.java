package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Reply of the create storage object call: the new object under "data".
 */
@AutoValue
public abstract class CreateOssObjectResponseEnvelope {

    public static TypeAdapter<CreateOssObjectResponseEnvelope> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponse.GsonTypeAdapter(gson);
    }

    /**
     * The created object. Its attributes hold the urn and the bucket key.
     */
    public abstract OssObjectResponseDataValue getData();
}
