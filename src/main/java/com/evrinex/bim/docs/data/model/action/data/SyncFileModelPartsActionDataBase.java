/*
 * Concrete value class behind SyncFileModelPartsActionData; its single file field decides the null
 * check, equality, hashing and toString.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link SyncFileModelPartsActionData}.
 */
abstract class SyncFileModelPartsActionDataBase extends
		SyncFileModelPartsActionData {

	SyncFileModelPartsActionDataBase(FileEntity file) {
		if (file == null) {
			throw new NullPointerException("Null file");
		}
		this.file = file;
	}

	private final FileEntity file;

	@SerializedName("file")
	@Override
	public FileEntity getFile() {
		return file;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Any SyncFileModelPartsActionData with an equal file matches, so the result depends on
		// how FileEntity defines equals.
		if (o instanceof SyncFileModelPartsActionData) {
			SyncFileModelPartsActionData that = (SyncFileModelPartsActionData) o;
			return (this.file.equals(that.getFile()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// For a file whose hashCode is h0, the result is 1000003 XOR h0.
		int h = 1;
		h *= 1000003;
		h ^= file.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "SyncFileModelPartsActionData{"
				+ "file=" + file
				+ "}";
	}

}
