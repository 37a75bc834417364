/*
 * Parcelable support for the sixteen-field project value: writeToParcel writes each field with
 * writeValue in constructor order, and CREATOR reads them back with readValue in that order,
 * casting each to the matching parameter type. Because writeValue tags each value with its type,
 * null fields survive the round trip.
 */
package com.evrinex.bim.docs.data.model.project;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ProjectEntity. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_ProjectEntity extends $AutoValue_ProjectEntity {
    public static final Parcelable.Creator<AutoValue_ProjectEntity> CREATOR = new Parcelable.Creator<AutoValue_ProjectEntity>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_ProjectEntity createFromParcel(Parcel in) {
            ClassLoader cl = AutoValue_ProjectEntity.class.getClassLoader();
            // Position is the only link between read and write: the tenth value is cast to
            // AccountStatus and the sixteenth to Boolean, so adding or moving a field needs the
            // same change here, in writeToParcel and in the constructor.
            return new AutoValue_ProjectEntity(
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (AccountStatus) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (Boolean) in.readValue(cl));
        }

        @Override
        public AutoValue_ProjectEntity[] newArray(int size) {
            return new AutoValue_ProjectEntity[size];
        }
    };

    AutoValue_ProjectEntity(String id, String name, String title, String rootUrn, String urn, String normalFolderUrn, String plansFolderUrn, String drawingFolderUrn, String photosFolderUrn, AccountStatus accountStatus, String issueContainerId, String lbsContainerId, String checklistContainerId, String accountId, String accountDisplayName, Boolean isNewProject) {
        super(id, name, title, rootUrn, urn, normalFolderUrn, plansFolderUrn, drawingFolderUrn, photosFolderUrn, accountStatus, issueContainerId, lbsContainerId, checklistContainerId, accountId, accountDisplayName, isNewProject);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(getName());
        dest.writeValue(getTitle());
        dest.writeValue(getRootUrn());
        dest.writeValue(getUrn());
        dest.writeValue(getNormalFolderUrn());
        dest.writeValue(getPlansFolderUrn());
        dest.writeValue(getDrawingFolderUrn());
        dest.writeValue(getPhotosFolderUrn());
        // Account status goes through writeValue as a Parcelable with its class name, and
        // readValue needs the class loader passed above to find its CREATOR.
        dest.writeValue(getAccountStatus());
        dest.writeValue(getIssueContainerId());
        dest.writeValue(getLbsContainerId());
        dest.writeValue(getChecklistContainerId());
        dest.writeValue(getAccountId());
        dest.writeValue(getAccountDisplayName());
        // The flag is a boxed Boolean, so a null is kept rather than read back as false.
        dest.writeValue(isNewProject());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
