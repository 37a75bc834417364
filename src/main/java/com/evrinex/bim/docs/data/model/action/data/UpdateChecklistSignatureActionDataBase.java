/*
 * Concrete value class behind UpdateChecklistSignatureActionData, holding a container, a
 * checklist, a signature id, the request as a string and a force flag, all required. Its builder
 * lets a caller copy an existing value, change only the force flag and build a fresh instance
 * through AutoValue_UpdateChecklistSignatureActionData. Equality, hashing and toString cover all
 * five fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link UpdateChecklistSignatureActionData}, with its builder.
 */
abstract class UpdateChecklistSignatureActionDataBase extends
		UpdateChecklistSignatureActionData {

	UpdateChecklistSignatureActionDataBase(
			String containerId,
			String checklistId,
			String signatureId,
			String request,
			Boolean isForceUpdate) {

		if (containerId == null) {
			throw new NullPointerException("Null containerId");
		}
		this.containerId = containerId;
		if (checklistId == null) {
			throw new NullPointerException("Null checklistId");
		}
		this.checklistId = checklistId;
		if (signatureId == null) {
			throw new NullPointerException("Null signatureId");
		}
		this.signatureId = signatureId;
		if (request == null) {
			throw new NullPointerException("Null request");
		}
		this.request = request;
		if (isForceUpdate == null) {
			throw new NullPointerException("Null isForceUpdate");
		}
		this.isForceUpdate = isForceUpdate;
	}

	private final String containerId;

	@SerializedName("container_id")
	@Override
	public String getContainerId() {
		return containerId;
	}

	private final String checklistId;

	@SerializedName("checklist_id")
	@Override
	public String getChecklistId() {
		return checklistId;
	}

	private final String signatureId;

	@SerializedName("signature_id")
	@Override
	public String getSignatureId() {
		return signatureId;
	}

	private final String request;

	@SerializedName("request")
	@Override
	public String getRequest() {
		return request;
	}

	/**
	 * Stored as isForceUpdate, but read through getForce and written to JSON under force.
	 */
	private final Boolean isForceUpdate;

	@SerializedName("force")
	@Override
	public Boolean getForce() {
		return isForceUpdate;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Force flags compare with Boolean.equals, so TRUE matches only TRUE.
		if (o instanceof UpdateChecklistSignatureActionData) {
			UpdateChecklistSignatureActionData that = (UpdateChecklistSignatureActionData) o;
			return (this.containerId.equals(that.getContainerId()))
					&& (this.checklistId.equals(that.getChecklistId()))
					&& (this.signatureId.equals(that.getSignatureId()))
					&& (this.request.equals(that.getRequest()))
					&& (this.isForceUpdate.equals(that.getForce()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= containerId.hashCode();
		h *= 1000003;
		h ^= checklistId.hashCode();
		h *= 1000003;
		h ^= signatureId.hashCode();
		h *= 1000003;
		h ^= request.hashCode();
		h *= 1000003;
		h ^= isForceUpdate.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "UpdateChecklistSignatureActionData{"
				+ "containerId=" + containerId + ", "
				+ "checklistId=" + checklistId + ", "
				+ "signatureId=" + signatureId + ", "
				+ "request=" + request + ", "
				+ "isForceUpdate=" + isForceUpdate
				+ "}";
	}

	/**
	 * Every field is copied from this value, so build on the result finds nothing missing.
	 */
	@Override
	public UpdateChecklistSignatureActionData.Builder toBuilder() {
		return new Builder(this);
	}

	static final class Builder extends
			UpdateChecklistSignatureActionData.Builder {
		private String containerId;
		private String checklistId;
		private String signatureId;
		private String request;
		private Boolean isForceUpdate;
		/**
		 * Empty builder: only setForce is offered, so build on a fresh builder fails for the four
		 * other fields.
		 */
		Builder() {
		}
		/**
		 * Reads through the getters, so any UpdateChecklistSignatureActionData can seed the
		 * builder.
		 */
		private Builder(UpdateChecklistSignatureActionData source) {
			this.containerId = source.getContainerId();
			this.checklistId = source.getChecklistId();
			this.signatureId = source.getSignatureId();
			this.request = source.getRequest();
			this.isForceUpdate = source.getForce();
		}
		/**
		 * Rejects null at once instead of waiting for build, and returns the builder so calls can
		 * chain.
		 */
		@Override
		public UpdateChecklistSignatureActionData.Builder
		setForce(Boolean isForceUpdate) {
			if (isForceUpdate == null) {
				throw new NullPointerException("Null isForceUpdate");
			}
			this.isForceUpdate = isForceUpdate;
			return this;
		}
		@Override
		public UpdateChecklistSignatureActionData build() {
			// Gathers every missing field before throwing, so one error lists them all; a fresh
			// builder given only setForce(true) throws "Missing required properties: containerId
			// checklistId signatureId request".
			String missing = "";
			if (this.containerId == null) {
				missing += " containerId";
			}
			if (this.checklistId == null) {
				missing += " checklistId";
			}
			if (this.signatureId == null) {
				missing += " signatureId";
			}
			if (this.request == null) {
				missing += " request";
			}
			if (this.isForceUpdate == null) {
				missing += " isForceUpdate";
			}
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:"
						+ missing);
			}
			return new AutoValue_UpdateChecklistSignatureActionData(
					this.containerId,
					this.checklistId,
					this.signatureId,
					this.request,
					this.isForceUpdate);
		}
	}

}
