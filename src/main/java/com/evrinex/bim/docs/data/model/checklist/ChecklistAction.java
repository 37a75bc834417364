/*
 * Pairs each checklist action with the key string returned by getType(); for example, EDIT gives
 * "canEdit".
 */
package com.evrinex.bim.docs.data.model.checklist;

public enum ChecklistAction {

    ARCHIVE("canArchive"),
    EDIT("canEdit"),
    CREATE_TEMPLATE("canCreateTemplate"),
    CREATE_CHECKLIST("canCreateChecklist");

    private String mType;

    ChecklistAction(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }
}
