/*
 * Converts a model metadata response, a JSON object with one required "data" key, to and from its
 * value type. read() collects "data" and hands it to the constructor, whose base class throws
 * NullPointerException("Null data") when the key was missing or JSON null, so a response without
 * data fails while it is parsed.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ModelMetadataResponse extends BaseModelMetadataResponse {

    AutoValue_ModelMetadataResponse(
            ModelMetadataResponseData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataResponse> {
        private final TypeAdapter<ModelMetadataResponseData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(ModelMetadataResponseData.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataResponse object) throws IOException {
            jsonWriter.beginObject();
            // Unlike the optional fields of the parts responses, "data" is written without a null
            // check; the base class never stores null for it.
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.getData());
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            ModelMetadataResponseData data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A "data": null is skipped here and then rejected by the constructor below, so
                // null and absent fail alike.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Only "data" is recognised; any other key is skipped.
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ModelMetadataResponse(data);
        }
    }
}
