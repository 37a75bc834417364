/*
 * Flattens an issue's 34 attribute values into a Parcel and back. writeToParcel walks them in
 * constructor order. Each nullable String, Integer or string list gets a marker int first. The
 * pushpin, the sheet metadata and the custom attributes are handed to writeParcelable, which
 * records null on its own. createFromParcel mirrors the same walk, so any change of order or type
 * on one side must be made on the other.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Parcelable form of FieldIssueAttributes. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_FieldIssueAttributes extends $AutoValue_FieldIssueAttributes {
    /**
     * Android looks up this public static CREATOR field to rebuild the class from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_FieldIssueAttributes> CREATOR = new Parcelable.Creator<AutoValue_FieldIssueAttributes>() {
        @Override
        public AutoValue_FieldIssueAttributes createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, which keeps these reads in
            // parcel order. Example: a null title is written as just 1, so in.readInt() returns 1,
            // the readString is skipped and the next read starts at the description's marker.
            return new AutoValue_FieldIssueAttributes(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(PushpinAttributes.class.getClassLoader()),
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readParcelable(SheetMetadata.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readParcelable(JsonElementStringWrapper.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_FieldIssueAttributes[] newArray(int size) {
            // newArray only allocates the array; its elements stay null.
            return new AutoValue_FieldIssueAttributes[size];
        }
    };

    /**
     * This parameter order is the order both parcel methods follow, 34 values in all.
     */
    AutoValue_FieldIssueAttributes(String createdAt, String syncedAt, String updatedAt, Integer closeVersion, String closedAt, String closedBy, String createdBy, Integer startingVersion, String title, String description, String locationDescription, String targetUrn, String dueDate, String identifier, String status, String assignedTo, String assignedToType, String answer, String answeredAt, String answeredBy, PushpinAttributes pushpinAttributes, List<String> permittedAttributes, List<String> permittedStatuses, SheetMetadata sheetMetadata, String owner, String issueTypeId, String ngIssueTypeId, String issueSubTypeId, String rootCauseId, String lbsLocationId, List<String> qualityUrns, JsonElementStringWrapper customAttributes, String startDate, String customField2) {
        super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, identifier, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata, owner, issueTypeId, ngIssueTypeId, issueSubTypeId, rootCauseId, lbsLocationId, qualityUrns, customAttributes, startDate, customField2);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a non-null createdAt writes the int 0 and then the string. The reader sees 0
        // and reads the string; a null createdAt writes only 1.
        if (getCreatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedAt());
        }
        // The String values are parcelled exactly as given, with no parsing or format check here.
        if (getSyncedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSyncedAt());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
        // An Integer is written as a primitive int after the 0 marker, and the reader boxes the
        // readInt result. A null version costs only the marker.
        if (getCloseVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getCloseVersion());
        }
        if (getClosedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getClosedAt());
        }
        if (getClosedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getClosedBy());
        }
        if (getCreatedBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedBy());
        }
        // Same Integer scheme as the close version.
        if (getStartingVersion() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getStartingVersion());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        if (getLocationDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLocationDescription());
        }
        if (getTargetUrn() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTargetUrn());
        }
        if (getDueDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDueDate());
        }
        if (getIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIdentifier());
        }
        if (getStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStatus());
        }
        if (getAssignedTo() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAssignedTo());
        }
        if (getAssignedToType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAssignedToType());
        }
        if (getAnswer() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAnswer());
        }
        if (getAnsweredAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAnsweredAt());
        }
        if (getAnsweredBy() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAnsweredBy());
        }
        // No marker here: writeParcelable writes its own null marker when the pushpin is null, and
        // readParcelable returns null for it.
        dest.writeParcelable(getPushpinAttributes(), flags);
        // String lists use writeStringList and are read back with createStringArrayList, so they
        // return as ArrayLists.
        if (getPermittedAttributes() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(getPermittedAttributes());
        }
        if (getPermittedStatuses() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(getPermittedStatuses());
        }
        // The sheet metadata is parcelled the same way as the pushpin, with the caller's flags
        // passed through.
        dest.writeParcelable(getSheetMetadata(), flags);
        if (getOwner() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getOwner());
        }
        if (getIssueTypeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIssueTypeId());
        }
        if (getNgIssueTypeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNgIssueTypeId());
        }
        // Written from getNgIssueSubtypeId and read back into the constructor's issueSubTypeId
        // position.
        if (getNgIssueSubtypeId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNgIssueSubtypeId());
        }
        if (getRootCauseId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRootCauseId());
        }
        // getLbsLocation supplies the value for the constructor's lbsLocationId position.
        if (getLbsLocation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLbsLocation());
        }
        // The quality urns are the third string list, after the two permitted lists, and use the
        // same marker scheme.
        if (getQualityUrns() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(getQualityUrns());
        }
        // The custom attributes go through writeParcelable like the pushpin, and are read with
        // JsonElementStringWrapper's class loader.
        dest.writeParcelable(getCustomAttributes(), flags);
        if (getStartDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStartDate());
        }
        // customField2 is the last value in the parcel, so a new field must be added after it on
        // both the write side and the read side.
        if (getCustomField2() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCustomField2());
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
