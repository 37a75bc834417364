package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Action data for adding an attribute.
 */
@AutoValue
public abstract class AddAttributeActionData2 extends BaseActionData
		implements ActionData {

	/**
	 * The issue type comes first and is stored as a string. Read it back through
	 * getIssueTypeString, or through getIssueType to get the enum.
	 */
	public static AddAttributeActionData2 create(
			String issueType, String containerId, String attributeId) {
		return new AutoValue_AddAttributeActionData(issueType, containerId,
				attributeId);
	}

	public static TypeAdapter<AddAttributeActionData2> typeAdapter(Gson gson) {
		return new AutoValue_AddAttributeActionData.GsonTypeAdapter(gson);
	}

	public abstract String getContainerId();

	public abstract String getAttributeId();

	/* The names the sync handler reads: the container the attribute goes to, and its JSON. */
	public String getProjectId() {
		return getContainerId();
	}

	public String getPayload() {
		return getAttributeId();
	}
}
