/*
 * Pairs the concrete included-activity value with a Gson TypeAdapter for a JSON object keyed "id",
 * "type" and "attributes". write always emits id and type and adds attributes only when present.
 * read fills the three values from whichever keys appear, in any order, and builds the value
 * through the constructor. Both directions go through the getters and constructor shown, so the
 * key names used must agree in the two methods.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete IssueIncludedActivity with its Gson adapter: keys "id", "type" and "attributes".
 */
final class AutoValue_IssueIncludedActivity extends IssueIncludedActivityValue {

    /**
     * Values pass straight to IssueIncludedActivityValue. The second argument is the raw type
     * string read from "type".
     */
    AutoValue_IssueIncludedActivity(String id, String typeRaw, JsonObject attributes) {
        super(id, typeRaw, attributes);
    }

    /**
     * Delegates each value to an adapter fetched once from the Gson instance, so registered custom
     * adapters for String or JsonObject apply here too.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<IssueIncludedActivity> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<JsonObject> attributesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.typeAdapter = gson.getAdapter(String.class);
            this.attributesAdapter = gson.getAdapter(JsonObject.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, IssueIncludedActivity object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The "id" key is filled from getKey and "type" from getType. A null from either is
            // written as JSON null by Gson's String adapter.
            idAdapter.write(jsonWriter, object.getKey());
            jsonWriter.name("type");
            typeAdapter.write(jsonWriter, object.getType());
            // Leaving out the "attributes" key when there is no extra data keeps nulls out of the
            // output for that one key.
            if (object.getExtraData() != null) {
                jsonWriter.name("attributes");
                attributesAdapter.write(jsonWriter, object.getExtraData());
            }
            jsonWriter.endObject();
        }

        @Override
        public IssueIncludedActivity read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String type = null;
            JsonObject attributes = null;
            // Keys may arrive in any order. A key that never appears leaves its local null, so the
            // result can hold a null id, type or attributes.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and skipped, which has the same effect as the
                // key being absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = typeAdapter.read(jsonReader);
                        break;
                    }
                    case "attributes": {
                        attributes = attributesAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // server fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_IssueIncludedActivity(id, type, attributes);
        }
    }
}
