/*
 * Wraps one relationship target around its metadata. getData returns the same object as
 * getMetadata, so both names stay consistent for callers that use the JSON "data" wording.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsChild implements Parcelable {

    public abstract LbsChildMetadata getMetadata();

    /** The JSON "data" member. */
    public LbsChildMetadata getData() {
        return getMetadata();
    }

    public static TypeAdapter<LbsChild> typeAdapter(Gson gson) {
        return new $AutoValue_LbsChild.GsonTypeAdapter(gson);
    }
}
