/*
 * Converts one metadata entry, a JSON object with required "name" and "guid" strings, to and from
 * its value type. read() collects both strings and the base constructor rejects either one missing
 * or JSON null with a NullPointerException that names the field. Any exception thrown here
 * propagates out of whatever list adapter is reading these entries.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ModelMetadataResponseMetadata extends BaseModelMetadataResponseMetadata {

    AutoValue_ModelMetadataResponseMetadata(
            String name,
            String guid) {
        super(name, guid);
    }

    /**
     * Gson adapter; JSON "name" comes from getName() and JSON "guid" comes from getValue().
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponseMetadata> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> guidAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Both fields are plain strings, so the two fields hold the String adapter the Gson
            // instance supplies, one per JSON key.
            this.nameAdapter = gson.getAdapter(String.class);
            this.guidAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataResponseMetadata object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("name");
            // getName() returns the name field and getValue() returns the guid field, so these two
            // calls must stay paired exactly this way.
            nameAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("guid");
            guidAdapter.write(jsonWriter, object.getValue());
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataResponseMetadata read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String name = null;
            String guid = null;
            while (jsonReader.hasNext()) {
                // The key is held in _name so it does not clash with the local name, which holds
                // the "name" value.
                String _name = jsonReader.nextName();
                // A null for either key is skipped, leaving that local null so the constructor
                // below throws.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "name": {
                        name = nameAdapter.read(jsonReader);
                        break;
                    }
                    case "guid": {
                        guid = guidAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If both strings are missing the message is "Null name", since the base constructor
            // checks name before guid.
            return new AutoValue_ModelMetadataResponseMetadata(name, guid);
        }
    }
}
