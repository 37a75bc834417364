package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.NonNull;

/**
 * Represents the Project Access Type.
 */
public enum ProjectAccessType {

    /**
     * Project administrator.
     */
    ProjectAdmin("project_admin"),
    /**
     * Project team member.
     */
    TeamMember("team_member");

    /**
     * Access type mValue.
     */
    @NonNull
    private final String mValue;

    ProjectAccessType(@NonNull String value) {
        this.mValue = value;
    }

    /**
     * Get project access type by value.
     */
    public static ProjectAccessType fromValue(String value) {
        for (ProjectAccessType type : ProjectAccessType.values()) {
            if (type.mValue.equals(value)) {
                return type;
            }
        }

        // An unknown or null value is logged and then mapped to TeamMember, never to ProjectAdmin
        // and never to null.
        timber.log.Timber.e("ProjectAccessType.getByValue: Unable to find matching type for value '%s', "
                + "returning default type.", value);
        return TeamMember;
    }

}
