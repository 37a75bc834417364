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
        return $$$AutoValue_PointAttributes.fromCursor40(cursor);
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
    public abstract String getCaptureMethod();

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
    public abstract String getLbsLocationId();

    /**
     * Starts as null and is never assigned in this class, so any reader must treat null as "not
     * yet computed" rather than "no statuses permitted".
     */
    private Set<PointStatus> mPermittedStatuses = null;

    /*
     * Readable names for the stored point columns (the abstract getters above keep the names the
     * generated layers use). Column "East" holds the app's X (its northing, see the distance sort
     * in DatabaseHelper), column "North" its Y, "Z1" the elevation; the point's name is the title.
     */
    public String getPointNumber() {
        return getTitle();
    }

    public double getNumericPoint() {
        return getPositionZ();
    }

    public double getX() {
        return getPivotX();
    }

    public double getY() {
        return getPositionY();
    }

    @Nullable
    public Double getZ() {
        return getScale();
    }

    public double getNorthing() {
        return getX();
    }

    public double getEasting() {
        return getY();
    }

    public double getAltitude() {
        return getScale();
    }

    @Nullable
    public String getPointType() {
        return getFloorName();
    }

    @Nullable
    public String getType() {
        return getFloorName();
    }

    @Nullable
    public String getTypeId() {
        return getFloorName();
    }

    @Nullable
    public String getPointRole() {
        return getComponentName();
    }

    @Nullable
    public String getRole() {
        return getComponentName();
    }

    @Nullable
    public String getRoleId() {
        return getComponentName();
    }

    @Nullable
    public String getPointPrefix() {
        return getPhotoUrl();
    }

    @Nullable
    public String getNotes() {
        return getObjectId();
    }

    /** The robot's azimuth is saved as the point's notes (PointIssuePresenter.onAzimuthChanged). */
    @Nullable
    public String getAzimuth() {
        return getObjectId();
    }

    @Nullable
    public String getRobotSetupPoint() {
        return getCameraName();
    }

    @Nullable
    public String getBacksightSetupPoint() {
        return getSourceName();
    }

    public double getInstrumentHeight() {
        return getPivotY();
    }

    public double getTargetHeight() {
        return getPositionX();
    }

    public double getHorizontalAngle() {
        return getPivotZ();
    }

    public double getZenithAngle() {
        return getHeading();
    }

    public double getSlopeDistance() {
        return getRotation();
    }

    @Nullable
    public String getInstrument() {
        return getSnapshotPath();
    }

    @Nullable
    public String getDeviceId() {
        return getViewpointGuid();
    }

    @Nullable
    public String getStakedFromPointNumber() {
        return getStatusTag();
    }

    @Nullable
    public String getOriginalNumber() {
        return getStatusTag();
    }

    /** The LBS location the point is placed in. */
    @Nullable
    public String getLocationId() {
        return getLbsLocationId();
    }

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

        public abstract Builder setCaptureMethod(String value);

        public abstract Builder setFloorName(String value);

        public abstract Builder setPhotoUrl(String value);

        public abstract Builder setHeading(double value);

        public abstract Builder setSourceName(String value);

        public abstract Builder setDeviceId(String value);

        /**
         * Covariant override so callers get a PointAttributes without a cast.
         */
        @Override
        public abstract PointAttributes build();
    }
}
