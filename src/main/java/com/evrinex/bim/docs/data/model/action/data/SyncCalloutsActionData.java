/*
 * Value naming a project, a folder and a file whose callouts are to be synced. create builds it
 * and toJsonString writes it with the app's shared Gson. typeAdapter lets Gson read it back under
 * the projectId, folderUrn and fileUrn keys.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Action data for syncing the callouts of a file.
 */
@AutoValue
public abstract class SyncCalloutsActionData implements ActionData {

	/**
	 * Declared to return ActionData, so callers must cast to reach the getters.
	 */
	public static ActionData create(String projectId, String folderUrn, String fileUrn) {
		return new AutoValue_SyncCalloutsActionData(projectId, folderUrn, fileUrn);
	}

	public static TypeAdapter<SyncCalloutsActionData> typeAdapter(Gson gson) {
		return new AutoValue_SyncCalloutsActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("projectId")
	public abstract String getProjectId();

	@SerializedName("folderUrn")
	public abstract String getFolderUrn();

	@SerializedName("fileUrn")
	public abstract String getFileUrn();

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}
}
