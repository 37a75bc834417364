/*
 * Carries the label of a related node. getId returns that same label, so the JSON "id" and the
 * label are a single value and can only be null together.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class LbsChildMetadata implements Parcelable {

    @Nullable
    public abstract String getLabel();

    /** The JSON "id" member. */
    @Nullable
    public String getId() {
        return getLabel();
    }

    public static TypeAdapter<LbsChildMetadata> typeAdapter(Gson gson) {
        return new $AutoValue_LbsChildMetadata.GsonTypeAdapter(gson);
    }
}
