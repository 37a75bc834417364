/*
 * Enumerates the three issue activity kinds, each storing a plural server-side name string.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

public enum IssueActivityType {
    ChangeSet("changesets"),
    Comment("comments"),
    Attachment("attachments");

    private final String mServerName;

    IssueActivityType(final String name) {
        mServerName = name;
    }
}
