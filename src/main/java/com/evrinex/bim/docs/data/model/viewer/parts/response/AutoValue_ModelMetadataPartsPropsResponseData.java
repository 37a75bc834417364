/*
 * Converts the data block of a parts-properties response, an object whose "collection" key holds a
 * list of part-property entries, to and from the value that returns that list through getParts().
 * Reading leaves the list null when the key is missing or JSON null, and writing then leaves the
 * key out. The Gson instance's List<PartPropObject> adapter handles every element.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ModelMetadataPartsPropsResponseData extends BaseModelMetadataPartsPropsResponseData {

    AutoValue_ModelMetadataPartsPropsResponseData(
            @Nullable List<PartPropObject> collection) {
        super(collection);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsPropsResponseData> {
        private final TypeAdapter<List<PartPropObject>> collectionAdapter;

        /**
         * The anonymous TypeToken subclass keeps the element type, so Gson picks an adapter for
         * PartPropObject elements rather than one for a raw List.
         */
        public GsonTypeAdapter(Gson gson) {
            this.collectionAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<PartPropObject>>() {
            });
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataPartsPropsResponseData object) throws IOException {
            jsonWriter.beginObject();
            // Only null drops the key; an empty list is not null and is still written as
            // "collection": [].
            if (object.getParts() != null) {
                jsonWriter.name("collection");
                collectionAdapter.write(jsonWriter, object.getParts());
            }
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataPartsPropsResponseData read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<PartPropObject> collection = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "collection": {
                        collection = collectionAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with any nested object or array, so extra
                    // fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ModelMetadataPartsPropsResponseData(collection);
        }
    }
}
