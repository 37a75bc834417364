/*
 * Holds a parsed metadata response made of one data object and a list of LBS entities, which Gson
 * reads and writes through the adapter that typeAdapter returns.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LbsMetadataResponse {

    public abstract LbsMetadataResponseData data();

    public abstract List<LbsEntity> entities();

    public static TypeAdapter<LbsMetadataResponse> typeAdapter(final Gson gson) {
        return new AutoValue_LbsMetadataResponse.GsonTypeAdapter(gson);
    }
}
