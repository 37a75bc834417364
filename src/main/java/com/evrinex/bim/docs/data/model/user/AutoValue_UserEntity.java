/*
 * Sends a user entity, with its company, scopes and roles, between Android components as a Parcel.
 * writeToParcel writes the sixteen values one by one with writeValue, and the CREATOR reads them
 * back in the same order and casts each to the constructor's parameter type, so the two sequences
 * must stay in step.
 */
package com.evrinex.bim.docs.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Parcelable form of UserEntity. createFromParcel reads values in the order writeToParcel writes them.
 */
final class AutoValue_UserEntity extends $AutoValue_UserEntity {
    public static final Parcelable.Creator<AutoValue_UserEntity> CREATOR = new Parcelable.Creator<AutoValue_UserEntity>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UserEntity createFromParcel(Parcel in) {
            // The class loader lets readValue resolve the classes of any Parcelable or
            // Serializable values it meets in the parcel.
            ClassLoader cl = AutoValue_UserEntity.class.getClassLoader();
            // Arguments follow the write order exactly; swapping two String reads would silently
            // swap fields, since every String cast succeeds.
            return new AutoValue_UserEntity(
                    (Boolean) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (String) in.readValue(cl),
                    (UserCompany) in.readValue(cl),
                    (List<String>) in.readValue(cl),
                    (List<RoleEntity>) in.readValue(cl));
        }

        @Override
        public AutoValue_UserEntity[] newArray(int size) {
            return new AutoValue_UserEntity[size];
        }
    };

    AutoValue_UserEntity(Boolean isInherited, String entityId, String projectId, String name, String firstName, String lastName, String email, String oxygenId, String profileImageSmall, String profileImageLarge, String accessType, String statusInProject, String analyticsId, UserCompany company, List<String> scopes, List<RoleEntity> roles) {
        super(isInherited, entityId, projectId, name, firstName, lastName, email, oxygenId, profileImageSmall, profileImageLarge, accessType, statusInProject, analyticsId, company, scopes, roles);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type and also records null, so a null field comes
        // back as null on read.
        dest.writeValue(isInherited());
        dest.writeValue(getEntityId());
        dest.writeValue(getProjectId());
        dest.writeValue(getName());
        dest.writeValue(getFirstName());
        dest.writeValue(getLastName());
        dest.writeValue(getEmail());
        dest.writeValue(getOxygenId());
        dest.writeValue(getProfileImageSmall());
        dest.writeValue(getProfileImageLarge());
        dest.writeValue(getAccessType());
        // The project status is written in the slot that the constructor receives as
        // statusInProject.
        dest.writeValue(getProjectStatus());
        dest.writeValue(getAnalyticsId());
        dest.writeValue(getCompany());
        dest.writeValue(getScopes());
        dest.writeValue(getRoles());
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }
}
