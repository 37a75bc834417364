package com.evrinex.bim.docs.data.model.viewer;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapter.BooleanColumnConverter;

/**
 * Each column takes the getter of its field (file_urn takes getFileUrn(), sheet_urn takes getUrn()),
 * except that bubble_urn takes getRevisionNumber() and file_revision_number takes getBubbleUrn().
 */
abstract class $$AutoValue_SheetEntity extends $$$AutoValue_SheetEntity {

	$$AutoValue_SheetEntity(
			String fileUrn,
			String urn,
			String guid,
			String name,
			String role,
			String type,
			String mime,
			String title,
			String translationStatus,
			String leafletZipUrn,
			Boolean isSheetInNewPdfFormat,
			String pdfStringsUrn,
			String pdfLinksUrn,
			String bubbleUrn,
			Integer fileLatestVersion,
			Integer revisionNumber,
			Integer order) {
		super(fileUrn,
				urn,
				guid,
				name,
				role,
				type, mime, title,
				translationStatus,
				leafletZipUrn,
				isSheetInNewPdfFormat,
				pdfStringsUrn,
				pdfLinksUrn,
				bubbleUrn,
				fileLatestVersion,
				revisionNumber,
				order);
	}

	@Override
	public ContentValues toContentValues() {
		// Capacity 17 matches the seventeen columns put below, so the map never needs to grow.
		ContentValues values = new ContentValues(17);
		BooleanColumnConverter booleanConverter =
				new BooleanColumnConverter();
		values.put("file_urn", getFileUrn());
		values.put("sheet_urn", getUrn());
		values.put("guid", getGuid());
		values.put("sheet_name", getName());
		values.put("role", getRole());
		values.put("type", getType());
		values.put("mime", getMime());
		values.put("title", getTitle());
		values.put("translation_status", getTranslationStatus());
		values.put("leaflet_zip_urn", getLeafletZipUrn());
		// The boolean goes through BooleanColumnConverter instead of values.put, so its stored
		// form is whatever that converter writes, including for a null getIsSheetInNewPdfFormat().
		booleanConverter.writeBoolean(values, "isSheetInNewPdfFormat", getIsSheetInNewPdfFormat());
		values.put("pdf_strings_urn", getPdfStringsUrn());
		values.put("pdf_links_urn", getPdfLinksUrn());
		values.put("bubble_urn", getRevisionNumber());
		values.put("file_latest_version", getFileLatestVersion());
		values.put("file_revision_number", getBubbleUrn());
		// getOrder() lands in extra_row_order, the column a reader must use to get the sheet's
		// order back.
		values.put("extra_row_order", getOrder());
		return values;
	}

}
