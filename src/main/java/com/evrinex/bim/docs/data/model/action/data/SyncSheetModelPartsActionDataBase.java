/*
 * Concrete value class behind SyncSheetModelPartsActionData: a file URN and a sheet entity, both
 * required, plus an optional base64 form of the URN. The constructor enforces that split.
 * Equality, hashing and toString each treat the optional field as possibly null.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Value implementation of {@link SyncSheetModelPartsActionData}.
 */
abstract class SyncSheetModelPartsActionDataBase extends
		SyncSheetModelPartsActionData {

	SyncSheetModelPartsActionDataBase(
			String fileUrn,
			@Nullable String fileUrnBase64,
			SheetEntity sheetEntity) {

		// The null checks run in field order, so a null fileUrn throws before any field is set.
		if (fileUrn == null) {
			throw new NullPointerException("Null fileUrn");
		}
		this.fileUrn = fileUrn;
		// No check here: the base64 form may be null.
		this.fileUrnBase64 = fileUrnBase64;
		if (sheetEntity == null) {
			throw new NullPointerException("Null sheetEntity");
		}
		this.sheetEntity = sheetEntity;
	}

	private final String fileUrn;

	@SerializedName("fileUrn")
	@Override
	public String getFileUrn() {
		return fileUrn;
	}

	private final String fileUrnBase64;

	@SerializedName("fileUrnBase64")
	@Nullable
	@Override
	public String getFileUrnBase64() {
		return fileUrnBase64;
	}

	private final SheetEntity sheetEntity;

	@SerializedName("sheetEntity")
	@Override
	public SheetEntity getSheetEntity() {
		return sheetEntity;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SyncSheetModelPartsActionData) {
			SyncSheetModelPartsActionData that = (SyncSheetModelPartsActionData) o;
			// Two null base64 URNs count as equal; one null and one present do not.
			return (this.fileUrn.equals(that.getFileUrn()))
					&& ((this.fileUrnBase64 == null) ? (that.getFileUrnBase64() == null)
					: this.fileUrnBase64.equals(that.getFileUrnBase64()))
					&& (this.sheetEntity.equals(that.getSheetEntity()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= fileUrn.hashCode();
		h *= 1000003;
		// A null base64 URN XORs in 0, leaving h unchanged before the next multiply.
		h ^= (fileUrnBase64 == null) ? 0 : fileUrnBase64.hashCode();
		h *= 1000003;
		h ^= sheetEntity.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "SyncSheetModelPartsActionData{"
				+ "fileUrn=" + fileUrn + ", "
				+ "fileUrnBase64=" + fileUrnBase64 + ", "
				+ "sheetEntity=" + sheetEntity
				+ "}";
	}

}
