/*
 * Moves one RFI's attribute values through an Android Parcel so an instance can be passed in an
 * Intent or a Bundle. Its first values follow the plain issue attributes, but identifier is
 * written after sheetMetadata, where the RFI-only values begin, not after dueDate. Those RFI-only
 * values are identifierMinor, workflowState, suggestedAnswer, assignees, the co-reviewer and
 * distribution lists and customIdentifier. The constructor only hands values to the superclass,
 * whose getters writeToParcel reads, and CREATOR reads the parcel back in exactly that write
 * order, so every change must land at the same position in both methods.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;
import com.evrinex.bim.docs.data.model.issue.common.WorkflowState;

import java.util.List;

/**
 * Parcelable form of RfiAttributes. createFromParcel reads values in the order writeToParcel
 * writes them; a nullable value is preceded by 0 when present and 1 when null.
 */
final class AutoValue_RfiAttributes extends $AutoValue_RfiAttributes {
    /**
     * Android looks up this public static field by name when it rebuilds instances; it keeps no
     * state, so all reads share it.
     */
    public static final Parcelable.Creator<AutoValue_RfiAttributes> CREATOR = new Parcelable.Creator<AutoValue_RfiAttributes>() {
        @Override
        public AutoValue_RfiAttributes createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each line takes the next value from
            // the parcel and its position must match writeToParcel. Unlike the plain issue layout,
            // the line after dueDate reads status, and identifier is the first string after
            // sheetMetadata; copying lines from the other attribute classes without adjusting for
            // this would shift every later value. For example, a present identifierMinor with a
            // null suggestedAnswer appears as 0, the string, the workflowState parcelable and then
            // 1, which decode to the string, the workflow state and null.
            return new AutoValue_RfiAttributes(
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
                    in.readParcelable(PushpinAttributes.class.getClassLoader()),
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readParcelable(SheetMetadata.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(WorkflowState.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readParcelable(JsonElementStringWrapper.class.getClassLoader()),
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readInt() == 0 ? in.createStringArrayList() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        // Returns an array of the requested size with null slots, for the framework to fill when
        // it reads typed arrays.
        @Override
        public AutoValue_RfiAttributes[] newArray(int size) {
            return new AutoValue_RfiAttributes[size];
        }
    };

    /**
     * Package-private, and nothing is checked; every argument is a reference and may be null,
     * including the Integer versions.
     */
    AutoValue_RfiAttributes(String createdAt, String syncedAt, String updatedAt, Integer closeVersion, String closedAt, String closedBy, String createdBy, Integer startingVersion, String title, String description, String locationDescription, String targetUrn, String dueDate, String status, String assignedTo, String assignedToType, String answer, String answeredAt, String answeredBy, PushpinAttributes pushpinAttributes, List<String> permittedAttributes, List<String> permittedStatuses, SheetMetadata sheetMetadata, String identifier, String identifierMinor, WorkflowState workflowState, String suggestedAnswer, JsonElementStringWrapper assignees, List<String> coReviewers, List<String> distributionList, String customIdentifier) {
        super(createdAt, syncedAt, updatedAt, closeVersion, closedAt, closedBy, createdBy, startingVersion, title, description, locationDescription, targetUrn, dueDate, status, assignedTo, assignedToType, answer, answeredAt, answeredBy, pushpinAttributes, permittedAttributes, permittedStatuses, sheetMetadata, identifier, identifierMinor, workflowState, suggestedAnswer, assignees, coReviewers, distributionList, customIdentifier);
    }

    /**
     * Nullable strings, Integers and string lists get a 0/1 flag before them. The four nested
     * parcelables do not, and they receive flags unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getCreatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedAt());
        }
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
        // The null check runs first, so writeInt never unboxes a null; a closeVersion of 3 writes
        // 0 and then 3, and a null writes only 1, so absence never reads back as 0.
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
        // Status follows dueDate directly here, because identifier moves to after sheetMetadata;
        // createFromParcel reads in the same order.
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
        // writeParcelable encodes a null object itself, so no flag precedes it; readParcelable
        // resolves the class named in the parcel through the PushpinAttributes class loader.
        dest.writeParcelable(getPushpinAttributes(), flags);
        // Flagged so a null list reads back as null and an empty list as an empty list;
        // createStringArrayList always builds a new ArrayList.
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
        dest.writeParcelable(getSheetMetadata(), flags);
        // identifier is the first value after sheetMetadata, the position createFromParcel reads
        // it from.
        if (getIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIdentifier());
        }
        if (getIdentifierMinor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIdentifierMinor());
        }
        // workflowState and assignees below are written as parcelables with no flag, since
        // writeParcelable records null itself; readParcelable uses the WorkflowState and
        // JsonElementStringWrapper class loaders.
        dest.writeParcelable(getWorkflowState(), flags);
        if (getSuggestedAnswer() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSuggestedAnswer());
        }
        dest.writeParcelable(getAssignees(), flags);
        // Both lists follow the same flag-then-list layout as the permitted lists, and each is
        // read back with createStringArrayList.
        if (getCoReviewers() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(getCoReviewers());
        }
        if (getDistributionList() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeStringList(getDistributionList());
        }
        // customIdentifier must remain the final value written, because it fills the constructor's
        // final argument on read.
        if (getCustomIdentifier() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCustomIdentifier());
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
