/*
 * Moves one point's attribute values through an Android Parcel, covering the 24 values shared with
 * the plain issue attributes plus the survey fields that follow them. The small static helpers
 * encode each nullable value as an int flag followed by the value, and createFromParcel and
 * writeToParcel both go through them, so the read and write orders line up position by position.
 * The double fields are written with no flag and never read as null. Any new field must be written
 * and read at the same position.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Parcelable form of PointAttributes. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_PointAttributes extends $AutoValue_PointAttributes {
    /**
     * Android finds this public static field by name when rebuilding instances; it keeps no state.
     */
    public static final Parcelable.Creator<AutoValue_PointAttributes> CREATOR = new Parcelable.Creator<AutoValue_PointAttributes>() {
        @Override
        public AutoValue_PointAttributes createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each call here consumes the parcel in the
            // order writeToParcel wrote it. The first 24 positions follow the same sequence as the
            // plain issue attributes, and then lbsLocationId, four doubles, six strings, five
            // doubles and four strings follow. A double read at a string's position would misread
            // every later value.
            return new AutoValue_PointAttributes(
                    readString(in), readString(in), readString(in), readInteger(in), readString(in),
                    readString(in), readString(in), readInteger(in), readString(in), readString(in),
                    readString(in), readString(in), readString(in), readString(in), readString(in),
                    readString(in), readString(in), readString(in), readString(in), readString(in),
                    in.readParcelable(PushpinAttributes.class.getClassLoader()),
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readParcelable(SheetMetadata.class.getClassLoader()),
                    readString(in),
                    in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(),
                    readString(in), readString(in), readString(in), readString(in), readString(in),
                    readString(in),
                    in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(),
                    readString(in), readString(in), readString(in), readString(in));
        }

        @Override
        public AutoValue_PointAttributes[] newArray(int size) {
            return new AutoValue_PointAttributes[size];
        }
    };

    /**
     * Package-private, and the arguments pass to the superclass unchecked; the 35 reference
     * parameters may be null, while the ten doubles are primitives and cannot be.
     */
    AutoValue_PointAttributes(String createdAt, String syncedAt, String updatedAt, Integer closeVersion, String closedAt, String closedBy, String createdBy, Integer startingVersion, String title, String description, String locationDescription, String targetUrn, String dueDate, String identifier, String status, String assignedTo, String assignedToType, String answer, String answeredAt, String answeredBy, PushpinAttributes pushpinAttributes, List<String> permittedAttributes, List<String> permittedStatuses, SheetMetadata sheetMetadata, String lbsLocationId, double point, double north, double east, double z1, String pointType, String pointRole, String prefix, String note, String fromPt, String refPt, double hi, double ht, double horiz, double zenith, double slope, String captureMethod, String instrument, String deviceId, String originalId) {
        super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata, lbsLocationId, point, north, east, z1, pointType, pointRole, prefix, note, fromPt, refPt, hi, ht, horiz, zenith, slope, captureMethod, instrument, deviceId, originalId);
    }

    /**
     * Reads the flag first; only a 0 flag is followed by a string, so a 1 returns null without
     * reading further.
     */
    private static String readString(Parcel in) {
        return in.readInt() == 0 ? in.readString() : null;
    }

    /**
     * Returns a boxed Integer or null, so a stored 0 stays distinct from an absent value.
     */
    private static Integer readInteger(Parcel in) {
        return in.readInt() == 0 ? in.readInt() : null;
    }

    /**
     * Writes 1 alone for null and 0 before the string otherwise; readString expects exactly this
     * layout.
     */
    private static void writeString(Parcel dest, String value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(value);
        }
    }

    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(value);
        }
    }

    /**
     * Writes the same flag as writeString before a string list; createFromParcel reads it inline
     * with createStringArrayList, which returns a new ArrayList.
     */
    private static void writeList(Parcel dest, List<String> value) {
        if (value == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(value);
        }
    }

    /**
     * Each call's position must match an argument position in createFromParcel; the nested
     * parcelables receive flags, and the helpers ignore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeString(dest, getCreatedAt());
        writeString(dest, getSyncedAt());
        writeString(dest, getUpdatedAt());
        writeInteger(dest, getCloseVersion());
        writeString(dest, getClosedAt());
        writeString(dest, getClosedBy());
        writeString(dest, getCreatedBy());
        writeInteger(dest, getStartingVersion());
        writeString(dest, getTitle());
        writeString(dest, getDescription());
        writeString(dest, getLocationDescription());
        writeString(dest, getTargetUrn());
        writeString(dest, getDueDate());
        writeString(dest, getIdentifier());
        writeString(dest, getStatus());
        writeString(dest, getAssignedTo());
        writeString(dest, getAssignedToType());
        writeString(dest, getAnswer());
        writeString(dest, getAnsweredAt());
        writeString(dest, getAnsweredBy());
        // writeParcelable encodes null itself, so these two values carry no flag of their own.
        dest.writeParcelable(getPushpinAttributes(), flags);
        writeList(dest, getPermittedAttributes());
        writeList(dest, getPermittedStatuses());
        dest.writeParcelable(getSheetMetadata(), flags);
        writeString(dest, getLbsLocationId());
        // Primitive doubles go out unflagged: exactly one double per field, which createFromParcel
        // reads with readDouble and no flag check.
        dest.writeDouble(getPoint());
        dest.writeDouble(getNorth());
        dest.writeDouble(getEast());
        dest.writeDouble(getZ1());
        writeString(dest, getPointType());
        writeString(dest, getPointRole());
        writeString(dest, getPrefix());
        writeString(dest, getNote());
        writeString(dest, getFromPt());
        writeString(dest, getRefPt());
        dest.writeDouble(getHi());
        dest.writeDouble(getHt());
        dest.writeDouble(getHoriz());
        dest.writeDouble(getZenith());
        dest.writeDouble(getSlope());
        writeString(dest, getCaptureMethod());
        writeString(dest, getInstrument());
        writeString(dest, getDeviceId());
        // This must remain the final value written, to match the final argument read in
        // createFromParcel.
        writeString(dest, getOriginalId());
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
