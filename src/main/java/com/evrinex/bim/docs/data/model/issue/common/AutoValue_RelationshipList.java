/*
 * Makes a RelationshipList Parcelable by writing its relationship list with Parcel.writeList and
 * rebuilding it through CREATOR with readArrayList.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_RelationshipList extends $AutoValue_RelationshipList {
    public static final Parcelable.Creator<AutoValue_RelationshipList> CREATOR = new Parcelable.Creator<AutoValue_RelationshipList>() {
            @Override
            public AutoValue_RelationshipList createFromParcel(Parcel in) {
                // The class loader lets the Parcel find the Relationship class of each element. A
                // null list, which the @Nullable constructor allows, is read back as null.
                return new AutoValue_RelationshipList(in.readArrayList(RelationshipList.class.getClassLoader()));
            }

            @Override
            public AutoValue_RelationshipList[] newArray(int size) {
                return new AutoValue_RelationshipList[size];
            }
        };

    AutoValue_RelationshipList(@Nullable List<Relationship> data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getData());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
