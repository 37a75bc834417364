/*
 * Value naming the container and the attachment to delete, plus the issue type string kept by
 * BaseActionData, which also provides the JSON writing and the IssueType lookup.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Action data for deleting an issue attachment.
 */
@AutoValue
public abstract class DeleteIssueAttachmentActionData2 extends BaseActionData
		implements ActionData {

	/**
	 * create takes the issue type last but passes it first to the generated constructor.
	 */
	public static DeleteIssueAttachmentActionData2 create(String containerId,
			String attachmentId, String issueType) {
		return new AutoValue_DeleteIssueAttachmentActionData(issueType, containerId,
				attachmentId);
	}

	public static TypeAdapter<DeleteIssueAttachmentActionData2> typeAdapter(Gson gson) {
		return new AutoValue_DeleteIssueAttachmentActionData.GsonTypeAdapter(gson);
	}

	public abstract String getContainerId();

	public abstract String getAttachmentId();

}
