/*
 * Converts the data block of a parts listing, an object whose "objects" key holds a list of part
 * entries, to and from the value that exposes it through getObjects(). Reading leaves the list
 * null when the key is absent or JSON null; writing omits the key in that case. Each element goes
 * through the List<PartObject> adapter from the Gson instance.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ModelMetadataPartsResponseData extends BaseModelMetadataPartsResponseData {

    AutoValue_ModelMetadataPartsResponseData(
            @Nullable List<PartObject> objects) {
        super(objects);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsResponseData> {
        private final TypeAdapter<List<PartObject>> objectsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The TypeToken subclass carries the generic element type, which a plain List.class
            // lookup would lose.
            this.objectsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<PartObject>>() {
            });
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataPartsResponseData object) throws IOException {
            jsonWriter.beginObject();
            // A null list drops the key, but an empty list is still written as "objects": [].
            if (object.getObjects() != null) {
                jsonWriter.name("objects");
                objectsAdapter.write(jsonWriter, object.getObjects());
            }
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataPartsResponseData read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<PartObject> objects = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys other than "objects" are skipped whole, nested content included.
                switch (_name) {
                    case "objects": {
                        objects = objectsAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ModelMetadataPartsResponseData(objects);
        }
    }
}
