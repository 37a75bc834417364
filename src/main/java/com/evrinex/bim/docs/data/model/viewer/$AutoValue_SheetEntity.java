/*
 * Passes the seventeen sheet values up to the base constructor and adds a Gson TypeAdapter for
 * SheetEntity that reads and writes camelCase JSON keys. The adapter takes one delegate per field
 * from the Gson instance when it is constructed. read gathers the keys into locals, ignoring nulls
 * and unknown keys, and builds one AutoValue_SheetEntity. write emits some keys always and others
 * only when they are non-null. The database mapping in toContentValues is separate and uses its
 * own snake case column names.
 */
package com.evrinex.bim.docs.data.model.viewer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

abstract class $AutoValue_SheetEntity extends $$AutoValue_SheetEntity {

	/**
	 * Arguments are passed by position through both base constructors and must line up with the
	 * seventeen parameters of $$AutoValue_SheetEntity; most neighbouring parameters share a type,
	 * so a swap would still compile.
	 */
	$AutoValue_SheetEntity(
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
				type,
				mime, title,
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

	public static final class GsonTypeAdapter extends TypeAdapter<SheetEntity> {
		private final TypeAdapter<String> fileUrnAdapter;
		private final TypeAdapter<String> urnAdapter;
		private final TypeAdapter<String> guidAdapter;
		private final TypeAdapter<String> nameAdapter;
		private final TypeAdapter<String> roleAdapter;
		private final TypeAdapter<String> typeAdapter;
		private final TypeAdapter<String> mimeAdapter;
		private final TypeAdapter<String> titleAdapter;
		private final TypeAdapter<String> translationStatusAdapter;
		private final TypeAdapter<String> leafletZipUrnAdapter;
		private final TypeAdapter<Boolean> isSheetInNewPdfFormatAdapter;
		private final TypeAdapter<String> pdfStringsUrnAdapter;
		private final TypeAdapter<String> pdfLinksUrnAdapter;
		private final TypeAdapter<String> bubbleUrnAdapter;
		private final TypeAdapter<Integer> fileLatestVersionAdapter;
		private final TypeAdapter<Integer> revisionNumberAdapter;
		private final TypeAdapter<Integer> orderAdapter;

		/**
		 * Thirteen String delegates, one Boolean and three Integer delegates are fetched here, and
		 * each is reused for every read and write on this adapter.
		 */
		public GsonTypeAdapter(Gson gson) {
			this.fileUrnAdapter = gson.getAdapter(String.class);
			this.urnAdapter = gson.getAdapter(String.class);
			this.guidAdapter = gson.getAdapter(String.class);
			this.nameAdapter = gson.getAdapter(String.class);
			this.roleAdapter = gson.getAdapter(String.class);
			this.typeAdapter = gson.getAdapter(String.class);
			this.mimeAdapter = gson.getAdapter(String.class);
			this.titleAdapter = gson.getAdapter(String.class);
			this.translationStatusAdapter = gson.getAdapter(String.class);
			this.leafletZipUrnAdapter = gson.getAdapter(String.class);
			this.isSheetInNewPdfFormatAdapter = gson.getAdapter(Boolean.class);
			this.pdfStringsUrnAdapter = gson.getAdapter(String.class);
			this.pdfLinksUrnAdapter = gson.getAdapter(String.class);
			this.bubbleUrnAdapter = gson.getAdapter(String.class);
			this.fileLatestVersionAdapter = gson.getAdapter(Integer.class);
			this.revisionNumberAdapter = gson.getAdapter(Integer.class);
			this.orderAdapter = gson.getAdapter(Integer.class);
		}

		@Override
		public SheetEntity read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
			// Requires the reader to be positioned at a JSON object; any other token makes
			// beginObject throw.
			jsonReader.beginObject();
			String fileUrn = null;
			String urn = null;
			String guid = null;
			String name = null;
			String role = null;
			String type = null;
			String mime = null;
			String title = null;
			String translationStatus = null;
			String leafletZipUrn = null;
			Boolean isSheetInNewPdfFormat = null;
			String pdfStringsUrn = null;
			String pdfLinksUrn = null;
			String bubbleUrn = null;
			Integer fileLatestVersion = null;
			Integer revisionNumber = null;
			Integer order = null;
			while (jsonReader.hasNext()) {
				String _name = jsonReader.nextName();
				// An explicit null is skipped, which leaves that field null just as if the key
				// were missing.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.skipValue();
					continue;
				}
				// Keys here are camelCase, such as fileUrn and translationStatus, not the snake
				// case used by BubbleChild; if a key repeats, the later value overwrites the
				// earlier one.
				switch (_name) {
					case "fileUrn": {
						fileUrn = this.fileUrnAdapter.read(jsonReader);
						break;
					}
					case "urn": {
						urn = this.urnAdapter.read(jsonReader);
						break;
					}
					case "guid": {
						guid = this.guidAdapter.read(jsonReader);
						break;
					}
					case "name": {
						name = this.nameAdapter.read(jsonReader);
						break;
					}
					case "role": {
						role = this.roleAdapter.read(jsonReader);
						break;
					}
					case "type": {
						type = this.typeAdapter.read(jsonReader);
						break;
					}
					case "mime": {
						mime = this.mimeAdapter.read(jsonReader);
						break;
					}
					case "title": {
						title = this.titleAdapter.read(jsonReader);
						break;
					}
					case "translationStatus": {
						translationStatus = this.translationStatusAdapter.read(jsonReader);
						break;
					}
					case "leafletZipUrn": {
						leafletZipUrn = this.leafletZipUrnAdapter.read(jsonReader);
						break;
					}
					case "isSheetInNewPdfFormat": {
						isSheetInNewPdfFormat = this.isSheetInNewPdfFormatAdapter.read(jsonReader);
						break;
					}
					case "pdfStringsUrn": {
						pdfStringsUrn = this.pdfStringsUrnAdapter.read(jsonReader);
						break;
					}
					case "pdfLinksUrn": {
						pdfLinksUrn = this.pdfLinksUrnAdapter.read(jsonReader);
						break;
					}
					case "bubbleUrn": {
						bubbleUrn = this.bubbleUrnAdapter.read(jsonReader);
						break;
					}
					case "fileLatestVersion": {
						fileLatestVersion = this.fileLatestVersionAdapter.read(jsonReader);
						break;
					}
					case "revisionNumber": {
						revisionNumber = this.revisionNumberAdapter.read(jsonReader);
						break;
					}
					case "order": {
						order = this.orderAdapter.read(jsonReader);
						break;
					}
					// The value of any unrecognised key is skipped whole, so extra keys do not
					// affect the result.
					default: {
						jsonReader.skipValue();
					}
				}
			}
			jsonReader.endObject();
			// Builds the concrete entity in the same positional order as the constructors above;
			// any field never seen is passed as null.
			return new AutoValue_SheetEntity(
					fileUrn,
					urn,
					guid,
					name,
					role,
					type,
					mime,
					title,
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
		public void write(
				com.google.gson.stream.JsonWriter jsonWriter, SheetEntity object) throws IOException {
			// Write pulls each key from the getter of the same name, and read fills the
			// constructor slot with the same key.
			jsonWriter.beginObject();
			// The keys fileUrn, urn, guid, role, type, mime, translationStatus and
			// fileLatestVersion are written with no null check, so a null value goes to the
			// delegate. Whether that key then shows up with null depends on the writer's
			// serializeNulls setting, and read turns it back into null either way. The other nine
			// keys are left out when they are null.
			jsonWriter.name("fileUrn");
			this.fileUrnAdapter.write(jsonWriter, object.getFileUrn());
			jsonWriter.name("urn");
			this.urnAdapter.write(jsonWriter, object.getUrn());
			jsonWriter.name("guid");
			this.guidAdapter.write(jsonWriter, object.getGuid());
			if (object.getName() != null) {
				jsonWriter.name("name");
				this.nameAdapter.write(jsonWriter, object.getName());
			}
			jsonWriter.name("role");
			this.roleAdapter.write(jsonWriter, object.getRole());
			jsonWriter.name("type");
			this.typeAdapter.write(jsonWriter, object.getType());
			jsonWriter.name("mime");
			this.mimeAdapter.write(jsonWriter, object.getMime());
			if (object.getTitle() != null) {
				jsonWriter.name("title");
				this.titleAdapter.write(jsonWriter, object.getTitle());
			}
			jsonWriter.name("translationStatus");
			this.translationStatusAdapter.write(jsonWriter, object.getTranslationStatus());
			if (object.getLeafletZipUrn() != null) {
				jsonWriter.name("leafletZipUrn");
				this.leafletZipUrnAdapter.write(jsonWriter, object.getLeafletZipUrn());
			}
			// The Boolean is written as JSON true or false only when it is set; a null leaves the
			// key out, so a later read gives null rather than false.
			if (object.getIsSheetInNewPdfFormat() != null) {
				jsonWriter.name("isSheetInNewPdfFormat");
				this.isSheetInNewPdfFormatAdapter.write(jsonWriter, object.getIsSheetInNewPdfFormat());
			}
			if (object.getPdfStringsUrn() != null) {
				jsonWriter.name("pdfStringsUrn");
				this.pdfStringsUrnAdapter.write(jsonWriter, object.getPdfStringsUrn());
			}
			if (object.getPdfLinksUrn() != null) {
				jsonWriter.name("pdfLinksUrn");
				this.pdfLinksUrnAdapter.write(jsonWriter, object.getPdfLinksUrn());
			}
			if (object.getBubbleUrn() != null) {
				jsonWriter.name("bubbleUrn");
				this.bubbleUrnAdapter.write(jsonWriter, object.getBubbleUrn());
			}
			jsonWriter.name("fileLatestVersion");
			this.fileLatestVersionAdapter.write(jsonWriter, object.getFileLatestVersion());
			if (object.getRevisionNumber() != null) {
				jsonWriter.name("revisionNumber");
				this.revisionNumberAdapter.write(jsonWriter, object.getRevisionNumber());
			}
			// The key order written here only fixes the output layout, because read accepts the
			// keys in any order.
			if (object.getOrder() != null) {
				jsonWriter.name("order");
				this.orderAdapter.write(jsonWriter, object.getOrder());
			}
			jsonWriter.endObject();
		}
	}
}
