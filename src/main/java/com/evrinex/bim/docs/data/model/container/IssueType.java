/*
 * Enumerates the four issue kinds, each pairing the type name used for lookup with a viewer name
 * and two string resources for the UI. fromValue turns a stored name back into a constant, and
 * getValue, getTypeName and getDisplayName all return that same name.
 */
package com.evrinex.bim.docs.data.model.container;

import androidx.annotation.StringRes;

import com.evrinex.bim360.docs.layout.R;

/**
 * Identifies a type of issue.
 */
public enum IssueType {
	Issue("Issue", "issues", R.string.issue_list_no_sheet_issue, R.string.create_document_issue),
	RFI("RFI", "rfis", R.string.issue_list_no_sheet_rfi, 0),
	Point("Point", "points", R.string.issue_list_no_sheet_issue, R.string.create_point),
	FieldIssue("FieldIssue", "quality_issues", R.string.issue_list_no_sheet_issue, R.string.create_field_issue);

	@StringRes
	private final int mNoSheetExistsMessage;

	private final String mValue;
	/**
	 * The viewer name can differ from the type name, e.g. FieldIssue maps to quality_issues.
	 */
	private final String mViewerValue;

	@StringRes
	private final int mCreateMessage;

	IssueType(String value, String viewerValue, @StringRes int noSheetExistsMessage, @StringRes int createMessage) {
		mValue = value;
		mViewerValue = viewerValue;
		mNoSheetExistsMessage = noSheetExistsMessage;
		mCreateMessage = createMessage;
	}

	/**
	 * Case-sensitive linear search; an unknown name or null gives null, e.g. "rfi" does not match
	 * RFI.
	 */
	public static IssueType fromValue(String value) {
		for (IssueType type : IssueType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}

	@StringRes
	public int getNoSheetExistsMessage() {
		return mNoSheetExistsMessage;
	}

	public String getValue() {
		return mValue;
	}

	public String getViewerValue() {
		return mViewerValue;
	}

	/** The name the type is stored and sent under (the same as getValue). */
	public String getTypeName() {
		return mValue;
	}

	public String getDisplayName() {
		return mValue;
	}
}
