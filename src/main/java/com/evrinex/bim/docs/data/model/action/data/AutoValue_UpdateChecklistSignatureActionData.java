/*
 * Immutable checklist-signature update payload with a Gson adapter that converts it to and from
 * one JSON object keyed container_id, checklist_id, signature_id, request and force. The
 * constructor only hands its five values to UpdateChecklistSignatureActionDataBase, which holds
 * them. read collects each key into a local variable, tolerating missing, null and unknown keys,
 * and builds the instance once the object ends. write emits all five keys in that fixed order from
 * the object's getters.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UpdateChecklistSignatureActionData
        extends UpdateChecklistSignatureActionDataBase {

    AutoValue_UpdateChecklistSignatureActionData(String containerId, String checklistId, String
            signatureId, String request, Boolean force) {
        super(containerId, checklistId, signatureId, request, force);
    }

    /**
     * Each field adapter is fetched once from the Gson given to the constructor, so any String or
     * Boolean adapters registered on that Gson decide how the values are read and written.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UpdateChecklistSignatureActionData> {
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> checklistIdAdapter;
        private final TypeAdapter<String> signatureIdAdapter;
        private final TypeAdapter<String> requestAdapter;
        private final TypeAdapter<Boolean> isForceUpdateAdapter;

        public GsonTypeAdapter(Gson gson) {
            containerIdAdapter = gson.getAdapter(String.class);
            checklistIdAdapter = gson.getAdapter(String.class);
            signatureIdAdapter = gson.getAdapter(String.class);
            requestAdapter = gson.getAdapter(String.class);
            isForceUpdateAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public UpdateChecklistSignatureActionData read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String containerId = null;
            String checklistId = null;
            String signatureId = null;
            String request = null;
            Boolean force = null;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so the local keeps its null; a key that
                // never appears does the same, so {} yields an instance whose five values are all
                // null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // A key that appears twice overwrites the earlier value, so the last one wins.
                switch (_name) {
                    case "container_id": {
                        containerId = containerIdAdapter.read(jsonReader);
                        break;
                    }
                    case "checklist_id": {
                        checklistId = checklistIdAdapter.read(jsonReader);
                        break;
                    }
                    case "signature_id": {
                        signatureId = signatureIdAdapter.read(jsonReader);
                        break;
                    }
                    case "request": {
                        request = requestAdapter.read(jsonReader);
                        break;
                    }
                    case "force": {
                        force = isForceUpdateAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_UpdateChecklistSignatureActionData(containerId, checklistId, signatureId, request, force);
        }

        @Override
        public void write(JsonWriter jsonWriter, UpdateChecklistSignatureActionData object) throws IOException {
            // Every key is written with whatever its getter returns, null included, each through
            // the same adapter that read it.
            jsonWriter.beginObject();
            jsonWriter.name("container_id");
            containerIdAdapter.write(jsonWriter, object.getContainerId());
            jsonWriter.name("checklist_id");
            checklistIdAdapter.write(jsonWriter, object.getChecklistId());
            jsonWriter.name("signature_id");
            signatureIdAdapter.write(jsonWriter, object.getSignatureId());
            jsonWriter.name("request");
            requestAdapter.write(jsonWriter, object.getRequest());
            jsonWriter.name("force");
            isForceUpdateAdapter.write(jsonWriter, object.getForce());
            jsonWriter.endObject();
        }
    }

}
