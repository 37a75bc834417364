/*
 * Describes where a pin sits and what it points at, as an immutable AutoValue type built by
 * create, read from JSON through the Gson adapter or from a database row through fromCursor, and
 * Parcelable so it can be passed in Android bundles.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.Location;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PushpinAttributes implements Parcelable {

    /**
     * Boxed Integer, like the nullable getAttributesVersion it sits beside; a null version must be
     * checked before any numeric comparison with it.
     */
    public static final Integer PUSHPIN_ATTRIBUTES_LMV_START_VERSION = 2;

    public static PushpinAttributes create(String externalId, Location location, String type,
                                           Integer attributesVersion, JsonElementStringWrapper viewerState) {
        // Argument order must match the property order; AutoValue's constructor throws
        // NullPointerException for a null location, the only property not marked @Nullable.
        return new AutoValue_PushpinAttributes(externalId, location, type, attributesVersion, viewerState);

    }

    public static PushpinAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_PushpinAttributes.createFromCursor(cursor);
    }

    public static TypeAdapter<PushpinAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_PushpinAttributes.GsonTypeAdapter(gson);
    }

    public abstract ContentValues toContentValues();

    public abstract Builder toBuilder();

    @Nullable
    @SerializedName("external_id")
    public abstract String getExternalId();

    @SerializedName("location")
    public abstract Location getLocation();

    @Nullable
    @SerializedName("type")
    public abstract String getType();

    @Nullable
    @SerializedName("attributes_version")
    public abstract Integer getAttributesVersion();

    @Nullable
    @SerializedName("viewer_state")
    public abstract JsonElementStringWrapper getViewerState();

    /** The id of the pin's object in the viewer (its external id). */
    @Nullable
    public String getObjectId() {
        return getExternalId();
    }

    /**
     * The builder sets only the attributes version, so toBuilder().setAttributesVersion(v).build()
     * copies a pin with every other value kept.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract PushpinAttributes build();

        public abstract Builder setAttributesVersion(Integer attributesVersion);
    }
}
