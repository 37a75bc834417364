/*
 * Concrete value class behind SyncLbsActionData; the one container id, which must not be null,
 * drives equality, hashing and toString.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link SyncLbsActionData}.
 */
abstract class SyncLbsActionDataBase extends
		SyncLbsActionData {

	SyncLbsActionDataBase(String containerId) {
		if (containerId == null) {
			throw new NullPointerException("Null containerId");
		}
		this.containerId = containerId;
	}

	private final String containerId;

	@SerializedName("containerId")
	@Override
	public String getContainerId() {
		return containerId;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SyncLbsActionData) {
			SyncLbsActionData that = (SyncLbsActionData) o;
			return (this.containerId.equals(that.getContainerId()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For containerId "a", whose hashCode is 97, h becomes 1 × 1000003 = 1000003, and then
		// 1000003 XOR 97 = 999970.
		int h = 1;
		h *= 1000003;
		h ^= containerId.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "SyncLbsActionData{"
				+ "containerId=" + containerId
				+ "}";
	}

}
