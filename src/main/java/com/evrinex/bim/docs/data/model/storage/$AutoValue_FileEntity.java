/*
 * Serialises FileEntity to and from a JSON object with Gson, including a nested CurrentVersion
 * through whatever adapter Gson supplies for that type. The outer constructor forwards its
 * seventeen values to the superclass. GsonTypeAdapter fetches one delegate per property in its
 * constructor. write always emits urn, latest_version and current_version, and emits the remaining
 * properties only when non-null. read takes keys in any order, skips nulls and unknown keys, and
 * passes the locals by position to the AutoValue_FileEntity constructor. Several JSON keys carry a
 * getter of a different name, so the key strings in write and read must be changed together.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
abstract class $AutoValue_FileEntity extends $$AutoValue_FileEntity {
	// Parameter order must line up with the superclass and with the constructor call at the end of
	// read. Many neighbouring parameters share a type, so a swap compiles but moves values between
	// fields.
	$AutoValue_FileEntity(String urn, String fileName, Integer latestVersion, String parentFolderUrn,
						  String titleBlockImage, CurrentVersion currentVersion, String currentVersionUrn,
						  SyncStatus syncStatus, Integer localVersion, Boolean highlighted, String localPath,
						  Integer versionNumber, Integer priority, Boolean offlineCopy,
						  String extraParentFolderType, String extraParentPermissionType,
						  String extraParentFolderViewOption) {
		super(urn, fileName, latestVersion, parentFolderUrn, titleBlockImage, currentVersion, currentVersionUrn,
				syncStatus, localVersion, highlighted, localPath, versionNumber, priority, offlineCopy,
				extraParentFolderType, extraParentPermissionType, extraParentFolderViewOption);
	}

	// <editor-fold desc="JSON Methods">

	public static final class GsonTypeAdapter extends TypeAdapter<FileEntity> {
		/**
		 * Field names follow the JSON keys, not the properties they carry. For example, on write
		 * latestDownloadedVersionAdapter handles getLocalVersion and projectIdAdapter handles
		 * getProjectId.
		 */
		private final TypeAdapter<String> urnAdapter;
		private final TypeAdapter<String> fileNameAdapter;
		private final TypeAdapter<Integer> latestVersionAdapter;
		private final TypeAdapter<String> folderUrnAdapter;
		private final TypeAdapter<String> titleBlockImageAdapter;
		private final TypeAdapter<CurrentVersion> currentVersionAdapter;
		private final TypeAdapter<String> currentVersionUrnAdapter;
		private final TypeAdapter<SyncStatus> syncStatusAdapter;
		private final TypeAdapter<Integer> latestDownloadedVersionAdapter;
		private final TypeAdapter<Boolean> isAecModelDataMissingAdapter;
		private final TypeAdapter<String> projectIdAdapter;
		private final TypeAdapter<Integer> downloadedRevisionAdapter;
		private final TypeAdapter<Integer> syncProgressAdapter;
		private final TypeAdapter<Boolean> isViewablesSyncedAdapter;
		private final TypeAdapter<String> parentFolderTypeRawAdapter;
		private final TypeAdapter<String> parentPermissionTypeRawAdapter;
		private final TypeAdapter<String> parentFolderViewOptionAdapter;

		/**
		 * getAdapter is called once per delegate here, not on each read or write, so lookups and
		 * any adapter creation happen when this adapter is built.
		 */
		public GsonTypeAdapter(Gson gson) {
			this.urnAdapter = gson.getAdapter(String.class);
			this.fileNameAdapter = gson.getAdapter(String.class);
			this.latestVersionAdapter = gson.getAdapter(Integer.class);
			this.folderUrnAdapter = gson.getAdapter(String.class);
			this.titleBlockImageAdapter = gson.getAdapter(String.class);
			// The nested CurrentVersion is handled by whatever adapter Gson returns for that
			// class, so its key format comes from that adapter rather than from this one.
			this.currentVersionAdapter = gson.getAdapter(CurrentVersion.class);
			this.currentVersionUrnAdapter = gson.getAdapter(String.class);
			// When no custom adapter is registered, Gson's built-in enum handling reads an
			// unrecognised constant as null. That result then looks the same as an absent
			// syncStatus.
			this.syncStatusAdapter = gson.getAdapter(SyncStatus.class);
			this.latestDownloadedVersionAdapter = gson.getAdapter(Integer.class);
			this.isAecModelDataMissingAdapter = gson.getAdapter(Boolean.class);
			this.projectIdAdapter = gson.getAdapter(String.class);
			this.downloadedRevisionAdapter = gson.getAdapter(Integer.class);
			this.syncProgressAdapter = gson.getAdapter(Integer.class);
			this.isViewablesSyncedAdapter = gson.getAdapter(Boolean.class);
			this.parentFolderTypeRawAdapter = gson.getAdapter(String.class);
			this.parentPermissionTypeRawAdapter = gson.getAdapter(String.class);
			this.parentFolderViewOptionAdapter = gson.getAdapter(String.class);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, FileEntity object) throws IOException {
			jsonWriter.beginObject();
			// urn, latest_version and current_version are written with no null check, so their
			// keys are always present, and a null value is handed to the delegate adapter.
			jsonWriter.name("urn");
			urnAdapter.write(jsonWriter, object.getUrn());
			if (object.getFileName() != null) {
				jsonWriter.name("file_name");
				fileNameAdapter.write(jsonWriter, object.getFileName());
			}
			jsonWriter.name("latest_version");
			latestVersionAdapter.write(jsonWriter, object.getLatestVersion());
			if (object.getParentFolderUrn() != null) {
				jsonWriter.name("parent_folder_urn");
				folderUrnAdapter.write(jsonWriter, object.getParentFolderUrn());
			}
			if (object.getTitleBlockImage() != null) {
				jsonWriter.name("title_block_image");
				titleBlockImageAdapter.write(jsonWriter, object.getTitleBlockImage());
			}
			// When getCurrentVersion is non-null, the nested object is written by
			// currentVersionAdapter inside this object. CurrentVersion's own write rules then
			// decide which of its keys appear.
			jsonWriter.name("current_version");
			currentVersionAdapter.write(jsonWriter, object.getCurrentVersion());
			if (object.getCurrentVersionUrn() != null) {
				jsonWriter.name("current_version_urn");
				currentVersionUrnAdapter.write(jsonWriter, object.getCurrentVersionUrn());
			}
			// Several keys differ from the getter names. syncStatus holds getSyncState,
			// latestDownloadedVersion holds getLocalVersion, isAecModelDataMissing holds
			// getHighlighted, downloadedRevision holds
			// getVersionNumber, syncProgress holds getPriority, and isViewablesSynced holds
			// getOfflineCopy. read() uses the same mapping, so renaming a key on only one side
			// loses that field on a round trip.
			if (object.getSyncState() != null) {
				jsonWriter.name("syncStatus");
				syncStatusAdapter.write(jsonWriter, object.getSyncState());
			}
			if (object.getLocalVersion() != null) {
				jsonWriter.name("latestDownloadedVersion");
				latestDownloadedVersionAdapter.write(jsonWriter, object.getLocalVersion());
			}
			if (object.getHighlighted() != null) {
				jsonWriter.name("isAecModelDataMissing");
				isAecModelDataMissingAdapter.write(jsonWriter, object.getHighlighted());
			}
			// The value comes from getProjectId. On read, the same projectId key fills the
			// localPath constructor argument.
			if (object.getProjectId() != null) {
				jsonWriter.name("projectId");
				projectIdAdapter.write(jsonWriter, object.getProjectId());
			}
			if (object.getVersionNumber() != null) {
				jsonWriter.name("downloadedRevision");
				downloadedRevisionAdapter.write(jsonWriter, object.getVersionNumber());
			}
			if (object.getPriority() != null) {
				jsonWriter.name("syncProgress");
				syncProgressAdapter.write(jsonWriter, object.getPriority());
			}
			if (object.getOfflineCopy() != null) {
				jsonWriter.name("isViewablesSynced");
				isViewablesSyncedAdapter.write(jsonWriter, object.getOfflineCopy());
			}
			if (object.getExtraParentFolderType() != null) {
				jsonWriter.name("extra_parent_folder_type");
				parentFolderTypeRawAdapter.write(jsonWriter, object.getExtraParentFolderType());
			}
			if (object.getExtraParentPermissionType() != null) {
				jsonWriter.name("extra_parent_permission_type");
				parentPermissionTypeRawAdapter.write(jsonWriter, object.getExtraParentPermissionType());
			}
			if (object.getExtraParentFolderViewOption() != null) {
				jsonWriter.name("extra_parent_folder_view_option");
				parentFolderViewOptionAdapter.write(jsonWriter, object.getExtraParentFolderViewOption());
			}
			jsonWriter.endObject();
		}

		@Override
		public FileEntity read(JsonReader jsonReader) throws IOException {
			// read expects the reader to be at the start of an object. beginObject throws if the
			// next token is anything else, such as an array or a bare string.
			jsonReader.beginObject();
			// initialize nullable fields
			String urn = null;
			String fileName = null;
			Integer latestVersion = null;
			String folderUrn = null;
			String titleBlockImage = null;
			CurrentVersion currentVersion = null;
			String currentVersionUrn = null;
			SyncStatus syncStatus = null;
			Integer localVersion = null;
			Boolean highlighted = null;
			String localPath = null;
			Integer versionNumber = null;
			Integer priority = null;
			Boolean offlineCopy = null;
			String parentFolderType = null;
			String parentPermissionType = null;
			String parentFolderViewOption = null;
			while (jsonReader.hasNext()) {
				String jsonFieldName = jsonReader.nextName();
				// Skipping the null token keeps the local at null, so an explicit JSON null and an
				// absent key read the same. skipValue must run so that the next nextName does not
				// meet a pending value.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.skipValue();
					continue;
				}
				// Keys are matched exactly and case-sensitively. This matters because the object
				// mixes snake_case keys such as file_name with camelCase ones such as syncStatus.
				// A repeated key overwrites the earlier value.
				switch (jsonFieldName) {
					case "urn": {
						// read json value
						urn = urnAdapter.read(jsonReader);
						break;
					}
					case "file_name": {
						// read json value
						fileName = fileNameAdapter.read(jsonReader);
						break;
					}
					case "latest_version": {
						// read json value
						latestVersion = latestVersionAdapter.read(jsonReader);
						break;
					}
					case "parent_folder_urn": {
						// read json value
						folderUrn = folderUrnAdapter.read(jsonReader);
						break;
					}
					case "title_block_image": {
						// read json value
						titleBlockImage = titleBlockImageAdapter.read(jsonReader);
						break;
					}
					case "current_version": {
						// read json value
						currentVersion = currentVersionAdapter.read(jsonReader);
						break;
					}
					case "current_version_urn": {
						// read json value
						currentVersionUrn = currentVersionUrnAdapter.read(jsonReader);
						break;
					}
					case "syncStatus": {
						// read json value
						syncStatus = syncStatusAdapter.read(jsonReader);
						break;
					}
					case "latestDownloadedVersion": {
						// read json value
						localVersion = latestDownloadedVersionAdapter.read(jsonReader);
						break;
					}
					case "isAecModelDataMissing": {
						// read json value
						highlighted = isAecModelDataMissingAdapter.read(jsonReader);
						break;
					}
					// The locals are named after constructor parameters, so the projectId value is
					// stored in localPath here and passed as that argument at the end of read.
					case "projectId": {
						// read json value
						localPath = projectIdAdapter.read(jsonReader);
						break;
					}
					case "downloadedRevision": {
						// read json value
						versionNumber = downloadedRevisionAdapter.read(jsonReader);
						break;
					}
					case "syncProgress": {
						// read json value
						priority = syncProgressAdapter.read(jsonReader);
						break;
					}
					case "isViewablesSynced": {
						// read json value
						offlineCopy = isViewablesSyncedAdapter.read(jsonReader);
						break;
					}
					case "extra_parent_folder_type": {
						// read json value
						parentFolderType = parentFolderTypeRawAdapter.read(jsonReader);
						break;
					}
					case "extra_parent_permission_type": {
						// read json value
						parentPermissionType = parentPermissionTypeRawAdapter.read(jsonReader);
						break;
					}
					case "extra_parent_folder_view_option": {
						// read json value
						parentFolderViewOption = parentFolderViewOptionAdapter.read(jsonReader);
						break;
					}
					// Unknown keys are consumed whole, nested objects included, so extra fields in
					// a payload do not stop parsing.
					default: {
						// skip unrecognized json value
						jsonReader.skipValue();
						break;
					}
				}
			}
			jsonReader.endObject();
			// Nothing is validated before construction, so a payload lacking urn or
			// current_version yields an entity with those fields null. The argument order here
			// must match the constructor's parameter list exactly.
			return new AutoValue_FileEntity(urn, fileName, latestVersion, folderUrn, titleBlockImage, currentVersion,
					currentVersionUrn, syncStatus, localVersion, highlighted, localPath, versionNumber, priority,
					offlineCopy, parentFolderType, parentPermissionType, parentFolderViewOption);
		}
	}

	// </editor-fold>

}
