/*
 * Converts a parts listing response, a JSON object with an optional "result" status string and an
 * optional "data" block, to and from its immutable value type. read() collects both keys, skipping
 * JSON nulls and unknown keys, and builds the value through the base class, which returns them as
 * getMessage() and getData(). write() emits each key only when its getter returns non-null.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_ModelMetadataPartsResponse extends BaseModelMetadataPartsResponse {

    AutoValue_ModelMetadataPartsResponse(
            @Nullable String result,
            @Nullable ModelMetadataPartsResponseData data) {
        super(result, data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsResponse> {
        private final TypeAdapter<String> resultAdapter;
        private final TypeAdapter<ModelMetadataPartsResponseData> dataAdapter;

        /**
         * The data adapter is taken from the supplied Gson, so how the nested listing is encoded
         * depends on what that instance has for ModelMetadataPartsResponseData.
         */
        public GsonTypeAdapter(Gson gson) {
            this.resultAdapter = gson.getAdapter(String.class);
            this.dataAdapter = gson.getAdapter(ModelMetadataPartsResponseData.class);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ModelMetadataPartsResponse object) throws IOException {
            jsonWriter.beginObject();
            // The JSON key is "result" while the getter is getMessage(), so renaming either side
            // must be matched in read() as well.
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
        public ModelMetadataPartsResponse read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String result = null;
            ModelMetadataPartsResponseData data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped instead of read, so for example {"result":null} yields a
                // value whose getMessage() is null.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // If a key appears twice, the second assignment replaces the first.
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
            return new AutoValue_ModelMetadataPartsResponse(result, data);
        }
    }
}
