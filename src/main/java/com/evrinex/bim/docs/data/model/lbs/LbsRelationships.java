/*
 * Describes how an LBS node links to others: an optional root node read from the JSON member
 * "root-node", and optional children. getRoot returns the same value as getRootNode, so both names
 * always agree.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LbsRelationships implements Parcelable {

    @SerializedName(value = "root-node")
    @Nullable
    public abstract LbsChild getRootNode();

    /** The "root-node" relationship, under the name the sync code uses. */
    @Nullable
    public LbsChild getRoot() {
        return getRootNode();
    }

    @Nullable
    public abstract LbsChildren getChildren();

    public static TypeAdapter<LbsRelationships> typeAdapter(Gson gson) {
        return new $AutoValue_LbsRelationships.GsonTypeAdapter(gson);
    }
}
