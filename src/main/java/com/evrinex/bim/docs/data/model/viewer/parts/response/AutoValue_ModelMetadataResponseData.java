/*
 * Converts the data block of a model metadata response, a JSON object with a "type" string and a
 * "metadata" list, to and from its value type. The "type" key maps to getVersion() and "metadata"
 * to getMetadataList(). Both are required: read() passes whatever it collected to the base
 * constructor, which throws NullPointerException for a missing or JSON-null key.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ModelMetadataResponseData extends BaseModelMetadataResponseData {

    AutoValue_ModelMetadataResponseData(
            String type,
            List<ModelMetadataResponseMetadata> metadata) {
        super(type, metadata);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponseData> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<List<ModelMetadataResponseMetadata>> metadataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            // The TypeToken subclass preserves the element type so Gson looks up an adapter for
            // ModelMetadataResponseMetadata entries.
            this.metadataAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<ModelMetadataResponseMetadata>>() {
            });
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataResponseData object) throws IOException {
            jsonWriter.beginObject();
            // Neither key has a null check, which matches the base constructor never accepting
            // null for either field.
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.getVersion());
            jsonWriter.name("metadata");
            metadataAdapter.write(jsonWriter, object.getMetadataList());
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataResponseData read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String type = null;
            List<ModelMetadataResponseMetadata> metadata = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Example: {"type":"x","metadata":null} skips the null, leaves metadata null, and
                // the constructor then throws "Null metadata".
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "metadata": {
                        metadata = metadataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // When both keys are missing the exception says "Null type", because the base
            // constructor checks type first.
            return new AutoValue_ModelMetadataResponseData(type, metadata);
        }
    }
}
