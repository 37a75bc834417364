/*
 * Value naming a markup to delete in a container; the container id and toJsonString come from
 * ContainerActionData2, and Gson reads it back through typeAdapter.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Action data for deleting a markup.
 */

@AutoValue
public abstract class DeleteMarkupActionData2 extends ContainerActionData2 implements ActionData {

	public static DeleteMarkupActionData2 create(String containerId, String markupId,
			@Nullable String requestId) {
		return new AutoValue_DeleteMarkupActionData(containerId, markupId, requestId);
	}

	public static TypeAdapter<DeleteMarkupActionData2> typeAdapter(Gson gson) {
		return new AutoValue_DeleteMarkupActionData.GsonTypeAdapter(gson);
	}

	@SerializedName("markup_id")
	public abstract String getMarkupId();

	/**
	 * May be null, and create accepts null here as well; the other two values carry no null
	 * marking.
	 */
	@SerializedName("request_id")
	@Nullable
	public abstract String getRequestId();
}
