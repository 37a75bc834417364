/*
 * Concrete update request plus its Gson adapter. The adapter maps the request to and from a JSON
 * object with one key, data, and delegates that value to whatever adapter Gson supplies for
 * UpdateMarkupRequestData.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequest extends AbstractUpdateMarkupRequest {
    AutoValue_UpdateMarkupRequest(UpdateMarkupRequestData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequest> {
        private final TypeAdapter<UpdateMarkupRequestData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(UpdateMarkupRequestData.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateMarkupRequest object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            dataAdapter.write(jsonWriter, object.getData());
            jsonWriter.endObject();
        }
        @Override
        public UpdateMarkupRequest read(JsonReader jsonReader) throws IOException {
            UpdateMarkupRequestData data = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, as is any key other than data, so unknown
                // fields do not break parsing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data" : {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If data was absent or null, this passes null and the superclass constructor throws
            // NullPointerException("Null data"), so read either returns a complete request or
            // fails.
            return new AutoValue_UpdateMarkupRequest(data);
        }
    }

}
