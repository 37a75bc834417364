/*
 * Value naming one container whose LBS data is to be synced. create and fromJson both produce it,
 * the latter by parsing a JSON string with the app's shared Gson. toJsonString writes it back
 * under the containerId key.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Action data for syncing the LBS of a container.
 */
@AutoValue
public abstract class SyncLbsActionData implements ActionData {

	public static SyncLbsActionData create(String containerId) {
		return new AutoValue_SyncLbsActionData(containerId);
	}

	/**
	 * Gson's fromJson returns null for null input and throws JsonSyntaxException on malformed
	 * text, so callers get either of those as well.
	 */
	public static SyncLbsActionData fromJson(String json) {
		return AppUtils.getGson().fromJson(json, SyncLbsActionData.class);
	}

	public static TypeAdapter<SyncLbsActionData> typeAdapter(Gson gson) {
		return new AutoValue_SyncLbsActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("containerId")
	public abstract String getContainerId();

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}
}
