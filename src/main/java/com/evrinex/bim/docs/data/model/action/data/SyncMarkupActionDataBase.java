/*
 * Concrete value class behind SyncMarkupActionData, holding a container id and a markup id, both
 * required. Gson reads and writes them as container_id and markup_id. Equality, hashing and
 * toString compare and print both fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link SyncMarkupActionData}.
 */
abstract class SyncMarkupActionDataBase extends
		SyncMarkupActionData {

	SyncMarkupActionDataBase(String containerId, String markupId) {
		if (containerId == null) {
			throw new NullPointerException("Null containerId");
		}
		this.containerId = containerId;
		if (markupId == null) {
			throw new NullPointerException("Null markupId");
		}
		this.markupId = markupId;
	}

	private final String containerId;

	@SerializedName("container_id")
	@Override
	public String getContainerId() {
		return containerId;
	}

	private final String markupId;

	@SerializedName("markup_id")
	@Override
	public String getMarkupId() {
		return markupId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any SyncMarkupActionData matches when both ids are equal, compared through the other
		// object's getters.
		if (o instanceof SyncMarkupActionData) {
			SyncMarkupActionData that = (SyncMarkupActionData) o;
			return (this.containerId.equals(that.getContainerId()))
					&& (this.markupId.equals(that.getMarkupId()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// The container id is mixed in before the markup id, so swapping the two values generally
		// changes the hash.
		int h = 1;
		h *= 1000003;
		h ^= containerId.hashCode();
		h *= 1000003;
		h ^= markupId.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "SyncMarkupActionData{"
				+ "containerId=" + containerId + ", "
				+ "markupId=" + markupId
				+ "}";
	}

}
