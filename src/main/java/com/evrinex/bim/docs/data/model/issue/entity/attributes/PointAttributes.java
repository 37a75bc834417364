package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

/**
 * Immutable value type; instances come only from the builder, the Gson adapter or a cursor, never
 * from a public constructor.
 */
@AutoValue
public abstract class PointAttributes extends BaseIssueAttributes {
    public static Builder builder() {
        return new $$$$AutoValue_PointAttributes.Builder();
    }

    public static TypeAdapter<PointAttributes> typeAdapter(Gson gson) {
        return new $AutoValue_PointAttributes.GsonTypeAdapter(gson);
    }

    public static PointAttributes fromCursor(Cursor cursor) {
        return $$$AutoValue_PointAttributes.createFromCursor(cursor);
    }

    @Nullable
    public abstract String getObjectId();

    @Nullable
    public abstract String getViewpointGuid();

    @Nullable
    public abstract String getStatusTag();

    @Nullable
    public abstract String getComponentName();

    /**
     * The coordinate and angle getters are primitive doubles, so an absent value reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    public abstract double getPivotX();

    public abstract double getPivotY();

    public abstract double getPivotZ();

    public abstract double getPositionX();

    public abstract double getPositionY();

    public abstract double getPositionZ();

    public abstract double getRotation();

    public abstract double getScale();

    @Nullable
    public abstract String getSnapshotPath();

    @Nullable
    public abstract String getCameraName();

    @Nullable
    public abstract String getLocationId();

    @Nullable
    public abstract String getFloorName();

    @Nullable
    public abstract String getPhotoUrl();

    public abstract double getHeading();

    @Nullable
    public abstract String getSourceName();

    /**
     * Only this field carries an explicit JSON name; the other getters rely on the adapter's
     * default naming.
     */
    @SerializedName("lbs_location")
    @Nullable
    public abstract String getLbsLocation();

    /**
     * Starts as null and is never assigned in this class, so any reader must treat null as "not
     * yet computed" rather than "no statuses permitted".
     */
    private Set<PointStatus> mPermittedStatuses = null;

    /**
     * Overridden so the returned builder is the point-specific one rather than the base builder
     * type.
     */
    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder extends BaseIssueAttributes.Builder<Builder> {
        public abstract Builder setObjectId(String value);

        public abstract Builder setViewpointGuid(String value);

        public abstract Builder setStatusTag(String value);

        public abstract Builder setComponentName(String value);

        public abstract Builder setPivotX(double value);

        public abstract Builder setPivotY(double value);

        public abstract Builder setPivotZ(double value);

        public abstract Builder setPositionX(double value);

        public abstract Builder setPositionY(double value);

        public abstract Builder setPositionZ(double value);

        public abstract Builder setRotation(double value);

        public abstract Builder setScale(double value);

        public abstract Builder setSnapshotPath(String value);

        public abstract Builder setCameraName(String value);

        public abstract Builder setLocationId(String value);

        public abstract Builder setFloorName(String value);

        public abstract Builder setPhotoUrl(String value);

        public abstract Builder setHeading(double value);

        public abstract Builder setSourceName(String value);

        public abstract Builder setLbsLocation(String value);

        /**
         * Covariant override so callers get a PointAttributes without a cast.
         */
        @Override
        public abstract PointAttributes build();
    }
}
