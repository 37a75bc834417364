package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Reply of a storage object upload (PUT): where the uploaded bytes were stored. Every field may be
 * null.
 */
@AutoValue
public abstract class MarkupCreateData {

    public static TypeAdapter<MarkupCreateData> typeAdapter(Gson gson) {
        return new AutoValue_PutOssObjectResponse.GsonTypeAdapter(gson);
    }

    /**
     * The upload reply as it is passed on to the markup creation.
     */
    public static MarkupCreateData fromResponse(MarkupCreateData response) {
        // Returns the same object, not a copy, so a null response gives null.
        return response;
    }

    @Nullable
    public abstract String getBucketKey();

    @Nullable
    public abstract String getObjectId();

    @Nullable
    public abstract String getObjectKey();

    @Nullable
    public abstract String getSha1();

    /**
     * Boxed, so an absent size stays null instead of 0.
     */
    @Nullable
    public abstract Long getSize();

    @Nullable
    public abstract String getContentType();

    @Nullable
    public abstract String getLocation();
}
