/*
 * Converts a parts-properties response between JSON and an immutable value holding a status string
 * and a nested data object. The read loop collects the "result" and "data" keys into locals and
 * passes them to this constructor, whose base class stores them and returns them from getMessage()
 * and getData(). Writing does the reverse and leaves out any key whose getter returns null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ModelMetadataPartsPropsResponse extends BaseModelMetadataPartsPropsResponse {

    AutoValue_ModelMetadataPartsPropsResponse(
            @Nullable String result,
            @Nullable ModelMetadataPartsPropsResponseData data) {
        super(result, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsPropsResponse> {
        private final TypeAdapter<String> resultAdapter;
        private final TypeAdapter<ModelMetadataPartsPropsResponseData> dataAdapter;

        /**
         * Both delegates come from the Gson instance passed in, so the nested data object is
         * encoded however that Gson handles ModelMetadataPartsPropsResponseData.
         */
        public GsonTypeAdapter(Gson gson) {
            this.resultAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(ModelMetadataPartsPropsResponseData.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataPartsPropsResponse object) throws IOException {
            jsonWriter.beginObject();
            // The status is written under "result" although its getter is getMessage(); this key
            // must match the one read() looks for, or a round trip loses the status.
            if (object.getMessage() != null) {
                jsonWriter.name("result");
                resultAdapter.write(jsonWriter, object.getMessage());
            }
            if (object.getData() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.getData());
            }
            jsonWriter.endObject();
        }

        @Override
        public ModelMetadataPartsPropsResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String result = null;
            ModelMetadataPartsPropsResponseData data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // peek() runs after nextName(), so a null value is consumed by skipValue() and
                // leaves the local null, the same as a missing key.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "result": {
                        result = resultAdapter.read(jsonReader);
                        break;
                    }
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
            return new AutoValue_ModelMetadataPartsPropsResponse(result, data);
        }
    }
}
