/*
 * Holds the attributes of one LBS node, and every property is nullable. The static factories hand
 * construction to generated classes: builder() and toBuilder() create builders, fromCursor reads a
 * database row, toContentValues writes one, and typeAdapter parses and writes JSON.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Object representing incoming/parsed LBS response attributes.
 */
@AutoValue
public abstract class LbsAttributes implements Parcelable {

    /**
     * The JSON member name contains a hyphen, so it cannot be derived from the accessor name.
     */
    @SerializedName("node-type")
    @Nullable
    public abstract String getNodeType();

    @Nullable
    public abstract Integer getOrder();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract Integer getLevel();

    @Nullable
    public abstract Boolean getLeaf();

    /**
     * Expose builder for this object.
     *
     * @return builder instance
     */
    public static Builder builder() {
        return new $$$$AutoValue_LbsAttributes.Builder();
    }

    /**
     * Exposes current object as a fluent Builder.
     *
     * @return builder instance
     */
    @SuppressWarnings("WeakerAccess")
    public abstract Builder toBuilder();

    /**
     * Produces the column values used to store these attributes as a database row.
     */
    public abstract ContentValues toContentValues();

    public static LbsAttributes fromCursor(Cursor cursor) {
        // Pair this with toContentValues; a row written by one must be readable by the other.
        return $$$AutoValue_LbsAttributes.createFromCursor(cursor);
    }

    public static TypeAdapter<LbsAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_LbsAttributes.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Stores the node type, whatever the parameter name suggests.
         */
        public abstract Builder setNodeType(String itemId);

        public abstract Builder setLevel(Integer level);

        public abstract Builder setLeaf(Boolean leaf);

        public abstract LbsAttributes build();
    }

}
