/*
 * Concrete update request data plus the Gson adapter that maps it to a JSON object with type, id
 * and attributes keys and back. The adapter delegates the attributes object to the adapter Gson
 * supplies for UpdateMarkupRequestAttributes.
 */
package com.evrinex.bim.docs.data.model.markup.update;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateMarkupRequestData extends AbstractUpdateMarkupRequestData {
    AutoValue_UpdateMarkupRequestData(String type, String markupId, UpdateMarkupRequestAttributes body) {
        super(type, markupId, body);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UpdateMarkupRequestData> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<String> markupIdAdapter;
        private final TypeAdapter<UpdateMarkupRequestAttributes> bodyAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.markupIdAdapter = gson.getAdapter(String.class);
            this.bodyAdapter = gson.getAdapter(UpdateMarkupRequestAttributes.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateMarkupRequestData object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.getType());
            // The markupId field is written under the key id and the body under attributes; these
            // names must stay in step with the cases in read.
            jsonWriter.name("id");
            markupIdAdapter.write(jsonWriter, object.getMarkupId());
            jsonWriter.name("attributes");
            bodyAdapter.write(jsonWriter, object.getBody());
            jsonWriter.endObject();
        }
        @Override
        public UpdateMarkupRequestData read(JsonReader jsonReader) throws IOException {
            String type = null;
            String markupId = null;
            UpdateMarkupRequestAttributes body = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values and unknown keys are skipped, leaving the matching local null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type" : {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "id" : {
                        markupId = markupIdAdapter.read(jsonReader);
                        break;
                    }
                    case "attributes" : {
                        body = bodyAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If type, id or attributes was missing or null, the constructor throws
            // NullPointerException, checking in the order type, id, attributes. For example,
            // {"type":"markups","attributes":{...}} fails with "Null id".
            return new AutoValue_UpdateMarkupRequestData(type, markupId, body);
        }
    }

}
