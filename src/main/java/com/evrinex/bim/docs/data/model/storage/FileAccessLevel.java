/*
 * Maps each file access level to the string the server uses for it. fromServerValue scans the
 * constants in declaration order and returns the first whose string equals the input.
 */
package com.evrinex.bim.docs.data.model.storage;

/**
 * Represents the possible access levels to a file.
 */
public enum FileAccessLevel {


    View("view"),

    Upload("upload"),

    Edit("edit"),

    Control("control"),

    UpdateOnly("update-only");


    private String mServerValue;


    FileAccessLevel(String serverValue) {
        mServerValue = serverValue;
    }


    public static FileAccessLevel fromServerValue(String serverValue) {
        for (FileAccessLevel level : FileAccessLevel.values()) {
            if (level.mServerValue.equals(serverValue)) {
                return level;
            }
        }
        // A null or unknown string, such as "admin", yields null rather than an exception, so
        // callers must check the result.
        return null;
    }
}
