/*
 * Concrete checklist signature list response plus its streaming Gson adapter. The adapter reads
 * the "meta" and "data" members in any order into pagination metadata and a signature list. It
 * then builds the response through the base constructor, which rejects a missing signature list.
 * Writing emits the same two names, so a written response reads back equal.
 */
package com.evrinex.bim.docs.data.model.checklistsignature.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklistsignature.ChecklistSignatureEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistSignatureListResponse extends ChecklistSignatureListResponseBase {

    AutoValue_ChecklistSignatureListResponse(
            PaginationMetadata meta,
            final List<ChecklistSignatureEntity> signatures) {
        super(meta, signatures);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSignatureListResponse> {
        private final TypeAdapter<PaginationMetadata> metaAdapter;
        private final TypeAdapter<List<ChecklistSignatureEntity>> signaturesAdapter;

        /**
         * Member adapters are resolved once per Gson instance and reused for every read and write.
         */
        public GsonTypeAdapter(Gson gson) {
            this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
            this.signaturesAdapter = gson.getAdapter(new TypeToken<List<ChecklistSignatureEntity>>() {
            });
        }

        @Override
        public ChecklistSignatureListResponse read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            PaginationMetadata meta = null;
            List<ChecklistSignatureEntity> signatures = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are skipped and leave the local at null, so {"meta":null,"data":[]}
                // yields null metadata and an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "meta": {
                        meta = metaAdapter.read(jsonReader);
                        continue;
                    }
                    case "data": {
                        signatures = signaturesAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown members are consumed and ignored so the reader stays aligned for the
                    // next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If "data" was absent or null, signatures is still null here and the base constructor
            // throws NullPointerException.
            return new AutoValue_ChecklistSignatureListResponse(meta, signatures);
        }

        @Override
        public void write(JsonWriter jsonWriter, ChecklistSignatureListResponse object) throws IOException {
            jsonWriter.beginObject();
            // Metadata is optional and its name is left out entirely when null, while "data" is
            // always written.
            if (object.getPaginationMetadata() != null) {
                jsonWriter.name("meta");
                metaAdapter.write(jsonWriter, object.getPaginationMetadata());
            }
            jsonWriter.name("data");
            signaturesAdapter.write(jsonWriter, object.getSignatures());
            jsonWriter.endObject();
        }
    }
}
