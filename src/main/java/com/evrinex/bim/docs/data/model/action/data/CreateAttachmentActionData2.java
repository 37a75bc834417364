/*
 * Queued attachment work carries its inputs as a value that Gson writes to JSON through
 * toJsonString and reads back through the generated type adapter. Callers build it with create or
 * createGetUrns. Both turn the enum and the issue type into their string forms before storing, so
 * the stored object holds only strings. The accessors after the serialized getters give the sync
 * side other names for the same stored strings.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.container.IssueType;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateAttachmentActionData2 implements ActionData {

	/**
	 * The string stored for each step is the text held in mValue, which create reads; each
	 * constant's text matches its own name.
	 */
	public enum AttachmentType {
		GET_URNS("GET_URNS"),
		UPLOAD_FILE("UPLOAD_FILE"),
		CREATE_ATTACHMENT("CREATE_ATTACHMENT"),
		ATTACH_TO_ISSUE("ATTACH_TO_ISSUE");

		private final String mValue;

		AttachmentType(String value) {
			mValue = value;
		}
	}

	public static CreateAttachmentActionData2 create(String attachment, String containerId,
			String projectId, String localId, String filePath,
			AttachmentType attachmentType, IssueType issueType) {
		return new AutoValue_CreateAttachmentActionData(attachment, containerId, projectId,
				localId, filePath, attachmentType.mValue, issueType.getValue());
	}

	/**
	 * Shortcut for the first step: the same as create with GET_URNS.
	 */
	public static CreateAttachmentActionData2 createGetUrns(String attachment, String containerId,
			String projectId, String localId, String filePath, IssueType issueType) {
		return create(attachment, containerId, projectId, localId, filePath, AttachmentType.GET_URNS, issueType);
	}

	public static TypeAdapter<CreateAttachmentActionData2> typeAdapter(Gson gson) {
		return new AutoValue_CreateAttachmentActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("attachment")
	public abstract String getAttachment();

	@SerializedName("containerId")
	public abstract String getContainerId();

	@SerializedName("issue_type")
	public abstract String getIssueType();

	@SerializedName("project_id")
	public abstract String getProjectId();

	@SerializedName("local_id")
	public abstract String getLocalId();

	@SerializedName("file_path")
	public abstract String getFilePath();

	@SerializedName("state")
	public abstract String getState();

	/*
	 * The names the attachment sync reads. The action factory queues the attachment request's JSON,
	 * the container, the issue (in the project slot), the attachment's local id and the file path.
	 */
	public String getRequestJson() {
		return getAttachment();
	}

	public String getIssueId() {
		return getProjectId();
	}

	public String getAttachmentLocalId() {
		return getLocalId();
	}

	/**
	 * Both this and getAttachmentLocalId return getLocalId, so the two names can never differ.
	 */
	public String getAttachmentId() {
		return getLocalId();
	}

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}
}
