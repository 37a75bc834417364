/*
 * Value holding a urn and a bucket key, read from JSON through the Gson adapter that typeAdapter
 * returns; it has no factory method of its own.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Attributes of a created storage object.
 */
@AutoValue
public abstract class OssObjectAttributesValue {

    public static TypeAdapter<OssObjectAttributesValue> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponseAttributes.GsonTypeAdapter(gson);
    }

    public abstract String getUrn();

    public abstract String getBucketKey();
}
