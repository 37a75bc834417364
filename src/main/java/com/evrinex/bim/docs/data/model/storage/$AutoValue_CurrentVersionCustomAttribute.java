/*
 * Serialises a CurrentVersionCustomAttribute, a name and value pair, to and from a JSON object
 * with Gson. The constructor forwards both strings to the superclass. GsonTypeAdapter writes both
 * keys every time. read accepts them in any order, skips null and unknown values, and builds an
 * AutoValue_CurrentVersionCustomAttribute with null for anything absent.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
abstract class $AutoValue_CurrentVersionCustomAttribute extends $$AutoValue_CurrentVersionCustomAttribute {
	$AutoValue_CurrentVersionCustomAttribute(String name, String value) {
		super(name, value);
	}

	// <editor-fold desc="JSON Methods">

	public static final class GsonTypeAdapter extends TypeAdapter<CurrentVersionCustomAttribute> {
		private final TypeAdapter<String> nameAdapter;
		private final TypeAdapter<String> valueAdapter;

		public GsonTypeAdapter(Gson gson) {
			this.nameAdapter = gson.getAdapter(String.class);
			this.valueAdapter = gson.getAdapter(String.class);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void write(JsonWriter jsonWriter, CurrentVersionCustomAttribute object) throws IOException {
			jsonWriter.beginObject();
			// Both keys are written without a null check, so a null name or value is passed
			// straight to the String adapter.
			jsonWriter.name("name");
			nameAdapter.write(jsonWriter, object.getName());
			jsonWriter.name("value");
			valueAdapter.write(jsonWriter, object.getValue());
			jsonWriter.endObject();
		}

		@Override
		public CurrentVersionCustomAttribute read(JsonReader jsonReader) throws IOException {
			jsonReader.beginObject();
			// initialize nullable fields
			String name = null;
			String value = null;
			while (jsonReader.hasNext()) {
				String jsonFieldName = jsonReader.nextName();
				// Skipping the null token leaves the local at null, the same result as an absent
				// key. A repeated key overwrites the earlier value.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.skipValue();
					continue;
				}
				switch (jsonFieldName) {
					case "name": {
						// read json value
						name = nameAdapter.read(jsonReader);
						break;
					}
					case "value": {
						// read json value
						value = valueAdapter.read(jsonReader);
						break;
					}
					default: {
						// skip unrecognized json value
						jsonReader.skipValue();
						break;
					}
				}
			}
			jsonReader.endObject();
			return new AutoValue_CurrentVersionCustomAttribute(name, value);
		}
	}

	// </editor-fold>

}
