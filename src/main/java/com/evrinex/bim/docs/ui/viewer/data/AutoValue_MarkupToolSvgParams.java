/*
 * Concrete value class plus the Gson TypeAdapter that MarkupToolSvgParams.typeAdapter returns.
 * write emits a JSON object with the keys id, attachmentIndex, pathUrn and guid in that order.
 * read collects those keys in any order and builds the value through the null-checking superclass
 * constructor.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MarkupToolSvgParams extends $AutoValue_MarkupToolSvgParams {

    AutoValue_MarkupToolSvgParams(
            String id,
            String attachmentIndex,
            String pathUrn,
            String guid) {
        super(id, attachmentIndex, pathUrn, guid);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MarkupToolSvgParams> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> attachmentIndexAdapter;
        private final TypeAdapter<String> pathUrnAdapter;
        private final TypeAdapter<String> guidAdapter;

        /**
         * Each field adapter is the String adapter Gson supplies, looked up once when this adapter
         * is built.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.attachmentIndexAdapter = gson.getAdapter(String.class);
            this.pathUrnAdapter = gson.getAdapter(String.class);
            this.guidAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MarkupToolSvgParams object) throws IOException {
            // Values are never null here because the constructor rejects null, so each key always
            // gets a string.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("attachmentIndex");
            attachmentIndexAdapter.write(jsonWriter, object.attachmentIndex());
            jsonWriter.name("pathUrn");
            pathUrnAdapter.write(jsonWriter, object.pathUrn());
            jsonWriter.name("guid");
            guidAdapter.write(jsonWriter, object.guid());
            jsonWriter.endObject();
        }

        @Override
        public MarkupToolSvgParams read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String attachmentIndex = null;
            String pathUrn = null;
            String guid = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped like an absent key, which leaves that local null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "attachmentIndex": {
                        attachmentIndex = attachmentIndexAdapter.read(jsonReader);
                        break;
                    }
                    case "pathUrn": {
                        pathUrn = pathUrnAdapter.read(jsonReader);
                        break;
                    }
                    case "guid": {
                        guid = guidAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra properties in the input do not fail the
                    // read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If any of the four keys is missing or null, the constructor throws
            // NullPointerException; e.g. {"id":"a","attachmentIndex":"0","pathUrn":"p"} fails with
            // Null guid. A key given twice keeps the later value.
            return new AutoValue_MarkupToolSvgParams(
                    id,
                    attachmentIndex,
                    pathUrn,
                    guid);
        }
    }

}
