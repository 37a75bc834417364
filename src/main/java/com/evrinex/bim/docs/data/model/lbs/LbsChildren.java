/*
 * Holds the list of related-node metadata. getData returns the same list instance as getItems, so
 * changing one name's result affects the other.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class LbsChildren implements Parcelable {

    public abstract List<LbsChildMetadata> getItems();

    /** The JSON "data" member. */
    public List<LbsChildMetadata> getData() {
        return getItems();
    }

    public static TypeAdapter<LbsChildren> typeAdapter(Gson gson) {
        return new $AutoValue_LbsChildren.GsonTypeAdapter(gson);
    }
}
