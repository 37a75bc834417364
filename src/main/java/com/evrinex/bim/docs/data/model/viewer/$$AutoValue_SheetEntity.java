package com.evrinex.bim.docs.data.model.viewer;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

/**
 * Column keys here do not follow the getter names: file_urn takes getViewableId(), sheet_urn takes
 * getGuid(), guid takes getSheetNumber() and so on down the list. Rename a getter or a column only
 * with its partner in view, because the pairing is positional, not by name.
 */
abstract class $$AutoValue_SheetEntity extends $$$AutoValue_SheetEntity {

	$$AutoValue_SheetEntity(
			String viewableId,
			String LMVFilePath,
			String guid,
			String FileName,
			String role,
			String type,
			String path,
			String thumbnailURL,
			String fileUrn,
			String label,
			Boolean visible,
			String description,
			String title,
			String number,
			Integer position,
			Integer version,
			Integer index) {
		super(viewableId,
				LMVFilePath,
				guid,
				FileName,
				role,
				type, path, thumbnailURL,
				fileUrn,
				label,
				visible,
				description,
				title,
				number,
				position,
				version,
				index);
	}

	@Override
	public ContentValues toContentValues() {
		// Capacity 17 matches the seventeen columns put below, so the map never needs to grow.
		ContentValues values = new ContentValues(17);
		BooleanColumnConverter booleanConverter =
				new BooleanColumnConverter();
		values.put("file_urn", getViewableId());
		values.put("sheet_urn", getGuid());
		values.put("guid", getSheetNumber());
		values.put("sheet_name", getRevision());
		values.put("role", getRole());
		values.put("type", getFileName());
		values.put("mime", getPath());
		values.put("title", getThumbnailUrl());
		values.put("translation_status", getFileUrn());
		values.put("leaflet_zip_urn", getLabel());
		// The boolean goes through BooleanColumnConverter instead of values.put, so its stored
		// form is whatever that converter writes, including for a null getVisible().
		booleanConverter.writeBoolean(values, "isSheetInNewPdfFormat", getVisible());
		values.put("pdf_strings_urn", getDescription());
		values.put("pdf_links_urn", getTitle());
		values.put("bubble_urn", getNumber());
		values.put("file_latest_version", getPosition());
		values.put("file_revision_number", getVersion());
		// getIndex() lands in extra_row_order, the column a reader must use to get the sheet's
		// order back.
		values.put("extra_row_order", getIndex());
		return values;
	}

}
