package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Action data base that supports serialization of a string of an issue type.
 */
public abstract class BaseActionData implements ActionData {

	@SerializedName("issue_type")
	public abstract String getIssueTypeString();

	/**
	 * Parses the stored string on every call. The result for an unknown or null string is whatever
	 * IssueType.fromValue returns.
	 */
	public IssueType getIssueType() {
		return IssueType.fromValue(getIssueTypeString());
	}

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}
}
