/*
 * Holds what a queued checklist-item attachment upload needs: the container, the item, a local id,
 * the file path and the local attachment entity, which Gson writes as a nested object under
 * local_attachment. create hands the values to the generated constructor. typeAdapter supplies
 * Gson's adapter for reading the JSON back, and toJsonString writes it with the app's shared Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CreateChecklistItemAttachmentActionData2 implements ActionData {

	public static CreateChecklistItemAttachmentActionData2 create(String containerId, String itemId,
			String localId, String filePath, ChecklistItemAttachmentEntity localAttachment) {
		return new AutoValue_CreateChecklistItemAttachmentActionData(containerId, itemId, filePath,
				localId, localAttachment);
	}

	public static TypeAdapter<CreateChecklistItemAttachmentActionData2> typeAdapter(Gson gson) {
		return new AutoValue_CreateChecklistItemAttachmentActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("containerId")
	public abstract String getContainerId();

	@SerializedName("itemId")
	public abstract String getItemId();

	@SerializedName("local_attachment")
	public abstract ChecklistItemAttachmentEntity getLocalAttachment();

	@SerializedName("local_id")
	public abstract String getLocalId();

	@SerializedName("file_path")
	public abstract String getFilePath();

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}

}
