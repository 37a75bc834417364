/*
 * Lets an issue attachment be passed through an Android Parcel. writeToParcel stores the nullable
 * strings behind an int marker and writes id and attributes directly. CREATOR reads them back in
 * exactly the same order.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings({"unchecked", "CheckReturnValue", "StaticOrDefaultInterfaceMethod"})
final class AutoValue_IssueAttachment extends $AutoValue_IssueAttachment {
    // createFromParcel mirrors writeToParcel step for step: for each nullable field, an int of 0
    // means a string follows. The attributes are restored with IssueAttachment's class loader.
    public static final Parcelable.Creator<AutoValue_IssueAttachment> CREATOR = new Parcelable.Creator<AutoValue_IssueAttachment>() {
        @Override
        public AutoValue_IssueAttachment createFromParcel(Parcel in) {
            return new AutoValue_IssueAttachment(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readString(),
                    in.readParcelable(IssueAttachment.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_IssueAttachment[] newArray(int size) {
            return new AutoValue_IssueAttachment[size];
        }
    };

    // The three nullable parameters are the ones that carry a presence marker in the parcel.
    AutoValue_IssueAttachment(@Nullable String issueTypeRaw, @Nullable String containerId, String id, IssueAttachmentAttributes attrs, @Nullable String extraTmpLocalId) {
        super(issueTypeRaw, containerId, id, attrs, extraTmpLocalId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written before the value so the reader knows whether to read a string; for
        // example, a null issue type writes only the int 1.
        if (getIssueTypeRaw() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIssueTypeRaw());
        }
        if (getContainerId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getContainerId());
        }
        // id has no marker, so it is written and read as a plain string in this position.
        dest.writeString(getId());
        // The attributes are written as a nested Parcelable with the same flags this call
        // received.
        dest.writeParcelable(this.getAttributes(), flags);
        if (getExtraTmpLocalId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getExtraTmpLocalId());
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
