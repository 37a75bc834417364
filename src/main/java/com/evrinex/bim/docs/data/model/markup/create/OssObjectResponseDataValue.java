package com.evrinex.bim.docs.data.model.markup.create;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A created storage object: its id, type and attributes (urn and bucket).
 */
@AutoValue
public abstract class OssObjectResponseDataValue {

    public static TypeAdapter<OssObjectResponseDataValue> typeAdapter(Gson gson) {
        return new AutoValue_CreateOssObjectResponseData.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getType();

    public abstract OssObjectAttributesValue getAttributes();

    /**
     * Returns the same object as getAttributes.
     */
    public OssObjectAttributesValue getValue() {
        return getAttributes();
    }

    /**
     * The object key is the part of the object urn after its bucket, e.g. "b/k.svg" gives "k.svg".
     */
    public String getObjectKey() {
        String urn = getAttributes() != null ? getAttributes().getUrn() : null;
        if (urn == null) {
            return null;
        }
        // Only the first slash splits, so "b/d/k.svg" gives "d/k.svg". With no slash, the whole
        // urn is the key.
        int slash = urn.indexOf('/');
        return slash >= 0 ? urn.substring(slash + 1) : urn;
    }
}
