/*
 * Final attributes class with Parcel support: status is written behind a presence marker, then the
 * assignee list, and createFromParcel reads them back in that same order.
 */
package com.evrinex.bim.docs.data.model.checklist.request;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;

import java.util.List;

final class AutoValue_EditSectionRequestAttributes extends $AutoValue_EditSectionRequestAttributes {
    public static final Creator<AutoValue_EditSectionRequestAttributes> CREATOR =
            new Creator<AutoValue_EditSectionRequestAttributes>() {
                @Override
                public AutoValue_EditSectionRequestAttributes createFromParcel(Parcel parcel) {
                    // Marker 0 means a status string follows and any other value means null; the
                    // list is read with this model's class loader so elements of the app's own
                    // classes can be resolved.
                    return new AutoValue_EditSectionRequestAttributes(
                            (parcel.readInt() == 0 ? parcel.readString() : null),
                            (List<ChecklistAssignee>) parcel.readArrayList(
                                    EditSectionRequestAttributes.class.getClassLoader()));
                }

                @Override
                public AutoValue_EditSectionRequestAttributes[] newArray(int size) {
                    return new AutoValue_EditSectionRequestAttributes[size];
                }
            };

    AutoValue_EditSectionRequestAttributes(@Nullable final String status,
            @Nullable final List<ChecklistAssignee> assignee) {
        super(status, assignee);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null status writes only the int 1, while status "x" writes 0 and then "x".
        if (getStatus() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStatus());
        }
        // The list comes last, so the reader must consume the status entries first.
        dest.writeList(getAssignees());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
