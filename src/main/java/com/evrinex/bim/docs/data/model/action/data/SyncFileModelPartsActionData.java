/*
 * Value holding the file entity whose model parts are to be synced. toJsonString writes it with
 * the app's shared Gson, nesting the entity under the file key. typeAdapter gives Gson the
 * generated adapter to read that JSON back; no factory method is declared here.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Action data for syncing the model parts of a file.
 */
@AutoValue
public abstract class SyncFileModelPartsActionData implements ActionData {

	public static TypeAdapter<SyncFileModelPartsActionData> typeAdapter(Gson gson) {
		return new AutoValue_SyncFileModelPartsActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("file")
	public abstract FileEntity getFile();

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}

}
