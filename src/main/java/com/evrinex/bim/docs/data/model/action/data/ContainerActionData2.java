package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.util.AppUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Parent class for action data tied to a single container.
 */
public abstract class ContainerActionData2 implements ActionData {

	/**
	 * Subclasses share the "container_id" key through this single declaration.
	 */
	@SerializedName("container_id")
	public abstract String getContainerId();

	@Override
	public String toJsonString() {
		return AppUtils.getGson().toJson(this);
	}
}
