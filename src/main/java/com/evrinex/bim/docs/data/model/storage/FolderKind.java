/*
 * Pairs each folder kind with its wire string, "folder" or "project.folder", which getValue
 * returns.
 */
package com.evrinex.bim.docs.data.model.storage;

public enum FolderKind {

    Folder("folder"),
    ProjectFolder("project.folder");

    private final String mValue;

    FolderKind(final String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
