/*
 * Concrete value class behind SyncCalloutsActionData: the constructor rejects a null for any of
 * the three strings, and equality, hashing and toString all use those three fields.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link SyncCalloutsActionData}.
 */
abstract class SyncCalloutsActionDataBase extends
		SyncCalloutsActionData {

	/**
	 * Each check runs before its field is set; a null throws NullPointerException naming that
	 * argument, so no instance ever holds a null.
	 */
	SyncCalloutsActionDataBase(String projectId, String folderUrn, String fileUrn) {
		if (projectId == null) {
			throw new NullPointerException("Null projectId");
		}
		this.projectId = projectId;
		if (folderUrn == null) {
			throw new NullPointerException("Null folderUrn");
		}
		this.folderUrn = folderUrn;
		if (fileUrn == null) {
			throw new NullPointerException("Null fileUrn");
		}
		this.fileUrn = fileUrn;
	}

	private final String projectId;

	@SerializedName("projectId")
	@Override
	public String getProjectId() {
		return projectId;
	}

	private final String folderUrn;

	@SerializedName("folderUrn")
	@Override
	public String getFolderUrn() {
		return folderUrn;
	}

	private final String fileUrn;

	@SerializedName("fileUrn")
	@Override
	public String getFileUrn() {
		return fileUrn;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any SyncCalloutsActionData, not just this class, and compares through the other
		// object's getters.
		if (o instanceof SyncCalloutsActionData) {
			SyncCalloutsActionData that = (SyncCalloutsActionData) o;
			return (this.projectId.equals(that.getProjectId()))
					&& (this.folderUrn.equals(that.getFolderUrn()))
					&& (this.fileUrn.equals(that.getFileUrn()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, so field
		// order matters; int overflow wraps silently.
		int h = 1;
		h *= 1000003;
		h ^= projectId.hashCode();
		h *= 1000003;
		h ^= folderUrn.hashCode();
		h *= 1000003;
		h ^= fileUrn.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "SyncCalloutsActionData{"
				+ "projectId=" + projectId + ", "
				+ "folderUrn=" + folderUrn + ", "
				+ "fileUrn=" + fileUrn
				+ "}";
	}

}
