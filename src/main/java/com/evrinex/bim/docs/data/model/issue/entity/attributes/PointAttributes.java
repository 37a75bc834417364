/*
 * Holds the attributes of a survey point as an immutable AutoValue type, created through its
 * builder, read from JSON through the Gson type adapter, or read from a database row through
 * fromCursor. The abstract getters carry the stored values, and the concrete methods below give
 * them readable names without adding any state of their own. To change a point, callers take
 * toBuilder(), set new values and call build(), which yields a new instance and leaves the old one
 * unchanged.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issues.status.PointStatus;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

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
    public abstract String getNote();

    @Nullable
    public abstract String getDeviceId();

    @Nullable
    public abstract String getOriginalId();

    @Nullable
    public abstract String getPointRole();

    public abstract double getEast();

    public abstract double getHi();

    public abstract double getHoriz();

    public abstract double getHt();

    public abstract double getNorth();

    public abstract double getPoint();

    public abstract double getSlope();

    public abstract double getZ1();

    @Nullable
    public abstract String getInstrument();

    @Nullable
    public abstract String getFromPt();

    @Nullable
    public abstract String getCaptureMethod();

    @Nullable
    public abstract String getPointType();

    @Nullable
    public abstract String getPrefix();

    public abstract double getZenith();

    @Nullable
    public abstract String getRefPt();

    /**
     * The JSON key is lbs_location, not the method name, so renaming this getter leaves the wire
     * format alone, while changing the annotation changes which key is read and written.
     */
    @SerializedName("lbs_location")
    @Nullable
    public abstract String getLbsLocationId();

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
        return getPoint();
    }

    public double getX() {
        return getEast();
    }

    public double getY() {
        return getNorth();
    }

    /**
     * Boxes the primitive Z1 value, so it returns the same number as getAltitude, only as a
     * Double.
     */
    @Nullable
    public Double getZ() {
        return getZ1();
    }

    /**
     * Two hops: getNorthing goes through getX to the East column and getEasting through getY to
     * North; a point stored with East 100.5 and North 200 gives 100.5 from getX and getNorthing,
     * and 200 from getY and getEasting.
     */
    public double getNorthing() {
        return getX();
    }

    public double getEasting() {
        return getY();
    }

    public double getAltitude() {
        return getZ1();
    }

    /**
     * getType and getTypeId both read pointType, as getRole and getRoleId both read pointRole, so
     * each pair always returns the same value.
     */
    @Nullable
    public String getType() {
        return getPointType();
    }

    @Nullable
    public String getTypeId() {
        return getPointType();
    }

    @Nullable
    public String getRole() {
        return getPointRole();
    }

    @Nullable
    public String getRoleId() {
        return getPointRole();
    }

    @Nullable
    public String getPointPrefix() {
        return getPrefix();
    }

    /**
     * getNotes and getAzimuth read the same note field, so saving an azimuth through setNote
     * replaces any written notes, and the reverse.
     */
    @Nullable
    public String getNotes() {
        return getNote();
    }

    /** The robot's azimuth is saved as the point's notes (PointIssuePresenter.onAzimuthChanged). */
    @Nullable
    public String getAzimuth() {
        return getNote();
    }

    @Nullable
    public String getRobotSetupPoint() {
        return getFromPt();
    }

    @Nullable
    public String getBacksightSetupPoint() {
        return getRefPt();
    }

    /**
     * Heights, angles and the slope distance pass the stored doubles through unchanged, with no
     * unit conversion.
     */
    public double getInstrumentHeight() {
        return getHi();
    }

    public double getTargetHeight() {
        return getHt();
    }

    public double getHorizontalAngle() {
        return getHoriz();
    }

    public double getZenithAngle() {
        return getZenith();
    }

    public double getSlopeDistance() {
        return getSlope();
    }

    /**
     * getStakedFromPointNumber and getOriginalNumber are two names for the one originalId value.
     */
    @Nullable
    public String getStakedFromPointNumber() {
        return getOriginalId();
    }

    @Nullable
    public String getOriginalNumber() {
        return getOriginalId();
    }

    /** The LBS location the point is placed in. */
    @Nullable
    public String getLocationId() {
        return getLbsLocationId();
    }

    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder extends BaseIssueAttributes.Builder<Builder> {
        public abstract Builder setNote(String value);

        public abstract Builder setInstrument(String value);

        public abstract Builder setOriginalId(String value);

        public abstract Builder setPointRole(String value);

        public abstract Builder setHi(double value);

        public abstract Builder setHoriz(double value);

        public abstract Builder setHt(double value);

        public abstract Builder setNorth(double value);

        public abstract Builder setPoint(double value);

        public abstract Builder setEast(double value);

        public abstract Builder setSlope(double value);

        public abstract Builder setZ1(double value);

        public abstract Builder setLbsLocationId(String value);

        public abstract Builder setFromPt(String value);

        public abstract Builder setCaptureMethod(String value);

        public abstract Builder setPointType(String value);

        public abstract Builder setPrefix(String value);

        public abstract Builder setZenith(double value);

        public abstract Builder setRefPt(String value);

        public abstract Builder setDeviceId(String value);

        @Override
        public abstract PointAttributes build();
    }
}
