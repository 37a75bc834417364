/*
 * Pairs each permission constant with the attribute key string returned by getType(); for example,
 * ScheduledDate gives "scheduledDate".
 */
package com.evrinex.bim.docs.data.model.checklist;

public enum ChecklistPermission {

    Title("title"),
    Location("location"),
    ScheduledDate("scheduledDate"),
    Assignees("assignees"),
    Status("status"),
    Name("name"),
    Items("items"),
    Value("value");

    private String mType;

    ChecklistPermission(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }
}
