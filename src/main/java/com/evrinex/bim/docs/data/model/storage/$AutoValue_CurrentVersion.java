/*
 * Serialises CurrentVersion to and from a JSON object with Gson. The outer constructor only
 * forwards its ten values to the superclass. GsonTypeAdapter asks the Gson instance for one
 * delegate adapter per property when it is built. write emits each non-null property under a fixed
 * key, and read collects those keys in any order before building an AutoValue_CurrentVersion.
 * write and read share the same key strings, so a key changed on one side alone drops that
 * property on a round trip.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
abstract class $AutoValue_CurrentVersion extends $$AutoValue_CurrentVersion {
	$AutoValue_CurrentVersion(String storageUrn, String name, String entityType, String bubbleUrn,
							  String bubbleViewableGuid, String bubbleViewableOrder, Integer revisionNumber,
							  List<CurrentVersionCustomAttribute> customAttributes, String sets,
							  List<String> setsList) {
		super(storageUrn, name, entityType, bubbleUrn, bubbleViewableGuid, bubbleViewableOrder, revisionNumber,
				customAttributes, sets, setsList);
	}

	// <editor-fold desc="JSON Methods">

	public static final class GsonTypeAdapter extends TypeAdapter<CurrentVersion> {
		/**
		 * Each property has its own delegate, even where several are fetched for String.class. All
		 * are final and set once in the constructor.
		 */
		private final TypeAdapter<String> storageUrnAdapter;
		private final TypeAdapter<String> nameAdapter;
		private final TypeAdapter<String> entityTypeAdapter;
		private final TypeAdapter<String> bubbleUrnAdapter;
		private final TypeAdapter<String> bubbleGuidAdapter;
		private final TypeAdapter<String> bubbleViewableOrderAdapter;
		private final TypeAdapter<Integer> revisionNumberAdapter;
		private final TypeAdapter<List<CurrentVersionCustomAttribute>> customAttributesAdapter;
		private final TypeAdapter<String> setsRawAdapter;
		private final TypeAdapter<List<String>> setsNamesAdapter;

		public GsonTypeAdapter(Gson gson) {
			this.storageUrnAdapter = gson.getAdapter(String.class);
			this.nameAdapter = gson.getAdapter(String.class);
			this.entityTypeAdapter = gson.getAdapter(String.class);
			this.bubbleUrnAdapter = gson.getAdapter(String.class);
			this.bubbleGuidAdapter = gson.getAdapter(String.class);
			this.bubbleViewableOrderAdapter = gson.getAdapter(String.class);
			this.revisionNumberAdapter = gson.getAdapter(Integer.class);
			// The anonymous TypeToken subclass keeps the generic element type, so Gson parses each
			// list element as a CurrentVersionCustomAttribute rather than falling back to a
			// generic map.
			this.customAttributesAdapter =
					gson.getAdapter(new TypeToken<List<CurrentVersionCustomAttribute>>() {
					});
			this.setsRawAdapter = gson.getAdapter(String.class);
			this.setsNamesAdapter = gson.getAdapter(new TypeToken<List<String>>() {
			});
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, CurrentVersion object) throws IOException {
			jsonWriter.beginObject();
			if (object.getStorageUrn() != null) {
				jsonWriter.name("storage_urn");
				storageUrnAdapter.write(jsonWriter, object.getStorageUrn());
			}
			// name is the only property written without a null check, so its key is always
			// emitted. A null value is then passed to the String adapter, and what appears in the
			// output depends on the writer's null settings.
			jsonWriter.name("name");
			nameAdapter.write(jsonWriter, object.getName());
			if (object.getEntityType() != null) {
				jsonWriter.name("entity_type");
				entityTypeAdapter.write(jsonWriter, object.getEntityType());
			}
			if (object.getBubbleUrn() != null) {
				jsonWriter.name("bubble_urn");
				bubbleUrnAdapter.write(jsonWriter, object.getBubbleUrn());
			}
			if (object.getBubbleViewableGuid() != null) {
				jsonWriter.name("bubble_viewable_guid");
				bubbleGuidAdapter.write(jsonWriter, object.getBubbleViewableGuid());
			}
			if (object.getBubbleViewableOrder() != null) {
				jsonWriter.name("bubble_viewable_order");
				bubbleViewableOrderAdapter.write(jsonWriter, object.getBubbleViewableOrder());
			}
			if (object.getRevisionNumber() != null) {
				jsonWriter.name("revision_number");
				revisionNumberAdapter.write(jsonWriter, object.getRevisionNumber());
			}
			if (object.getCustomAttributes() != null) {
				jsonWriter.name("custom_attributes");
				customAttributesAdapter.write(jsonWriter, object.getCustomAttributes());
			}
			if (object.getSets() != null) {
				jsonWriter.name("sets");
				setsRawAdapter.write(jsonWriter, object.getSets());
			}
			if (object.getSetsList() != null) {
				// The JSON key is setsNames while the getter is getSetsList, and read looks for
				// the same setsNames key.
				jsonWriter.name("setsNames");
				setsNamesAdapter.write(jsonWriter, object.getSetsList());
			}
			jsonWriter.endObject();
		}

		@Override
		public CurrentVersion read(JsonReader jsonReader) throws IOException {
			jsonReader.beginObject();
			// initialize nullable fields
			String storageUrn = null;
			String name = null;
			String entityType = null;
			String bubbleUrn = null;
			String bubbleGuid = null;
			String bubbleViewableOrder = null;
			Integer revisionNumber = null;
			List<CurrentVersionCustomAttribute> customAttributes = null;
			String sets = null;
			List<String> setsNames = null;
			while (jsonReader.hasNext()) {
				String jsonFieldName = jsonReader.nextName();
				// A null value is consumed with skipValue and the local keeps its initial null, so
				// an explicit JSON null and an absent key give the same result. Without skipValue,
				// the next nextName call would fail because the null token is still pending.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.skipValue();
					continue;
				}
				// If a key appears twice, each read overwrites the local, so the last occurrence
				// wins.
				switch (jsonFieldName) {
					case "storage_urn": {
						// read json value
						storageUrn = storageUrnAdapter.read(jsonReader);
						break;
					}
					case "name": {
						// read json value
						name = nameAdapter.read(jsonReader);
						break;
					}
					case "entity_type": {
						// read json value
						entityType = entityTypeAdapter.read(jsonReader);
						break;
					}
					case "bubble_urn": {
						// read json value
						bubbleUrn = bubbleUrnAdapter.read(jsonReader);
						break;
					}
					case "bubble_viewable_guid": {
						// read json value
						bubbleGuid = bubbleGuidAdapter.read(jsonReader);
						break;
					}
					case "bubble_viewable_order": {
						// read json value
						bubbleViewableOrder = bubbleViewableOrderAdapter.read(jsonReader);
						break;
					}
					case "revision_number": {
						// read json value
						revisionNumber = revisionNumberAdapter.read(jsonReader);
						break;
					}
					case "custom_attributes": {
						// read json value
						customAttributes = customAttributesAdapter.read(jsonReader);
						break;
					}
					case "sets": {
						//read json value
						sets = setsRawAdapter.read(jsonReader);
						break;
					}
					case "setsNames": {
						//read json value
						setsNames = setsNamesAdapter.read(jsonReader);
						break;
					}
					// skipValue consumes the whole value, including nested objects or arrays, so
					// unknown keys do not stop parsing.
					default: {
						// skip unrecognized json value
						jsonReader.skipValue();
						break;
					}
				}
			}
			jsonReader.endObject();
			// No field is checked before construction, so a payload without name or storage_urn
			// still yields an object with those fields null.
			return new AutoValue_CurrentVersion(storageUrn, name, entityType, bubbleUrn, bubbleGuid,
					bubbleViewableOrder,
					revisionNumber, customAttributes, sets, setsNames);
		}
	}

	// </editor-fold>

}
